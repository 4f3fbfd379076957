/*
 * Quantity stepper: plus and minus icons change a count shown in a numeric edit field, which stays
 * between 0 and the max_count attribute (default 999999). Every text change made by the buttons or
 * by typing is parsed back into mCount and sent to the OnCountChangeListener. setCount writes the
 * text silently by clearing isEditSelf, which afterTextChanged uses once and then resets. At 0 or
 * below, the minus icon and the field are hidden.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import base.lib.util.ToastUtils;

import com.elleto.b2bautozimall.R;

public class CountEditText extends ConstraintLayout implements View.OnClickListener, TextWatcher {

    private AppCompatImageView mRemoveIv;
    private AppCompatEditText mEditView;
    /**
     * Upper bound from the max_count attribute; setCount and add refuse to go beyond it.
     */
    private int max;
    private int mCount = 0;
    /**
     * Cleared by setCount so that the very next afterTextChanged skips parsing and the listener,
     * then sets itself back to true.
     */
    private boolean isEditSelf = true;//是否自己修改数量
    private boolean isEndble = true;//是否可编辑状态

    public CountEditText(Context context) {
        this(context,null);
        // A view built in code is not finished by an inflater, so onFinishInflate is called here
        // to bind the icons and the field.
        onFinishInflate();
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
        max = typedArray.getInt(R.styleable.CountEditText_max_count,999999);
        typedArray.recycle();
        init();
    }



    //加载布局
    private void init() {
        inflate(getContext(), R.layout.mall_layout_count, this);
    }

    //表示布局已经加载完成，接下来可以做初始化操作及事件绑定
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViewById(R.id.iv_add).setOnClickListener(this);
        mRemoveIv = findViewById(R.id.iv_remove);
        mRemoveIv.setOnClickListener(this);
        mEditView = findViewById(R.id.ed);
        mEditView.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditView.addTextChangedListener(this);
    }

    public void setEndble(boolean b){
       this.isEndble = b;
    }
    /**
     * 设置购物车数量外部调用
     * @param count 购物车数量
     */
    public void setCount(int count) {
        if(count > max){
            // An over-max count leaves the current count and all views unchanged.
            ToastUtils.showToast("最大999999");
        }else {
            this.isEditSelf = false;//自己修改
            mCount = count;
            // Zero or a negative count hides both the minus icon and the field; e.g. setCount(0)
            // leaves only the plus icon visible.
            mRemoveIv.setVisibility(count>0? VISIBLE:INVISIBLE);
            mEditView.setVisibility(count<=0? INVISIBLE:VISIBLE);
            mEditView.setText(count+"");
        }

    }


    /**
     * 数量监听
     */
    public void setListener(OnCountChangeListener listener){
        this.mListener = listener;
    }
    private OnCountChangeListener mListener;
    public int getCount() {
            return mCount;
    }
    @Override
    public void onClick(View v) {
        // Only the buttons check isEndble; typing into the field is not blocked by it.
        if(isEndble) {//可编辑状态
            int id = v.getId();
            if (id == R.id.iv_add) {
                add();
            } else if (id == R.id.iv_remove) {
                remove();
            }
        }
    }
    //添加购物车数量
    private void add() {
        // The new text goes through afterTextChanged, so going from 4 to 5 also sends
        // countChange(5) to the listener.
        if(mCount >= max){
            ToastUtils.showToast("最大数量999999");
        }else {
            this.mCount++;
            mEditView.setText(mCount + "");
            mRemoveIv.setVisibility(VISIBLE);
            mEditView.setVisibility(VISIBLE);
        }
    }
    //减少购物车数量
    private void remove() {
        // At 0 nothing happens; going from 1 to 0 sends countChange(0) and then hides the field
        // and the minus icon.
        if(mCount>0){
            this.mCount--;
            mEditView.setText(mCount + "");
            if (mCount == 0) {
                mRemoveIv.setVisibility(INVISIBLE);
                mEditView.setVisibility(INVISIBLE);
            }
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text written by setCount is skipped once, and the flag is flipped back for the next
        // change.
        if(!isEditSelf){
           isEditSelf =!isEditSelf;
        }else {
            // Empty text, or text too large for an int, leaves mCount unchanged and sends nothing.
            if (!TextUtils.isEmpty(s)) {
                try {
                    mCount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (mListener != null) {
                    mListener.countChange(mCount);
                }
            }
        }
    }

    public interface OnCountChangeListener{
        void countChange(int count);
    }

}
