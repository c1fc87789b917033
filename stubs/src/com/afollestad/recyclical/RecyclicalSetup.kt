// Stand-in for recyclical (com.afollestad.recyclical), a Kotlin DSL that sets up a RecyclerView:
// a data source, item definitions per item class, item and child-view clicks, an empty view.
package com.afollestad.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import kotlin.reflect.KProperty1

class RecyclicalSetup internal constructor(val recyclerView: RecyclerView) {
    internal var dataSource: DataSource<Any> = DataSource()
    internal val definitions = ArrayList<RealItemDefinition<*>>()
    internal var clickListener: ((Int) -> Unit)? = null
    internal var longClickListener: ((Int) -> Unit)? = null
    private var emptyView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    @Suppress("UNCHECKED_CAST")
    fun withDataSource(dataSource: DataSource<*>) {
        this.dataSource = dataSource as DataSource<Any>
    }

    fun withEmptyView(view: View) {
        emptyView = view
    }

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun withClickListener(block: (index: Int) -> Unit) {
        clickListener = block
    }

    fun withLongClickListener(block: (index: Int) -> Unit) {
        longClickListener = block
    }

    fun registerItemDefinition(layoutRes: Int, definition: RealItemDefinition<*>) {
        definition.layoutRes = layoutRes
        definitions.add(definition)
    }

    internal fun build() {
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
        val adapter = RecyclicalAdapter(this)
        dataSource.adapter = adapter
        recyclerView.adapter = adapter
        dataChanged()
    }

    internal fun dataChanged() {
        emptyView?.visibility = if (dataSource.size == 0) View.VISIBLE else View.GONE
    }
}

fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit) {
    RecyclicalSetup(this).apply(block).build()
}

/** Items of class IT are shown with [layoutRes]; [block] says how they bind and react to clicks. */
inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    layoutRes: Int,
    block: RealItemDefinition<IT>.() -> Unit
) {
    registerItemDefinition(layoutRes, RealItemDefinition<IT>(this, IT::class.java.name).apply(block))
}

fun <IT : Any, VH : RecyclerView.ViewHolder, VIEW : View> RealItemDefinition<IT>.onChildViewClick(
    view: KProperty1<VH, VIEW>,
    block: SelectionStateProvider<IT>.(index: Int, view: VIEW) -> Unit
) = childClick(view, block)

internal class RecyclicalAdapter(val setup: RecyclicalSetup) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = setup.dataSource.size

    override fun getItemViewType(position: Int): Int {
        val className = setup.dataSource[position].javaClass.name
        val type = setup.definitions.indexOfFirst { it.itemClassName == className }
        check(type != -1) { "no item definition for $className" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val definition = setup.definitions[viewType]
        val view = LayoutInflater.from(parent.context).inflate(definition.layoutRes, parent, false)
        val holder = definition.createViewHolder(view)
        view.setOnClickListener {
            holder.position()?.let { index ->
                definition.itemClicked(index, setup.dataSource[index])
                setup.clickListener?.invoke(index)
            }
        }
        setup.longClickListener?.let { listener ->
            view.setOnLongClickListener {
                holder.position()?.let(listener)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        setup.definitions[getItemViewType(position)].bind(holder, position, setup.dataSource[position])
    }

    private fun RecyclerView.ViewHolder.position(): Int? =
        bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
}
