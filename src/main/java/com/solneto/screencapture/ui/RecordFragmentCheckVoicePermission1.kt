package com.solneto.screencapture.ui

/**
 * 检查录制语音权限时使用的空回调
 */
private class RecordFragmentCheckVoicePermission1 : () -> Unit {
    override fun invoke() {

    }
}
