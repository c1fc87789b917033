/*
 * Shows a list of ZiMu captions as rows, each with its start time, end time and text, and passes
 * taps on a row's delete icon to whoever set listener. Rows are inflated from sc_item_zimu without
 * attaching them to the parent, and onBindViewHolder fills them from the inherited list.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.view.ViewGroup
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScItemZimuBinding
import com.solneto.screencapture.utils.ZiMu
import com.solneto.xbqcore.base.BaseBindingAdapter
import com.solneto.xbqcore.base.BindingViewHolder
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.FormatUtils

class VideoAddCaptionAdapter(context: Context) : BaseBindingAdapter<ScItemZimuBinding, ZiMu>(context) {

    /**
     * When this is null, delete taps are ignored.
     */
    var listener: ClickListener? = null

    interface ClickListener {

        fun onItemDeleted(itemBinding: ScItemZimuBinding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ScItemZimuBinding> {
        val view = layoutInflater.inflate(
            R.layout.sc_item_zimu,
            parent, false
        )
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ScItemZimuBinding>, position: Int) {
        val item = list[position]
        // Both startMs and endMs go through FormatUtils.formatDuration, so the two time labels use
        // the same format.
        holder.viewBinding.tvStartTime.text = FormatUtils.formatDuration(item.startMs)
        holder.viewBinding.tvEndTime.text = FormatUtils.formatDuration(item.endMs)
        holder.viewBinding.tvContent.text = item.content
        holder.viewBinding.ivDelete.onDebouncedClick {
            // The listener is read at click time, so one set after binding still gets the tap. It
            // receives only the row's binding, not the position or the ZiMu, so the receiver must
            // work out which caption to remove.
            listener?.onItemDeleted(holder.viewBinding)
        }
    }
}
