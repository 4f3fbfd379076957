package com.common.viewcontroller;

import android.app.Activity;

import com.yy.libs.org.json.JSONArray;
import com.yy.viewcontroller.YYBasePartSelectorViewControllerDelegate;

/**
 * Chooses an engine capacity (objects with "capacity"), with "全部排量" first.
 */
public class FittingCarEmissionPartSelector extends FittingCarListSelector {

    public FittingCarEmissionPartSelector(Activity activity, YYBasePartSelectorViewControllerDelegate delegate, JSONArray data) {
        super(activity, delegate, data, "capacity", "全部排量");
    }
}
