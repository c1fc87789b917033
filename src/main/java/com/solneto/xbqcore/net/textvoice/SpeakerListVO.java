/*
 * Response payload of speakers holding a list of scene names and a list of SpeakerVO entries; both
 * setters return this for chaining, and the getters hand back the stored lists themselves, not
 * copies.
 */
package com.solneto.xbqcore.net.textvoice;

import java.util.List;

public class SpeakerListVO {
private List<String> scenes;
private List<SpeakerVO> speakers;

public List<String> getScenes() {
    return scenes;
}

public SpeakerListVO setScenes(List<String> scenes) {
    this.scenes = scenes;

    return this;
}

public List<SpeakerVO> getSpeakers() {
    return speakers;
}

public SpeakerListVO setSpeakers(List<SpeakerVO> speakers) {
    this.speakers = speakers;

    return this;
}
}
