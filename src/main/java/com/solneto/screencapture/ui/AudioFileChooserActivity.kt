/*
 * Lets the user browse external storage and return the chosen audio file to the calling activity.
 * The view model loads a directory's entries into loadFilesLiveData, and the observer pushes them
 * into the adapter. Tapping a directory moves currentDir into it and reloads the list. Tapping a
 * file returns AudioUtils' info for that path under "audioInfo" with RESULT_OK. Back walks
 * currentDir up toward rootDir. The adapter is assigned before the first loadFiles call, so the
 * observer never updates an uninitialised adapter.
 */
package com.solneto.screencapture.ui

import android.content.Intent
import android.os.Environment
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScActivityAudioFileChooserBinding
import com.solneto.screencapture.databinding.ScItemAudioFileBinding
import com.solneto.screencapture.databinding.ScItemDirectoryBinding
import com.solneto.xbqcore.base.BaseActivity
import com.solneto.xbqcore.utils.AudioUtils
import java.io.File

class AudioFileChooserActivity : BaseActivity<ScActivityAudioFileChooserBinding, AudioFileChooserViewModel>(),
    AudioFileChooserAdapter.ClickListener {

    /**
     * rootDir and currentDir both start at the same storage directory. onBackPressed compares them
     * with File equality, which compares paths, to decide when to close.
     */
    var rootDir: File = Environment.getExternalStorageDirectory()
    var currentDir: File = Environment.getExternalStorageDirectory()
    lateinit var adapter: AudioFileChooserAdapter

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_audio_file_chooser
    }

    override fun initObservers() {
        viewModel.loadFilesLiveData.observe(this) { files ->
            if (files != null) adapter.setDatas(files)
        }
    }

    override fun initView() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.back_arrow)
            actionBar.title = "选择音频文件"
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = AudioFileChooserAdapter(this)
        adapter.listener = this
        viewBinding.recyclerview.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AudioFileChooserActivity.adapter
        }
        viewModel.loadFiles(this, rootDir)
    }

    override fun onDirectoryClick(itemBinding: ScItemDirectoryBinding) {
        // The tapped row's layout position indexes into the adapter. A null item is ignored.
        val position = viewBinding.recyclerview.getChildLayoutPosition(itemBinding.root)
        val data = adapter.getItem(position)
        if (data != null) {
            // currentDir changes only here and in onBackPressed. Going back therefore follows
            // parentFile rather than a history of visited directories.
            currentDir = data
            viewModel.loadFiles(this, currentDir)
        }
    }

    override fun onFileClick(itemBinding: ScItemAudioFileBinding) {
        val position = viewBinding.recyclerview.getChildLayoutPosition(itemBinding.root)
        val data = adapter.getItem(position)
        if (data != null) {
            val data2Activity = Intent()
            // The caller receives the info object built by AudioUtils from the absolute path, not
            // the File itself.
            data2Activity.putExtra("audioInfo", AudioUtils.getAudioInfo(data.absolutePath))
            setResult(RESULT_OK, data2Activity)
            finish()
        }
    }

    override fun onDestroy() {
        adapter.stopMp3()
        super.onDestroy()
    }

    // back navigates up one directory until the root is reached
    override fun onBackPressed() {
        // For example, with root R and currentDir R/Music/Live: the first back loads R/Music, the
        // second loads R, and the third finishes the activity.
        if (currentDir == rootDir) {
            finish()
        } else {
            currentDir = currentDir.parentFile!!
            viewModel.loadFiles(this, currentDir)
        }
    }
}
