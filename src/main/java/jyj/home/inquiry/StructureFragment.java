/*
 * Builds a car-structure screen where the user finds parts by typing, by voice, or by circling an
 * area on a car picture, then opens a result screen chosen by the hosting activity. The view is
 * inflated and bound once in onCreate through initView, and the same view is returned by
 * onCreateView. A ZipThread is given mHandler; a message it delivers with what 17 reaches
 * completeZip, which keeps the unpacked image bundle and calls setRotateCar to load the image
 * sequence for the current car type. The SeekBar picks an image and sets mPCode, and the PaintView
 * widgets report circled tags to requestDataFromBaiDuAI. Car model id, name, type and VIN come
 * from the StructureListener found in onAttach, or from the fragment arguments when no listener
 * was found.
 */
package jyj.home.inquiry;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import base.lib.util.AppUtils;
import base.lib.util.NavigateUtils;
import base.lib.util.ScreenUtils;
import base.lib.util.ToastUtils;
import base.lib.widget.PaintView;
import base.lib.widget.circlecar.PaintView1;
import base.lib.widget.circlecar.ZipThread;
import base.lib.widget.circlecar.bean.TagInfo;
import base.lib.widget.circlecar.data.TagDataUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.MainActivity;
import com.VoiceRegActivity;
import com.autozi.autozierp.R;
import com.bumptech.glide.Glide;
import com.wellalix.CarModelActivity;
import com.wellalix.CarModelGoodsListActivity;
import com.wellalix.CarPartsListActivity;
import com.wellalix.model.PartsListBean;
import com.common.fragment.YYBaseFragment;
import com.data.CarDataQueryActivity;
import com.data.CarDataQueryFragment;
import com.data.QueryResultActivity;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.yy.libs.org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jyj.home.inquiry.adapter.JyjInquirySearchAdapter;
import jyj.home.inquiry.model.InquiryBean;
import jyj.home.inquiry.model.InquiryOeBean;
import jyj.home.inquiry.model.ProductBean;
import jyj.net.JyjHttpRequest;

/**
 * Also serves as the click listener for JyjInquirySearchAdapter rows: a click looks up OE data for
 * that row's category and returns an InquiryBean to the hosting activity as its result.
 */
public class StructureFragment extends YYBaseFragment implements JyjInquirySearchAdapter.OnItemClickListener {

    /**
     * Tag data that goes with currentImg; passed to mPaintView2.changeRes whenever the third radio
     * option is chosen. Starts as the three-car data and is replaced by setCarModelImage for the
     * four known car types.
     */
    private List<List<TagInfo>> currentData;
    /**
     * Drawable id that goes with currentData; it is shown on mPaintView2 on each switch to the
     * third radio option.
     */
    private int currentImg;
    /**
     * Drawing overlay above the image sequence; initialised in initCircleCar and positioned with
     * setImageInfo from mFrontView's window location. release sets it to null, and the delayed
     * runnable, the seek listener and the layout listener test for that.
     */
    @BindView(R.id.order_state_amount)
    PaintView1 mPaintView;
    /**
     * Canvas for the rb_bottom_car option; initialised lazily the first time that option is
     * chosen, then slid in by animFromBottomHide.
     */
    @BindView(R.id.tv_order_apply)
    PaintView mPaintView1;
    /**
     * Canvas for the remaining radio option; initialised lazily, then given currentImg/currentData
     * on every switch, and re-initialised by hideCarPic.
     */
    @BindView(R.id.layout_order_bottom)
    PaintView mPaintView2;
    /**
     * Search box; only the IME search action starts a query, and a voice result is also written
     * here before routing.
     */
    @BindView(R.id.rb_me)
    EditText mEtSearch;
    /**
     * Clear button, visible only while the search box holds text; tapping it empties the box.
     */
    @BindView(R.id.flayout_guide)
    ImageView mIvClear;
    /**
     * Container of the image sequence; setRotateCar rewrites the constraints of front_view inside
     * it. Visible only for the rb_all_car option.
     */
    @BindView(R.id.footer_gift)
    ConstraintLayout mLayoutAllCar;
    /**
     * Larger touch area whose events are remapped onto mSeekBar in setListener.
     */
    @BindView(R.id.order_state_unitIntegral)
    ConstraintLayout mLayoutSeek;
    @BindView(R.id.item_)
    RadioGroup mRgCar;
    @BindView(R.id.tv_room)
    RadioButton mRbAllCar;
    @BindView(R.id.linear_room)
    RadioButton mRbTopCar;
    @BindView(R.id.item_room_in)
    RadioButton mRbBottomCar;
    /**
     * Holds the two drawing canvases; invisible while the rb_all_car option is active.
     */
    @BindView(R.id.item_room_out)
    View mDrawLayout;
    /**
     * List backed by mProducts through mAdapter; onItemClick reads the same list by position.
     */
    @BindView(R.id.linear_sell)
    RecyclerView mRvSearch;
    @BindView(R.id.iv_guide_01)
    ImageView mIvVoice;
    /**
     * Shows the current image of the sequence: Glide loads image 0 in setRotateCar and the seek
     * listener swaps images with setImageURI.
     */
    @BindView(R.id.tv_gift_name)
    ImageView mFrontView;
    /**
     * Index into imageUris: its max is set to imageUris.size() - 1 so a progress value can be used
     * directly as a list index.
     */
    @BindView(R.id.textview_order_time)
    SeekBar mSeekBar;
    private int mConstantHeight1 = 0;
    private int mConstantHeight2 = 0;
    /**
     * Extra height taken off the canvas size: 20dp converted to pixels when hosted by
     * MainActivity, otherwise 0.
     */
    private int mBottomViewHeight = 0;
    /**
     * Real display size in pixels from getScreenProperty, used when the two canvases are
     * initialised.
     */
    private int mWidth;
    private int mHeight;
    private int mPer;
    private JyjInquirySearchAdapter mAdapter;
    /**
     * Shared with mAdapter; onItemClick reads categoryId and categoryName from it at the clicked
     * position, both at click time and again in the response callback.
     */
    private ArrayList<ProductBean.Product> mProducts = new ArrayList<>();
    /**
     * Found in onAttach for MainActivity and CarDataQueryActivity hosts; used to open its drawer
     * when no car model is chosen.
     */
    private CarDataQueryFragment carDataQueryFragment;
    /**
     * Fallbacks read from the arguments in initView, used wherever mListener is null.
     */
    private String carModelId;
    private String carModelName;
    /**
     * Current car type string; set from arguments and by setCarModelImage. An empty value maps to
     * structure code "1" in getCarStructure.
     */
    private String mCarType = "";
    /**
     * When true, the VIN extra of a query is taken from mListener.getCarVIN(); otherwise it is an
     * empty string.
     */
    private boolean isScan = false;


    public static StructureFragment getInstance(String editHint) {
        Bundle bundle = new Bundle();
        bundle.putString("hint", editHint);
        StructureFragment fragment = new StructureFragment();
        return fragment;
    }

    public static StructureFragment getInstance() {
        Bundle bundle = new Bundle();
        StructureFragment fragment = new StructureFragment();
        return fragment;
    }

    /**
     * Arguments set here are read by initView and setCarModelImage. Their presence also makes the
     * isInquiry extra true, and onItemClick needs the carModelId argument.
     */
    public static StructureFragment getInstance(String carModelId, String carModelName, String carType) {
        StructureFragment fragment = new StructureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carModelId", carModelId);
        bundle.putString("carModelName", carModelName);
        bundle.putString("carType", carType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the StructureListener by host: a CarModelActivity host is itself the listener; a
     * MainActivity host uses the fragment tagged "数据"; a CarDataQueryActivity host uses the
     * fragment found by id. A later match replaces an earlier one. If nothing matches or a lookup
     * returns null, mListener stays null and the code falls back to the arguments.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context != null && context instanceof CarModelActivity) {
                mListener = (CarModelActivity) context;
            }
            if (context != null && context instanceof MainActivity) {
                carDataQueryFragment = (CarDataQueryFragment) getActivity().getSupportFragmentManager().findFragmentByTag("数据");
                mListener = carDataQueryFragment;
            }

            if (getActivity() instanceof CarDataQueryActivity) {
                carDataQueryFragment = (CarDataQueryFragment) getActivity().getSupportFragmentManager().findFragmentById(com.elleto.b2bautozimall.R.id.fragment_car_data_query);
                mListener = carDataQueryFragment;
            }
        } catch (ClassCastException e) {
            // A failed cast is rethrown with a message that names the context.
            throw new ClassCastException(context.toString() + " must implement showMsgListener");
        }

    }

    /**
     * Inflated once in onCreate and returned by every onCreateView call, so bound views and their
     * state last across view re-creation.
     */
    private View viewContent;

    /**
     * The view is built here, before onCreateView, so onCreateView only hands back the existing
     * view and never inflates again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, and adding a child that still has a parent throws, so
        // the view is detached from any earlier container before it is returned again.
        ViewGroup mParent = (ViewGroup) viewContent.getParent();
        if (mParent != null) {
            mParent.removeView(viewContent);
        }
        return viewContent;
    }

    /**
     * Order matters: screen size is read first, ButterKnife.bind must run before any bound field
     * is used, and the arguments are applied after initCircleCar. At that point imageData is still
     * null, so setRotateCar does nothing until completeZip runs it with the stored mCarType.
     */
    private void initView() {
        getScreenProperty();
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_inquiry_structure_fragment, null);
        ButterKnife.bind(this, viewContent);
        if (getActivity() instanceof MainActivity) {
            mBottomViewHeight = ScreenUtils.Dp2Px(getActivity(), 20.0F);
        }
        // Defaults before any car type is known: three-car tag data and image.
        currentData = TagDataUtils.getThreeCarTagDatas();
        currentImg = com.elleto.b2bautozimall.R.drawable.icon_car_three;
        mDrawLayout.setVisibility(View.INVISIBLE);
        mAdapter = new JyjInquirySearchAdapter(getContext(), mProducts, this);
        mRvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvSearch.setHasFixedSize(true);
        mRvSearch.setAdapter(mAdapter);
        setListener();
        initCircleCar();
        if (getArguments() != null) {
            carModelId = getArguments().getString("carModelId");
            carModelName = getArguments().getString("carModelName");
            mCarType = getArguments().getString("carType");
            // An empty or missing carType argument is treated as "两厢".
            setCarModelImage(TextUtils.isEmpty(mCarType) ? "两厢" : mCarType, 0);
        }
        // The search hint depends on the host activity; hosts other than the three named ones get
        // the narrowest hint.
        if (getActivity() instanceof CarModelActivity) {
            mEtSearch.setHint("搜索配件名称、品类");
        } else if (getActivity() instanceof MainActivity) {
            mEtSearch.setHint("搜索配件名称、品类、OE码");
        } else if (getActivity() instanceof CarDataQueryActivity) {
            mEtSearch.setHint("搜索配件名称、品类、OE码");
        } else {
            mEtSearch.setHint("搜索品类");
        }
    }


    @SuppressLint("NewApi")
    private void initCircleCar() {
        // Sizes the overlay to the full screen, using the first origin list from
        // TagDataUtils.getOrigin1 with the given numeric settings.
        mPaintView.init(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()), TagDataUtils.getOrigin1(0),20,30);
        // Runs one second later so mFrontView has been laid out. The overlay's image top is the
        // vertical centring gap: for a 1200px overlay and a 600px image it is (1200 - 600) / 2 =
        // 300. The null checks cover a release or detach before the delay ends.
        mFrontView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFrontView != null) {
                    mFrontView.getLocationInWindow(position);
                }
                System.out.println("getLocationInWindow:" + position[0] + "," + position[1]);
                if (getContext() != null && mPaintView != null)
                    mPaintView.setImageInfo(position[0], (mPaintView.getMeasuredHeight() - mFrontView.getMeasuredHeight()) / 2, ScreenUtils.getScreenWidth(getContext()), mFrontView.getHeight());
            }
        }, 1000);
        // App-specific external folder that receives the unpacked images.
        imageDir = getActivity().getExternalFilesDir("images");
        // Each progress change clears the drawn circle, shows image number progress, and stores
        // mPCode as the 1-based position: progress 0 gives mPCode 1.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPaintView != null) {
                    mPaintView.clearCanvas();
                    mFrontView.setImageURI(imageUris.get(progress));
                    mPCode = progress + 1;
                    Log.e("PaintView1", "第几张的数据：" + (progress + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A finished circle hands its tag string to requestDataFromBaiDuAI; a null string there
        // means the circle was outside the allowed area.
        mPaintView.setDrawStateListener(new PaintView1.DrawFinishListener() {
            @Override
            public void finish(String tags) {
                requestDataFromBaiDuAI(tags);
            }
        });
        // Unpacks images.zip into imageDir off the main thread. The loading indicator shown here
        // is hidden in completeZip.
        mZipThread = new ZipThread("unzip", "images.zip", imageDir, getContext());
        mZipThread.setUIHandler(mHandler);
        showLoading();
        mZipThread.start();

    }

    /**
     * Origin list for the current car type; written by getPicData and by setRotateCar.
     */
    private List<String> mData;

    /**
     * Maps the car type to its origin list for image i: "两厢" uses getOrigin0, "三厢" getOrigin1,
     * "SUV" getOrigin2 and "MPV" getOrigin3. Any other type falls back to getOrigin1.
     */
    private List<String> getPicData(int i) {
        if (TextUtils.equals(mCarType, "两厢")) {
            mData = TagDataUtils.getOrigin0(i);
        } else if (TextUtils.equals(mCarType, "MPV")) {
            mData = TagDataUtils.getOrigin3(i);
        } else if (TextUtils.equals(mCarType, "三厢")) {
            mData = TagDataUtils.getOrigin1(i);
        } else if (TextUtils.equals(mCarType, "SUV")) {
            mData = TagDataUtils.getOrigin2(i);
        } else {
            mData = TagDataUtils.getOrigin1(i);
        }
        return mData;
    }

    private void setListener() {
        // Switching views first requires a chosen car model: with a listener its id is checked and
        // the host's drawer is opened; without one the carModelId argument is checked and only a
        // toast is shown.
        mRgCar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        if (getActivity() instanceof CarModelActivity) {
                            ((CarModelActivity) getActivity()).openDrawerLayout();
                        } else if (getActivity() instanceof CarDataQueryActivity) {
                            carDataQueryFragment.openDrawerLayout();
                        } else if (getActivity() instanceof MainActivity) {
                            carDataQueryFragment.openDrawerLayout();
                        }
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(carModelId)) {
                        ToastUtils.showToast("请先选择车型！");
                        return;
                    }
                }
                // The rb_all_car option restyles the three buttons, shows the image sequence,
                // hides the canvases and rewinds the SeekBar to the first image.
                if (checkedId == com.elleto.b2bautozimall.R.id.rb_all_car) {
                    mRbAllCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.white));
                    mRbAllCar.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.bg_rect_radius_red));
                    mRbBottomCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbBottomCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mRbTopCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbTopCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mLayoutAllCar.setVisibility(View.VISIBLE);
                    mDrawLayout.setVisibility(View.INVISIBLE);
                    mSeekBar.setProgress(0);
                } else if (checkedId == com.elleto.b2bautozimall.R.id.rb_bottom_car) {
                    if (!mPaintView1.isInit()) {
                        // Canvas height is the screen height minus dimen_280, the status bar and
                        // mBottomViewHeight; for example 2340 - 840 - 80 - 60 = 1360 pixels. It
                        // starts invisible, and animFromBottomHide makes it visible.
                        mPaintView1.init(mWidth, (int) (mHeight - getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_280) - getBarHeight() - mBottomViewHeight), com.elleto.b2bautozimall.R.drawable.icon_car_two_bottom, TagDataUtils.getBottomCarTagDatas());
                        mPaintView1.setDrawStateListener(tags -> requestDataFromBaiDuAI(tags));
                        mPaintView1.setVisibility(View.INVISIBLE);
                    }
                    mRbBottomCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.white));
                    mRbBottomCar.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.bg_rect_radius_red));
                    mRbAllCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbAllCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mRbTopCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbTopCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mLayoutAllCar.setVisibility(View.INVISIBLE);
                    mDrawLayout.setVisibility(View.VISIBLE);
                    animFromBottomHide();
                } else {
                    // mPaintView2 is created once with three-car data, but changeRes runs on every
                    // switch so it always shows the type last chosen by setCarModelImage.
                    if (!mPaintView2.isInit()) {
                        mPaintView2.init(mWidth, (int) (mHeight - getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_280) - getBarHeight() - mBottomViewHeight), com.elleto.b2bautozimall.R.drawable.icon_car_three, TagDataUtils.getThreeCarTagDatas());
                        mPaintView2.setDrawStateListener(tags -> requestDataFromBaiDuAI(tags));
                    }
                    mPaintView2.changeRes(currentImg, currentData);
                    mRbTopCar.setBackground(getResources().getDrawable(com.elleto.b2bautozimall.R.drawable.bg_rect_radius_red));
                    mRbTopCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.white));
                    mRbBottomCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbBottomCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mRbAllCar.setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.color_9c9c9c));
                    mRbAllCar.setBackgroundColor(getResources().getColor(com.elleto.b2bautozimall.R.color.clear));
                    mLayoutAllCar.setVisibility(View.INVISIBLE);
                    mDrawLayout.setVisibility(View.VISIBLE);
                    animFromBottomShow();
                }
            }
        });

        // Starts voice input with request code 1003; the recognised text is handled in
        // onActivityResult.
        mIvVoice.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("VoiceRegActivity", "for_result");
            Intent intent = new Intent(getActivity(), VoiceRegActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1003);
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mIvClear.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Only the IME search action is handled. A blocked search returns true so the key is
        // consumed; after a launch the method still returns false. The route depends on the host
        // activity.
        mEtSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (getActivity() instanceof CarModelActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        ((CarModelActivity) getActivity()).openDrawerLayout();
                        return true;
                    }
                    // The CarModelActivity route has no empty-text check. It sends the model id
                    // and name both as a JSON "carModel" extra and as separate extras, and
                    // forwards the host's isSpecStore extra.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", mListener.getCarModelId());
                    jsonObject.put("name", mListener.getCarModelName());
                    Intent intent = new Intent(getActivity(), CarModelGoodsListActivity.class);
                    intent.putExtra("carModel", jsonObject.toString());
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener.getCarModelName());
                    intent.putExtra("Type", "keyWords");
                    intent.putExtra("result", mEtSearch.getText().toString());
                    intent.putExtra("isSpecStore", getActivity().getIntent().getStringExtra("isSpecStore"));
                    startActivity(intent);
                } else if (getActivity() instanceof MainActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        carDataQueryFragment.openDrawerLayout();
                        return true;
                    }
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        ToastUtils.showToast("请输入搜索内容");
                        return true;
                    }
                    // Request code 1 brings the result back to this fragment, whose
                    // onActivityResult then clears the search box.
                    Intent intent = new Intent(getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("result", mEtSearch.getText().toString());
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    intent.putExtra("Type", "keyWords");
                    startActivityForResult(intent, 1);
                } else if (getActivity() instanceof CarDataQueryActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        carDataQueryFragment.openDrawerLayout();
                        return true;
                    }
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        ToastUtils.showToast("请输入搜索内容");
                        return true;
                    }
                    Intent intent = new Intent(getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("result", mEtSearch.getText().toString());
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    intent.putExtra("Type", "keyWords");
                    startActivityForResult(intent, 1);
                } else {
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast("请输入配件名称");
                        return true;
                    }
                    Intent intent = new Intent(getContext(), CarPartsListActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
                    intent.putExtra("keyword", mEtSearch.getText().toString());
                    intent.putExtra("pCode", "");
                    // isInquiry is true exactly when the fragment has arguments, that is, when it
                    // was made by the three-argument getInstance.
                    intent.putExtra("isInquiry", getArguments() != null);
                    getActivity().startActivityForResult(intent, 2000);
                }
            }
            return false;
        });

        mIvClear.setOnClickListener(view -> mEtSearch.setText(""));
        // Touches up to 500px above or below the SeekBar are rebuilt at the bar's vertical centre,
        // with x made relative to its left edge and clamped to [0, width]. For example, left 40,
        // width 600 and touch x 700 give 660, clamped to 600, which is the end of the bar. Touches
        // outside that band return false and are not consumed.
        mLayoutSeek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekRect = new Rect();
                mSeekBar.getHitRect(seekRect);

                // 将附近的触摸事件转换到 SeekBar 的坐标上，扩大可拖动区域
                if (event.getY() >= (seekRect.top - 500) && event.getY() <= (seekRect.bottom + 500)) {
                    float y = seekRect.top + seekRect.height() / 2;
                    float x = event.getX() - seekRect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekRect.width()) {
                        x = seekRect.width();
                    }
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());

                    return mSeekBar.onTouchEvent(me);
                }

                return false;
            }
        });
    }

    /**
     * Slides mPaintView1 up from just below its own height into place while mPaintView2 slides
     * down out of view over 400ms. The visibility swap happens at once, so the outgoing canvas is
     * hidden during its slide.
     */
    private void animFromBottomHide() {
        mPaintView1.setVisibility(View.VISIBLE);
        mPaintView2.setVisibility(View.INVISIBLE);
        ObjectAnimator.ofFloat(mPaintView2, "translationY", 0, mPaintView2.getMeasuredHeight() + 200).setDuration(400).start();

        ObjectAnimator.ofFloat(mPaintView1, "translationY", mPaintView1.getMeasuredHeight() + 200, 0).setDuration(400).start();

    }

    /**
     * The reverse of animFromBottomHide: mPaintView2 slides into place and becomes visible,
     * mPaintView1 is hidden and slides down.
     */
    private void animFromBottomShow() {
        mPaintView1.setVisibility(View.INVISIBLE);
        mPaintView2.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mPaintView2, "translationY", mPaintView2.getMeasuredHeight() + 200, 0).setDuration(400).start();

        ObjectAnimator.ofFloat(mPaintView1, "translationY", 0, mPaintView1.getMeasuredHeight() + 200).setDuration(400).start();

    }

    /**
     * Routes a circled-area query. A null tag string means the circle missed the area, and an
     * empty car model id blocks the query; only CarModelActivity and CarDataQueryActivity hosts
     * then open a drawer. The tags, the structure code and mPCode, the current image number, go
     * with every route.
     */
    private void requestDataFromBaiDuAI(String tagInfos) {
        if (tagInfos == null) {
            ToastUtils.showToast("请在规定区域画圈！");
            return;
        }
        if (mListener != null) {
            if (TextUtils.isEmpty(mListener.getCarModelId())) {
                ToastUtils.showToast("请先选择车型!");
                if (getActivity() instanceof CarModelActivity) {
                    ((CarModelActivity) getActivity()).openDrawerLayout();
                } else if (getActivity() instanceof CarDataQueryActivity) {
                    carDataQueryFragment.openDrawerLayout();
                }
                return;
            }
        } else {
            if (TextUtils.isEmpty(carModelId)) {
                ToastUtils.showToast("请先选择车型!");
                return;
            }
        }

        // A CarModelActivity host opens the goods list directly, with no request to the server
        // first.
        if (getActivity() instanceof CarModelActivity) {
            Intent intent = new Intent(getContext(), CarModelGoodsListActivity.class);
            intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
            intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
            intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
            intent.putExtra("result", tagInfos.toString());
            intent.putExtra("pCode", "" + mPCode);
            intent.putExtra("isSpecStore", getActivity().getIntent().getStringExtra("isSpecStore"));
            getActivity().startActivity(intent);
        } else if (getActivity() instanceof MainActivity) {
            // MainActivity and CarDataQueryActivity hosts first query products with the tags,
            // model id, structure code, a device id and mPCode. The result screen opens only for a
            // non-empty list.
            HttpRequest.MAutoziGetProductByCode(HttpParams.paramMAutoziGetProductBySaleCategory("0", tagInfos.toString(), mListener != null ? mListener.getCarModelId() : carModelId, getCarStructure(mListener != null ? mListener.getCarType() : mCarType), AppUtils.generateUniqueDeviceId(getContext()), "" + mPCode)).subscribe(new ProgressSubscriber<PartsListBean>(getActivity()) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(PartsListBean partsListBean) {
                    // A null response, a null list or an empty list all end with the same "暂无分类"
                    // toast and no navigation.
                    if (partsListBean == null) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    if (partsListBean.list == null) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    if (partsListBean.list.size() == 0) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    Intent intent = new Intent(StructureFragment.this.getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    intent.putExtra("result", tagInfos.toString());
                    intent.putExtra("pCode", "" + mPCode);
                    StructureFragment.this.startActivityForResult(intent, 1);
                }
            });
        } else if (getActivity() instanceof CarDataQueryActivity) {
            HttpRequest.MAutoziGetProductByCode(HttpParams.paramMAutoziGetProductBySaleCategory("0", tagInfos.toString(), mListener != null ? mListener.getCarModelId() : carModelId, getCarStructure(mListener != null ? mListener.getCarType() : mCarType), AppUtils.generateUniqueDeviceId(getContext()), "" + mPCode)).subscribe(new ProgressSubscriber<PartsListBean>(getActivity()) {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(PartsListBean partsListBean) {
                    if (partsListBean == null) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    if (partsListBean.list == null) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    if (partsListBean.list.size() == 0) {
                        ToastUtils.showToast("暂无分类");
                        return;
                    }
                    Intent intent = new Intent(StructureFragment.this.getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    intent.putExtra("result", tagInfos.toString());
                    intent.putExtra("pCode", "" + mPCode);
                    StructureFragment.this.startActivityForResult(intent, 1);
                }
            });

        } else {
            // Other hosts need a non-empty car type. Without a listener the id and name come
            // straight from the arguments, defaulting to empty strings.
            if (TextUtils.isEmpty(mCarType)) {
                ToastUtils.showToast("暂不支持搜索该车型");
                return;
            }
            Intent intent = new Intent(getContext(), CarPartsListActivity.class);
            intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : getArguments().getString("carModelId", ""));
            intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : getArguments().getString("carModelName", ""));
            intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
            intent.putExtra("result", tagInfos.toString());
            intent.putExtra("pCode", "" + mPCode);
            intent.putExtra("isInquiry", getArguments() != null);
            getActivity().startActivityForResult(intent, 2000);
        }
    }

    /**
     * Turns the car type into the structure code the queries send: "两厢" gives "2", "三厢" "3" and
     * "SUV" "4". Every other value, including "MPV", an empty string and null, gives "1".
     */
    private String getCarStructure(String mCarType) {
        if (TextUtils.equals(mCarType, "两厢")) {
            return "2";
        } else if (TextUtils.equals(mCarType, "三厢")) {
            return "3";
        } else if (TextUtils.equals(mCarType, "SUV")) {
            return "4";
        } else
            return "1";
    }

    /**
     * Stores the full display size in mWidth and mHeight. From API 17 getRealMetrics counts the
     * system bars as well; earlier versions use getMetrics. It needs an attached activity and runs
     * first in initView.
     */
    public void getScreenProperty() {
        //Display类为我们提供了一些关于屏幕属性的函数
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //DisplayMetrics类中有一些关于显示的描述性字段信息
        DisplayMetrics metrics = new DisplayMetrics();
        // 获取手机的真实分辨率，API 17 以下退回到 getMetrics
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    /**
     * Reads the platform dimen status_bar_height through getIdentifier; if the resource is not
     * found the id is 0 and the height stays 0.
     */
    private int getBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);

        }
        return result;
    }


    private File imageDir;//解压目录

    private Bundle imageData;//图片数据包 Bundle ,内部包含存放图片的Uri ArrayList
    /**
     * Image list for the current car type, replaced in setRotateCar from the unpacked bundle. The
     * seek listener indexes it by progress.
     */
    private List<Uri> imageUris = new ArrayList<>();
    private ZipThread mZipThread;
    /**
     * Built when the fragment object is created. It holds the fragment only weakly and is passed
     * to mZipThread to receive its messages.
     */
    private final ZipHandler mHandler = new ZipHandler(this);
    /**
     * Reused buffer for getLocationInWindow: [0] is x and [1] is y in window pixels.
     */
    private int[] position = new int[2];
    /**
     * Kept so setRotateCar can remove the listener it added earlier before adding a new one, so
     * repeated calls never stack listeners.
     */
    private View.OnLayoutChangeListener mFrontLayoutListener;
    private int mSpace = 0;
    /**
     * Source of car model id, name, type and VIN; null when onAttach found no matching host, and
     * then the argument fields are used.
     */
    private StructureListener mListener;
    /**
     * 1-based image number sent as pCode; reset to 1 in setRotateCar and set to progress + 1 by
     * the seek listener.
     */
    private int mPCode = 1;

    /**
     * Implemented by the host side that owns the car selection; an empty getCarModelId() blocks
     * every search path.
     */
    public interface StructureListener {

        String getCarModelId();

        String getCarModelName();

        String getCarType();

        /**
         * Read only while isScan is true.
         */
        String getCarVIN();
    }

    /**
     * Sets mCarType first, then the image and tag data for the four known types. An unknown type
     * hides both the image sequence and the canvases and returns, though mCarType keeps the new
     * value. Once the fragment is added, it checks rb_all_car, which runs the radio listener if
     * that option was not already checked, and reloads the image sequence.
     */
    public void setCarModelImage(String type, int space) {
        mCarType = type;
        if (TextUtils.equals(type, "两厢")) {
            currentImg = com.elleto.b2bautozimall.R.drawable.icon_car_two;
            currentData = TagDataUtils.getTwoCarTagDatas();
        } else if (TextUtils.equals(type, "MPV")) {
            currentImg = com.elleto.b2bautozimall.R.drawable.icon_car_mpv;
            currentData = TagDataUtils.getMpvCarTagDatas();
        } else if (TextUtils.equals(type, "三厢")) {
            currentImg = com.elleto.b2bautozimall.R.drawable.icon_car_three;
            currentData = TagDataUtils.getThreeCarTagDatas();
        } else if (TextUtils.equals(type, "SUV")) {
            currentImg = com.elleto.b2bautozimall.R.drawable.icon_car_suv;
            currentData = TagDataUtils.getSuvCarTagDatas();
        } else {
            mDrawLayout.setVisibility(View.INVISIBLE);
            mLayoutAllCar.setVisibility(View.INVISIBLE);
            return;
        }
        if (isAdded()) {
            mRgCar.check(com.elleto.b2bautozimall.R.id.rb_all_car);
            setRotateCar();
        }
    }

    /**
     * Re-initialises mPaintView2 with the three-car image and data at the computed canvas size and
     * re-attaches its finish listener; its visibility is left as it was.
     */
    public void hideCarPic() {
        mPaintView2.init(mWidth, (int) (mHeight - getResources().getDimension(com.elleto.b2bautozimall.R.dimen.dimen_280) - getBarHeight() - mBottomViewHeight), com.elleto.b2bautozimall.R.drawable.icon_car_three, TagDataUtils.getThreeCarTagDatas());
        mPaintView2.setDrawStateListener(tagInfos -> requestDataFromBaiDuAI(tagInfos));
    }

    /**
     * Affects only later queries, which decide from isScan whether to send the listener's VIN.
     */
    public void useScan(boolean isScan) {
        this.isScan = isScan;
    }


    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Call once: it leaves mZipThread null. It frees the overlay, clears the image background,
     * drops the three canvas references and stops the unzip thread's looper.
     */
    public void release() {
        mPaintView.recycler();
        mFrontView.setBackgroundResource(0);
        mPaintView = null;
        mPaintView1 = null;
        mPaintView2 = null;
        mZipThread.getLooper().quit();
        mZipThread = null;
    }

    /**
     * Only RESULT_OK results are handled. Code 1003 carries recognised voice text, which is
     * written into the search box and routed like a typed search. Code 1, from a result screen,
     * clears the box.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                String resultText = data.getStringExtra("resultText");
                mEtSearch.setText(resultText);
                // The CarModelActivity and MainActivity routes also require a login and open the
                // login screen otherwise; the CarDataQueryActivity route does not.
                if (getActivity() instanceof CarModelActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        return;
                    }
                    if (!isLogined()) {
                        NavigateUtils.startLoginActivity(getActivity());
                        return;
                    }
                    Intent intent = new Intent(getContext(), CarModelGoodsListActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("result", resultText);
                    intent.putExtra("Type", "keyWords");
                    intent.putExtra("pCode", "" + mPCode);
                    intent.putExtra("isSpecStore", getActivity().getIntent().getStringExtra("isSpecStore"));
                    getActivity().startActivity(intent);
                } else if (getActivity() instanceof MainActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        return;
                    }
                    if (!isLogined()) {
                        NavigateUtils.startLoginActivity(getActivity());
                        return;
                    }
                    Intent intent = new Intent(getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("result", resultText);
                    intent.putExtra("Type", "keyWords");
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    startActivityForResult(intent, 1);
                } else if (getActivity() instanceof CarDataQueryActivity) {
                    if (TextUtils.isEmpty(mListener.getCarModelId())) {
                        ToastUtils.showToast("请先选择车型！");
                        return;
                    }
                    Intent intent = new Intent(getContext(), QueryResultActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("result", resultText);
                    intent.putExtra("Type", "keyWords");
                    intent.putExtra("VIN", isScan ? mListener != null ? mListener.getCarVIN() : "" : "");
                    startActivityForResult(intent, 1);
                } else {
                    // Other hosts take the keyword from the search box, which holds resultText
                    // because it was set just above.
                    Intent intent = new Intent(getContext(), CarPartsListActivity.class);
                    intent.putExtra("carModelId", mListener != null ? mListener.getCarModelId() : carModelId);
                    intent.putExtra("carModelName", mListener != null ? mListener.getCarModelName() : carModelName);
                    intent.putExtra("carStructure", getCarStructure(mListener != null ? mListener.getCarType() : mCarType));
                    intent.putExtra("keyword", mEtSearch.getText().toString());
                    intent.putExtra("pCode", "");
                    intent.putExtra("isInquiry", getArguments() != null);
                    getActivity().startActivityForResult(intent, 2000);
                }
            } else if (requestCode == 1) {
                mEtSearch.setText("");
            }
        }
    }


    /**
     * Needs the carModelId argument. On response it builds an InquiryBean from the clicked row
     * plus the returned OE, sets it as the activity's RESULT_OK data and finishes the activity,
     * then hides the keyboard with the clicked view's window token.
     */
    @Override
    public void onItemClick(View v, int position) {
        JyjHttpRequest.findOesByOeLike(mProducts.get(position).categoryId, getArguments().getString("carModelId"), mProducts.get(position).categoryName)
                .subscribe(new ProgressSubscriber<InquiryOeBean>(getActivity()) {
                    @Override
                    public void onNext(InquiryOeBean inquiryOeBean) {
                        InquiryBean inquiryBean = new InquiryBean(mProducts.get(position).categoryId, mProducts.get(position).categoryName);
                        inquiryBean.pjOE = inquiryOeBean.oe;
                        Intent intent = new Intent();
                        intent.putExtra("inquiry", inquiryBean);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        hideKeyboard(v.getWindowToken());
                    }
                });

    }

    /**
     * A null token is skipped; HIDE_NOT_ALWAYS leaves open a keyboard the user opened explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 处理解压完成后的图片数据
     */
    private void completeZip(Bundle args) {
        // The bundle is kept so later setCarModelImage calls can rebuild the image sequence
        // without unpacking again. hideLoading pairs with showLoading in initCircleCar.
        imageData = args;
        hideLoading();
        setRotateCar();
    }

    //设置CircleCar
    private void setRotateCar() {
        // A no-op until completeZip has stored imageData. The new ConstraintSet pins front_view to
        // all four edges of layout_all_car, and an aspect ratio is set per car type.
        if (imageData != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.connect(com.elleto.b2bautozimall.R.id.front_view, ConstraintSet.LEFT, com.elleto.b2bautozimall.R.id.layout_all_car, ConstraintSet.LEFT, 0);
            constraintSet.connect(com.elleto.b2bautozimall.R.id.front_view, ConstraintSet.RIGHT, com.elleto.b2bautozimall.R.id.layout_all_car, ConstraintSet.RIGHT, 0);
            constraintSet.connect(com.elleto.b2bautozimall.R.id.front_view, ConstraintSet.TOP, com.elleto.b2bautozimall.R.id.layout_all_car, ConstraintSet.TOP, 0);
            constraintSet.connect(com.elleto.b2bautozimall.R.id.front_view, ConstraintSet.BOTTOM, com.elleto.b2bautozimall.R.id.layout_all_car, ConstraintSet.BOTTOM, 0);

            // Each type reads its own bundle key and width:height ratio; at 1080px wide, "800:563"
            // gives a height of about 1080 × 563 / 800 ≈ 760px. Unknown types use the "SanXiang"
            // list and ratio, like "三厢".
            if (TextUtils.equals(mCarType, "两厢")) {
                imageUris = imageData.getParcelableArrayList("LiangXiang");
                mData = TagDataUtils.getOrigin0(0);
                constraintSet.setDimensionRatio(com.elleto.b2bautozimall.R.id.front_view, "800:563");
            } else if (TextUtils.equals(mCarType, "MPV")) {
                imageUris = imageData.getParcelableArrayList("MPV");
                mData = TagDataUtils.getOrigin3(0);
                constraintSet.setDimensionRatio(com.elleto.b2bautozimall.R.id.front_view, "1100:450");
            } else if (TextUtils.equals(mCarType, "三厢")) {
                imageUris = imageData.getParcelableArrayList("SanXiang");
                mData = TagDataUtils.getOrigin1(0);
                constraintSet.setDimensionRatio(com.elleto.b2bautozimall.R.id.front_view, "1000:563");
            } else if (TextUtils.equals(mCarType, "SUV")) {
                imageUris = imageData.getParcelableArrayList("SUV");
                mData = TagDataUtils.getOrigin2(0);
                constraintSet.setDimensionRatio(com.elleto.b2bautozimall.R.id.front_view, "700:562");
            } else {
                imageUris = imageData.getParcelableArrayList("SanXiang");
                mData = TagDataUtils.getOrigin1(0);
                constraintSet.setDimensionRatio(com.elleto.b2bautozimall.R.id.front_view, "1000:563");
            }
            constraintSet.applyTo(mLayoutAllCar);

            //以上是设置ConstraintLayout的属性
            mSeekBar.setMax(imageUris.size() - 1);
            mSeekBar.setProgress(0);
            mPCode = 1;
            if (imageUris.isEmpty()) {
                return;
            }
            // The first image is loaded with Glide, while later images come from setImageURI in
            // the seek listener.
            Glide.with(getActivity())
                    .load(imageUris.get(0))
                    .into(mFrontView);
            mFrontView.requestLayout();
            mFrontView.postInvalidate();
            mFrontView.removeOnLayoutChangeListener(mFrontLayoutListener);
            // Each layout pass re-reads mFrontView's window position and updates the overlay's
            // image area, using the same centring gap as the delayed runnable in initCircleCar.
            mFrontView.addOnLayoutChangeListener(mFrontLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Log.e("PaintView1", "left:" + left + ",top:" + top + ",right:" + right + ",bottom:" + bottom + ",oldLeft:" + oldLeft + ",oldTop:" + oldTop);
                    mFrontView.getLocationInWindow(position);
                    System.out.println("getLocationInWindow:" + position[0] + "," + position[1]);
                    if (mPaintView != null)
                        mPaintView.setImageInfo(position[0], (mPaintView.getMeasuredHeight() - mFrontView.getMeasuredHeight()) / 2, ScreenUtils.getScreenWidth(getContext()), mFrontView.getHeight());
                }
            });
        }
    }

    /**
     * 弱引用解压完成 Handler
     * 避免内存泄漏
     */
    public static class ZipHandler extends Handler {

        /**
         * Weak reference, so a queued message does not keep the fragment alive; handleMessage
         * ignores messages once it has been collected.
         */
        private final WeakReference<StructureFragment> mActivity;

        public ZipHandler(StructureFragment mainActivity) {
            mActivity = new WeakReference<StructureFragment>(mainActivity);
        }

        /**
         * Only a message with what 17 is acted on: its data bundle is passed to completeZip. Other
         * messages are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StructureFragment mainActivity = mActivity.get();
            if (mainActivity != null) {
                if (msg.what == 17) {
                    mainActivity.completeZip(msg.getData());
                }
            }
        }
    }
}
