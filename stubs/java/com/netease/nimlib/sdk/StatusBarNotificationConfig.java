// Plain stand-in for the Netease IM SDK (not rebuilt; no IM service here): the client is never logged in and delivers no messages.
// com.netease.nimlib.sdk.StatusBarNotificationConfig: the settings of message notifications.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
