/*
 * Lets the user queue extra local videos from the Matisse picker, shows them with thumbnails, asks
 * the view model to join them with the current video, and plays the current file in an ExoPlayer.
 * The path injected into videoPath seeds the view model's original and current path before
 * anything else runs. The view model's toConcatVideos and the recycler's datasourceTyped change in
 * step: picks are added to both, a delete removes from both, and a successful join clears both.
 * When a join result arrives, the current path is replaced, its metadata is re-read and the player
 * is prepared again on the new file. Leaving through save or back returns the current path as
 * RESULT_OK only when the view model reports a change.
 */
package com.solneto.screencapture.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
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
import com.solneto.screencapture.databinding.ScActivityVideoSpliceBinding
import com.solneto.screencapture.view.MyGlideEngine
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.DisplayUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

class VideoSpliceActivity : BaseActivity<ScActivityVideoSpliceBinding, VideoEditViewModel>() {


    /**
     * Matched in onActivityResult so that only the picker's result is treated as new videos to
     * queue.
     */
    val REQUEST_CODE_CHOOSE_VIDEO = 101

    //视频路径
    lateinit var videoPath: String

    //标题
    lateinit var title: String

    //视频时长
    var duration: Long = 0

    //是否有音频
    var hasAudio = false

    lateinit var adapter: ArrayAdapter<String>

    /**
     * Backing list for the recycler. Each add, remove or clear here is paired with the same change
     * to viewModel.toConcatVideos, so the rows shown are the paths that get joined.
     */
    var datasourceTyped: DataSource<String> = dataSourceTypedOf()

    //播放器
    lateinit var player: ExoPlayer

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_video_splice
    }

    /**
     * The current path must be set first, because initPlayer and retrieveVideoMetadata both read
     * currentVideoPath with !! and would throw on null.
     */
    override fun initView() {
        viewModel.originalVideoPath = videoPath
        viewModel.currentVideoPath.value = videoPath

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.back_arrow)
            it.title = "视频拼接"
        }

        initPlayer()
        retrieveVideoMetadata()
        initButtonEvent()
        initRecylerView()
    }

    private fun initRecylerView() {
        //设置reclyView
        viewBinding.recyclerview.setup(VideoSpliceRecyclerViewSetup(this))
    }

    private fun initButtonEvent() {

        viewBinding.btnImportLocalvideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picker allows up to three videos per pick. Repeated picks append, so more
                // than three can be queued in total.
                Matisse.from(this@VideoSpliceActivity)
                    .choose(MimeType.ofVideo())
                    .countable(false)
                    .maxSelectable(3)
                    .showSingleMediaType(true)
                    .gridExpectedSize(DisplayUtils.dp2px(100f))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .imageEngine(MyGlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE_VIDEO)
            }
        })

        viewBinding.btnMixMusic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A join is requested only when at least one video is queued. Its outcome arrives
                // through concatVideoViaTSLiveData in initObservers.
                if (viewModel.toConcatVideos.size == 0) {
                    ToastUtils.show("请选择要拼接的视频")
                } else {
                    viewModel.concatVideosViaTS(this@VideoSpliceActivity)
                }
            }
        })

    }


    /**
     * Reads the current file's metadata. hasAudio is true only for the exact string "yes", and a
     * missing duration leaves 0.
     */
    private fun retrieveVideoMetadata() {
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(viewModel.currentVideoPath.value!!)
        // 是否有音频
        hasAudio = "yes" == metadataRetriever.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO
        )
        duration =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                ?: 0
        // Released after both reads to free the retriever's native resources.
        metadataRetriever.release()
    }

    private fun initPlayer() {

        player = ExoPlayerFactory.newSimpleInstance(
            this,
            DefaultRenderersFactory(this),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
        viewBinding.playerView.player = player

        player.playWhenReady = false // 不自动播放
        // Together with playWhenReady false, the file is shown paused at its start until the user
        // presses play.
        player.seekTo(0)
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }
        })
        // 创建媒体源
        val mediaSource: MediaSource =
            buildMediaSource(Uri.fromFile(File(viewModel.currentVideoPath.value!!)))
        // resetPosition true starts playback at the default position, while resetState false keeps
        // the player's existing state.
        player.prepare(mediaSource, true, false)
    }

    fun buildMediaSource(uri: Uri): MediaSource {
        // Reads through a file data source, so only file: URIs like those built from local paths
        // are supported.
        val factory = ProgressiveMediaSource.Factory(FileDataSourceFactory())
        return factory.createMediaSource(uri)
    }


    override fun initObservers() {
        viewModel.concatVideoViaTSLiveData.observe(this
        ) { response: DataResponse<String>? ->
            response?.let {
                if (it.success()) {
                    showToast("视频拼接成功")
                    // Both lists are cleared because the queued videos are now part of the new
                    // current file.
                    viewModel.toConcatVideos.clear()
                    datasourceTyped.clear()
                    // Later saves return this joined file's path.
                    viewModel.currentVideoPath.value = it.data
                    retrieveVideoMetadata()
                    // 创建媒体源
                    val mediaSource: MediaSource =
                        buildMediaSource(Uri.fromFile(File(viewModel.currentVideoPath.value!!)))
                    // Here resetState is true, so the previous media is dropped before the joined
                    // file is loaded.
                    player.prepare(mediaSource, true, true)
                } else {
                    showToast(it.getMessage())
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches still fall through to the superclass and return its value.
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.menu_save -> {
                saveVideo()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The result uses the "filePath" extra key, the same key the injector reads from the launching
     * intent.
     */
    private fun saveVideo() {
        if (viewModel.hasChanged()) {
            val intent = Intent()
            intent.putExtra("filePath", viewModel.currentVideoPath.value!!)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-empty list of paths from the picker's "extra_result_selection_path" extra is
        // queued.
        if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == RESULT_OK && data != null) {
            val selectPaths = data.getStringArrayListExtra("extra_result_selection_path")
            if (selectPaths != null && selectPaths.size > 0) {
                viewModel.addConcatVideos(selectPaths)
                datasourceTyped.addAll(selectPaths)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // On a change, the confirm dialog's first action saves through saveVideo. The second
        // action leaves without setting a result.
        if (viewModel.hasChanged()) {

            DialogUtils.showConfirm(this, "提示", "视频已修改,退出前是否保存？", { di, i ->
                di.dismiss()
                saveVideo()
            }, { di, i ->
                di.dismiss()
                super.onBackPressed()
            })

        } else {
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        // player is assigned in initPlayer during initView. Stopping and releasing it frees its
        // decoders before the activity goes away.
        player.stop()
        player.release()
        super.onDestroy()
    }

}
