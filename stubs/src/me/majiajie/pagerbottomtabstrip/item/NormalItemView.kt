// Stand-in for pagerbottomtabstrip's plain tab (me.majiajie.pagerbottomtabstrip.item): an icon
// over a title, with a default and a selected look.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The library's tab item also shows message badges through setMessageNumber and setHasMessage, but
 * this stub has no badge at all.
 */
class NormalItemView(context: Context) : BaseTabItem(context) {
    private val icon = ImageView(context)
    private val title = TextView(context)
    private var defaultDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    private var defaultColor = 0xFF666666.toInt()
    private var checkedColor = 0xFF000000.toInt()
    private var checked = false

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.setPadding(0, 12, 0, 12)
        column.addView(icon)
        column.addView(title)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setDefaultDrawable(drawable: Drawable?) {
        defaultDrawable = drawable
        setChecked(checked)
    }

    fun setSelectedDrawable(drawable: Drawable?) {
        selectedDrawable = drawable
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        icon.setImageDrawable(if (checked) selectedDrawable else defaultDrawable)
        title.setTextColor(if (checked) checkedColor else defaultColor)
    }
}
