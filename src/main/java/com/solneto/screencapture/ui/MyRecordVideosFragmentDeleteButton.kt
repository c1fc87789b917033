/*
 * Exposes the holder's ivDelete button as a property object, selecting the delete view when click
 * handlers are wired.
 */
package com.solneto.screencapture.ui

import android.widget.Button
import com.solneto.screencapture.ui.viewholder.VideoRecordViewHolder
import kotlin.reflect.KProperty1

internal object MyRecordVideosFragmentDeleteButton :
    KProperty1<VideoRecordViewHolder, Button> by VideoRecordViewHolder::ivDelete
