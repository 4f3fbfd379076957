/*
 * Shows a text field for the VIN and returns the VIN to the caller only when
 * AppFormatUtil.isVinCode accepts it. Otherwise a toast shows and the screen stays open.
 */
package com.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import base.lib.util.AppFormatUtil;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.libs.org.json.JSONObject;

/**
 * The VIN scan screen. No camera recognition is rebuilt, so the VIN is typed. A valid VIN is
 * returned as "scan_result" = {"key":"vin","id":VIN}, with the caller's "scan_type" handed back.
 */
public class ORCCameraActivity extends YYNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_input);
        navBar.setTitle(getString(R.string.common_scan_title));
        final EditText input = (EditText) findViewById(R.id.common_input_text);
        input.setHint(R.string.common_scan_hint);
        // AllCaps turns typed letters to upper case, and LengthFilter stops input at 17
        // characters.
        input.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(17)});
        findViewById(R.id.common_input_ok).setOnClickListener(v -> done(input.getText().toString().trim()));
    }

    private void done(String vin) {
        if (!AppFormatUtil.isVinCode(vin)) {
            showToast(getString(R.string.common_scan_wrong));
            return;
        }
        JSONObject result = new JSONObject();
        result.put("key", "vin");
        result.put("id", vin.toUpperCase());
        Intent data = new Intent();
        data.putExtra("scan_result", result.toString());
        // The caller's scan_type is handed back as given, and is null when the caller sent none.
        data.putExtra("scan_type", getIntent().getStringExtra("scan_type"));
        // The result is set before finish(), so the caller receives RESULT_OK with this data.
        setResult(RESULT_OK, data);
        finish();
    }
}
