/*
 * Request body for the music_by_group call, naming a group and which page of that group's music to
 * fetch.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class MusicByGroupDto extends BaseDto {

public String groupName;
public int pageIndex;

public MusicByGroupDto(String groupName, int pageIndex) {
    this.groupName = groupName;
    this.pageIndex = pageIndex;
}
}
