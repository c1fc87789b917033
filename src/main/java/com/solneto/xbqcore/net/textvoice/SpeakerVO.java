/*
 * Read-only holder for three strings, name, apiName and icon, filled by deserialization.
 */
package com.solneto.xbqcore.net.textvoice;

public class SpeakerVO {
private String name;
private String apiName;
private String icon;

public String getName() {
    return name;
}

public String getApiName() {
    return apiName;
}

public String getIcon() {
    return icon;
}
}
