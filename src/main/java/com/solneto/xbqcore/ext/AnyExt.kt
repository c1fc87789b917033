/*
 * Generic helpers: applyIf runs a block on the receiver only when the condition holds, and
 * genericType captures a reified type through a Gson TypeToken.
 */
package com.solneto.xbqcore.ext

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 拥有类似 Kotlin Scope函数语义的API
 * 如果条件满足，执行 block
 */
inline fun <T> T.applyIf(condition: Boolean, block: (T) -> Unit): T {
    if (condition) {
        block(this)
    }
    // The receiver is returned either way, so calls can be chained.
    return this
}

/**
 * 绕过范型擦除问题，以实现范型适配
 */
inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type
