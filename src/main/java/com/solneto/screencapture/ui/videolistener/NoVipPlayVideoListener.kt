/*
 * Listens to player events and keeps the context, player, VIP flag, a two-minute limit and a
 * Handler; its state callback here is empty.
 */
package com.solneto.screencapture.ui.videolistener

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.Player

open class NoVipPlayVideoListener(
    val context: Context,
    val player: Player,
    val isVip: Boolean
) :
    Player.EventListener {

    /**
     * The value is in milliseconds: 2 × 60 × 1000 = 120000.
     */
    val MAX_NO_VIP_DURATION = 2 * 60 * 1000 //2分钟

    var handler = Handler()

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }
}
