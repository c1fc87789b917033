/*
 * Common view model base, plus reflection that reads a screen's VM type argument.
 */
package com.solneto.xbqcore.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel : ViewModel()

/**
 * 子类声明的 ViewModel 类型，即 BaseActivity<VB, VM> / BaseFragment<VB, VM> 的 VM
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> viewModelClass(owner: Any, base: Class<*>): Class<T> {
    var cls: Class<*> = owner.javaClass
    while (true) {
        val type = cls.genericSuperclass
        // For VideoEditActivity this matches BaseActivity<ScActivityVideoEditBinding,
        // VideoEditViewModel> at once and returns VideoEditViewModel.
        if (type is ParameterizedType && type.rawType == base) return type.actualTypeArguments[1] as Class<T>
        cls = cls.superclass
    }
}
