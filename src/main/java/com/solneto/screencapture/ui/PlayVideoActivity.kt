/*
 * Plays a local video file full screen with ExoPlayer and manages a toolbar that holds the back
 * icon and the title. initView locks the orientation from the width and height fields, builds the
 * player and wires up the taps. Taps on the player view toggle the toolbar, and showing it or the
 * start of loading begins a 5 second countdown that hides it again. The countdown runs on a Timer
 * thread and posts the hide through the main-thread handler. Reaching the end of playback cancels
 * the countdown and leaves the toolbar shown, and onDestroy cancels the countdown and releases the
 * player.
 */
package com.solneto.screencapture.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Util
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityPlayVideoBinding
import com.solneto.screencapture.ui.videolistener.NoVipPlayVideoListener
import com.solneto.screencapture.utils.VipUtils
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.utils.LogUtils
import java.io.File
import java.util.Timer
import java.util.TimerTask

class PlayVideoActivity : BaseActivity<ScActivityPlayVideoBinding, EmptyViewModel>(), TransferListener {
    //方向
    @JvmField
    var width = 0

    @JvmField
    var height = 0

    //播放相关

    //播放视频路径
    @JvmField
    var videoPath: String? = ""

    //标题
    @JvmField
    var title: String? = ""

    /**
     * Handed to seekTo before prepare; with this at 0 and currentWindow at 0, the seek targets the
     * start of the first window.
     */
    var playbackPosition = 0L
    var currentWindow = 0
    var playWhenReady = true

    //播放器
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before a content view is set, so the window setup comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate")
    }

    /**
     * Created on the main thread, so runnables posted here by the timer thread run where views may
     * be changed.
     */
    var handler = Handler()

    override fun getLayoutId() = R.layout.sc_activity_play_video

    override fun initView() {
        //横屏
        if (width > height){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initializePlayer()

        viewBinding.ivBackIcon.setOnClickListener {
            finish()
        }
        viewBinding.tvTitle.text = title

        viewBinding.playerView.setOnClickListener {
            showHideToolbar()
        }
    }

    /**
     * Showing the toolbar starts the countdown only while playback has not ended, so after the end
     * the toolbar stays until it is tapped again.
     */
    fun showHideToolbar() {
        if (viewBinding.toolbar.visibility == View.GONE){
            viewBinding.toolbar.visibility = View.VISIBLE
            if (player.playbackState != ExoPlayer.STATE_ENDED){
                hideToolbarRunnable.start()
            }
        }else{
            viewBinding.toolbar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // The countdown is cancelled and pending posts are removed so that no hide runs after the
        // views are gone; stop is skipped once playback has ended.
        hideToolbarRunnable.cancel()
        if (player.playbackState != ExoPlayer.STATE_ENDED){
            player.stop()
        }
        player.release()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        LogUtils.d("onDestroy")
    }

    override fun initObservers() {
    }

    private fun initializePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )

        viewBinding.playerView.player = player

        player.playWhenReady = true
        player.seekTo(currentWindow, playbackPosition)
        // onPlayerStateChanged calls super so that the base listener still sees each state change.
        player.addListener(object : NoVipPlayVideoListener(this,player, VipUtils.isFreeOrVip()){
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                LogUtils.d("play state: $playbackState")
                if (playWhenReady && playbackState == ExoPlayer.STATE_ENDED){
                    hideToolbarRunnable.cancel()
                    viewBinding.toolbar.visibility = View.VISIBLE
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                LogUtils.d("is loading：$isLoading")
                // Every time loading starts the countdown restarts, replacing any earlier timer.
                if (isLoading){
                    hideToolbarRunnable.start()
                }
            }
        })
        val uri = Uri.fromFile(File(videoPath))
        val mediaSource = buildMediaSource(uri)
        player.prepare(mediaSource, true, false)
    }


    /**
     * Opens the file once to read back its uri, then builds an extractor source that reads through
     * a DefaultDataSourceFactory reporting transfers to this activity. The probing source is
     * closed after the source is built.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        try {
            fileDataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e.printStackTrace()
        }
        val factory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, packageName), this // 设置传输监听
        )
        return ExtractorMediaSource(
            fileDataSource.uri, factory,
            DefaultExtractorsFactory(), null, null
        ).also { fileDataSource.close() }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d("recOrientation: ${newConfig.orientation}")
    }

    /**
     * TransferListener callbacks; all four are left empty.
     */
    override fun onTransferInitializing(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {}
    override fun onTransferStart(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {}
    override fun onBytesTransferred(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean, bytesTransferred: Int) {
    }

    override fun onTransferEnd(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {
    }

    var hideToolbarRunnable = AutoHideToolbarRunnable()

    /**
     * Keeps at most one pending hide: start cancels the previous Timer before scheduling a new
     * 5000 ms task, so repeated calls only push the hide back.
     */
    inner class AutoHideToolbarRunnable{
        var timer: Timer? = null
        fun start(){
            LogUtils.d("start")
            timer?.cancel()
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        handler.post {
                            LogUtils.d("hide toolbar.")
                            viewBinding.toolbar.visibility = View.GONE
                        }
                    }
                }, 5000)
            }
        }
        fun cancel(){
            LogUtils.d("cancel")
            timer?.cancel()
            // Clearing the reference makes a second cancel a no-op.
            timer = null
        }
    }
}
