// Stand-in for pagerbottomtabstrip's tab item base (me.majiajie.pagerbottomtabstrip.item).
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.widget.FrameLayout

abstract class BaseTabItem(context: Context) : FrameLayout(context) {
    abstract fun setChecked(checked: Boolean)
}
