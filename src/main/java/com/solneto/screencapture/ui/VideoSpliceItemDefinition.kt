package com.solneto.screencapture.ui

import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.solneto.screencapture.ui.viewholder.GenerateToConcatVideoThumbTask
import com.solneto.screencapture.ui.viewholder.ToConcatVideoViewHolder

/** The splice grid's row: the queued video's thumbnail, and its delete button. */
internal class VideoSpliceItemDefinition(private val setup: VideoSpliceRecyclerViewSetup) :
    (RealItemDefinition<String>) -> Unit {
    override fun invoke(definition: RealItemDefinition<String>) {
        val activity = setup.activity
        definition.apply {
            // Each queued path gets a row whose thumbnail comes from an async task handed the path
            // and that row's ImageView.
            onBind(::ToConcatVideoViewHolder) { _, item ->
                GenerateToConcatVideoThumbTask(activity)
                    .execute(Pair(item, this.viewBinding.ivVideoImage))
            }
            // 点击删除按钮，移出待拼接列表
            onChildViewClick(ToConcatVideoViewHolder::ivDelete) { _, _ ->
                activity.viewModel.removeConcatVideos(item)
                // Removing from the view model as well keeps a deleted video out of the next
                // join.
                activity.datasourceTyped.remove(item)
            }
        }
    }
}
