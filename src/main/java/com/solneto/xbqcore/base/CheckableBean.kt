/*
 * Wraps one value with a selection flag that starts unchecked.
 */
package com.solneto.xbqcore.base

/**
 * 可选中的数据项，如商品列表中被选中的商品
 */
class CheckableBean<T>(val data: T) {
    var isChecked = false
}
