package com.yy.viewcontroller;

import com.yy.libs.org.json.JSONObject;

/**
 * Hears a part selector: a choice made, or the selector dismissed by a tap outside its list.
 */
public interface YYBasePartSelectorViewControllerDelegate {

    void partSelector(YYBasePartSelectorViewController selectorViewController, JSONObject selectorJson);

    void partSelectorHide(YYBasePartSelectorViewController selectorViewController);
}
