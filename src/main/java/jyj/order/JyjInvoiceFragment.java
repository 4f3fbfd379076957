/*
 * Shows two choice rows and reports the tapped one back to the host activity. newInstance packs
 * the current choice and a count into the fragment arguments. onCreateView inflates and binds the
 * layout, then initView reads those arguments to mark the selected row and, when the count is 1,
 * hide the other row. onClick casts the host to JyjOrderConfirmActivity, so the fragment works
 * only when attached to that activity: the left button closes the host's right drawer and each row
 * passes a fixed string to setIsNeed.
 */
package jyj.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elleto.b2bautozimall.R;
import com.common.fragment.BaseFragment;

public class JyjInvoiceFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.yy_navigation_bar_left_button)
    Button btLeft;
    @BindView(R.id.yy_navigation_bar_title)
    TextView tvTitle;

    @BindView(R.id.layout_need)
    LinearLayout layoutNeed;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.iv_need)
    ImageView ivNeed;
    @BindView(R.id.layout_no_need)
    LinearLayout layoutNoNeed;
    @BindView(R.id.tv_no_need)
    TextView tvNoNeed;
    @BindView(R.id.iv_no_need)
    ImageView ivNoNeed;

    /**
     * The keys "isNeed" and "size" must match the ones initView reads; a mismatched key silently
     * yields false or 0 there.
     */
    public static JyjInvoiceFragment newInstance(boolean isNeed, int size) {
        Bundle args = new Bundle();
        args.putBoolean("isNeed", isNeed);
        args.putInt("size", size);
        JyjInvoiceFragment fragment = new JyjInvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = View.inflate(getActivity(), R.layout.fragment_invoice, null);
        // Binding must come before initView, because initView dereferences the bound fields and
        // would fail on nulls.
        ButterKnife.bind(this, viewContent);
        initView();
        return viewContent;
    }

    private void initView() {
        boolean isNeed = getArguments().getBoolean("isNeed");
        int size = getArguments().getInt("size");

        btLeft.setBackgroundResource(R.drawable.button_nav_left);
        tvTitle.setText("开票选择");
        // Example: isNeed true with size 1 shows only the first row, tinted red with its icon
        // visible; size 2 keeps both rows and tints only the first. Only the exact value 1 hides a
        // row.
        if (isNeed) {
            if (size == 1) {
                layoutNoNeed.setVisibility(View.GONE);
            }
            tvNeed.setTextColor(getResources().getColor(R.color.bg_button_red_normal));
            ivNeed.setVisibility(View.VISIBLE);
        } else {
            if (size == 1) {
                layoutNeed.setVisibility(View.GONE);
            }
            tvNoNeed.setTextColor(getResources().getColor(R.color.bg_button_red_normal));
            ivNoNeed.setVisibility(View.VISIBLE);
        }

        setOnclickListener(this, layoutNeed, layoutNoNeed, btLeft);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three do nothing; each branch casts the host and throws
        // ClassCastException if it is any other activity.
        if (v.getId() == R.id.yy_navigation_bar_left_button) {
            ((JyjOrderConfirmActivity) getActivity()).getDrawerLayout().closeDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.layout_need) {
            ((JyjOrderConfirmActivity) getActivity()).setIsNeed("要票");
        } else if (v.getId() == R.id.layout_no_need) {
            ((JyjOrderConfirmActivity) getActivity()).setIsNeed("不要票");
        }
    }
}
