/*
 * A Builder collects the layout, size, animation and a callback, then create() inflates the
 * layout, runs the callback on the inflated views and configures a focusable window. The content
 * is measured inside create(), and the getWidth override depends on that measurement.
 */
package base.lib.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout. The Builder inflates the layout and hands it to the
 * ViewInterface to set up its views.
 */
public class CommonPopWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopWindow(View contentView, int width, int height) {
        // The last argument makes the window focusable, so it receives key events such as back.
        super(contentView, width, height, true);
    }

    /**
     * The content's measured width, also for a WRAP_CONTENT window before it shows.
     */
    @Override
    public int getWidth() {
        // Relies on the measure call in create(), so the value reflects the content as it stood
        // when the window was built, measured with no size limit.
        return getContentView().getMeasuredWidth();
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private int width;
        private int height;
        /**
         * The value -1 keeps the window's default animation.
         */
        private int animationStyle = -1;
        private ViewInterface listener;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopWindow create() {
            // With a null parent the layout root's layout_ attributes are dropped, and the
            // window's own width and height apply instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopWindow window = new CommonPopWindow(view, width, height);
            // Runs before measuring, so text or visibility set here counts in the measured width.
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setOutsideTouchable(outsideTouchable);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return window;
        }
    }
}
