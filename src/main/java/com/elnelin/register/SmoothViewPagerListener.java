package com.elnelin.register;

/**
 * Implemented by a host with a pager of register pages: a page asks it to move to page index,
 * handing data along.
 */
public interface SmoothViewPagerListener {
    void smooth(int index, Object data);
}
