/*
 * Binds MusicContentInfo rows with their title, formatted duration and size, and lets each row
 * preview its track through one shared MediaPlayer. The mediaPlayer and currentPlayView fields
 * together track the single track in play. A play-icon tap always calls stopMp3 before any
 * playMp3, and the icon of currentPlayView switches between the stop and play images to show the
 * state. Taps on a row body are forwarded to the listener, which the hosting activity sets.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.ViewGroup
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScItemMediaStoreMusicBinding
import com.solneto.xbqcore.base.BaseBindingAdapter
import com.solneto.xbqcore.base.BindingViewHolder
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.contentresolver.MusicContentInfo

class MediaStoreMusicsAdapter(context: Context) :
    BaseBindingAdapter<ScItemMediaStoreMusicBinding, MusicContentInfo>(context) {

    /**
     * When no listener is set, taps on the row body do nothing.
     */
    var listener: ClickListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the binding of the row whose icon shows the stop image. It is compared by reference to
     * decide whether a tap is on that same row.
     */
    private var currentPlayView: ScItemMediaStoreMusicBinding? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ScItemMediaStoreMusicBinding> {
        val itemView = layoutInflater
            .inflate(R.layout.sc_item_media_store_music, parent, false)
        return BindingViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ScItemMediaStoreMusicBinding>,
        position: Int
    ) {
        val itemData = list[position]
        val itemBinding = holder.viewBinding
        itemBinding.tvMusicName.text = itemData.title
        itemBinding.tvMusicDuration.text = FormatUtils.formatDuration(itemData.duration)
        itemBinding.tvMusicSize.text = FormatUtils.formatFileSize(itemData.size)

        itemBinding.ivPlayButtonIcon.onDebouncedClick {
            // The playing state is read before stopMp3 runs, because stopping changes it.
            val isPlaying = mediaPlayer?.isPlaying
            stopMp3()
            // A tap on a different row always starts that row's track. A tap on the current row
            // stops it if its player was playing, and starts it again if it was stopped or finished.
            if (currentPlayView != itemBinding || isPlaying != true) {
                playMp3(itemData, itemBinding)
            }
        }
        itemBinding.itemMusic.onDebouncedClick {
            listener?.onItemClick(itemBinding)
        }
    }

    private fun playMp3(music: MusicContentInfo, itemBinding: ScItemMediaStoreMusicBinding?) {
        mediaPlayer =
            MediaPlayer.create(context, Uri.parse(music.url))
        // When MediaPlayer.create cannot prepare the URI it returns null, so a toast is shown and
        // no row is marked as playing.
        if (mediaPlayer == null) {
            ToastUtils.show("播放失败")
            return
        }

        // When the track ends on its own, the player releases itself and the current row's icon
        // goes back to the play image.
        mediaPlayer?.setOnCompletionListener { mp ->
            mp.release()
            mediaPlayer = null
            currentPlayView?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_play_line)
        }
        mediaPlayer?.start()
        currentPlayView = itemBinding
        currentPlayView?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_stop_line)
    }

    fun stopMp3() {
        mediaPlayer?.let {
            // Any exception from stop or release is printed and swallowed, so the icon reset below
            // still runs.
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayer = null
        }
        currentPlayView?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_play_line)
    }

    interface ClickListener {
        fun onItemClick(itemBinding: ScItemMediaStoreMusicBinding)
    }
}
