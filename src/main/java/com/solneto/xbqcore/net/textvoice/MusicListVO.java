/*
 * Response payload of musicList holding group names; its setter returns this so calls can be
 * chained.
 */
package com.solneto.xbqcore.net.textvoice;

import java.util.List;

public class MusicListVO {
private List<String> groups;

public List<String> getGroups() {
    return groups;
}

public MusicListVO setGroups(List<String> groups) {
    this.groups = groups;

    return this;
}
}
