/*
 * An empty no-argument callback; invoking it has no effect.
 */
package com.solneto.screencapture.ui

/**
 * 检查录制语音权限时使用的空回调
 */
private class RecordFragmentVoiceGrantedNoOp : () -> Unit {
    override fun invoke() {

    }
}
