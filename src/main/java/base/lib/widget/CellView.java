/*
 * Compound form row that inflates its own layout and reads its label, value, hint, editability and
 * arrow visibility from XML attributes. When the cell is editable, the EditText is used as the
 * value view and the plain TextView is hidden; otherwise it is the reverse. Either way, both are
 * reached through the one mInfoView field, so the setters and getters work the same for both kinds
 * of cell.
 */
package base.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.R;

/**
 * A form row: a label on the left, the value on the right (a text, or an input when
 * app:cellEditable is true) and an arrow at the end (app:cellShowArrow, shown by default).
 * The input has the id edittext_input.
 */
public class CellView extends LinearLayout {

    private TextView mLabelView;
    /**
     * Points at whichever of the two value views is shown; fixed once the constructor has run.
     */
    private TextView mInfoView;
    private View mArrowView;

    public CellView(Context context) {
        this(context, null);
    }

    public CellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Default padding applies only when neither side padding was set. Example: at density 2 it
        // is 24 px on the sides and 20 px on top and bottom.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            float dp = getResources().getDisplayMetrics().density;
            setPadding((int) (12 * dp), (int) (10 * dp), (int) (12 * dp), (int) (10 * dp));
        }
        // The layout must be inflated into this row before the child views can be looked up.
        inflate(context, R.layout.baselib_cell_view, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CellView);
        boolean editable = a.getBoolean(R.styleable.CellView_cellEditable, false);
        mLabelView = (TextView) findViewById(R.id.textview_label);
        EditText input = (EditText) findViewById(R.id.edittext_input);
        TextView text = (TextView) findViewById(R.id.textview_info);
        mInfoView = editable ? input : text;
        (editable ? text : input).setVisibility(GONE);
        mInfoView.setVisibility(VISIBLE);
        mArrowView = findViewById(R.id.imageview_arrow);
        // An attribute that is not given reads as null, which leaves the text empty.
        mLabelView.setText(a.getString(R.styleable.CellView_cellLabel));
        mInfoView.setText(a.getString(R.styleable.CellView_cellInfo));
        mInfoView.setHint(a.getString(R.styleable.CellView_cellHint));
        // The arrow shows unless cellShowArrow is false.
        showRightIcon(a.getBoolean(R.styleable.CellView_cellShowArrow, true));
        // The TypedArray is recycled once all attributes are read.
        a.recycle();
    }

    public void setLabelText(CharSequence text) {
        mLabelView.setText(text);
    }

    public void setInfoText(CharSequence text) {
        mInfoView.setText(text);
    }

    public String getInfoText() {
        // Returns the current text of the shown value view; for an editable cell, this is what the
        // user typed.
        return mInfoView.getText().toString();
    }

    public TextView getLabelView() {
        return mLabelView;
    }

    /**
     * The value view: an EditText when the cell is editable, a TextView otherwise.
     */
    public TextView getInfoView() {
        return mInfoView;
    }

    public View getChild(int id) {
        // Looks up any view inside the row by id, for example edittext_input.
        return findViewById(id);
    }

    public void showRightIcon(boolean show) {
        mArrowView.setVisibility(show ? VISIBLE : GONE);
    }
}
