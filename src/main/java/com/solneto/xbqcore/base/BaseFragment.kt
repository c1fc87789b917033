/*
 * Fragment counterpart of the activity base. The binding is inflated in onCreateView. The view
 * model, SafeHandler, ARouter injection and initView/initObservers wait until onViewCreated, when
 * the view exists.
 */
package com.solneto.xbqcore.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

/**
 * Fragment 基类：创建布局的 ViewDataBinding 和泛型声明的 ViewModel，注入 ARouter 参数后依次调用 initView、initObservers；
 * useEventBus() 为 true 时在视图存在期间注册 EventBus
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    SafeHandler.UIMessageCallback {

    lateinit var viewBinding: VB
    lateinit var viewModel: VM
    protected lateinit var safeHandler: SafeHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Using viewLifecycleOwner rather than the fragment stops bindings from updating a
        // destroyed view while the fragment itself lives on, as on the back stack.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(viewModelClass(this, BaseFragment::class.java))
        safeHandler = SafeHandler(this)
        // The handler follows the view's lifecycle too, matching the binding.
        viewLifecycleOwner.lifecycle.addObserver(safeHandler)
        ARouter.getInstance().inject(this)
        initView()
        initObservers()
        if (useEventBus()) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // useEventBus should give the same answer here as in onViewCreated, so register and
        // unregister calls pair up.
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    protected abstract fun initObservers()

    open fun useEventBus(): Boolean = false

    override fun processUIMessage(msg: Message?) {
    }
}
