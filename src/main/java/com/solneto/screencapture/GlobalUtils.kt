/*
 * Gates user actions behind login, VIP status and storage permission, running a callback only
 * after each check passes. ensureLogin runs the callback at once when a cached login exists.
 * Otherwise it tries a background login with saved credentials, and if that fails it launches
 * LoginActivity for a result. ensureVip adds a VIP check on top of ensureLogin, and the Fragment
 * and View variants forward to the host activity's versions. The callback may run at once, later,
 * or never if login is abandoned or a permission is denied.
 */
package com.solneto.screencapture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solneto.screencapture.event.LoginEvent
import com.solneto.screencapture.utils.VipUtils
import com.solneto.screencapture.utils.activityforresult.ActivityResultCallback
import com.solneto.screencapture.utils.activityforresult.StartActivityForResultHelper
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.utils.CacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

fun FragmentActivity.ensureLogin(callback: () -> Unit) {
    //校验是否已经登录
    if (CacheUtils.isLogin()) {
        callback()
    } else {
        //如果未登录判断是否保存过账户密码凭证
        lifecycleScope.launch {
            val httpService = HttpUtils.getService(CommonApiService::class.java)
            val userPassword = CacheUtils.getUserPassword()
            if (userPassword == null) {
                //直接走登录界面
                gologin(callback = callback)
            } else {
                //进行后台登录
                val response = withContext(Dispatchers.IO) {
                    httpService.login(
                        RegisterUserDto(
                            userPassword.userName,
                            userPassword.password,
                        )
                    )
                }
                if (response.success()) {
                    //登录成功
                    //记录登录信息
                    CacheUtils.setLoginData(response.data)
                    //发布登录成功事件
                    EventBus.getDefault().post(LoginEvent())
                    callback()
                } else {
                    //如果后台账号登录失败进入登录界面去登录
                    gologin(callback = callback)
                }
            }
        }
    }
}

private fun FragmentActivity.gologin(callback: () -> Unit) {
    StartActivityForResultHelper.startActivityForResult(
        this,
        Intent(this, LoginActivity::class.java),
        object : ActivityResultCallback {
            // Only RESULT_OK runs the callback; a cancelled or other result drops it silently.
            override fun onResult(resultCode: Int, data: Intent?) {
                //登录成功
                if (resultCode == Activity.RESULT_OK) {
                    callback()
                }
            }
        })
}

fun FragmentActivity.ensureVip(callback: () -> Unit) {
    ensureLogin {
        // This runs only after login succeeds; when the user is neither free nor VIP, the callback
        // is dropped and the purchase screen opens instead.
        if (VipUtils.isFreeOrVip()) {
            callback()
        } else {
            //进入购买界面
            VipUtils.goBuyVip()
        }
    }
}

/**
 * With needVip false, only login is required.
 */
fun FragmentActivity.ensureVip(needVip: Boolean, callback: () -> Unit) {
    if (needVip) {
        ensureVip(callback)
    } else {
        ensureLogin(callback)
    }
}

fun Fragment.ensureLogin(callback: () -> Unit) {
    // requireActivity throws if the fragment is not attached to an activity.
    requireActivity().ensureLogin(callback)
}

fun Fragment.ensureVip(callback: () -> Unit) {
    requireActivity().ensureVip(callback)
}

fun Fragment.ensureVip(needVip: Boolean, callback: () -> Unit) {
    requireActivity().ensureVip(needVip, callback)
}

/**
 * 确保登录
 */
fun View.ensureLoginClick(activity: FragmentActivity, callback: () -> Unit) {
    onDebouncedClick {
        activity.ensureLogin(callback)
    }
}

/**
 * 确保VIP
 */
fun View.ensureVipClick(activity: FragmentActivity, callback: () -> Unit) {
    onDebouncedClick {
        activity.ensureVip(callback)
    }
}

fun Context.ensureStoragePermission(callback: () -> Unit) {
    XXPermissions.with(this)
        .permission(Permission.Group.STORAGE)
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                // A partial grant still counts as a failure, because the callback needs every
                // permission in the storage group.
                if (allGranted) {
                    callback()
                } else {
                    ToastUtils.showShort("用户取消了授权")
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                ToastUtils.showShort("用户取消了授权")
                // Once the system stops showing the dialog, the app settings page is the only
                // place left to grant the permission.
                if (doNotAskAgain) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(this@ensureStoragePermission, permissions)
                }
            }
        })
}
