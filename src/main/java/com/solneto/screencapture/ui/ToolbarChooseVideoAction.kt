/*
 * Opens a single-video picker from the fragment, but only inside the storage-permission callback;
 * the chosen video comes back to the fragment under its video request code.
 */
package com.solneto.screencapture.ui

import android.content.pm.ActivityInfo
import com.solneto.screencapture.ensureStoragePermission
import com.solneto.screencapture.view.MyGlideEngine
import com.solneto.xbqcore.utils.DisplayUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * Implementing () -> Unit lets this object be passed directly as a toolbar callback.
 */
internal class ToolbarChooseVideoAction(
    private val fragment: LocalVideosFragment
) : () -> Unit {
    override fun invoke() {
        pickVideo()
    }

    fun pickVideo() {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        // 请求读写权限
        context.ensureStoragePermission {
            // One selectable video, unnumbered checkmarks, grid cells near 100dp.
            Matisse.from(fragment)
                .choose(MimeType.ofVideo())
                .countable(false)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .gridExpectedSize(DisplayUtils.dp2px(100f))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(MyGlideEngine())
                .forResult(fragment.REQUEST_CODE_CHOOSE_VIDEO)
        }
    }
}
