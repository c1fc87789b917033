/*
 * Request body holding a feedback title and its content, both set once by the constructor.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class AddFeedbackDto extends BaseDto {

public String title;
public String content;

public AddFeedbackDto(String title, String content) {
    this.title = title;
    this.content = content;
}
}
