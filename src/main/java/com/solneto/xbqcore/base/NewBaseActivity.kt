/*
 * Base activity that sets its data-binding layout in onCreate and, when useEventBus is true, stays
 * registered on the default EventBus from onCreate until onDestroy. Both showFragment overloads
 * tag fragments by class name. They add a fragment only if its tag is new, hide curFragment, show
 * the target and record it, so fragments shown earlier stay attached but hidden.
 */
package com.solneto.xbqcore.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

abstract class NewBaseActivity<T : ViewDataBinding>(
    @field:LayoutRes @get:LayoutRes val layoutId: Int,
    val useEventBus: Boolean = false
) : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    var curFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus)
            EventBus.getDefault().register(this)
        //避免引用VectorDrawable 时出现找不到 抛异常
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Placed after super.onCreate; this is the only assignment of binding.
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun onDestroy() {
        if (useEventBus)
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showFragment(containerViewId: Int, fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragmentTag = fragment.javaClass.name

        //如果之前没有添加过
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(containerViewId, fragment, fragmentTag)
        }

        // curFragment is the only fragment hidden, so it must always point at the fragment last
        // shown through these methods.
        if (curFragment != null) {
            fragmentTransaction.hide(curFragment!!)
        }

        fragmentTransaction.show(fragment).commit()

        curFragment = fragment
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun showFragment(containerViewId: Int, clz: Class<Fragment>) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragmentTag = clz.name
        // Reuses the fragment already registered under the class name. Otherwise it builds one
        // through the no-argument constructor, which can throw the exceptions declared above.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) ?: clz.newInstance()

        //如果之前没有添加过
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            fragmentTransaction.add(containerViewId, fragment, fragmentTag)
        }

        if (curFragment != null) {
            fragmentTransaction.hide(curFragment!!)
        }

        fragmentTransaction.show(fragment).commit()

        curFragment = fragment
    }
}
