/*
 * Lists the image files in the directory that PathUtils.getPackageDir("screenshot") returns,
 * newest first, in a three-column grid, and lets the user edit, delete, share or export each one.
 * datasourceTyped holds the list: loadFiles fills it once after the grid is set up, each
 * ScreenshotEvent adds a capture at the top, and a confirmed delete removes an entry. Editing
 * opens EditImageActivity with the same path as input and output. Afterwards, either the activity
 * result or a local broadcast finds the edited file's row and invalidates it so the image reloads.
 * The broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.solneto.screencapture.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaScannerConnection
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.recyclical.datasource.DataSource
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solneto.screencapture.R
import com.solneto.screencapture.databinding.ScBottomSheetImageOperationBinding
import com.solneto.screencapture.databinding.ScFragmentScreenshotBinding
import com.solneto.screencapture.ensureStoragePermission
import com.solneto.screencapture.event.ScreenshotEvent
import com.solneto.screencapture.ui.viewholder.ScreenshotViewHolder
import com.solneto.xbqcore.base.BaseFragment
import com.solneto.xbqcore.base.EmptyViewModel
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.PathUtils
import com.solneto.xbqcore.utils.ShareFileUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.concurrent.atomic.AtomicReference

//截图
class ScreenshotFragment :
    BaseFragment<ScFragmentScreenshotBinding, EmptyViewModel>() {

    /**
     * Backs the grid directly, so insert, remove and invalidateAt calls on it update the visible
     * rows.
     */
    var datasourceTyped: DataSource<File> = dataSourceTypedOf()

    /**
     * Returning true makes the base class deliver EventBus events to onScreenshot.
     */
    override fun useEventBus() = true

    override fun getLayoutId() = R.layout.sc_fragment_screenshot

    override fun initObservers() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the editor started with code 100 that carries result data
        // leads to a refresh; any other result is just passed on to super.
        if (requestCode == RUQUEST_CODE_EDIT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val saveFilePath = AtomicReference<String?>(data.getStringExtra("extra_output"))
            val index: Int = datasourceTyped.indexOfFirst(
                ScreenshotFragmentEditedFileMatcher(saveFilePath)
            )
            if (index != -1) {
                // The edited image keeps its path, so the list entry does not change and the row
                // must be rebound to redraw it.
                datasourceTyped.invalidateAt(index)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passed to EditImageActivity.start and checked again in onActivityResult to recognise the
     * editor's result.
     */
    val RUQUEST_CODE_EDIT_IMAGE: Int = 100

    override fun initView() {
        viewBinding.adview.init("screenshot", requireActivity())
        initRecylerView()
    }

    private fun initRecylerView() {
        // loadFiles runs at the end of this block, so files are added only after the data source
        // is attached.
        viewBinding.recyclerview.setup {
            withEmptyView(viewBinding.emptyView)
            withDataSource(datasourceTyped)
            withLayoutManager(GridLayoutManager(context, 3))
            withItem<File, ScreenshotViewHolder>(R.layout.sc_item_screenshot) {
                // Both the memory cache and the disk cache are skipped, so rebinding an
                // invalidated row reads the file again and shows the edits rather than a cached
                // bitmap.
                onBind(::ScreenshotViewHolder) { _, item: File ->
                    Glide.with(itemView)
                        .load(item)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(this.viewBinding.ivImage)
                }
            }
            withClickListener { position: Int ->
                val file: File = datasourceTyped[position]
                // The output path equals the input path, so the editor's result overwrites the
                // original file.
                EditImageActivity.start(
                    this@ScreenshotFragment,
                    file.absolutePath,
                    file.absolutePath,
                    RUQUEST_CODE_EDIT_IMAGE
                )
            }
            withLongClickListener { position: Int ->
                val item: File = datasourceTyped[position]
                // The sheet offers delete, share and export, and each action closes the sheet
                // before it runs.
                val dialog = BottomSheetDialog(context ?: throw NullPointerException())
                val sheetBinding: ScBottomSheetImageOperationBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.sc_bottom_sheet_image_operation,
                        null,
                        false
                    )
                sheetBinding.llDelete.setOnClickListener {
                    dialog.dismiss()
                    // Nothing happens until the user confirms. Then the file is deleted from disk
                    // and the entry is removed from the list, which updates the grid.
                    DialogUtils.showConfirm(
                        context, "提示", "确认要删除该图片？ ",
                        { dialog, _ ->
                            dialog.dismiss()
                            FileUtils.deleteFile(item)
                            datasourceTyped.remove(item)
                        }
                    )
                }
                sheetBinding.llShare.setOnClickListener {
                    dialog.dismiss()
                    ShareFileUtils.shareImage(context, item.absolutePath)
                }
                sheetBinding.llExport2gallery.setOnClickListener {
                    dialog.dismiss()
                    // The media scanner is asked to index the file where it already lives, without
                    // copying it. With no callback, the toast shows without waiting for the scan
                    // to finish.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(item.absolutePath),
                        null,
                        null
                    )
                    ToastUtils.show("已导出到相册")
                }

                dialog.setContentView(sheetBinding.root)
                dialog.show()
            }
        }
        loadFiles()
    }

    lateinit var receiver: ScreenshotBroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver listens for the action named after the package plus "-screenrecord",
        // through the app-local broadcast manager only.
        context?.let {
            receiver = ScreenshotBroadcastReceiver()
            val manager = LocalBroadcastManager.getInstance(it)
            manager.registerReceiver(
                receiver,
                IntentFilter("${it.packageName}-screenrecord")
            )
        }
    }

    override fun onDestroy() {
        context?.let {
            val manager = LocalBroadcastManager.getInstance(it)
            // This undoes the registration from onCreate, so the receiver stops touching
            // datasourceTyped once the fragment is destroyed.
            manager.unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    inner class ScreenshotBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // Only the "editImage" command is handled. The row is found by exact absolutePath
                // match against "saveFilePath", and a missing extra matches no row.
                if (getStringExtra("cmd") == "editImage") {
                    val saveFilePath: String? = getStringExtra("saveFilePath")
                    val index: Int = datasourceTyped.indexOfFirst {
                        it.absolutePath == saveFilePath
                    }
                    if (index != -1) {
                        datasourceTyped.invalidateAt(index)
                    }
                }
            }
        }
    }


    /**
     * MAIN_ORDERED delivers the event on the main thread through a queue, so the list is changed
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScreenshot(event: ScreenshotEvent) {
        // A new capture goes to index 0, which matches the newest-first order loadFiles sets up.
        datasourceTyped.insert(0, event.imageFile)
    }

    private fun loadFiles() {
        requireActivity().ensureStoragePermission {
            // accepted image file extensions
            val extensions = AtomicReference<ArrayList<String>?>(arrayListOf("jpg", "png"))
            // The filter chooses which files are listed, and a null from listFiles becomes an
            // empty array, which leaves the list empty.
            val files: Array<out File> = PathUtils.getPackageDir("screenshot")
                .listFiles(ScreenshotFragmentImageFileFilter(extensions)) ?: arrayOf()
            if (files.size > 1) {
                // Sorts newest first: files modified at times 10, 30 and 20 end up in the order
                // 30, 20, 10.
                files.sortByDescending { it.lastModified() }
            }
            datasourceTyped.addAll(files.toList())
        }
    }
}
