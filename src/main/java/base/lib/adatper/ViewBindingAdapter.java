/*
 * Static binding adapters that the generated binding classes call to push bound values into views:
 * CellView texts, a Glide image load, the open state of a drawer, and a toolbar's navigation icon
 * and click command. Each method acts on the view it is given and keeps no state.
 */
package base.lib.adatper;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import base.lib.widget.CellView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binding adapters the generated binding classes call.
 */
public class ViewBindingAdapter {

    public static void setMyInfoText(CellView cellView, String text) {
        cellView.setInfoText(text);
    }

    public static void setMyLabelText(CellView cellView, String text) {
        cellView.setLabelText(text);
    }

    /**
     * Loads the image at url, showing placeholder until it arrives and when there is none.
     */
    public static void loadImg(ImageView imageView, String url, int placeholder) {
        // An empty or null url skips Glide and shows the placeholder resource straight away.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // The placeholder is used both while loading and when the load fails.
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * true opens the layout's drawer, false closes it.
     */
    public static void openStatus(DrawerLayout drawerLayout, Boolean open) {
        // A null value, such as a binding that has not been set yet, leaves the drawer as it is.
        if (open == null) {
            return;
        }
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            // A child whose layout gravity is set is taken as the drawer; content views keep
            // NO_GRAVITY. Only the first such child is opened or closed.
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                if (open) {
                    drawerLayout.openDrawer(child);
                } else {
                    drawerLayout.closeDrawer(child);
                }
                return;
            }
        }
    }

    /**
     * The navigation button runs the command.
     */
    public static void naviCommand(Toolbar toolbar, ReplyCommand command) {
        toolbar.setNavigationOnClickListener(v -> {
            // The command is checked at click time, so a null command makes the button do nothing.
            if (command != null) {
                command.execute();
            }
        });
    }

    /**
     * Sets the navigation icon; null or 0 shows none.
     */
    public static void setToolBarNavigation(Toolbar toolbar, Integer icon) {
        // Integer rather than int lets a missing binding value arrive as null without an unboxing
        // error.
        if (icon == null || icon == 0) {
            toolbar.setNavigationIcon(null);
        } else {
            toolbar.setNavigationIcon(icon);
        }
    }
}
