package com.autozi.commonwidget.pull2refresh.extras;

/** The same space around each item as base.lib's decoration. */
public class SpacesItemDecoration extends base.lib.widget.recyclerview.decoration.SpacesItemDecoration {

    public SpacesItemDecoration(int space) {
        super(space);
    }
}
