/*
 * Holds a decoded reply as a status (code and message) and a typed payload. Both fields are
 * private and read only through the getters.
 */
package com.net.entity;

/**
 * The envelope of every reply of the app's servers: {"status":{"code":"0000","msg":"..."},"data":...}.
 * Code "0000" is success.
 */
public class HttpResult<T> {

    private Status status;
    private T data;

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public static class Status {
        public String code;
        public String msg;

        public boolean isSuccess() {
            // Comparing from the constant means a null code counts as not successful instead of
            // throwing.
            return "0000".equals(code);
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    @Override
    public String toString() {
        // Guards each status access, so a reply without a status still prints, with code and msg
        // shown as null.
        return "HttpResult{code=" + (status == null ? null : status.code) + ", msg=" + (status == null ? null : status.msg) + ", data=" + data + "}";
    }
}
