/*
 * Holds the views of a local video list item and exposes them as fields. Adapters can then set
 * text, images and click handlers on them.
 */
package com.solneto.screencapture.ui.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScItemLocalVideoBinding
import com.solneto.xbqcore.base.BindingViewHolder

class LocalVideoViewHolder(itemView: View) : BindingViewHolder<ScItemLocalVideoBinding>(itemView) {
    val tvViewportSize: TextView = viewBinding.tvViewportSize
    val ivVideoImage: ImageView = viewBinding.ivVideoImage
    val ivCopy: Button = viewBinding.ivCopy
    val ivRemark: Button = viewBinding.ivRemark
    val ivEdit: Button = viewBinding.ivEdit
    val ivExport: Button = viewBinding.ivExport
    val ivDelete: Button = viewBinding.ivDelete
    /**
     * This button is found by its id on itemView, while the other fields come from the binding.
     */
    val ivToMp3: Button = itemView.findViewById(R.id.iv_to_mp3)
    val ivMore: ImageView = viewBinding.ivMore
}
