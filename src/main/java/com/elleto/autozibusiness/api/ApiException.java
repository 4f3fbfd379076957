/*
 * Unchecked exception that carries a server error message as its message text.
 */
package com.elleto.autozibusiness.api;

public class ApiException extends RuntimeException {

    public ApiException(String resultCode, String msg) {
        super(msg);
    }

}
