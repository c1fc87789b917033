/*
 * Shows a video for adding timed subtitles: an ExoPlayer plays the current file, a range seekbar
 * scaled to its duration moves the playback position, a dialog collects caption text and times,
 * and a list mirrors the view model's subtitles. initView copies the injected videoPath into the
 * view model, then builds the player, metadata, seekbar, buttons and list in that order. When the
 * view model reports the captions rendered, the output path replaces the current one and the
 * metadata, seekbar and player source are rebuilt. Saving returns the current path to the caller only if the
 * view model reports a change.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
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
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.ext.onDebouncedClick
import com.solneto.xbqcore.utils.FormatUtils
import java.io.File

class VideoAddCaptionActivity :
    BaseActivity<ScActivityVideoAddCaptionBinding, VideoAddCaptionViewModel>() {
    /**
     * Filled from the "filePath" intent extra before initView runs; being lateinit, reading it
     * before then throws.
     */
    lateinit var videoPath: String

    lateinit var title: String

    lateinit var player: ExoPlayer
    /**
     * Both fields are filled by retrieveVideoMetadata.
     */
    var hasAudio: Boolean = false
    /**
     * In milliseconds; it stays 0 when the file reports no duration.
     */
    var duration: Long = 0

    // Seekbar positions run from 0 to this value and are scaled to the video duration
    val SEEKBAR_MAX_VALUE = 2f * 60f * 60f * 1000f
    /**
     * Last left-thumb position seen, so playback is paused only when the left thumb moves and not
     * when only the right thumb does.
     */
    var lastMinValue: Long = 0
    lateinit var adapter: VideoAddCaptionAdapter
    override fun initView() {
        // currentVideoPath must be set first because initPlayer and retrieveVideoMetadata both
        // read it. retrieveVideoMetadata must also run before initSeekbar so the end label shows
        // the real duration.
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            title = "视频剪切"
        }
        initPlayer()
        retrieveVideoMetadata()
        initSeekbar()
        initButtonEvent()
        initRecylerView()
    }

    private fun initRecylerView() {
        adapter = VideoAddCaptionAdapter(this)
        adapter.addDatas(viewModel.subtitles);
        adapter.listener = object :VideoAddCaptionAdapter.ClickListener{
            override fun onItemDeleted(itemBinding: ScItemZimuBinding) {
                // The tapped row's root view is mapped back to its adapter position. A position
                // with no item is ignored; otherwise that subtitle is removed from the view model
                // and from the list.
                viewBinding.recyclerview.getChildLayoutPosition(itemBinding.root).let {

                    val item = adapter.getItem(it)
                    if(null!=item) {
                        viewModel.removeZimu(item)
                        adapter.list.removeAt(it)
                        adapter.notifyItemRemoved(it)
                    }
                }

            }
        }
        viewBinding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoAddCaptionActivity.adapter
        }
    }

    private fun initButtonEvent() {
        viewBinding.btnAddCaption.onDebouncedClick{
            val dialog = AlertDialog.Builder(this)
                .create()

           val view = ScDlgAddCaptionBinding.inflate(layoutInflater)

            view.also {
                // All eight fields are prefilled from the view model's current start and end
                // times, split into hours, minutes, seconds and milliseconds; the !! makes an
                // unset time throw here.
                it.etStartHours.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionStartTime.value!!.formatDurationHours())
                it.etStartMinutes.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionStartTime.value!!.formatDurationMinutes())
                it.etStartSeconds.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionStartTime.value!!.formatDurationSeconds())
                it.etStartMillSeconds.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionStartTime.value!!.formatDurationMillSeconds())
                it.etEndHours.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionEndTime.value!!.formatDurationHours())
                it.etEndMinutes.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionEndTime.value!!.formatDurationMinutes())
                it.etEndSeconds.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionEndTime.value!!.formatDurationSeconds())
                it.etEndMillSeconds.text = Editable.Factory.getInstance().newEditable(viewModel.currentAddCaptionEndTime.value!!.formatDurationMillSeconds())

                dialog.apply {
                    setTitle("添加新字幕")
                    setView(it.root)
                    // The confirm listener keeps the dialog binding, so it reads the caption text
                    // when the button is pressed, not when the dialog is built.
                    setButton(
                        DialogInterface.BUTTON_POSITIVE, "确定", AddCaptionConfirmListener(
                            this@VideoAddCaptionActivity,
                            viewModel,
                            view,
                        )
                    )
                    setButton(DialogInterface.BUTTON_NEGATIVE, "取消", DismissDialogListener)
                    show()
                }
            }
        }

        viewBinding.btnGenerate.onDebouncedClick{
            viewModel.generateZimu(this,"darkorange")
        }
    }

    /**
     * Multiplies before dividing to keep precision: with duration 60,000 and position 3,600,000,
     * the result is 60,000 × 3,600,000 / 7,200,000 = 30,000 ms.
     */
    fun seekbarValueToDuration(seekbarValue: Long): Long {
        return duration * seekbarValue / SEEKBAR_MAX_VALUE.toLong()
    }

    /**
     * This is the inverse of seekbarValueToDuration: 30,000 ms of a 60,000 ms video gives
     * 3,600,000.
     */
    fun durationToSeekbarValue(ms: Long): Long {
        return SEEKBAR_MAX_VALUE.toLong() * ms / duration
    }

    private fun initSeekbar() {
        viewBinding.apply {
            // Also called after a cut, so both thumbs return to the full range and the labels are
            // rewritten for the new duration.
            rangeSeekbar.setMinValue(0f)
            rangeSeekbar.setMaxValue(SEEKBAR_MAX_VALUE)
            rangeSeekbar.setMinStartValue(0f)
            rangeSeekbar.setMaxStartValue(SEEKBAR_MAX_VALUE)
            rangeSeekbar.setSteps(1f)
            // This is the seekbar's own apply(), not Kotlin's. It commits the bounds, start values
            // and step set above.
            rangeSeekbar.apply()
            tvMinValue.text = "00:00"
            tvMaxValue.text = FormatUtils.formatDuration(duration)
            rangeSeekbar.setOnRangeSeekbarChangeListener(object :
                    OnRangeSeekbarChangeListener {
                    override fun valueChanged(
                        minValue: Number,
                        maxValue: Number
                    ) {
                        viewModel.currentAddCaptionStartTime.value = seekbarValueToDuration(minValue.toLong())
                        viewModel.currentAddCaptionEndTime.value = seekbarValueToDuration(maxValue.toLong())
                        // The left thumb drives the player position only in preview mode; the !!
                        // throws if previewMode is unset.
                        if (viewModel.previewMode.value!!) {
                            player.seekTo(seekbarValueToDuration(minValue.toLong()))
                        }

                        // Any movement of the left thumb pauses playback. The final-value listener
                        // below repeats this check when the thumb is released.
                        if (minValue.toLong() != lastMinValue) {
                            player.playWhenReady = false
                            lastMinValue = minValue.toLong()
                        }
                    }
                })
            rangeSeekbar.setOnRangeSeekbarFinalValueListener(object :
                    OnRangeSeekbarFinalValueListener {
                    override fun finalValue(minValue: Number, maxValue: Number) {
                        if (minValue.toLong() != lastMinValue) {
                            player.playWhenReady = false
                            lastMinValue = minValue.toLong()
                        }
                    }
                })
        }
    }

    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever();
        // Reads the current path rather than videoPath, so after a cut the new file's metadata is
        // used.
        retriever.setDataSource(viewModel.currentVideoPath.value)
        hasAudio =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLong() ?: 0;
        retriever.release()
    }

    private fun initPlayer() {
        player =
            ExoPlayerFactory.newSimpleInstance(
                this,
                DefaultRenderersFactory(this),
                DefaultTrackSelector(),
                DefaultLoadControl()
            )
        viewBinding.playerView.player = player
        player.playWhenReady = false
        player.seekTo(0L)

        val uri = Uri.fromFile(File(viewModel.currentVideoPath.value))
        val mediaSource = buildMediaSource(uri)
        // With resetPosition true and resetState false, playback starts from the beginning and
        // keeps the player's other state. Because playWhenReady was set to false above, it stays
        // paused.
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(FileDataSourceFactory())
            .createMediaSource(uri)
    }

    override fun initObservers() {
        // On success the path is updated first, because retrieveVideoMetadata and the new media
        // source both read it. The metadata is read before initSeekbar so the labels use the new
        // duration. On failure, the result's message is shown.
        viewModel.addCaptionLiveData.observe(this, Observer {
            it?.run {
                if (success()) {
                    showToast("剪切成功")
                    viewModel.currentVideoPath.value = this.data
                    retrieveVideoMetadata()
                    initSeekbar()
                    val uri = Uri.fromFile(File(viewModel.currentVideoPath.value))
                    val mediaSource = buildMediaSource(uri)
                    // Here resetState is true, which also clears the previous file's player state.
                    player.prepare(mediaSource, true, true)
                } else {
                    showToast(message)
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
            R.id.menu_save -> {
                // Only a changed video is returned, under the same "filePath" key used for input;
                // otherwise the caller receives a cancel.
                if (viewModel.hasChanged()) {
                    Intent().run {
                        putExtra("filePath", viewModel.currentVideoPath.value)
                        setResult(Activity.RESULT_OK, this)
                    }
                    finish()
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The player is created in initView, so this needs initView to have run. It is stopped and
        // released before the activity is torn down.
        player.stop()
        player.release()

        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_video_add_caption
    }
}
