package com.net.http;

/**
 * A reply whose status is not success: the server's code and message.
 */
public class ApiException extends RuntimeException {

    public final String mCode;

    public ApiException(String code, String msg) {
        super(msg);
        this.mCode = code;
    }
}
