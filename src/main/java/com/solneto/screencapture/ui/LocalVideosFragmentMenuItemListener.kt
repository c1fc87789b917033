/*
 * Handles the local videos toolbar menu: import runs its action only through ensureLogin, and
 * other item ids are ignored.
 */
package com.solneto.screencapture.ui

import android.view.MenuItem
import com.solneto.screencapture.R
import com.solneto.screencapture.ensureLogin

internal class LocalVideosFragmentMenuItemListener(val fragment: LocalVideosFragment) :
    (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_import -> fragment.ensureLogin(LocalVideosFragmentImportAction(this))
        }
    }
}
