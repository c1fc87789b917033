/*
 * Wires the video-splice activity's grid list: the activity's typed data source is fed to the
 * RecyclicalSetup with a four-column GridLayoutManager, and one String item definition is
 * configured and bound to the concat-video item layout.
 */
package com.solneto.screencapture.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.solneto.screencapture.R

internal class InitRecyclerViewSetup(private val activity: VideoSpliceActivity) :
    (RecyclicalSetup) -> Unit {
    override fun invoke(proxy: RecyclicalSetup) {
        proxy.withDataSource(activity.getDatasourceTyped())
        val mLayoutManager = GridLayoutManager(activity, 4)
        proxy.withLayoutManager(mLayoutManager)

        val definition = RealItemDefinition<String>(
            proxy,
            String::class.java.getName()
        )
        // The definition is configured by InitRecyclerViewItemDefinition before registration, so
        // its settings are in place when the layout is registered.
        InitRecyclerViewItemDefinition(this).invoke(definition)
        proxy.registerItemDefinition(R.layout.sc_item_to_concat_video, definition)
    }
}
