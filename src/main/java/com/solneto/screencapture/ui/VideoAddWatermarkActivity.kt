/*
 * Lets the user place a time range on a video, attach caption text to it, and return an edited
 * file path to the caller. initView reads the path, starts the ExoPlayer on it, reads its
 * duration, then sets up the range seekbar, buttons and caption list, in that order. Seekbar
 * positions are mapped to milliseconds through duration. A successful cut result replaces
 * currentVideoPath and reloads metadata, seekbar and player. The save menu returns the current
 * path only when the view model reports a change.
 */
package com.solneto.screencapture.ui

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityVideoAddCaptionBinding
import com.solneto.screencapture.databinding.ScDlgAddCaptionBinding
import com.solneto.screencapture.databinding.ScItemZimuBinding
import com.solneto.screencapture.utils.ZiMu
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.FormatUtils
import java.io.File

class VideoAddWatermarkActivity :
    BaseActivity<ScActivityVideoAddCaptionBinding, VideoAddCaptionViewModel>() {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, and
     * initView reads it first.
     */
    lateinit var videoPath: String

    lateinit var title: String

    lateinit var player: ExoPlayer

    /**
     * The seekbar always spans 0 to 7,200,000 whatever the video length; positions are scaled to
     * real milliseconds by the two conversion methods below.
     */
    val SEEKBAR_MAX_VALUE = 2 * 60 * 60 * 1000F

    /**
     * Milliseconds from the file's metadata; 0 when the key is absent, which makes every converted
     * seekbar position 0.
     */
    var duration = 0L

    var hasAudio = false

    /**
     * Last settled left-thumb value, used to tell which thumb the user released.
     */
    var lastMinValue = 0L

    lateinit var adapter: VideoAddCaptionAdapter

    override fun getLayoutId() = R.layout.sc_activity_video_add_caption

    override fun initView() {
        // currentVideoPath must be set before initPlayer and retrieveVideoMetadata, which both
        // open the file through it.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频剪切")
        }
        initPlayer()
        // Runs before initSeekbar so the right-hand time label shows the real duration.
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
        initRecylerView()
    }

    private fun initRecylerView() {
        adapter = VideoAddCaptionAdapter(this)
        // Seeds the list with captions the view model already holds.
        adapter.addDatas(viewModel.subtitles)
        adapter.listener = object : VideoAddCaptionAdapter.ClickListener {
            override fun onItemDeleted(itemBinding: ScItemZimuBinding) {
                val position = viewBinding.recyclerview.getChildLayoutPosition(itemBinding.root)
                val zimu = adapter.getItem(position)
                // getItem may return null, in which case nothing is removed.
                zimu?.let {
                    viewModel.removeZimu(zimu)
                }
            }
        }
        with(viewBinding.recyclerview) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoAddWatermarkActivity.adapter
        }
    }

    private fun initButtonEvent() {
        viewBinding.btnAddCaption.onDebouncedClick {
            // Times are fixed when the button is pressed, so moving the thumbs while the dialog is
            // open does not change them.
            val startMs = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMinValue.toLong())
            val endMs = seekbarValueToDuration(viewBinding.rangeSeekbar.selectedMaxValue.toLong())
            val dlgViewBinding =
                DataBindingUtil.inflate<ScDlgAddCaptionBinding>(
                    layoutInflater,
                    R.layout.sc_dlg_add_caption,
                    null,
                    false
                )
            dlgViewBinding.tvStartTime.text = FormatUtils.formatDuration(startMs)
            dlgViewBinding.tvEndTime.text = FormatUtils.formatDuration(endMs)

            AlertDialog.Builder(this)
                .setTitle("添加字幕")
                .setView(dlgViewBinding.root)
                .setCancelable(false)
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("确定") { dialog, _ ->
                    val text = dlgViewBinding.etCaptionContent.text.trim()
                    // Text is trimmed first, so whitespace-only input also counts as empty and
                    // adds nothing.
                    if (text.isEmpty()) {
                        showToast("请输入字幕内容")
                        return@setPositiveButton

                    }
                    val zimu = ZiMu(startMs, endMs, text.toString())
                    // Both the list and the view model get the new caption, keeping the displayed
                    // list matched to viewModel.subtitles.
                    adapter.addData(zimu)
                    viewModel.addZimu(zimu)
                    dialog.dismiss()
                }
                .show()
        }
        viewBinding.btnGenerate.onDebouncedClick { }
    }

    fun seekbarValueToDuration(seekbarValue: Long): Long {
        // Multiplies before dividing so integer division keeps precision; e.g. 3,600,000 on a
        // 60,000 ms video gives 3,600,000 × 60,000 / 7,200,000 = 30,000 ms.
        return seekbarValue * duration / SEEKBAR_MAX_VALUE.toLong()
    }

    fun durationToSeekbarValue(ms: Long): Long {
        return ms * SEEKBAR_MAX_VALUE.toLong() / duration
    }

    private fun initSeekbar() {
        viewBinding.rangeSeekbar.apply {
            setMinValue(0f)
            setMaxValue(SEEKBAR_MAX_VALUE)
            setMinStartValue(0f)
            setMaxStartValue(SEEKBAR_MAX_VALUE)
            setSteps(1f)
            // Commits the bounds and start values set above; without it they are not applied to
            // the bar.
            apply()
        }
        lastMinValue = 0
        viewBinding.tvMinValue.text = "00:00"
        viewBinding.tvMaxValue.text = FormatUtils.formatDuration(duration)

        // Fires while dragging and only updates the two time labels.
        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            viewBinding.tvMinValue.text =
                FormatUtils.formatDuration(seekbarValueToDuration(minValue.toLong()))
            viewBinding.tvMaxValue.text =
                FormatUtils.formatDuration(seekbarValueToDuration(maxValue.toLong()))
        }
        // Fires when a thumb is released; only one seek happens per release.
        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            // seek to whichever thumb was moved
            val min = minValue.toLong()
            // A changed left value means the left thumb moved, so playback jumps to the range
            // start; otherwise the right thumb moved and playback jumps to the range end.
            if (min != lastMinValue) {
                lastMinValue = min
                player.seekTo(seekbarValueToDuration(min))
            } else {
                player.seekTo(seekbarValueToDuration(maxValue.toLong()))
            }
        }
    }

    private fun retrieveVideoMetadata() {
        MediaMetadataRetriever().run {
            setDataSource(viewModel.currentVideoPath.value)
            // The metadata value is compared with "yes"; any other value or null leaves hasAudio
            // false.
            hasAudio = extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            duration =
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // Releases the retriever's native resources once both values are read.
            release()
        }
    }

    private fun initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        with(viewBinding.playerView) {
            player = this@VideoAddWatermarkActivity.player
        }
        // Loads the video paused at its start, so nothing plays until the user starts it.
        player.playWhenReady = false
        player.seekTo(0)

        val videoFile = File(viewModel.currentVideoPath.value)
        val uri = Uri.fromFile(videoFile)
        val mediaSource = buildMediaSource(uri)
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(FileDataSourceFactory())
            .createMediaSource(uri)
    }

    override fun initObservers() {
        viewModel.cutVideoLiveData.observe(this, Observer { response ->
            response?.let {
                // On success the cut file becomes the working video; metadata is reread before
                // initSeekbar so labels and conversions use the new length.
                if (it.success()) {
                    showToast("剪切成功")
                    viewModel.currentVideoPath.value = it.data

                    // reset seekbar
                    retrieveVideoMetadata()
                    initSeekbar()
                    val videoFile = File(viewModel.currentVideoPath.value)
                    val uri = Uri.fromFile(videoFile)
                    val mediaSource = buildMediaSource(uri)
                    // Both flags true reset position and state, dropping the old file's timeline.
                    player.prepare(mediaSource, true, true)
                } else {
                    showToast(it.message)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                // "filePath" is the same key the injector reads on arrival.
                if (viewModel.hasChanged()) {
                    val intent = Intent()
                    intent.putExtra("filePath", viewModel.currentVideoPath.value)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stopped and released before super.onDestroy so the player's decoders and threads are
        // freed with the activity.
        with(player) {
            stop()
            release()
        }
        super.onDestroy()
    }
}
