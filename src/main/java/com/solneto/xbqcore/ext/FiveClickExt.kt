/*
 * View extension that fires the callback after five clicks in a row, each within 200 ms of the one
 * before. Each call keeps its own counter and startTime in the closure.
 */
package com.solneto.xbqcore.ext

import android.view.View

/**
 * 在控件上连续点击五下
 */
inline fun View.fiveClick(crossinline callback: (View)->Unit) {
    isClickable = true

    var counter = 0
    // Starting a minute back puts the first click outside the 200 ms window, so the count resets
    // to 1.
    var startTime: Long = System.currentTimeMillis() - 60000
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            counter++// 快速点击计数

            val clickTime = System.currentTimeMillis() //再次点击时间
            if (clickTime - startTime < 200) {//两次间隔小于200毫秒  则认为是连续点击
                if (counter >= 5) {//达到5次,进行操作
                    callback(this@fiveClick)
                    // The count resets after firing, so the next trigger again needs five quick
                    // taps.
                    counter = 0//重新计数
                }
            } else {
                counter = 1//超过间隔时间  重新计为1次
            }
            startTime = clickTime//记录这次的点击时间
        }
    })
}
