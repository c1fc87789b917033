// Stand-in for recyclical's data source (com.afollestad.recyclical.datasource): the list behind a
// RecyclerView set up with recyclical; each change updates the rows on screen.
package com.afollestad.recyclical.datasource

import com.afollestad.recyclical.RecyclicalAdapter

class DataSource<IT : Any> internal constructor() : Iterable<IT> {
    private val items = ArrayList<IT>()
    internal var adapter: RecyclicalAdapter? = null

    val size: Int
        get() = items.size

    operator fun get(index: Int): IT = items[index]

    override fun iterator(): Iterator<IT> = items.toList().iterator()

    fun insert(index: Int, item: IT) {
        items.add(index, item)
        adapter?.notifyItemInserted(index)
        changed()
    }

    fun addAll(newItems: Collection<IT>) {
        val start = items.size
        items.addAll(newItems)
        adapter?.notifyItemRangeInserted(start, newItems.size)
        changed()
    }

    fun removeAt(index: Int) {
        items.removeAt(index)
        adapter?.notifyItemRemoved(index)
        changed()
    }

    fun remove(item: IT) {
        val index = items.indexOf(item)
        if (index != -1) removeAt(index)
    }

    fun clear() {
        items.clear()
        adapter?.notifyDataSetChanged()
        changed()
    }

    /** Binds the row at [index] again. */
    fun invalidateAt(index: Int) {
        adapter?.notifyItemChanged(index)
    }

    private fun changed() {
        adapter?.setup?.dataChanged()
    }
}

fun <IT : Any> dataSourceTypedOf(): DataSource<IT> = DataSource()
