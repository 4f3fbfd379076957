package com.elleto.autozibusiness.jpush;

/** The push alias of this device (see com.common.jpush.JPushSetUtil). */
public class JPushSetUtil {

    public static void setAlias(String alias) {
        com.common.jpush.JPushSetUtil.setAlias(alias);
    }

    public static void clearAlias() {
        com.common.jpush.JPushSetUtil.clearAlias();
    }
}
