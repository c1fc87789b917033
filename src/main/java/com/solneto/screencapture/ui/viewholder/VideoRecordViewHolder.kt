/*
 * Holds the thumbnail and the action buttons of a recorded video list item. Adapters can then show
 * the image and attach click handlers.
 */
package com.solneto.screencapture.ui.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.solneto.screencapture.databinding.ScItemVideoListBinding
import com.solneto.xbqcore.base.BindingViewHolder

class VideoRecordViewHolder(itemView: View) : BindingViewHolder<ScItemVideoListBinding>(itemView) {
    val ivVideoImage: ImageView = viewBinding.ivVideoImage
    val ivCopy: Button = viewBinding.ivCopy
    val ivRemark: Button = viewBinding.ivRemark
    val ivEdit: Button = viewBinding.ivEdit
    val ivExport: Button = viewBinding.ivExport
    val ivDelete: Button = viewBinding.ivDelete
}
