/*
 * Request body extending BaseDto that wraps a single application string, set by its constructor.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ApplicationDto extends BaseDto {

    public String application;

    public ApplicationDto(String application) {
        this.application = application;
    }
}
