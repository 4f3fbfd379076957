// Stand-in for the badge library's text helper (see BadgeView.java), written from its caller.
package com.elleto.autozibusiness.utils;

public class BadgeExtKt {

    public static void setBadgeText(BadgeView badge, String text) {
        badge.setText(text);
    }
}
