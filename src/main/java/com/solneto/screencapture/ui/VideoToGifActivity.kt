/*
 * Lets the user choose a time range of a video and turn it into a GIF. initView stores the path in
 * the view model, then builds an ExoPlayer preview, reads duration and audio metadata, and sets up
 * a range seekbar whose positions map linearly onto the video's length. The generate button passes
 * the chosen start and end times to the view model. Its result comes back through
 * videoToGifLiveData, which shows a preview dialog to keep or discard the GIF. The path and title
 * must already be injected from the launching intent before initView runs.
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
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityVideoToGifBinding
import com.solneto.screencapture.databinding.ScDlgShowGifBinding
import com.solneto.screencapture.event.NewGifEvent
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 视频转GIF
 */
class VideoToGifActivity : BaseActivity<ScActivityVideoToGifBinding, VideoEditViewModel>() {

    /**
     * Video length in milliseconds, read from file metadata; stays 0 if the metadata has no
     * duration.
     */
    var duration: Long = 0
    var hasAudio: Boolean = false
    /**
     * Last reported position of the left thumb, used to tell which thumb the user just released.
     */
    var lastMinValue: Long = 0
    lateinit var player: ExoPlayer
    lateinit var title: String
    lateinit var videoPath: String
    /**
     * Fixed seekbar scale of 7,200,000 steps, independent of the clip length; positions are
     * converted to time proportionally.
     */
    val SEEKBAR_MAX_VALUE = 7200 * 1000.0f

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_video_to_gif
    }

    override fun initView() {
        // videoPath is lateinit and filled by the ARouter injector, so the activity must be opened
        // with a "filePath" extra.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.setValue(videoPath)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.back_arrow)
            actionBar.setTitle("视频转GIF")
        }
        // Order matters: retrieveVideoMetadata must run before initSeekbar, because the seekbar
        // conversions divide by duration.
        initPlayer()
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
    }

    private fun initButtonEvent() {
        viewBinding.btnGenerate.setOnClickListener { v ->
            val seekbar = viewBinding.rangeSeekbar
            // Thumb positions are converted back to milliseconds, e.g. position 1,200,000 on a
            // 60,000 ms video gives 10,000 ms.
            val startTime = seekbarValueToDuration(seekbar.selectedMinValue.toLong())
            val endTime = seekbarValueToDuration(seekbar.selectedMaxValue.toLong())
            viewModel.videoToGif(this, startTime, endTime)
        }
    }

    private fun initSeekbar() {
        viewBinding.rangeSeekbar.setMinValue(0f)
        viewBinding.rangeSeekbar.setMaxValue(SEEKBAR_MAX_VALUE)
        viewBinding.rangeSeekbar.setMinStartValue(0f)
        // The right thumb starts at the 10-second mark, e.g. 10,000 × 7,200,000 / 60,000 =
        // 1,200,000 for a one-minute video.
        viewBinding.rangeSeekbar.setMaxStartValue(durationToSeekbarValue(10 * 1000).toFloat())
        viewBinding.rangeSeekbar.setSteps(1f)
        // The two thumbs are kept at least 2 seconds of video apart.
        viewBinding.rangeSeekbar.setGap(durationToSeekbarValue(2 * 1000).toFloat())
        viewBinding.rangeSeekbar.apply()

        viewBinding.tvMinValue.text = "00:00"
        viewBinding.tvMaxValue.text = FormatUtils.formatDuration(duration)

        //设置两个滑块回调
        viewBinding.rangeSeekbar.setOnRangeSeekbarChangeListener { minValue, maxValue ->
            val minTime = seekbarValueToDuration(minValue.toLong())
            val maxTime = seekbarValueToDuration(maxValue.toLong())

            viewBinding.tvMinValue.text = FormatUtils.formatDuration(minTime)
            viewBinding.tvMaxValue.text = FormatUtils.formatDuration(maxTime)
        }

        //视频预览跳转最终到双滑块位置的监听
        viewBinding.rangeSeekbar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
            val minTime = seekbarValueToDuration(minValue.toLong())
            val maxTime = seekbarValueToDuration(maxValue.toLong())

            viewBinding.tvMinValue.text = FormatUtils.formatDuration(minTime)
            viewBinding.tvMaxValue.text = FormatUtils.formatDuration(maxTime)
            // If the left thumb moved, the preview jumps to the new start; otherwise the right
            // thumb moved and it jumps to the new end.
            if (minValue.toLong() != lastMinValue) {
                player.seekTo(minTime)
            } else {
                player.seekTo(maxTime)
            }
            lastMinValue = minValue.toLong()
        }
    }

    /**
     * 通过seekbar值取得对应视频时间
     */
    fun seekbarValueToDuration(seekbarValue: Long): Long {
        // Multiplication happens before division so that integer math keeps precision; 7,200,000 ×
        // duration fits easily in a Long.
        return seekbarValue * duration / SEEKBAR_MAX_VALUE.toLong()
    }

    /**
     * 通过视频时间取得对应seekbar值
     */
    fun durationToSeekbarValue(ms: Long): Long {
        // with no duration every position is 0, as seekbarValueToDuration maps it
        return if (duration == 0L) 0 else ms * SEEKBAR_MAX_VALUE.toLong() / duration
    }

    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(viewModel.currentVideoPath.value!!)
        hasAudio =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A missing duration value becomes 0.
        duration = durationStr?.toLong() ?: 0L
        retriever.release()
    }

    private fun initPlayer() {
        //创建播放器
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        //关联播放器到视图
        viewBinding.playerView.player = player
        //初始化播放器
        player.setPlayWhenReady(false) //关闭自动播放
        // The player only prepares and parks at the start; playback waits for the user.
        player.seekTo(0)

        val videoPath = viewModel.currentVideoPath.value
        val videoFile = File(videoPath!!)
        val videoUri = Uri.fromFile(videoFile)
        val videoSource = buildMediaSource(videoUri) //构建资源
        // The source is prepared with its position reset and its state kept.
        player.prepare(videoSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory = FileDataSourceFactory()
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    override fun initObservers() {
        // A null response is ignored. On success the GIF is shown in a non-cancelable dialog, so
        // the user must pick discard or save. On failure the message is shown as a toast.
        viewModel.videoToGifLiveData.observe(this, Observer { response: DataResponse<String>? ->
            if (response != null) {
                if (response.success()) {
                    showToast("转gif成功")

                    val dlgBinding = DataBindingUtil.inflate<ScDlgShowGifBinding>(
                        layoutInflater, R.layout.sc_dlg_show_gif, null, false
                    )
                    dlgBinding.gifView.setImageURI(Uri.fromFile(File(response.getData())))
                    AlertDialog.Builder(this)
                        .setTitle("转GIF成功")
                        .setView(dlgBinding.root)
                        .setCancelable(false)
                        .setNegativeButton(
                            "丢弃"
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Discarding deletes the generated temporary GIF file.
                            FileUtils.deleteFile(response.getData())
                        }
                        .setPositiveButton(
                            "保存"
                        ) { dialog, which ->
                            dialog.dismiss()
                            // Saving moves the temporary GIF to a new file under the package's gif
                            // directory. It then posts a NewGifEvent so that GIF lists can
                            // refresh.
                            val gifFile = PathUtils.newPackageDirFile("gif", ".gif")
                            val tempFile = File(response.getData())
                            FileUtils.renameFile(tempFile, gifFile.absolutePath)
                            FileUtils.deleteFile(response.getData())
                            //通知gif列表刷新
                            EventBus.getDefault().post(NewGifEvent(gifFile))
                            ToastUtils.show("gif图片已保存，请到“作品 -> GIF图片”处查看")
                        }
                        .show()
                } else {
                    showToast(response.getMessage())
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            // If the current path still equals the one passed in, the result is cancelled.
            // Otherwise the new path is returned under "filePath" with RESULT_OK.
            R.id.menu_save -> if (viewModel.currentVideoPath.value!! == videoPath) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                val data = Intent()
                data.putExtra(
                    "filePath",
                    viewModel.currentVideoPath.value!!
                )
                setResult(RESULT_OK, data)
                finish()
            }
        }
        // The superclass still gets every menu event, including ones already handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The player is stopped and released before the superclass teardown to free decoder
        // resources.
        player.stop()
        player.release()
        super.onDestroy()
    }
}
