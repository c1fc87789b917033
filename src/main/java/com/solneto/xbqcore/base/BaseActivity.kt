/*
 * Base for screens that pair a data-binding layout with a view model. onCreate sets the layout and
 * builds the view model, whose class comes from the subclass's second type argument. It then
 * attaches a SafeHandler to the lifecycle, injects ARouter fields, and only then calls initView
 * and initObservers. Subclasses can therefore use viewBinding, viewModel and injected fields in
 * both.
 */
package com.solneto.xbqcore.base

import android.os.Bundle
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.ToastUtils

/**
 * 界面基类：创建布局的 ViewDataBinding 和泛型声明的 ViewModel，注入 ARouter 参数后依次调用 initView、initObservers
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    SafeHandler.UIMessageCallback {

    lateinit var viewBinding: VB
    lateinit var viewModel: VM
    protected lateinit var safeHandler: SafeHandler
    private var curFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId())
        viewBinding.lifecycleOwner = this
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(viewModelClass(this, BaseActivity::class.java))
        safeHandler = SafeHandler(this)
        lifecycle.addObserver(safeHandler)
        ARouter.getInstance().inject(this)
        initView()
        initObservers()
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initObservers()

    override fun processUIMessage(msg: Message?) {
    }

    fun showToast(msg: String?) {
        ToastUtils.show(msg)
    }

    fun showLoading(title: String, msg: String, cancelable: Boolean) {
        DialogUtils.showLoading(this, title, msg, cancelable)
    }

    fun hideLoading() {
        DialogUtils.hideLoading()
    }

    /**
     * 首次显示时添加（以类名为 tag），隐藏当前的 fragment，显示新的 fragment
     */
    fun showFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val tag = fragment.javaClass.name
        // The fragment is added only on its first show, keyed by class name; later calls only
        // switch visibility.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(containerViewId, fragment, tag)
        }
        // Hiding the previous fragment keeps one visible at a time; on the first call curFragment
        // is null and nothing is hidden.
        curFragment?.let { transaction.hide(it) }
        transaction.show(fragment).commit()
        curFragment = fragment
    }
}
