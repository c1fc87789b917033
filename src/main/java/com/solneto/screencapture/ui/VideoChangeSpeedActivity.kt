/*
 * Screen that previews a local video, lets the user pick a playback rate and asks
 * VideoEditViewModel to produce a re-timed copy. initView seeds the view model's original and
 * current paths from videoPath, then builds the player, reads metadata and wires the generate
 * button; the player and metadata steps both read currentVideoPath, so it must be set first. A
 * successful changeSpeed result replaces currentVideoPath, rereads the metadata and re-prepares
 * the player on the new file. The save menu returns the current path only when the view model
 * reports a change.
 */
package com.solneto.screencapture.ui

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityVideoChangeSpeedBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import java.io.File

class VideoChangeSpeedActivity : BaseActivity<ScActivityVideoChangeSpeedBinding, VideoEditViewModel>() {

    /**
     * Filled by the ARouter injector from the "filePath" extra, not from an extra named videoPath.
     */
    @Autowired
    lateinit var videoPath: String

    @Autowired
    lateinit var title: String

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_video_change_speed
    }

    /**
     * Created in initPlayer and released in onDestroy.
     */
    lateinit var player: ExoPlayer

    /**
     * Refreshed by retrieveVideoMetadata for the current file.
     */
    var hasAudio = false

    /**
     * Milliseconds from METADATA_KEY_DURATION, or 0 when the key is missing.
     */
    var duration: Long = 0

    override fun initView() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频变速")
        }
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        initPlayer()
        retrieveVideoMetadata()
        initButtonEvent()
    }

    private fun initButtonEvent() {
        viewBinding.btnGenerate.onDebouncedClick {
            // With no rate chosen the user is prompted and no request is made.
            if (viewBinding.radioGroupRate.checkedRadioButtonId == View.NO_ID) {
                showToast("请选择速率")
                return@onDebouncedClick
            }
            // Maps each radio button to a speed factor; e.g. rb_rate3 gives 1.5, and any other id
            // falls back to 1.
            val rate = when (viewBinding.radioGroupRate.checkedRadioButtonId) {
                R.id.rb_rate1 -> 0.5f
                R.id.rb_rate2 -> 0.75f
                R.id.rb_rate3 -> 1.5f
                R.id.rb_rate4 -> 2f
                else -> 1f
            }
            // A factor of 1 would leave the video as it is, so no conversion is requested.
            if (rate != 1f) {
                viewModel.changeSpeed(this, rate)
            }
        }
    }

    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(viewModel.currentVideoPath.value)
        // Audio is counted only when the key returns the string "yes"; null or any other value
        // means no audio.
        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        retriever.release()
    }

    private fun initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        viewBinding.playerView.player = player
        // Held paused at the start so playback waits for the user.
        player.playWhenReady = false
        player.seekTo(0L)
        val uri = Uri.fromFile(File(viewModel.currentVideoPath.value))
        val mediaSource = buildMediaSource(uri)

        // resetPosition is true and resetState false for the first file.
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        // Reads local files only, matching the file URIs built from currentVideoPath.
        return ProgressiveMediaSource.Factory(FileDataSourceFactory())
            .createMediaSource(uri)
    }

    override fun initObservers() {
        // Null results are ignored; on success, data holds the converted file's path.
        viewModel.changeSpeedLiveData.observe(this, Observer {
            if (it != null) {
                if (it.success()) {
                    showToast("变速成功")
                    viewModel.currentVideoPath.value = it.data
                    retrieveVideoMetadata()
                    val uri = Uri.fromFile(File(viewModel.currentVideoPath.value))
                    val mediaSource = buildMediaSource(uri)
                    // Unlike the first prepare, resetState is true, so state tied to the previous
                    // file is dropped before the converted file loads.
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
                // Only a changed video is handed back under "filePath"; otherwise the caller gets
                // a cancel, as with the back arrow.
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
        // Stopping and releasing frees the player's resources before the activity is torn down.
        player.stop()
        player.release()
        super.onDestroy()
    }
}
