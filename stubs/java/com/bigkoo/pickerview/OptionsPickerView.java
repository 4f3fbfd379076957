// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (not served by any
// registry): a bottom dialog with a title, a wheel of the options and 取消/确定; 确定 reports the
// chosen option index (single level, so the second and third indexes are 0).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Setters store the options, title, wrap flag and starting index, and each show() builds a new
 * bottom dialog whose NumberPicker lists a label for every option. 确定 saves the picked index back
 * into selectOption, so the next show() opens on it, and then passes that index to the listener.
 * When there are no options, 确定 closes the dialog without calling the listener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1Items = new ArrayList<>();
    private String title = "";
    private boolean cyclic;
    private int selectOption;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1Items) {
        this.options1Items = options1Items == null ? new ArrayList<>() : options1Items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectOptions(int option1) {
        this.selectOption = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView titleView = button(title);
        titleView.setTextColor(Color.BLACK);
        TextView submit = button("确定");
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        final NumberPicker picker = new NumberPicker(context);
        int size = options1Items.size();
        if (size > 0) {
            String[] labels = new String[size];
            for (int i = 0; i < size; i++) {
                labels[i] = label(options1Items.get(i));
            }
            picker.setDisplayedValues(labels);
            picker.setMinValue(0);
            picker.setMaxValue(size - 1);
            picker.setValue(Math.max(0, Math.min(selectOption, size - 1)));
        }
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (listener != null && size > 0) {
                selectOption = picker.getValue();
                listener.onOptionsSelect(selectOption, 0, 0);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#057dff"));
        tv.setText(text);
        return tv;
    }

    /** An option shows its getPickerViewText(), or else its toString(). */
    private static String label(Object item) {
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            m.setAccessible(true);
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }
}
