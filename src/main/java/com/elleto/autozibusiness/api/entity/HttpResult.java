package com.elleto.autozibusiness.api.entity;

/**
 * The business server's reply envelope, the same as the mall's: {"status":{"code","msg"},"data"}.
 * Status (isSuccess for code "0000", getMsg) and the data come from com.net.entity.HttpResult.
 */
public class HttpResult<T> extends com.net.entity.HttpResult<T> {
}
