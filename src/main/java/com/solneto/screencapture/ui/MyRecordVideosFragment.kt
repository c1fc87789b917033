/*
 * Shows the user's screen recordings in a list and keeps that list in step with the view model and
 * with outside events. The view model's LiveData streams feed dataSourceTyped, which the
 * RecyclerView reads. A full load replaces the whole list. Updates and deletes find their row by
 * id, while copies and newly finished recordings go in at the top. Loading starts only when the
 * user is logged in and storage permission has been granted.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.Intent
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.solneto.screencapture.R
import com.solneto.screencapture.database.ScreenRecordBean
import com.solneto.screencapture.databinding.ScFragmentMyRecordVideosBinding
import com.solneto.screencapture.ensureStoragePermission
import com.solneto.screencapture.event.RecordStopEvent
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyRecordVideosFragment :
    BaseFragment<ScFragmentMyRecordVideosBinding, MyRecordVideosViewModel>() {

    /**
     * Only results carrying this code are treated as edit results in onActivityResult.
     */
    val REQUEST_CODE_EDIT_VIDEO = 100

    /**
     * Single source of rows for the RecyclerView; every observer below edits it in place.
     */
    val dataSourceTyped = dataSourceTypedOf<ScreenRecordBean>()

    // Gives the item click handlers access to the protected view model
    internal val recordViewModel: MyRecordVideosViewModel
        get() = viewModel

    override fun getLayoutId(): Int = R.layout.sc_fragment_my_record_videos

    override fun useEventBus(): Boolean = true

    override fun initView() {
        viewBinding.adview.init("myrecordvideo", requireActivity())
        initRecylerView()

        if (CacheUtils.isLogin()) {
            requireContext().ensureStoragePermission {
                viewModel.loadRecordVideos()
            }
        } else {
            // Without a login nothing is loaded, so the list stays empty and only a toast is
            // shown.
            ToastUtils.show("未登录")
        }
    }

    private fun initRecylerView() {
        viewBinding.recyclerview.setup(MyRecordVideosFragmentRecyclerViewSetup(this))
    }

    override fun initObservers() {
        viewModel.loadRecordVideosLiveData.observe(viewLifecycleOwner) {
            // A load replaces all rows, so a repeated emission does not produce duplicate rows.
            dataSourceTyped.clear()
            dataSourceTyped.addAll(it)
        }
        viewModel.updateRecordVideoLiveData.observe(viewLifecycleOwner) {
            if (it.success()) {
                // If no row has this id, the update is dropped and the list stays unchanged.
                val indexOfFirst = dataSourceTyped.indexOfFirst { item -> item.id == it.data.id }
                if (indexOfFirst != -1) {
                    // Removing and then inserting at the same index keeps the edited record in its
                    // old position.
                    dataSourceTyped.removeAt(indexOfFirst)
                    dataSourceTyped.insert(indexOfFirst, it.data)
                }
            } else {
                ToastUtils.show(it.message)
            }
        }
        viewModel.deleteRecordVideoLiveData.observe(viewLifecycleOwner) {
            val indexOfFirst = dataSourceTyped.indexOfFirst { item -> item.id == it.id }
            if (indexOfFirst != -1) {
                dataSourceTyped.removeAt(indexOfFirst)
            }
        }
        viewModel.copyRecordVideoLiveData.observe(viewLifecycleOwner) {
            // Copies appear first, the same place new recordings go in onRecordStop.
            dataSourceTyped.insert(0, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_EDIT_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras become empty strings instead of null before they reach the view
            // model.
            val originalVideoPath = data.getStringExtra(VideoEditActivity.RESULT_KEY_ORIGINAL_VIDEO_PATH) ?: ""
            val newVideoPath = data.getStringExtra(VideoEditActivity.RESULT_KEY_NEW_VIDEO_PATH) ?: ""
            // Throws if the fragment is no longer attached to a context.
            viewModel.updateVideoRecord(context!!, originalVideoPath, newVideoPath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, so the data source is only changed from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onRecordStop(event: RecordStopEvent) {
        if (event.success) {
            dataSourceTyped.insert(0, event.record)
        }
    }
}
