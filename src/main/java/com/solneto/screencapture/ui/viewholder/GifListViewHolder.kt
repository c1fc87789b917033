/*
 * Binds a GIF list item through its generated view binding, with no extra fields.
 */
package com.solneto.screencapture.ui.viewholder

import android.view.View
import com.solneto.screencapture.databinding.ScItemGifBinding
import com.solneto.xbqcore.base.BindingViewHolder

class GifListViewHolder(itemView: View) : BindingViewHolder<ScItemGifBinding>(itemView) {
}
