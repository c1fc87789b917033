/*
 * The edit hub: previews the current video and opens each editing operation on it. A sub-screen's
 * "filePath" result, or a mute/reverse result from the view model, becomes the current video, so
 * operations chain. Saving returns the original and the new path; with no change it cancels.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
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
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.databinding.ScActivityVideoEditBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.ext.onDebouncedClick
import java.io.File

class VideoEditActivity : BaseActivity<ScActivityVideoEditBinding, VideoEditViewModel>() {

    companion object {
        /**
         * The caller reads these from the RESULT_OK intent built in onOptionsItemSelected.
         */
        const val RESULT_KEY_ORIGINAL_VIDEO_PATH = "originalVideoPath"
        const val RESULT_KEY_NEW_VIDEO_PATH = "newVideoPath"
        /**
         * Every sub-screen that returns a result shares this code, and onActivityResult treats all
         * of them alike by taking the filePath extra.
         */
        const val REQUEST_CODE_EDIT = 100

        /**
         * 从 fragment 打开编辑页，结果回到该 fragment 的 onActivityResult
         */
        fun startEditByFragment(fragment: Fragment, requestCode: Int, filePath: String, title: String) {
            val intent = Intent(fragment.requireContext(), VideoEditActivity::class.java)
                .putExtra("filePath", filePath)
                .putExtra("title", title)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Must be non-null before initView, which dereferences it with !!; it becomes the view model's
     * originalVideoPath.
     */
    var videoPath: String? = null

    var title: String? = null

    /**
     * Created in initView and released in onDestroy; the observer in initObservers prepares it
     * with each new video.
     */
    lateinit var player: ExoPlayer

    override fun getLayoutId(): Int = R.layout.sc_activity_video_edit

    override fun initView() {
        viewModel.originalVideoPath = videoPath!!
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("视频编辑")
        }
        // The player must exist before initObservers starts preparing it, and BaseActivity calls
        // initObservers after initView.
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        viewBinding.playerView.player = player
        // Prepared videos wait paused until the user starts playback.
        player.playWhenReady = false
        initButtonEvents()
        // Setting the path before any observer exists still works: LiveData hands its latest value
        // to the observer added in initObservers once the activity starts, which loads the opening
        // video.
        viewModel.currentVideoPath.value = videoPath
    }

    private fun initButtonEvents() {
        // Read at click time, so after a cut and then a speed change, the second screen gets the
        // cut file, not the original.
        val path = { viewModel.currentVideoPath.value!! }
        val name = title ?: ""
        viewBinding.apply {
            btnCut.onDebouncedClick { ScNavigations.goActVideoCutForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnSplice.onDebouncedClick { ScNavigations.goActVideoSpliceForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnChangeSpeed.onDebouncedClick { ScNavigations.goActVideoChangeSpeedForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnAddMusic.onDebouncedClick { ScNavigations.goActVideoAddMusicForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnAddVoice.onDebouncedClick { ScNavigations.goActVideoAddVoiceForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnAddCaption.onDebouncedClick { ScNavigations.goActVideoAddCaptionForResult(path(), name, this@VideoEditActivity, REQUEST_CODE_EDIT) }
            btnToGif.onDebouncedClick { ScNavigations.goActVideoToGif(path(), name) }
            // Mute and reverse open a dialog first, and their results arrive through view model
            // LiveData rather than onActivityResult.
            btnMute.onDebouncedClick { VideoEditActivityConfirmMute(this@VideoEditActivity)() }
            btnReverse.onDebouncedClick { VideoEditActivityChooseReverse(this@VideoEditActivity)() }
        }
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        // Reads straight from local storage, so uri must be a file uri, as built in initObservers.
        return ProgressiveMediaSource.Factory(FileDataSourceFactory()).createMediaSource(uri)
    }

    override fun initObservers() {
        // every new current video is shown from its start
        viewModel.currentVideoPath.observe(this, Observer {
            // The two true flags are resetPosition and resetState.
            player.prepare(buildMediaSource(Uri.fromFile(File(it))), true, true)
        })
        // One observer serves both mute and reverse. On success the output becomes the current
        // video, so later operations build on it; on failure the message is shown and the previous
        // video stays.
        val takeResult = Observer<DataResponse<String>> {
            if (it.success()) viewModel.currentVideoPath.value = it.data else showToast(it.message)
        }
        viewModel.muteVideoLiveData.observe(this, takeResult)
        viewModel.reverseVideoLiveData.observe(this, takeResult)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            // Cancelled results, other request codes, a null intent or a missing filePath extra
            // all leave the current video unchanged.
            data?.getStringExtra("filePath")?.let { viewModel.currentVideoPath.value = it }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back discards all edits, even when the video has changed.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                // Saving with no change reports cancel, so the caller sees the same result as
                // pressing back.
                if (viewModel.hasChanged()) {
                    val intent = Intent()
                        .putExtra(RESULT_KEY_ORIGINAL_VIDEO_PATH, viewModel.originalVideoPath)
                        .putExtra(RESULT_KEY_NEW_VIDEO_PATH, viewModel.currentVideoPath.value)
                    setResult(Activity.RESULT_OK, intent)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stopped and released before super.onDestroy; player must not be used after this.
        player.stop()
        player.release()
        super.onDestroy()
    }
}
