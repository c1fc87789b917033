/*
 * Lets the user pick a piece of music and mix it into a video, with the result previewed in an
 * ExoPlayer. The launch path arrives in videoPath, and currentVideoPath tracks the latest output.
 * Each successful mix from the view model replaces currentVideoPath, re-reads its audio and
 * duration metadata and reloads the player. The music comes back from a picker screen as an
 * activity result, and the save menu item returns the new path only if at least one mix happened.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.databinding.ScActivityVideoAddMusicBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.AudioInfo
import com.solneto.xbqcore.utils.contentresolver.MusicContentInfo
import java.io.File

class VideoAddMusicActivity : BaseActivity<ScActivityVideoAddMusicBinding, VideoEditViewModel>() {

    /**
     * Request code that onActivityResult matches to recognise the music picker's reply.
     */
    val REQUEST_CODE_IMPORT_MUSIC = 100
    lateinit var videoPath: String

    lateinit var title: String

    /**
     * Path of the video currently shown and fed into the next mix; it starts as videoPath and
     * moves to each mix output, so mixes stack on one another.
     */
    var currentVideoPath = ""

    var selectedMusic: MusicContentInfo? = null

    /**
     * Whether currentVideoPath has an audio track; passed to addMusic along with the two checkbox
     * choices.
     */
    var hasAudio = false

    var duration = 0L

    /**
     * videoPath must already be injected; it is copied into currentVideoPath first because the
     * player and the metadata read below both load currentVideoPath.
     */
    override fun initView() {
        // 初始化操作，比如设置点击事件
        currentVideoPath = videoPath
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            // Inside apply, this sets the action bar's title, not the activity's title property.
            title = "添加音乐"
        }
        initPlayer()
        retrieveVideoMetadata()
        initButtonEvent()

    }

    private fun initButtonEvent() {
        viewBinding.btnImportMusic.setOnClickListener {
            importMusic()
        }
        viewBinding.btnMixMusic.setOnClickListener {
            // Without a picked track, pressing mix only shows a toast and no call reaches the view
            // model.
            if (selectedMusic == null) {
                showToast("请先导入音乐")
                return@setOnClickListener
            }
            selectedMusic?.let {
                // Mixes the chosen track's url into the current video, not the launch video, with
                // the two checkbox states; the outcome arrives through addMusicLiveData.
                viewModel.addMusic(
                    this,
                    currentVideoPath,
                    it.url.toString(),
                    hasAudio,
                    viewBinding.cbContainsOriginalAudio.isChecked,
                    viewBinding.cbLoopMusic.isChecked
                )
            }
        }
    }

    private fun importMusic() {
        ScNavigations.goActMediaStoreMusicsForResult(this, REQUEST_CODE_IMPORT_MUSIC)
    }

    private fun retrieveVideoMetadata() {
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(currentVideoPath)
        // Only the exact string "yes" counts as having audio, so a missing key leaves hasAudio
        // false.
        hasAudio =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"

        // The duration key is in milliseconds and a missing value falls back to 0; for example
        // "15000" becomes 15000L.
        duration =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong() ?: 0L
        // Frees the retriever; this runs on every call, including each re-read after a mix.
        metadataRetriever.release()
    }

    lateinit var player: ExoPlayer
    private fun initPlayer() {
        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        viewBinding.playerView.player = player;
        // The video loads paused at position zero.
        player.playWhenReady = false
        player.seekTo(0)
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // 播放器状态改变时调用。
            }
        })
        val uri = Uri.fromFile(File(currentVideoPath))
        val mediaSource = buildMediaSource(uri)
        // The two flags reset the position but keep the player state; the reload after a mix
        // resets the state as well.
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(FileDataSourceFactory())
            .createMediaSource(uri)
    }

    override fun getLayoutId(): Int = R.layout.sc_activity_video_add_music

    override fun initObservers() {
        viewModel.addMusicLiveData.observe(this, Observer<DataResponse<String>> {
            it?.let {
                if (it.success()) {
                    showToast("合成成功")
                    // it.data is the new video path, which becomes the base for the next mix and
                    // for saving.
                    currentVideoPath = it.data
                    // Re-read so that hasAudio describes the mixed file, which the next mix relies
                    // on.
                    retrieveVideoMetadata()
                    val uri = Uri.fromFile(File(currentVideoPath))
                    player.prepare(buildMediaSource(uri), true, true)
                } else {
                    showToast(it.message)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            R.id.menu_save -> {
                // Equal paths mean no mix succeeded, so the caller gets a cancel with no data.
                if (currentVideoPath.equals(videoPath)) {//无改变，直接结束
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    val intent = Intent()
                    // The caller reads the mixed video under the "filePath" extra.
                    intent.putExtra("filePath", currentVideoPath)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_IMPORT_MUSIC && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Two result shapes are accepted: a ready MusicContentInfo, or an AudioInfo that
                // is wrapped into one.
                if (it.hasExtra("musicContentInfo")) {
                    selectedMusic = it.getParcelableExtra("musicContentInfo")
                    selectedMusic?.let {
                        it.title?.let { title ->
                            viewBinding.tvSelectedMusic.text = title
                        }
                    }
                } else if (it.hasExtra("audioInfo")) {
                    val fileBean: AudioInfo? = it.getParcelableExtra("audioInfo")
                    fileBean?.let {
                        val info = MusicContentInfo()
                        // The file name doubles as the display title; for example /x/song.mp3
                        // gives song.mp3.
                        info.title = File(it.filePath).name
                        info.url = it.filePath
                        selectedMusic = info
                        viewBinding.tvSelectedMusic.text = info.title
                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // player is lateinit and is set in initView, so this relies on initView having run.
        player.stop()

        player.release()
        super.onDestroy()
    }

}
