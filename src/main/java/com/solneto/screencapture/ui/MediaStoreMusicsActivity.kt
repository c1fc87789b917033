/*
 * Shows the device's music tracks in a list and returns the chosen one to the caller as an
 * activity result. initView sets up the action bar and the RecyclerView, then asks the view model
 * to scan, and the observer hands each posted list to the adapter. Tapping a row returns that
 * track under the "musicContentInfo" extra. The menu entry opens an audio file chooser instead,
 * and a successful result from it is passed straight back. The adapter's playback is stopped when
 * the activity is destroyed.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.solneto.screencapture.R
import com.solneto.screencapture.ScNavigations
import com.solneto.screencapture.databinding.ScActivityMediaStoreMusicsBinding
import com.solneto.screencapture.databinding.ScItemMediaStoreMusicBinding
import com.solneto.xbqcore.base.BaseActivity

class MediaStoreMusicsActivity :
    BaseActivity<ScActivityMediaStoreMusicsBinding, MediaStoreMusicsViewModel>(),
    MediaStoreMusicsAdapter.ClickListener {

    /**
     * onActivityResult matches this request code to recognise the file chooser's reply.
     */
    private val REQUEST_CODE_FILE_SELECT = 100

    lateinit var adapter: MediaStoreMusicsAdapter
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_mediastore_musics, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * After handling either the up arrow or the extra-audio entry, the method still falls through
     * to the superclass call, whose value is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_more_audio -> {
                showFileChooser()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        supportActionBar.apply {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeAsUpIndicator(R.drawable.back_arrow)
            this?.title = ""
        }

        initRecyclerView()
    }

    private fun showFileChooser() {
        ScNavigations.goActAudioFileChooserForResult(
            this,
            REQUEST_CODE_FILE_SELECT
        )
    }

    private fun initRecyclerView() {
        adapter = MediaStoreMusicsAdapter(this)
        adapter.listener = this
        viewBinding.recyclerview.layoutManager =
            LinearLayoutManager(viewBinding.recyclerview.context)
        viewBinding.recyclerview.adapter = adapter

        // Loading starts only after the adapter field is assigned, because the observer writes
        // into that lateinit field.
        viewModel.loadMusics(this)
    }

    override fun initObservers() {
        viewModel.loadMusicsLiveData.observe(this) {
            // Null emissions are ignored.
            it?.let {
                adapter.addDatas(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sc_activity_media_store_musics
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_SELECT) {
            // A cancelled or data-less chooser result leaves this screen open. A successful one is
            // forwarded unchanged as this activity's own result.
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClick(itemBinding: ScItemMediaStoreMusicBinding) {
        // The tapped row's root view is mapped back to its layout position to look up the track
        // data.
        val position =
            viewBinding.recyclerview.getChildLayoutPosition(itemBinding.root)
        val itemData = adapter.getItem(position)
        itemData?.let {
            val intent = Intent()
            intent.putExtra("musicContentInfo", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        // The adapter's player is stopped here so that audio does not keep playing after the
        // screen is gone.
        adapter.stopMp3()
        super.onDestroy()
    }
}
