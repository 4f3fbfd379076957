// Stand-in for the badge library's anchor (see BadgeView.java), written from its caller.
package com.elleto.autozibusiness.utils;

/** Where a badge sits on its target: the side, an offset and a margin. */
public class BadgeAnchor {

    public int side;
    public int offset;
    public int rightMargin;
    public boolean use;

    public BadgeAnchor setSide(int side, int offset) {
        this.side = side;
        this.offset = offset;
        return this;
    }

    public BadgeAnchor setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }

    public BadgeAnchor setUse(boolean use) {
        this.use = use;
        return this;
    }
}
