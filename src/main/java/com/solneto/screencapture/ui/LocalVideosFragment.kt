/*
 * Shows the user's local videos in a RecyclerView backed by one typed data source, and lets them
 * import, rename and export entries. The view model does the loading and changing, and three
 * LiveData streams feed results back: the initial load is appended, an import goes to the top, and
 * an update is swapped in place. Clicks on the title bar menu and the options menu both go through
 * onOptionsItemSelected. Results from the video picker and the editor arrive in onActivityResult,
 * told apart by the two request codes.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScFragmentLocalVideoBinding
import com.solneto.screencapture.ensureStoragePermission
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.ext.setOnMenuItemDebouncedClickListener
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.solneto.xbqcore.utils.VideoInfo
import com.zhihu.matisse.Matisse

class LocalVideosFragment : BaseFragment<ScFragmentLocalVideoBinding, LocalVideosViewModel>() {

    /**
     * The request codes are how onActivityResult tells picker results from editor results; the
     * editor result carries the original and new video paths.
     */
    val REQUEST_CODE_CHOOSE_VIDEO = 100
    val REQUEST_CODE_EDIT_VIDEO = 101
    /**
     * The list shared by the adapter and every observer; changing it is what updates the rows on
     * screen.
     */
    val dataSourceTyped = dataSourceTypedOf<VideoInfo>()

    override fun initView() {
        viewBinding.adview.init("localvideo", requireActivity())
        initToolbar()
        initRecyclerView()

        setHasOptionsMenu(true)
    }

    private fun initToolbar() {
        viewBinding.titlebar.apply {
            setTitle("本地视频")
            inflateMenu(R.menu.menu_local_videos)
            // Forwards title bar clicks to onOptionsItemSelected, so the import action is handled
            // in one place for both menus.
            setOnMenuItemDebouncedClickListener { menuItem ->
                onOptionsItemSelected(menuItem)
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.recyclerview.setup(LocalVideosFragmentRecyclerViewSetup(this))

        // Loading starts only inside the permission callback, and only when CacheUtils reports a
        // login; otherwise a toast is shown and the list stays empty.
        requireActivity().ensureStoragePermission {
            if (CacheUtils.isLogin()) {
                viewModel.loadLocalVideos(context!!)
            } else {
                ToastUtils.show("未登录")
            }
        }
    }

    override fun initObservers() {
        viewModel.loadLocalVideoLiveData.observe(this, Observer {
            // Appends the loaded videos after any entries already in the list.
            dataSourceTyped.addAll(it)
        })

        viewModel.importVideoLiveData.observe(this, Observer {
            // Index 0 puts the newest imported video at the top of the list.
            dataSourceTyped.insert(0, it)
        })

        viewModel.updateVideoLiveData.observe(this, Observer { remarkItem ->
            val index = dataSourceTyped.indexOfFirst { it.filePath == remarkItem.first }
            if (index != -1) {
                dataSourceTyped.removeAt(index)
                dataSourceTyped.insert(index, remarkItem.second)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.sc_fragment_local_video


    /**
     * The same menu resource is used for the title bar and the options menu, so both show the
     * import action.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_local_videos, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        LocalVideosFragmentMenuItemListener(this)(item)
        // Returns the superclass result even after the import is handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
                LogUtils.d("Matisse", "Uris: " + Matisse.obtainResult(data))
                LogUtils.d("Matisse", "Paths: " + Matisse.obtainPathResult(data))
                val path = Matisse.obtainPathResult(data)
                // Since maxSelectable is 1, only the first path matters; firstOrNull skips the
                // import when the picker returns an empty list.
                path.firstOrNull()?.apply {
                    viewModel.importVideo(context!!, this)
                }
            } else if (requestCode == REQUEST_CODE_EDIT_VIDEO) {
                data?.let {
                    val originalPath =
                        it.getStringExtra(VideoEditActivity.RESULT_KEY_ORIGINAL_VIDEO_PATH) ?: ""
                    val newPath =
                        it.getStringExtra(VideoEditActivity.RESULT_KEY_NEW_VIDEO_PATH) ?: ""
                    viewModel.updateItem(originalPath, newPath, context!!)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


}
