/*
 * Builds an AudioInfo whose duration is the first value readMetadata returns for the duration key.
 */
package com.solneto.xbqcore.utils

import android.media.MediaMetadataRetriever

object AudioUtils {
    fun getAudioInfo(path: String): AudioInfo =
        AudioInfo(path, readMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)[0])
}
