/*
 * Request body for newtask that copies a speaker's name, API name and icon out of a SpeakerVO,
 * next to pitch rate, speech rate and the text content.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class NewTextVoiceDto extends BaseDto {
    public String speekerApiName;
    private String speekerName;
    private String speekerIcon;
    public int pitchRate;
    public int speechRate;
    public String content;

    /**
     * The speaker must not be null; its three strings are read once here, so later reassignment of
     * the SpeakerVO's values does not reach this body.
     */
    public NewTextVoiceDto(SpeakerVO speaker, int pitchRate, int speechRate, String content) {
        super();
        this.speekerName = speaker.getName();
        this.speekerApiName = speaker.getApiName();
        this.speekerIcon = speaker.getIcon();
        this.pitchRate = pitchRate;
        this.speechRate = speechRate;
        this.content = content;
    }
}
