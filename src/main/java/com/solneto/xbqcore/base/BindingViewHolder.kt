/*
 * Binds the item view once on creation; the !! fails if the view has no binding.
 */
package com.solneto.xbqcore.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<VB : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val viewBinding: VB = DataBindingUtil.bind(itemView)!!
}
