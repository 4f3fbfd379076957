/*
 * Base dialog that sizes its window as a fraction of the screen. Subclasses supply a layout and
 * set up its views in onCreateView, and give width and height fractions that are applied in
 * onStart.
 */
package base.lib.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose window takes getScaleW() of the screen width and getScaleH() of its height.
 * Subclasses give the content layout and set up its views.
 */
public abstract class ScaleDialogFragment extends DialogFragment {

    @LayoutRes
    protected abstract int getContentId();

    protected abstract void initViews(View view);

    protected abstract float getScaleW();

    protected abstract float getScaleH();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature must be removed before the content is set, so this runs while the
            // view is created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getContentId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog is shown by super.onStart, so its window is sized after that. Example: a
            // screen 1080 px wide with getScaleW() 0.8 gives 864 px; fractions are truncated to
            // whole pixels.
            window.setLayout((int) (metrics.widthPixels * getScaleW()), (int) (metrics.heightPixels * getScaleH()));
        }
    }
}
