/*
 * A single shared function object that ignores every View click.
 */
package com.solneto.screencapture.ui

import android.view.View

// Click handler that intentionally does nothing.
object EmptyClickHandler : (View) -> Unit {
    override fun invoke(arg: View) {

    }
}
