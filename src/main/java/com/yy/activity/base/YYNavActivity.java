package com.yy.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.autozi.autozierp.R;

/**
 * A YYBaseActivity with the maker's navigation bar (back button, title, right button) above the
 * content that navAddContentView puts in.
 */
public class YYNavActivity extends YYBaseActivity {

    protected NavigationBar navBar;
    private View navRoot;
    private ViewGroup navContent;

    /** The bar's views; the back button calls navBarOnClickWithLeftButton, the right one navBarOnClickWithRightButton. */
    public class NavigationBar {
        final View bar;
        final Button leftButton;
        final TextView title;
        final TextView rightButton;

        NavigationBar(View bar) {
            this.bar = bar;
            leftButton = (Button) bar.findViewById(R.id.yy_navigation_bar_left_button);
            title = (TextView) bar.findViewById(R.id.yy_navigation_bar_title);
            rightButton = (TextView) bar.findViewById(R.id.yy_navigation_bar_right_btn);
            leftButton.setOnClickListener(v -> navBarOnClickWithLeftButton());
            rightButton.setOnClickListener(v -> navBarOnClickWithRightButton());
        }

        public void setTitle(String text) {
            title.setText(text);
        }

        public void showRightButton(boolean show) {
            rightButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        public void setRightButtonText(String text) {
            rightButton.setText(text);
        }

        public void setRightButtonBackgroundResource(int resId) {
            rightButton.setBackgroundResource(resId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navRoot = LayoutInflater.from(this).inflate(R.layout.yy_nav_activity, null);
        navContent = (ViewGroup) navRoot.findViewById(R.id.yy_nav_content);
        navBar = new NavigationBar(navRoot.findViewById(R.id.yy_navigation_bar));
        navBar.showRightButton(false);
    }

    @Override
    public YYNavActivity getContext() {
        return this;
    }

    /**
     * Shows the layout under the navigation bar and binds the screen's ButterKnife views, as the
     * screens using this never bind them themselves.
     */
    public void navAddContentView(int layoutResID) {
        navContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, navContent, true);
        setContentView(navRoot);
        ButterKnife.bind(this);
    }

    public void showNavBar(boolean show) {
        navBar.bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The back button: closes the screen. */
    public void navBarOnClickWithLeftButton() {
        finish();
    }

    public void navBarOnClickWithRightButton() {
    }
}
