// Stand-in for pagerbottomtabstrip's controller (me.majiajie.pagerbottomtabstrip): selects a tab,
// on a tap or by code, and tells the listeners the new and the previous index.
package me.majiajie.pagerbottomtabstrip

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener

class NavigationController internal constructor(private val items: List<BaseTabItem>) {
    private val listeners = ArrayList<SimpleTabItemSelectedListener>()
    private var selected = 0

    init {
        items.forEachIndexed { index, item ->
            item.setChecked(index == selected)
            item.setOnClickListener { setSelect(index) }
        }
    }

    fun setSelect(index: Int) {
        val prevIndex = selected
        selected = index
        items.forEachIndexed { i, item -> item.setChecked(i == index) }
        listeners.forEach { it.onSelected(index, prevIndex) }
    }

    fun addSimpleTabItemSelectedListener(listener: SimpleTabItemSelectedListener) {
        listeners.add(listener)
    }
}
