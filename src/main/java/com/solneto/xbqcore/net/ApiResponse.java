/*
 * Carries a reply's success flag and message, and builds local results through ok and fail.
 */
package com.solneto.xbqcore.net;

/**
 * 接口返回结果
 */
public class ApiResponse {
    protected boolean success;
    protected String message;

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.success = true;
        return response;
    }

    /**
     * T 只为让 DataResponse.fail 能隐藏本方法
     */
    public static <T> ApiResponse fail(String message) {
        // success keeps its default false, so a failed result carries only the message; ok, in
        // turn, leaves the message null.
        ApiResponse response = new ApiResponse();
        response.message = message;
        return response;
    }
}
