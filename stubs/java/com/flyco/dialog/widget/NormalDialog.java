// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog (not served by any registry): a
// centred message box with an optional title, the content text and two buttons (left, right) whose
// listeners are called on a tap; a button without a listener just closes the dialog.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Builds a vertical box once in onCreateView: title, content, a divider line and a row of two
 * equally wide buttons, each button after the first preceded by a thin divider. Each time the
 * dialog shows, setUiBeforShow fills in the texts, the title's visibility and the divider colours.
 * In this stub the title text is fixed and cannot be changed, unlike FlycoDialog, whose title()
 * method lets callers set it.
 */
public class NormalDialog extends BaseDialog<NormalDialog> {

    private final String mTitle = "温馨提示";
    private boolean mIsTitleShow = true;
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private float mCornerRadius = 3;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private String[] mBtnTexts = {"取消", "确定"};
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView[] mBtns;
    private View mLayout;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /** Texts of the left and right buttons. */
    public NormalDialog btnText(String... btnTexts) {
        for (int i = 0; i < btnTexts.length && i < mBtnTexts.length; i++) {
            mBtnTexts[i] = btnTexts[i];
        }
        return this;
    }

    /** Listeners of the left and right buttons, read at the tap. */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        mListeners = onBtnClickLs;
    }

    @Override
    protected int gravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int defaultWidth(DisplayMetrics dm) {
        return (int) (dm.widthPixels * 0.88f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = text(18, Color.parseColor("#333333"));
        mTvTitle.setPadding(dp(15), dp(15), dp(15), 0);
        mTvContent = text(15, Color.parseColor("#383838"));
        mTvContent.setPadding(dp(15), dp(15), dp(15), dp(15));
        mTvContent.setMinHeight(dp(68));
        root.addView(mTvTitle);
        root.addView(mTvContent);
        root.addView(divider(), new LinearLayout.LayoutParams(-1, 1));
        LinearLayout buttons = new LinearLayout(mContext);
        mBtns = new TextView[mBtnTexts.length];
        for (int i = 0; i < mBtns.length; i++) {
            if (i > 0) {
                buttons.addView(divider(), new LinearLayout.LayoutParams(1, -1));
            }
            mBtns[i] = text(15, Color.parseColor("#8A000000"));
            mBtns[i].setGravity(Gravity.CENTER);
            final int index = i;
            mBtns[i].setOnClickListener(v -> {
                if (index < mListeners.length && mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(mBtns[i], new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        root.addView(buttons);
        mLayout = root;
        return root;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(mCornerRadius));
        mLayout.setBackground(bg);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setText(mContent);
        for (int i = 0; i < mBtns.length; i++) {
            mBtns[i].setText(mBtnTexts[i]);
        }
        ((LinearLayout) mLayout).getChildAt(2).setBackgroundColor(mDividerColor);
        LinearLayout buttons = (LinearLayout) ((LinearLayout) mLayout).getChildAt(3);
        for (int i = 1; i < buttons.getChildCount(); i += 2) {
            buttons.getChildAt(i).setBackgroundColor(mDividerColor);
        }
    }

    private TextView text(float sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private View divider() {
        View v = new View(mContext);
        v.setBackgroundColor(mDividerColor);
        return v;
    }

    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
