/*
 * Request body for unlockMusic carrying a serverMusic flag, a music file path and a music id, all
 * set together by the constructor; the endpoint answers with a plain ApiResponse.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class UnlockMusicDto extends BaseDto {

    public boolean serverMusic;
    public String musicFilePath;
    public long musicId;

    public UnlockMusicDto(boolean serverMusic, String musicFilePath, long musicId) {
        this.serverMusic = serverMusic;
        this.musicFilePath = musicFilePath;
        this.musicId = musicId;
    }
}
