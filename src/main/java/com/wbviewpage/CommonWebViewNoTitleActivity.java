package com.wbviewpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A web page over the whole screen, without the navigation bar (the page has its own);
 * extras "title", "url" and "id" (e.g. the store shown).
 */
public class CommonWebViewNoTitleActivity extends CommonWebViewActivity {

    public static void start(Context context, String title, String url, String id) {
        Intent intent = new Intent(context, CommonWebViewNoTitleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavBar(false);
    }
}
