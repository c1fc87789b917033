// Stand-in for pagerbottomtabstrip's tab listener (me.majiajie.pagerbottomtabstrip.listener).
package me.majiajie.pagerbottomtabstrip.listener

interface SimpleTabItemSelectedListener {
    fun onSelected(index: Int, prevIndex: Int)
}
