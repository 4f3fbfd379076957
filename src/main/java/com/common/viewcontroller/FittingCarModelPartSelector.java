package com.common.viewcontroller;

import android.app.Activity;

import com.yy.libs.org.json.JSONArray;
import com.yy.viewcontroller.YYBasePartSelectorViewControllerDelegate;

/**
 * Chooses a model year (objects with "carYear"), with "全部年款" first.
 */
public class FittingCarModelPartSelector extends FittingCarListSelector {

    public FittingCarModelPartSelector(Activity activity, YYBasePartSelectorViewControllerDelegate delegate, JSONArray data) {
        super(activity, delegate, data, "carYear", "全部年款");
    }
}
