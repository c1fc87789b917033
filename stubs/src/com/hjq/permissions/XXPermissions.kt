// Stand-in for XXPermissions (com.hjq.permissions): checks Android runtime permissions, asks the
// user for the missing ones through a headless fragment, and reports granted and denied ones.
package com.hjq.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val context: Context, private val activity: FragmentActivity?) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions {
        permissions.add(permission)
        return this
    }

    fun permission(group: Array<String>): XXPermissions {
        permissions.addAll(group)
        return this
    }

    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            denied.isEmpty() -> callback.onGranted(ArrayList(permissions), true)
            activity == null -> callback.onDenied(denied.toMutableList(), false)
            else -> {
                val fragment = PermissionFragment()
                fragment.permissions = permissions.toTypedArray()
                fragment.callback = callback
                activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Only a context that is itself a FragmentActivity counts as the activity here, unlike the
         * library, which also looks through ContextWrapper bases for one.
         */
        fun with(context: Context) = XXPermissions(context, context as? FragmentActivity)

        fun with(fragment: Fragment) = XXPermissions(fragment.requireContext(), fragment.requireActivity())

        /** Opens the app's page in the system settings, where the user can grant permissions. */
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/** Asks for the permissions once it is added, reports the answer and removes itself. */
internal class PermissionFragment : Fragment() {
    var permissions: Array<String> = emptyArray()
    var callback: OnPermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) remove() else @Suppress("DEPRECATION") requestPermissions(permissions, 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        val denied = permissions.filter { it !in granted }
        remove()
        val callback = callback ?: return
        if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
        if (denied.isNotEmpty()) {
            @Suppress("DEPRECATION")
            callback.onDenied(denied.toMutableList(), denied.any { !shouldShowRequestPermissionRationale(it) })
        }
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
