/*
 * Lets the user trim a video: an ExoPlayer previews the file at currentVideoPath, a range seekbar
 * picks the start and end, and the cut button passes those points in seconds to the view model.
 * initView must create the player before initSeekbar, because the seekbar listeners seek it, and
 * must read metadata first, because they scale by duration. After a successful cut, the output
 * path replaces currentVideoPath and the metadata, seekbar and player are all reloaded from it, so
 * later cuts work on the trimmed file.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityVideoCutBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.FormatUtils
import java.io.File
import androidx.lifecycle.Observer

class VideoCutActivity : BaseActivity<ScActivityVideoCutBinding, VideoEditViewModel>() {

    // Seekbar range in milliseconds (2 hours)
    val SEEKBAR_MAX_VALUE = 2 * 60 * 60 * 1000F

    @Autowired
    lateinit var videoPath: String

    @Autowired
    lateinit var title: String

    lateinit var player: ExoPlayer

    /**
     * Path that is previewed and cut; replaced by each successful cut's output.
     */
    var currentVideoPath: String = ""

    /**
     * Milliseconds, from retrieveVideoMetadata; stays 0 when the file reports none, which maps
     * every seekbar position to 0.
     */
    var duration: Long = 0

    /**
     * Min thumb position at the previous release, used to tell which thumb was just moved.
     */
    var lastMinValue: Long = 0

    var videoDataSource: ConcatenatingMediaSource =
        ConcatenatingMediaSource()

    var hasAudio = false

    override fun getLayoutId(): Int{
        return R.layout.sc_activity_video_cut
    }

    override fun initView() {
        currentVideoPath = videoPath
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.back_arrow)
            it.title = "视频剪切"
        }
        initPlayer()
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
    }

    private fun initButtonEvent() {
        viewBinding.btnCut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Example: duration 60000 ms, min thumb at 3600000 (half the bar): 3600000 * 60000
                // / 7200000 = 30000 ms, then / 1000 gives 30 s. Multiplying first in Long keeps
                // the integer division from losing the fraction.
                val min = viewBinding.rangeSeekbar.selectedMinValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong() / 1000

                val max =
                    viewBinding.rangeSeekbar.selectedMaxValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong() / 1000

                viewModel.cutVideo(
                    this@VideoCutActivity,
                    currentVideoPath,
                    min.toInt(),
                    max.toInt()
                )
            }
        })
    }

    /**
     * Puts both thumbs back at the ends and the labels back to the full range; run again after
     * each cut so the bar matches the new file.
     */
    private fun initSeekbar() {
        with(viewBinding.rangeSeekbar) {
            setMinValue(0F)
            setMaxValue(SEEKBAR_MAX_VALUE)
            setMinStartValue(0F)
            setMaxStartValue(SEEKBAR_MAX_VALUE)
            setSteps(1F)
            apply()
        }
        lastMinValue = 0

        viewBinding.tvMinValue.text = "00:00"

        viewBinding.tvMaxValue.text = FormatUtils.formatDuration(duration)

        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
            override fun valueChanged(minValue: Number, maxValue: Number) {
                val min = minValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()

                val max = maxValue.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()

                viewBinding.tvMinValue.text = FormatUtils.formatDuration(min)

                viewBinding.tvMaxValue.text = FormatUtils.formatDuration(max)
            }
        })

        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener(object : OnRangeSeekbarFinalValueListener {

            override fun finalValue(minNumber: Number, maxNumber: Number) {
                val min = minNumber.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()

                val max = maxNumber.toLong() * duration / SEEKBAR_MAX_VALUE.toLong()

                viewBinding.tvMinValue.text = FormatUtils.formatDuration(min)

                viewBinding.tvMaxValue.text = FormatUtils.formatDuration(max)

                // Seek to whichever thumb was moved
                if (minNumber.toLong() != lastMinValue) {
                    player.seekTo(min)
                } else {
                    player.seekTo(max)
                }

                lastMinValue = minNumber.toLong()
            }
        })
    }

    private fun retrieveVideoMetadata() {
        val mmr = MediaMetadataRetriever().apply {
            setDataSource(currentVideoPath)
        }

        hasAudio = mmr.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO
        ) == "yes"

        // A missing duration string falls back to 0 instead of throwing.
        duration = mmr.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )?.toLong() ?: 0

        mmr.release()
    }

    private fun initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        viewBinding.playerView.player = player

        player.playWhenReady = false
        player.seekTo(0)

        val url = Uri.fromFile(File(currentVideoPath))

        val mediaSource: MediaSource = buildMediaSource(
            url
        )

        // Resets the position but not the state; playWhenReady is false, so the preview waits for
        // the user to start it.
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource
            .Factory(FileDataSourceFactory())
            .createMediaSource(uri)
    }

    override fun initObservers() {
        viewModel.cutVideoLiveData.observe(this, object : Observer<DataResponse<String>> {
            override fun onChanged(response: DataResponse<String>?) {
                response?.apply {
                    if (success()) {
                        showToast("剪切成功")
                        // From here on, metadata, seekbar and preview all read the cut output.
                        currentVideoPath = data!!

                        retrieveVideoMetadata()

                        initSeekbar()

                        val url = Uri.fromFile(File(currentVideoPath))

                        val mediaSource: MediaSource = buildMediaSource(
                            url
                        )

                        // Unlike the first prepare, this also resets state, so the old file's
                        // tracks are dropped.
                        player.prepare(mediaSource, true, true)
                    } else {
                        showToast(message)
                    }
                }
            }
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                this.finish()
            }
            R.id.menu_save -> {
                // The path still matches the one passed in, so no cut was made; the caller gets
                // RESULT_CANCELED and no path.
                if (currentVideoPath == videoPath){
                    setResult(Activity.RESULT_CANCELED)
                    this.finish()
                }
                else{
                    val intent = Intent()
                    // Same "filePath" key that is read from the launching intent.
                    intent.putExtra("filePath", currentVideoPath)
                    setResult(Activity.RESULT_OK, intent)
                    this.finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The player is stopped and released before super.onDestroy so that it does not outlive
        // the activity.
        player.stop()
        player.release()
        super.onDestroy()
    }
}
