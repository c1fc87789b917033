/*
 * Subclasses VideoRecordViewModel without adding or overriding anything, so all behavior comes
 * from the parent.
 */
package com.solneto.screencapture.ui

class MyRecordVideosViewModel : VideoRecordViewModel() {

}
