/*
 * Lists the subfolders and audio files of one folder in a RecyclerView and lets the user preview
 * audio in place. getItemViewType picks a layout from File.isFile, and onBindViewHolder casts the
 * holder to the matching binding, so both must judge the same list entry the same way. There is
 * one MediaPlayer at a time. Every play tap calls stopMp3 first, and playMp3 then records the
 * tapped row in currentPlayView so its icon can be reset later. Row taps are passed to listener.
 */
package com.solneto.screencapture.ui

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScItemAudioFileBinding
import com.solneto.screencapture.databinding.ScItemDirectoryBinding
import com.solneto.xbqcore.base.BindingViewHolder
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.AudioUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.ToastUtils
import java.io.File

class AudioFileChooserAdapter(val context: Context, val layoutInflater: LayoutInflater = LayoutInflater.from(context)) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for rows whose File is a regular file. Anything else, including a path that no
     * longer exists, gets TYPE_DIRECTORY.
     */
    var TYPE_FILE = 0
        private set
    val TYPE_DIRECTORY = 1
    /**
     * Backing data. Replace it through setDatas so the adapter is notified.
     */
    var list = ArrayList<File>()

    /**
     * Single player shared by all rows, null until the first successful playMp3.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Binding of the row last started by playMp3. stopMp3 and the completion listener use it to
     * switch that row's icon back to play.
     */
    private var currentPlayView: ScItemAudioFileBinding? = null
    var listener: ClickListener? = null

    override fun getItemViewType(position: Int): Int {
        val file = list[position]
        return if (file.isFile) TYPE_FILE else TYPE_DIRECTORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            TYPE_FILE -> {
                view = layoutInflater.inflate(R.layout.sc_item_audio_file, parent, false)
                BindingViewHolder<ScItemAudioFileBinding>(view)
            }

            TYPE_DIRECTORY -> {
                view = layoutInflater.inflate(R.layout.sc_item_directory, parent, false)
                BindingViewHolder<ScItemDirectoryBinding>(view)
            }

            else -> {
                // Not reached while getItemViewType returns only the two types above.
                throw Exception("canot create viewhodler with this type")
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = list[position]
        if (file.isFile) {
            // The audio metadata is read again each time this row is bound.
            val musicInfo = AudioUtils.getAudioInfo(file.absolutePath)
            val viewBinding = (holder as BindingViewHolder<ScItemAudioFileBinding>).viewBinding
            viewBinding.tvMusicDuration.text = FormatUtils.formatDuration(musicInfo.duration)
            viewBinding.tvMusicName.text = file.name
            viewBinding.tvMusicSize.text = FormatUtils.formatFileSize(file.length())
            viewBinding.ivPlayButtonIcon.onDebouncedClick {
                // Remember the playing state before stopping, then start this item unless it is the current one still playing
                val lastPlaying = mediaPlayer?.isPlaying
                stopMp3()
                // Tapping a row other than currentPlayView always starts that row after the
                // previous playback has been stopped; tapping the playing row only stops it.
                if (currentPlayView != viewBinding || lastPlaying != true) {
                    playMp3(file, viewBinding)
                }
            }
            viewBinding.root.isClickable = true
            viewBinding.root.onDebouncedClick {
                listener?.onFileClick(viewBinding)
            }
        } else {
            val viewBinding = (holder as BindingViewHolder<ScItemDirectoryBinding>).viewBinding
            viewBinding.tvFileName.text = file.name
            viewBinding.tvLastModified.text = FormatUtils.formatYMD(file.lastModified())
            viewBinding.root.isClickable = true
            viewBinding.root.onDebouncedClick {
                listener?.onDirectoryClick(viewBinding)
            }
        }


    }

    private fun playMp3(music: File, viewBinding: ScItemAudioFileBinding?) {
        // MediaPlayer.create prepares the player synchronously and returns null when the file
        // cannot be opened, which the check below handles.
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(music))
        if (mediaPlayer == null) {
            ToastUtils.show("播放失败")
            return
        }
        // When playback ends on its own, the player releases itself and the play icon comes back.
        // currentPlayView is read at that moment, so it is whichever row started last.
        mediaPlayer?.setOnCompletionListener {
            it.release()
            mediaPlayer = null
            currentPlayView?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_play_line)
        }
        mediaPlayer?.start()
        // Set only after start, so a failed create leaves the previous row as current.
        currentPlayView = viewBinding
        viewBinding?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_stop_line)
    }

    fun stopMp3() {
        if (mediaPlayer != null) {
            // The try covers isPlaying and stop, which can throw on a player that was already
            // released, for example by the completion listener. release runs either way.
            try {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }
        // The icon is reset even when no player exists. currentPlayView is kept so the next tap
        // can compare against it.
        currentPlayView?.ivPlayButtonIcon?.setImageResource(R.drawable.ic_play_line)
    }

    fun setDatas(data: List<File>) {
        // Clears and refills the same list instance instead of replacing it, then redraws every
        // row.
        list.run {
            clear()
            addAll(data)
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): File? {
        // Returns null instead of throwing for an out-of-range position such as -1 or list.size.
        return if (position in 0 until list.size) list[position] else null
    }

    /**
     * Callbacks receive the row's binding, not the File. Clicks are dropped while listener is
     * null.
     */
    interface ClickListener {
        fun onFileClick(viewBinding: ScItemAudioFileBinding)
        fun onDirectoryClick(viewBinding: ScItemDirectoryBinding)
    }
}
