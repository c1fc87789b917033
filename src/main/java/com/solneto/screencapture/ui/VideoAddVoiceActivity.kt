/*
 * Adds a voice-over: the record button starts recording from the microphone and, pressed again,
 * stops it; the recording is then merged into the current video (mixed with the original sound
 * when "保留原声" is checked and the video has sound, otherwise replacing it). Saving returns the
 * merged file under "filePath"; with no change it cancels.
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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityVideoAddVoiceBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import java.io.File

class VideoAddVoiceActivity : BaseActivity<ScActivityVideoAddVoiceBinding, VideoAddVoiceViewModel>() {

    /**
     * Created in initView and released in onDestroy; each new current video is loaded into it.
     */
    lateinit var player: ExoPlayer

    /**
     * Whether the current video has an audio track; it is refreshed whenever currentVideoPath
     * changes and passed to addVoice.
     */
    var hasAudio = false

    override fun getLayoutId(): Int = R.layout.sc_activity_video_add_voice

    override fun initView() {
        // The "filePath" extra is required; !! throws when the intent lacks it.
        val videoPath = intent.getStringExtra("filePath")!!
        // The starting path is kept in the view model apart from currentVideoPath, which changes
        // with each merge.
        viewModel.originalVideoPath = videoPath
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            setTitle("配音")
        }
        player = ExoPlayerFactory.newSimpleInstance(this, DefaultRenderersFactory(this), DefaultTrackSelector(), DefaultLoadControl())
        viewBinding.playerView.player = player
        // Playback does not start by itself after prepare.
        player.playWhenReady = false
        viewBinding.btnRecord.onDebouncedClick {
            // One button toggles: while recording it stops and resets the label; otherwise it
            // starts only after permission is granted.
            if (viewModel.recording) {
                viewModel.stopRecording()
                viewBinding.btnRecord.text = "开始录音"
            } else {
                XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // Playback is paused before the microphone starts.
                        player.playWhenReady = false
                        viewModel.startRecording(this@VideoAddVoiceActivity)
                        viewBinding.btnRecord.text = "停止录音"
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showToast("未授权录音")
                    }
                })
            }
        }
        // Setting the path last triggers the observer that reads its metadata and loads the
        // player; LiveData delivers the latest value to the observer once the activity is active.
        viewModel.currentVideoPath.value = videoPath
    }

    override fun initObservers() {
        viewModel.currentVideoPath.observe(this, Observer {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(it)
            // METADATA_KEY_HAS_AUDIO returns "yes" only when the file holds an audio track.
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            retriever.release()
            // Both reset flags make the player start the new file from its beginning with a fresh
            // state.
            player.prepare(ProgressiveMediaSource.Factory(FileDataSourceFactory()).createMediaSource(Uri.fromFile(File(it))), true, true)
        })
        // the finished recording is merged at once into the current video
        viewModel.audioRecordLiveData.observe(this, Observer {
            if (it.success()) {
                // The merge targets the current path, so a second recording is added onto the
                // result of the first; the keep-original-sound box is read at this moment.
                viewModel.addVoice(this, viewModel.currentVideoPath.value!!, it.data, hasAudio, viewBinding.cbContainsOriginalAudio.isChecked)
            } else {
                showToast(it.message)
            }
        })
        viewModel.addVoiceLiveData.observe(this, Observer {
            // A new path re-runs the first observer, which reloads the player with the merged
            // video.
            if (it.success()) viewModel.currentVideoPath.value = it.data else showToast(it.message)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home leaves without a result file.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                // With no change, the result is cancelled, as with home.
                if (viewModel.hasChanged()) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("filePath", viewModel.currentVideoPath.value))
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }
        // super's result is returned for every item, whether handled here or not.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Called whether or not a recording is running, before the player is stopped and released.
        viewModel.stopRecording()
        player.stop()
        player.release()
        super.onDestroy()
    }
}
