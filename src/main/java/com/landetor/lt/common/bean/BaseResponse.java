package com.landetor.lt.common.bean;

import java.io.Serializable;

/**
 * The server's envelope of every answer: {"code": 200, "msg": "...", "data": ...}. Any other code
 * is a failure whose msg is shown to the user.
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
