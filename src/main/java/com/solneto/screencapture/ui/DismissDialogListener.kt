/*
 * Shared, stateless button listener that dismisses whichever dialog was clicked.
 */
package com.solneto.screencapture.ui

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
