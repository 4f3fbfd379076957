/*
 * Rewrites the counter view on every text change; the constructor shows "0/max" whatever the field
 * already holds, until the next edit.
 */
package com.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows how many characters were typed out of the allowed maximum, as "12/200".
 */
public class TextNumWatcher implements TextWatcher {

    protected final TextView textNum;
    public int maxNum;

    public TextNumWatcher(TextView textNum, int maxNum) {
        this.textNum = textNum;
        this.maxNum = maxNum;
        textNum.setText("0/" + maxNum);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is capped at maxNum, so 250 characters with maxNum 200 shows "200/200"; a
        // change to maxNum shows from the next edit.
        textNum.setText(Math.min(s.length(), maxNum) + "/" + maxNum);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
