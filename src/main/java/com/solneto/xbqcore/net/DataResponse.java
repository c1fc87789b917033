/*
 * Adds a typed payload to the reply; success sets flag and data together, while fail leaves data
 * null and the flag false.
 */
package com.solneto.xbqcore.net;

/**
 * 带数据的接口返回结果, 也用作本地的处理结果
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }

    public static <T> DataResponse<T> success(T data) {
        DataResponse<T> response = new DataResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    public static <T> DataResponse<T> fail(String message) {
        DataResponse<T> response = new DataResponse<>();
        response.message = message;
        return response;
    }
}
