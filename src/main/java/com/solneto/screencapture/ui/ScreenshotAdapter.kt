/*
 * Shows a list of image files as thumbnails. Each row inflates the screenshot item layout, loads
 * its file into the image view with Glide, and registers the base adapter's click and long-click
 * handling on that image.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScItemScreenshotBinding
import com.solneto.xbqcore.base.BaseBindingAdapter
import com.solneto.xbqcore.base.BindingViewHolder
import java.io.File

class ScreenshotAdapter(context: Context) : BaseBindingAdapter<ScItemScreenshotBinding, File>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ScItemScreenshotBinding> {
        val view = layoutInflater.inflate(R.layout.sc_item_screenshot, parent, false)
        return BindingViewHolder(view)
    }
    override fun onBindViewHolder(holder: BindingViewHolder<ScItemScreenshotBinding>, position: Int) {
        val file = list[position]
        val viewBinding = holder.viewBinding
        // Memory and disk caching are both skipped, so each bind decodes the file again, and a
        // file rewritten under the same path shows its new content.
        Glide.with(context)
            .load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(viewBinding.ivImage)
        addClick(viewBinding.ivImage, viewBinding)
        addLongClick(viewBinding.ivImage, viewBinding)
    }
}
