// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nimlib.sdk.AbortableFuture: a pending request that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    /** Drops the request; its callback is then not called. */
    boolean abort();
}
