/*
 * Binds a screenshot list item through its generated view binding, with no extra fields.
 */
package com.solneto.screencapture.ui.viewholder

import android.view.View
import com.solneto.screencapture.databinding.ScItemScreenshotBinding
import com.solneto.xbqcore.base.BindingViewHolder

class ScreenshotViewHolder(itemView: View) : BindingViewHolder<ScItemScreenshotBinding>(itemView) {
}
