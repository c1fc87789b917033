/*
 * Binds a video item in the concat list and exposes its delete icon.
 */
package com.solneto.screencapture.ui.viewholder

import android.view.View
import android.widget.ImageView
import com.solneto.screencapture.databinding.ScItemToConcatVideoBinding
import com.solneto.xbqcore.base.BindingViewHolder

class ToConcatVideoViewHolder(itemView: View) : BindingViewHolder<ScItemToConcatVideoBinding>(itemView) {
    val ivDelete: ImageView = viewBinding.ivDelete
}
