// Stand-in for the badge library's anchor (see BadgeView.java), written from its caller.
package com.elleto.autozibusiness.utils;

/** Where a badge sits on its target: the side, an offset and a margin. */
public class BadgeAnchor {

    public BadgeAnchor setSide(int side, int offset) {
        return this;
    }

    public BadgeAnchor setRightMargin(int rightMargin) {
        return this;
    }

    public BadgeAnchor setUse(boolean use) {
        return this;
    }
}
