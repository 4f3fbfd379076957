/*
 * Shows the shopping cart as an expandable list of groups and items, fetched from the server when
 * logged in or built from the locally stored cart string when not. The content view is inflated
 * and bound once in onCreate, and onCreateView hands back that same view, so every bound field
 * exists before onResume calls loadCartList. Each change (select all, delete, quantity) either
 * goes to an HTTP request or to the JyjCartController local cart, and totals are then refreshed
 * from the response or by reloading the whole list. Edit mode, held in mbIsEditStatus, swaps the
 * pay button and total for the delete button and is written into the fragment arguments so
 * onResume can restore the button label. onResume only loads anything after setTabRightView has
 * supplied the edit button.
 */
package jyj.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.autozi.autozierp.R;
import com.autozi.commonwidget.HorizontalPicker;
import com.autozi.commonwidget.pull2refresh.PullToRefreshExpandableListView;
import com.common.eventbus.RxBus;
import com.common.fragment.YYBaseFragment;
import com.net.entity.HttpResult;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.UserLoginViewPageActivity;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.YYLog;
import com.yy.libs.org.json.JSONObject;

import common.CommonCartActivity;

import java.util.ArrayList;
import java.util.List;

import jyj.JyjCartController;
import jyj.cart.adapter.JyjCartAdapter;
import jyj.cart.beans.JyjCartBean;
import jyj.cart.beans.JyjCartDelBean;
import jyj.cart.beans.JyjCartUpdateBean;
import jyj.cart.beans.JyjCheckBuyBean;
import jyj.goods.info.JyjGoodsInfoAcrivity;
import jyj.home.JyjMainActivity;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;
import jyj.order.JyjOrderConfirmActivity;

/**
 * Also acts as its own click listener, quantity picker listener, text watcher for the quantity
 * dialog and child-click listener for the list.
 */
public class JyjCartFragment extends YYBaseFragment implements
        HorizontalPicker.OnValueChangedListener, TextWatcher, ExpandableListView.OnChildClickListener {
    @BindView(R.id.iv_add_cart)
    Button mBtnBack;

    private View viewContent;
    /**
     * True while in edit mode; while set, setTotleGoodsCount leaves the pay label and
     * mSelectedCount untouched.
     */
    public boolean mbIsEditStatus = false;
    /**
     * Selected item count reported by the latest server or local response; checkout is refused
     * while it is 0 and the pay label shows it.
     */
    private int mSelectedCount = 0;
    private JyjCartAdapter mCartAdapter = null;
    private int mCountTest = 0;
    /**
     * Total from the latest response, shown through the rmb string resource; starts at "0.00" so
     * toggling edit mode before any load still shows a total.
     */
    private String mPayMoney = "0.00";

    /**
     * Controller holding the local cart string that is read and updated whenever the user is not
     * logged in.
     */
    private final JyjCartController cart = JyjCartController.getInstances((YYNavActivity) getActivity());
    /**
     * Request code used for both routes to the login screen: checkout while logged out and the
     * login prompt.
     */
    private static final int kForResult_login = 0;
    @BindView(R.id.layout_sellPrice)
    LinearLayout mLLAllLogin;
    @BindView(R.id.tv_sellprice_label)
    LinearLayout mLLLogin;
    @BindView(R.id.button_change)
    TextView mTvSelectAll;
    @BindView(R.id.change_login_way)
    View mRlCartOperate;
    @BindView(R.id.tv_login_msg)
    FrameLayout mTitleBar;
    @BindView(R.id.iv_head)
    TextView mTvCartDel;
    @BindView(R.id.layout_topView)
    TextView mTvCartPay;
    @BindView(R.id.textview_select_service)
    TextView mTvPayMoney;
    @BindView(R.id.cb_eye)
    View mViewEmpty;
    @BindView(R.id.button_commit_login)
    PullToRefreshExpandableListView mPtrExListView;
    /**
     * Edit/finish button owned by the host tab bar; stays null until setTabRightView, and onResume
     * and showEmptyView check it before use.
     */
    private TextView mBtnEditOrFinished;

    List<JyjCartBean.ShoppingCartsEntity> mList = new ArrayList<JyjCartBean.ShoppingCartsEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and binding here, not in onCreateView, keeps one view instance for the
        // fragment's whole life.
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned each time, so it must be detached from any previous
        // parent; adding a view that still has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) viewContent.getParent();
        if (parent != null) {
            parent.removeView(viewContent);
        }
        return viewContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBtnEditOrFinished != null) {
            mLLAllLogin.setVisibility(View.GONE);
            mBtnEditOrFinished.setVisibility(View.VISIBLE);
            // The cart is reloaded on every resume so changes made on other screens show up, then
            // the label is restored from the "editState" argument that rightButton writes.
            loadCartList();
            Bundle bdl = getArguments();
            if(bdl != null) {
                boolean editState = bdl.getBoolean("editState", false);
                mBtnEditOrFinished.setText(editState ? "完成" : "编辑");
            }
        }
    }

    private void initView() {
        // Inflated with a null parent; ButterKnife then fills all @BindView fields from this view.
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_cart_fragment, null);
        ButterKnife.bind(this, viewContent);
        TextView tvJumptoGoodsList = (TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.tv_jumpto_goodslist);
        // All of these views route their clicks to onClick below.
        setOnclickListener(this, mBtnBack, mTvSelectAll, mTvCartPay,
                mTvCartDel, tvJumptoGoodsList, mLLLogin);
        ((TextView) viewContent.findViewById(com.elleto.b2bautozimall.R.id.yy_navigation_bar_title)).setText("购物车");
        // Inside JyjMainActivity the cart is a tab, so the back button is hidden there and shown
        // in any other host.
        if (getActivity() instanceof JyjMainActivity) {
            mBtnBack.setVisibility(View.GONE);
        } else {
            mBtnBack.setVisibility(View.VISIBLE);
        }
        // Normally still null at this point, since onCreate usually runs before setTabRightView.
        if (mBtnEditOrFinished != null) {
            mBtnEditOrFinished.setText(getString(com.elleto.b2bautozimall.R.string.btn_edit));
        }
        if (mCartAdapter == null) {
            // The adapter is given this fragment so it can call back into it.
            mCartAdapter = new JyjCartAdapter(this);
        }
        // Dropping the group indicator and expanding every group in groupExpand leaves the list
        // looking flat.
        mPtrExListView.getRefreshableView().setGroupIndicator(null);
        mPtrExListView.getRefreshableView().setAdapter(mCartAdapter);
        mPtrExListView.getRefreshableView().setOnChildClickListener(this);
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View v) {
        // Toggles edit mode: the delete button replaces the pay button and total. Unlike
        // rightButton, this path does not save the state to the arguments.
        if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_right_btn) {
            mbIsEditStatus = !mbIsEditStatus;
            mBtnEditOrFinished.setText(mbIsEditStatus ? "完成" : "编辑");
            mTvCartPay.setVisibility(mbIsEditStatus ? View.GONE : View.VISIBLE);
            mTvCartDel.setVisibility(mbIsEditStatus ? View.VISIBLE : View.GONE);
            mTvPayMoney.setVisibility(!mbIsEditStatus ? View.VISIBLE : View.GONE);
            if (!mbIsEditStatus) {
                // The pay label is refreshed only when leaving edit mode, because it is hidden
                // while editing.
                mTvCartPay.setText("去结算(" + mSelectedCount + ")");
            }
            mTvPayMoney.setText("合计：" + getResources().getString(com.elleto.b2bautozimall.R.string.rmb, mPayMoney));
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.yy_navigation_bar_left_button) {
            getActivity().finish();
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_select_all) {
            boolean isSelected = v.isSelected();
            // The expression always equals !isSelected: a selected button (true) gives false, so
            // everything is deselected, and an unselected one gives true.
            setSelectedAll(isSelected ? !isSelected : true);
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_cart_pay) {
            if (isLogined()) {
                // Checkout needs at least one selected item; the order screen is told where it
                // came from with "activityName" = "1".
                if (mSelectedCount > 0) {
                    //跳转到订单结算页面
                    Intent intent = new Intent(getContext(), JyjOrderConfirmActivity.class);
                    intent.putExtra("activityName", "1");
                    startActivity(intent);
                } else {
                    showToast("请选择要结算的商品");
                }
            } else {
                //未登录，跳转登陆
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_cart_del) {
            // The adapter's selected ids arrive as one comma-separated string, which setCartDelete
            // splits when working on the local cart.
            String sIds = mCartAdapter.getSelectedGoodsIds();
            if (!TextUtils.isEmpty(sIds)) {
                setCartDelete(sIds);
            } else {
                showToast("您未选择商品");
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.tv_jumpto_goodslist) {
            // The target depends on the host: switch JyjMainActivity to tab 0, start it with
            // clear-top from CommonCartActivity, or start it plainly from MainActivity.
            if (getActivity() instanceof JyjMainActivity) {
                ((JyjMainActivity) getActivity()).setSelectedTab(0);
            } else if (getActivity() instanceof CommonCartActivity) {
                ((CommonCartActivity) getActivity()).startActivityClearTop(JyjMainActivity.class);
            } else if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).startActivity(new Intent(getActivity(), JyjMainActivity.class));
            }

        } else if (v.getId() == com.elleto.b2bautozimall.R.id.ll_tologin) {
            startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
        }

    }

    //----------------------------------------------Adapter Data-------------------------------------------------

    /**
     * 设置显示数据
     *
     * @param isShow
     */
    public void showEmptyView(boolean isShow) {
        // Empty state hides the edit button, operation bar and list, and shows the empty view;
        // false reverses each of these.
        if (mBtnEditOrFinished != null) {
            mBtnEditOrFinished.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        mViewEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRlCartOperate.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mPtrExListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 加载购物车列表
     */
    public void loadCartList() {
        { // mended: the logged-in branch was missing, so a logged-in cart never loaded (it uses loadCartData)
            // The local cart string is read on every call but used only when logged out; a
            // logged-out user with an empty local cart gets the empty view and no request is sent.
            String shoppingcartInfo = cart.getLocalCart();
            YYLog.e(" --- Jyj shoppingcartInfo " + shoppingcartInfo);

            // Logged in, the server cart is requested with empty params; logged out, the local
            // string is sent so the server can price it.
            if (!isLogined() && TextUtils.isEmpty(shoppingcartInfo)) {
                showEmptyView(true);
            } else {
                (isLogined() ? JyjHttpRequest.loadCartData(new java.util.HashMap<>()) : JyjHttpRequest.loadNoLoginCartData(JyjHttpParams.paramApiMallLoginCartAdd(shoppingcartInfo))).subscribe(
                        new ProgressSubscriber<JyjCartBean>(getActivity()) {
                            @Override
                            public void onNext(JyjCartBean bean) {
                                // This local mList hides the field. A null bean, a null list or an
                                // empty list all clear the adapter and return before any totals
                                // are touched.
                                List<JyjCartBean.ShoppingCartsEntity> mList = bean != null ? bean.getShoppingCarts() : null;
                                if (bean == null || mList == null) {
                                    showEmptyView(true);
                                    mCartAdapter.setData(null);
                                    return;
                                } else if (!mList.isEmpty()) {
                                    showEmptyView(false);
                                } else {
                                    showEmptyView(true);
                                    mCartAdapter.setData(null);
                                    return;
                                }

                                if (mCartAdapter != null) {
                                    mCartAdapter.setData(bean.getShoppingCarts());
                                    // Only "1" marks the select-all button as selected; null or
                                    // any other value clears it.
                                    if (bean.getAllCheck() != null && bean.getAllCheck().equals("1")) {
                                        initSelectedAll(true);
                                    } else {
                                        initSelectedAll(false);
                                    }

                                    if (bean.getSelectedCount() != null) {
                                        mSelectedCount = Integer.valueOf(bean.getSelectedCount());
                                    }
                                    mPayMoney = bean.getPayMoney();
                                    // While editing, totals are only stored in fields; the labels
                                    // pick them up when edit mode is left in onClick or
                                    // rightButton.
                                    if (!mbIsEditStatus) {
                                        if (bean.getSelectedCount() != null) {
                                            setTotleGoodsCount(Integer.valueOf(bean.getSelectedCount()));
                                        }
                                        if (bean.getPayMoney() != null) {
                                            mTvPayMoney.setText("合计：" + getResources().getString(com.elleto.b2bautozimall.R.string.rmb, bean.getPayMoney()));
                                        }
                                    }
                                    // Every group is expanded after new data arrives so that all
                                    // items are visible.
                                    groupExpand();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.dismissProgressDialog();
                                // A failed load leaves the screen in its empty state.
                                showEmptyView(true);
                                YYLog.d("jyj购物车接口：" + e.getMessage());
                            }
                        }
                );
            }
        }
    }

    public void groupExpand() {
        for (int i = 0; i < mCartAdapter.getGroupCount(); i++) {
            mPtrExListView.getRefreshableView().expandGroup(i);
        }
    }

    /**
     * 设置总计多少数量的商品
     *
     * @param count
     */
    public void setTotleGoodsCount(int count) {
        // In edit mode the call does nothing, so callers set mSelectedCount themselves before
        // calling.
        if (!mbIsEditStatus) {
            mTvCartPay.setText("去结算(" + count + ")");
            mSelectedCount = count;
        }
    }

    /**
     * 初始状态设置全选按钮选择状态
     *
     * @param isSelected
     */
    public void initSelectedAll(Boolean isSelected) {
        // Only changes how the button looks; unlike setSelectedAll it sends no request.
        mTvSelectAll.setSelected(isSelected);
    }

    /**
     * 设置全选功能
     *
     * @param isSelected
     */
    public void setSelectedAll(Boolean isSelected) {
        // The order matters. When selecting, the adapter marks everything first so
        // getSelectedGoodsIds returns every id. When deselecting, the ids are read before
        // clearing, because afterwards none would be selected. If no ids are found, no request is
        // sent, and when deselecting the adapter is not cleared.
        if (isSelected) {
            mCartAdapter.setAllSelected(isSelected);
            String sIds = mCartAdapter.getSelectedGoodsIds();
            if (sIds == null || sIds.length() <= 0) return;
            setCartCheckedBuy(sIds, "1");
        } else {
            String sIds = mCartAdapter.getSelectedGoodsIds();
            if (sIds == null || sIds.length() <= 0) return;
            setCartCheckedBuy(sIds, "0");
            mCartAdapter.setAllSelected(isSelected);
        }
    }

    /**
     * 请求接口设置多少个商品被设置下单状态
     *
     * @param keys
     * @param checked
     */
    public void setCartCheckedBuy(String keys, final String checked) {
        // Logged in: the server updates the checked flags and returns the new totals and
        // select-all state.
        if (isLogined()) {
            JyjHttpRequest.setCartCheckBuyData(JyjHttpParams.paramCartCheckBuy(keys, checked)).subscribe(
                    new ProgressSubscriber<HttpResult>(getActivity()) {
                        @Override
                        public void onNext(HttpResult bean) {
                            if (bean != null) {
                                // Only codes "0000" and "0001" are handled; "0001" also reloads
                                // the list and shows its message. Any other code leaves the screen
                                // as it is.
                                if (bean.getStatus().code.equals("0000") || bean.getStatus().code.equals("0001")) {
                                    if (bean.getData() != null) {
                                        JyjCheckBuyBean b = (JyjCheckBuyBean) bean.getData();
                                        if ("1".equals(b.getAllCheck())) {
                                            initSelectedAll(true);
                                        } else {
                                            initSelectedAll(false);
                                        }
                                        if (b.getSelectedCount() != null) {
                                            mSelectedCount = Integer.valueOf(b.getSelectedCount());
                                            setTotleGoodsCount(Integer.valueOf(b.getSelectedCount()));
                                        }
                                        if (b.getPayMoney() != null) {
                                            mPayMoney = b.getPayMoney();
                                            mTvPayMoney.setText("合计：" + getResources().getString(com.elleto.b2bautozimall.R.string.rmb, b.getPayMoney()));
                                        }
                                        if (bean.getStatus().code.equals("0001")) {
                                            loadCartList();
                                            showToast(bean.getStatus().msg);
                                        }
                                    } else {
                                        // A success code with no data shows the server message and
                                        // reloads the list to resync.
                                        showToast(bean.getStatus().msg);
                                        loadCartList();
                                    }
                                }
                            } else {
                                // A null response is shown as an empty cart.
                                showEmptyView(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reloading after a failure restores the checkboxes to the state the
                            // server holds, before the default error handling runs.
                            loadCartList();
                            super.onError(e);
                        }
                    }
            );
        } else {
            // Logged out: each comma-separated id has its checked flag set in the local cart, then
            // the list is rebuilt from it.
            if (keys.indexOf(",") != -1) {
                String[] strs = keys.split(",");
                int len = strs.length;
                for (int i = 0; i < len; i++) {
                    cart.updateLocalCart(strs[i].toString(), "1".equals(checked));
                }
            } else {
                cart.updateLocalCart(keys, "1".equals(checked));
            }
            loadCartList();
        }
    }


    public void setCartDelete(String keys) {
        if (isLogined()) {
            JyjHttpRequest.setCartDelData(JyjHttpParams.paramCartDel(keys)).subscribe(
                    new ProgressSubscriber<JyjCartDelBean>(getActivity()) {
                        @Override
                        public void onNext(JyjCartDelBean bean) {
                            if (bean != null) {
                                // Success is judged by both totals being present; the "更新购物车数量"
                                // event is posted on RxBus for any listeners that show the cart
                                // count, then the list reloads.
                                if (bean.getTotalPrice() != null && bean.getTotalQuantity() != null) {
                                    RxBus.getInstance().post("更新购物车数量");
                                    loadCartList();
                                }
                            } else {
                                showEmptyView(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }
            );
        } else {
            // Logged out: each id is removed from the local cart, then the list is rebuilt, which
            // shows the empty view once nothing remains.
            if (keys.indexOf(",") != -1) {
                String[] strs = keys.split(",");
                int len = strs.length;
                for (int i = 0; i < len; i++) {
                    cart.delFromLocalCart(strs[i].toString());
                }
            } else {
                cart.delFromLocalCart(keys);
            }
            loadCartList();
        }
    }

    /**
     * Logged in, the new quantity is sent and only the totals are updated from the response,
     * without reloading the list; on error the list reloads to restore the server quantity.
     */
    public void setGoodsNum(String sid, final String goodsNum) {
        if (isLogined()) {
            JyjHttpRequest.setCartUpdateData(JyjHttpParams.paramCartUpdate(goodsNum, sid)).subscribe(
                    new ProgressSubscriber<JyjCartUpdateBean>(getActivity()) {
                        @Override
                        public void onNext(JyjCartUpdateBean bean) {
                            if (bean != null) {
                                if (bean.getPayMoney() != null) {
                                    mPayMoney = bean.getPayMoney();
                                    mTvPayMoney.setText("合计：" + getResources().getString(com.elleto.b2bautozimall.R.string.rmb, bean.getPayMoney()));
                                }
                                if (bean.getSelectedCount() != null) {
                                    mSelectedCount = Integer.valueOf(bean.getSelectedCount());
                                    setTotleGoodsCount(Integer.valueOf(bean.getSelectedCount()));
                                }
                                RxBus.getInstance().post("更新购物车数量");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadCartList();
                            super.onError(e);
                        }
                    }
            );
        } else {
            int num = 0;
            // Logged out, invalid input is stored as 0. For example "12" gives 12, while "" or
            // "-3" (not digits only) give 0.
            if (!TextUtils.isEmpty(goodsNum) && TextUtils.isDigitsOnly(goodsNum)) {
                num = Integer.parseInt(goodsNum);
            }
            cart.updateLocalCart(sid, num);
            loadCartList();
        }
    }

    //----------------------------------------------Listener Data-------------------------------------------------

    private EditText editNum;

    /**
     * 获取键盘输入值
     *
     * @param picker
     */
    public void showNumInputDialog(final String goodsId, final HorizontalPicker picker, int defaultValue) {
        // A new dialog and EditText are created on each call; editNum is kept in a field so
        // onTextChanged can clear it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View contentView = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.hpicker_dialog, null);
        builder.setView(contentView);
        editNum = (EditText) contentView.findViewById(com.elleto.b2bautozimall.R.id.edittext_number);
        builder.setPositiveButton("确定", (dialog, which) -> {
            String numStr = editNum.getText().toString();
            // The id is read back from the EditText tag, which is set just before the dialog is
            // shown.
            String goodsId1 = (String) editNum.getTag();
            // Digits-only input can still overflow int, for example "99999999999"; parseInt then
            // throws and the dialog closes without any change. "0" becomes 1.
            if (!TextUtils.isEmpty(numStr) && TextUtils.isDigitsOnly(numStr)) {
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                if (num <= 0) {
                    num = 1;
                }
                // 设置购物车商品数量
                // The picker tells its row's listener, which sends the quantity once (logged in)
                // or keeps it in the local cart.
                picker.setValue(num);
            }
        });
        builder.setNegativeButton("取消", null);
        // Prefills the current quantity with the cursor at its end; for example 25 puts the
        // selection at 2.
        editNum.setText(String.valueOf(defaultValue));
        editNum.setSelection(String.valueOf(defaultValue).length());
        editNum.setTag(goodsId);
        builder.show();
    }

    //----------------------------------------------implements-------------------------------------------------

    @Override
    public void onValueChanged(View v, int oldValue, int newValue) {
        // Values above 999999 only trigger the warning; the value itself is not changed here.
        if (newValue > 999999) {
            showToast("商品数量上限为999999");
        }
        if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker_goods) { //商品
            // The picker tag holds the row's JSONObject.
            JSONObject tag = (JSONObject) v.getTag();
            if (isLogined()) {//已登录
            }
        } else if (v.getId() == com.elleto.b2bautozimall.R.id.hpicker_promotion) {
            JSONObject tag = (JSONObject) v.getTag();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-digit input such as "12a" is wiped. The resulting empty text fires this method
        // again, but isEmpty stops a second wipe.
        if (!TextUtils.isEmpty(s) && !TextUtils.isDigitsOnly(s)) {
            if (editNum != null) {
                editNum.setText("");
                showToast("请输入有效的数字");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Tapping an item opens its goods detail page; returning false lets the list also run its
        // default click handling.
        JyjCartBean.ShoppingCartsEntity.ListEntity items =
                (JyjCartBean.ShoppingCartsEntity.ListEntity) mCartAdapter.getChild(groupPosition, childPosition);
        JyjGoodsInfoAcrivity.start(getActivity(), items.getGoodsId());
        return false;
    }

    /**
     * Same toggle as the right-button branch of onClick, but it also writes "editState" into the
     * arguments, creating them if absent, so onResume can restore the label.
     */
    public void rightButton(View view) {
        TextView rightBtn = (TextView) view;
        mbIsEditStatus = !mbIsEditStatus;
        rightBtn.setText(mbIsEditStatus ? "完成" : "编辑");
        mTvCartPay.setVisibility(mbIsEditStatus ? View.GONE : View.VISIBLE);
        mTvCartDel.setVisibility(mbIsEditStatus ? View.VISIBLE : View.GONE);
        mTvPayMoney.setVisibility(!mbIsEditStatus ? View.VISIBLE : View.GONE);
        if (!mbIsEditStatus) {
            mTvCartPay.setText("去结算(" + mSelectedCount + ")");
        }
        mTvPayMoney.setText("合计：" + getResources().getString(com.elleto.b2bautozimall.R.string.rmb, mPayMoney));
        if( getArguments() == null){
            Bundle b = new Bundle();
            b.putBoolean("editState", mbIsEditStatus);
            setArguments(b);
        } else{
            getArguments().putBoolean("editState", mbIsEditStatus);
        }
    }

    /**
     * Must be called before onResume for the cart to load, because onResume skips everything while
     * this button is null.
     */
    public void setTabRightView(TextView textView) {
        mBtnEditOrFinished = textView;
    }
}
