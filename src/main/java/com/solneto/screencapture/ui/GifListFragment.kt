/*
 * Shows the .gif files from the package's gif directory in a three-column grid, with an empty view
 * when the list has nothing. datasourceTyped is the one list behind the grid: loadGifs fills it
 * after a login check and the storage-permission callback, deletions remove from it, and each
 * NewGifEvent inserts at its front. Tapping an item opens a bottom sheet offering delete, share or
 * gallery export for that file.
 */
package com.solneto.screencapture.ui

import android.media.MediaScannerConnection
import android.net.Uri

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solneto.screencapture.R
import com.solneto.screencapture.ensureStoragePermission
import com.solneto.screencapture.ensureVipClick
import com.solneto.screencapture.databinding.ScBottomSheetImageOperationBinding
import com.solneto.screencapture.databinding.ScFragmentGifListBinding
import com.solneto.screencapture.event.NewGifEvent
import com.solneto.screencapture.ui.viewholder.GifListViewHolder
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.utils.CacheUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.ShareFileUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.zhihu.matisse.internal.ui.widget.MediaGridInset

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GifListFragment : BaseFragment<ScFragmentGifListBinding, EmptyViewModel>() {

    /**
     * Created with the fragment, so setup can attach it before any file is loaded; every later
     * change goes through it to reach the grid.
     */
    var datasourceTyped: DataSource<File> = dataSourceTypedOf()

    override fun getLayoutId(): Int {
        return R.layout.sc_fragment_gif_list
    }

    override fun initView() {
        viewBinding.adview.init("giflist", requireActivity())
        initRecylerView()
        // When not logged in, the adapter is still set up but nothing is loaded, so the empty view
        // shows alongside the toast.
        if (CacheUtils.isLogin()) {
            loadGifs()
        } else {
            ToastUtils.show("未登录")
        }
    }


    private fun initRecylerView() {
        viewBinding.recyclerview.setup {
            withEmptyView(viewBinding.emptyView)
            withDataSource(datasourceTyped)
            withLayoutManager(GridLayoutManager(context, 3))
            // The first argument, 3, must match the GridLayoutManager span count above or the
            // insets will not line up with the columns.
            recyclerView.addItemDecoration(
                MediaGridInset(
                    3,
                    8,
                    false
                )
            )
            withItem<File, GifListViewHolder>(R.layout.sc_item_gif) {
                onBind(::GifListViewHolder) { _, item ->
                    viewBinding.gifView.setImageURI(Uri.fromFile(item))
                }
                onClick { _ ->
                    val dialog = BottomSheetDialog(context!!)
                    val mViewBinding =
                        DataBindingUtil.inflate<ScBottomSheetImageOperationBinding>(
                            layoutInflater,
                            R.layout.sc_bottom_sheet_image_operation,
                            null,
                            false
                        )
                    // Captures the tapped File so the delete, share and export listeners below all
                    // act on the same item.
                    val record = item
                    // The sheet closes first; the file is removed from disk and from the list only
                    // if the confirm dialog's positive button is pressed.
                    mViewBinding.llDelete.setOnClickListener {
                        dialog.dismiss()
                        DialogUtils.showConfirm(
                            context, "提示", "确认要删除该图片？ "
                        ) { di, _ ->
                            di.dismiss()
                            FileUtils.deleteFile(record)
                            datasourceTyped.remove(record)
                        }
                    }
                    mViewBinding.llShare.ensureVipClick(requireActivity()) {
                        dialog.dismiss()
                        ShareFileUtils.shareImage(context, record.absolutePath)
                    }
                    mViewBinding.llExport2gallery.ensureVipClick(requireActivity()) {
                        dialog.dismiss()
                        // Hands the file's existing absolute path to the media scanner with no
                        // MIME type and no completion callback; the file itself stays where it is.
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(record.absoluteFile.absolutePath),
                            null,
                            null
                        )
                        ToastUtils.show("已导出到相册。")
                    }
                    dialog.setContentView(mViewBinding.root)
                    dialog.show()
                }
            }
        }
    }

    private fun loadGifs() {
        requireActivity().ensureStoragePermission {
            // If the directory is null the block is skipped and the current list is left
            // untouched.
            PathUtils.getPackageDir("gif")?.let { dir ->
                val files = dir.listFiles { pathname ->
                    !pathname.isHidden && pathname.isFile && pathname.extension == "gif"
                } ?: emptyArray()
                // Sorts names in descending string order, so a.gif, c.gif, b.gif become c.gif,
                // b.gif, a.gif; zero or one file needs no sort.
                if (files.size > 1) {
                    // newest names first
                    files.sortWith { o1, o2 ->
                        return@sortWith o2.name.compareTo(o1.name)
                    }
                }
                // Clearing first means a reload replaces the list rather than appending
                // duplicates; an empty or unreadable directory leaves the grid empty.
                datasourceTyped.clear()
                datasourceTyped.addAll(files.toList())
            }

        }
    }

    /**
     * Returns true so the base fragment's event-bus handling applies; onNewGifCreated is the
     * subscriber here.
     */
    override fun useEventBus() = true

    override fun initObservers() {

    }

    /**
     * MAIN_ORDERED runs the handler on the main thread, queued rather than inline, and the new
     * file goes to index 0, at the top of the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onNewGifCreated(event: NewGifEvent) {//收到新创建的gif
        datasourceTyped.insert(0, event.gifPath)
    }
}
