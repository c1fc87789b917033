// Stand-in for recyclical's item definition (com.afollestad.recyclical.itemdefinition): how the
// items of one class are shown (view holder, binding) and what their clicks do.
package com.afollestad.recyclical.itemdefinition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.viewholder.SelectionStateProvider
import kotlin.reflect.KProperty1

class RealItemDefinition<IT : Any>(val setup: RecyclicalSetup, val itemClassName: String) {
    internal var layoutRes = 0
    private lateinit var creator: (View) -> RecyclerView.ViewHolder
    private var binder: ((RecyclerView.ViewHolder, Int, IT) -> Unit)? = null
    private var clickBlock: (SelectionStateProvider<IT>.(Int) -> Unit)? = null
    private val childClicks = ArrayList<(RecyclerView.ViewHolder) -> Unit>()

    @Suppress("UNCHECKED_CAST")
    fun <VH : RecyclerView.ViewHolder> onBind(
        viewHolderCreator: (View) -> VH,
        block: VH.(index: Int, item: IT) -> Unit
    ) {
        creator = viewHolderCreator
        binder = { holder, index, item -> (holder as VH).block(index, item) }
    }

    fun onClick(block: SelectionStateProvider<IT>.(index: Int) -> Unit) {
        clickBlock = block
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <VH : RecyclerView.ViewHolder, VIEW : View> childClick(
        view: KProperty1<VH, VIEW>,
        block: SelectionStateProvider<IT>.(index: Int, view: VIEW) -> Unit
    ) {
        childClicks.add { holder ->
            val child = view.get(holder as VH)
            child.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    @Suppress("UNCHECKED_CAST")
                    SelectionStateProvider(setup.dataSource[index] as IT).block(index, child)
                }
            }
        }
    }

    internal fun createViewHolder(view: View): RecyclerView.ViewHolder =
        creator(view).also { holder -> childClicks.forEach { it(holder) } }

    @Suppress("UNCHECKED_CAST")
    internal fun bind(holder: RecyclerView.ViewHolder, index: Int, item: Any) {
        binder?.invoke(holder, index, item as IT)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun itemClicked(index: Int, item: Any) {
        // In this stub, a click handler's receiver holds only the clicked item. Recyclical's
        // SelectionStateProvider also gives selection calls such as toggleSelection and
        // isSelected, and this stub has none of them.
        clickBlock?.invoke(SelectionStateProvider(item as IT), index)
    }
}

fun <IT : Any, VH : RecyclerView.ViewHolder, VIEW : View> RealItemDefinition<IT>.onChildViewClick(
    view: KProperty1<VH, VIEW>,
    block: SelectionStateProvider<IT>.(index: Int, view: VIEW) -> Unit
) = childClick(view, block)
