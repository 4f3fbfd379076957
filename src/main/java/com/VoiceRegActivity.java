package com;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.autozi.autozierp.R;
import com.common.MallFilter;
import com.lanretor.MallGoodsListActivity;
import com.yy.activity.base.YYNavActivity;

/**
 * The voice search screen. No speech recogniser is rebuilt, so the words are typed. Started for a
 * result (or with the extra "VoiceRegActivity" = "for_result") it returns them as "resultText";
 * otherwise it opens the goods list searched by them.
 */
public class VoiceRegActivity extends YYNavActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_input);
        navBar.setTitle(getString(R.string.common_voice_title));
        final EditText input = (EditText) findViewById(R.id.common_input_text);
        input.setHint(R.string.common_voice_hint);
        findViewById(R.id.common_input_ok).setOnClickListener(v -> done(input.getText().toString().trim()));
    }

    private void done(String text) {
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.common_voice_empty));
            return;
        }
        if (getCallingActivity() != null || "for_result".equals(getIntent().getStringExtra("VoiceRegActivity"))) {
            setResult(RESULT_OK, new Intent().putExtra("resultText", text));
        } else {
            Intent intent = new Intent(this, MallGoodsListActivity.class);
            intent.putExtra("keyWords", MallFilter.creatFilter("keyWords", text, text).toString());
            startActivity(intent);
        }
        finish();
    }
}
