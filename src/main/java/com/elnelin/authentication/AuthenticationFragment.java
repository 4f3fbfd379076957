/*
 * Collects and submits certification details for the logged-in party. The first requestData call
 * builds the tip text and the four-slot photo grid in initView, then loads the saved certification
 * in goCert and fills it in. The area comes from a dialog whose data is fetched from the server on
 * the first tap. Photos come back through onActivityResult, where the request code is the slot
 * index, and are uploaded one at a time. Submit checks area, address and the first two photos,
 * posts everything, updates YYUser, then asks the host activity to move the pager to page 2. The
 * shared mImages list is read by the adapter and changed by the upload and delete callbacks.
 */
package com.elnelin.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.util.NavigateUtils;
import base.lib.util.PreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.fragment.LazyLoadFragment;
import com.common.util.AppPhotoUtil;
import com.common.widget.ChooseAddressDialog;
import com.net.entity.HttpResult;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.authentication.model.AreaBean;
import com.elnelin.authentication.model.AuthentiBean;
import com.elnelin.authentication.model.CertificationBean;
import com.elnelin.authentication.model.ImageUploadBean;
import com.elnelin.register.SmoothViewPagerListener;
import com.elnelin.register.model.ProvinceBean;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationFragment extends LazyLoadFragment implements View.OnClickListener, ChooseAddressDialog.OnAddressSelectedListaner {
    /**
     * These request codes are also indices into mImages, in the order initView adds the slots.
     */
    public static final int kRequest_addPhoto_shop = 0;
    public static final int kRequest_addPhoto_business = 1;
    public static final int kRequest_addPhoto_organization = 2;
    public static final int kRequest_addPhoto_taxReg = 3;

    @BindView(base.lib.R.id.videoIcon)
    LinearLayout mLayoutAuth;
    @BindView(base.lib.R.id.layoutDownload)
    TextView mTvAuth;
    @BindView(R.id.sl_swipe)
    TextView mTvClose;
    @BindView(R.id.cell_username)
    CellView mCvPhone;
    @BindView(R.id.tv_line_v)
    CellView mCvPartyName;
    @BindView(base.lib.R.id.line1)
    CellView mCvContact;
    @BindView(R.id.layout_msgCode)
    CellView mCvEmail;
    @BindView(R.id.et_name)
    CellView mCvArea;
    @BindView(R.id.et_phone)
    CellView mCvAddress;
    @BindView(base.lib.R.id.downloadProgressForeground)
    NonScrollGridView mGvImage;
    @BindView(R.id.tv_order)
    TextView mTvTip;
    @BindView(base.lib.R.id.control_download_btn)
    Button mTvJmrz;
    @BindView(base.lib.R.id.downloadProgressText)
    Button mTvShrz;

    private String connector = "";
    private String partyStatus = YYUser.getInstance().getPartyStatus();
    private List<AuthImage> mImages;
    private GvAdapter mAdapter;
    ChooseAddressDialog addressDialog;
    private String stringAreaID;
    private SmoothViewPagerListener mListener;
    /**
     * Set once the area list has loaded. After that the dialog built in showAreaPicker is reused
     * instead of fetching the list again.
     */
    private boolean isloaded;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The submit button is enabled only while both area and address are non-empty. The
            // watcher is attached to both fields, so a change to either one re-checks the pair.
            boolean canClick = !TextUtils.isEmpty(mCvArea.getInfoText()) && !TextUtils.isEmpty(mCvAddress.getInfoText());
            mTvJmrz.setEnabled(canClick);
        }
    };

    /**
     * Stays true until the certification load succeeds. A later requestData call therefore
     * rebuilds the grid and retries the load.
     */
    private boolean isFirst = true;
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<ProvinceBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ProvinceBean>>> options3Items = new ArrayList<>();

    public static AuthenticationFragment newInstance() {
        AuthenticationFragment fragment = new AuthenticationFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.elleto.b2bautozimall.R.layout.user_info_authentication, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Phone, party name, contact and the area text are not editable. The area cell is
        // clickable, so it can only be changed through the picker.
        setOnclickListener(this, mTvClose, mCvArea, mTvJmrz, mTvShrz);
        ((EditText) mCvEmail.getInfoView()).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        ((TextView) mCvArea.getInfoView()).addTextChangedListener(mTextWatcher);
        ((EditText) mCvAddress.getInfoView()).addTextChangedListener(mTextWatcher);
        // Caps the address at 64 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(64)};
        ((EditText) mCvAddress.getInfoView()).setFilters(filters);
        mCvPhone.getInfoView().setEnabled(false);
        mCvPartyName.getInfoView().setEnabled(false);
        mCvContact.getInfoView().setEnabled(false);
        mCvArea.getInfoView().setEnabled(false);
        // The stored party type "-2" switches the banner to the resubmit message in red.
        if (PreferencesUtils.getString("partyType").equals("-2")) {
            mTvAuth.setText("认证信息失败，请重新提交");
            mTvAuth.setTextColor(Color.parseColor("#FF3B3B"));
        }

    }

    @Override
    public void requestData() {
        // initView must run before goCert, because setCertification writes into the mImages slots
        // that initView creates.
        if (isFirst){
            initView();
            goCert();
        }
    }

    private void initView() {
        // The tip is built as start text, then a clickable phone number, then end text.
        String tip_start = getString(com.elleto.b2bautozimall.R.string.worm_prompt);
        String tip_phone = getString(com.elleto.b2bautozimall.R.string.service_phone);
        String tip_end = getString(com.elleto.b2bautozimall.R.string.customer_service_executive_help);

        SpannableString span_phone = new SpannableString(tip_phone);
        span_phone.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(com.elleto.b2bautozimall.R.color.bg_button_red_normal));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                callPhone(tip_phone);
            }
        }, 0, tip_phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvTip.setText(tip_start);
        mTvTip.append(span_phone);
        mTvTip.append(tip_end);
        // Without LinkMovementMethod, the ClickableSpan on the phone number would not receive
        // taps.
        mTvTip.setMovementMethod(LinkMovementMethod.getInstance());

        // These are slot 0 (shop front), 1 (business licence), 2 (organisation code) and 3 (tax
        // registration). Submit requires the first two.
        mImages = new ArrayList<>();
        mImages.add(new AuthImage("", "", "门头照片", true, false));
        mImages.add(new AuthImage("", "", getString(com.elleto.b2bautozimall.R.string.business_license), true, false));
        mImages.add(new AuthImage("", "", getString(com.elleto.b2bautozimall.R.string.organization_code_certificate), false, false));
        mImages.add(new AuthImage("", "", getString(com.elleto.b2bautozimall.R.string.tax_registration_certificate), false, false));

        mAdapter = new GvAdapter(this, mImages);
        // The server delete type is position + 1, for example slot 2 sends "3". Local state is
        // cleared and the grid refreshed only when the delete succeeds.
        mAdapter.setDelImageListener((position) -> {
            deleteAuditPhoto("" + (position + 1));
        });
        mGvImage.setAdapter(mAdapter);
    }

    public void getAllAreas() {
        HttpRequest.getAllAreas().subscribe(new ProgressSubscriber<AreaBean>(getActivity()) {
            @Override
            public void onNext(AreaBean areaBean) {
                // Marks the list as loaded only on success, so a failed load is retried on the
                // next tap of the area cell.
                isloaded = true;
                showAreaPicker(areaBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(com.elleto.b2bautozimall.R.string.load_area_fail));
            }
        });
    }

    private void goCert() {
        HttpRequest.getCert().subscribe(new ProgressSubscriber<CertificationBean>(getActivity()) {
            @Override
            public void onNext(CertificationBean certificationBean) {
                setCertification(certificationBean);
                isFirst = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(com.elleto.b2bautozimall.R.string.load_certisfication_fail));
            }
        });
    }

    public void completeUserInfo(String areaId, String address, String email, List<AuthImage> images) {
        HttpRequest.completeUserInfo(HttpParams.paramCompleteUserInfo(areaId, address, email, images)).subscribe(new ProgressSubscriber<AuthentiBean>(getActivity()) {
            @Override
            public void onNext(AuthentiBean bean) {
                // The returned login name, party status and area store id replace the YYUser
                // values before the pager moves on.
                YYUser.getInstance().setLoginName(bean.loginName);
                YYUser.getInstance().setPartyStatus(bean.partyStatus);
                YYUser.getInstance().setAreaStoreId(bean.areaShoppingStoreId);
                // mListener is null when the host activity does not implement
                // SmoothViewPagerListener or the fragment is detached. In that case the page does
                // not advance.
                if (mListener != null) {
                    mListener.smooth(2, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(com.elleto.b2bautozimall.R.string.commit_fail));
            }
        });
    }

    public void deleteAuditPhoto(String type) {
        HttpRequest.deleteAuditPhoto(HttpParams.paramMAutoziDeleteAuditPhoto(type)).subscribe(new ProgressSubscriber<HttpResult>(getActivity()) {
            @Override
            public void onNext(HttpResult httpResult) {
                // Turns the server type back into a slot, for example "3" becomes slot 2. Both the
                // remote and local image are cleared, and the delete mark is hidden.
                int position = Integer.parseInt(type) - 1;
                mImages.get(position).setImgUrl("");
                mImages.get(position).setImgUrl_local("");
                mImages.get(position).setShowDel(false);
                showToast(getString(com.elleto.b2bautozimall.R.string.delete_success));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(getString(com.elleto.b2bautozimall.R.string.delete_fail));
            }
        });
    }

    private void addAuditPhoto(String stringPath, int type) {
        // The picked image is compressed into a temp file, and that file is what gets uploaded.
        File tmp = AppPhotoUtil.getTempFile();
        AppPhotoUtil.compressBmpToFile(getActivity(), stringPath, tmp);
        HttpRequest.imageUpload(HttpParams.paramImageUpload("" + getImageType(type), tmp)).subscribe(new ProgressSubscriber<ImageUploadBean>(getActivity()) {
            @Override
            public void onNext(ImageUploadBean imageUploadBean) {
                // Each slot takes its URL from a different field of the response. The local
                // preview URI set in onActivityResult is left in place.
                switch (type) {
                    case kRequest_addPhoto_shop:
                        mImages.get(type).setImgUrl(imageUploadBean.shopPhotoUrl);
                        break;
                    case kRequest_addPhoto_business:
                        mImages.get(type).setImgUrl(imageUploadBean.businessLicenseImagePath);
                        break;
                    case kRequest_addPhoto_organization:
                        mImages.get(type).setImgUrl(imageUploadBean.insCodeImagePath);
                        break;
                    case kRequest_addPhoto_taxReg:
                        mImages.get(type).setImgUrl(imageUploadBean.taxCertificateImagePath);
                        break;
                }
                showToast(getString(com.elleto.b2bautozimall.R.string.upload_success));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the local preview is dropped. The delete mark stays only if the slot
                // still holds an earlier uploaded URL.
                mImages.get(type).setImgUrl_local("");
                mImages.get(type).setShowDel(!TextUtils.isEmpty(mImages.get(type).getImgUrl()));
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Maps a slot to the upload image type: 0→1, 1→2, 2→4, 3→5, and any other value to value+1.
     */
    private int getImageType(int type) {
        int imageType = 0;
        switch (type) {
            case kRequest_addPhoto_shop:
                imageType = kRequest_addPhoto_shop + 1;
                break;
            case kRequest_addPhoto_business:
                imageType = kRequest_addPhoto_business + 1;
                break;
            case kRequest_addPhoto_organization:
                imageType = kRequest_addPhoto_organization + 2;
                break;
            case kRequest_addPhoto_taxReg:
                imageType = kRequest_addPhoto_taxReg + 2;
                break;
            default:
                imageType = type + 1;
                break;
        }
        return imageType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.elleto.b2bautozimall.R.id.tv_close) {
            mLayoutAuth.setVisibility(View.GONE);
        } else if (id == com.elleto.b2bautozimall.R.id.cell_area) {
            // On the first tap the list is fetched, and the callback builds and shows the dialog.
            // Later taps show the same dialog again.
            if (!isloaded) {
                getAllAreas();
            } else {
                addressDialog.show();
            }

        } else if (id == com.elleto.b2bautozimall.R.id.tv_jmrz) {
            String email = mCvEmail.getInfoText();
            String areaid = stringAreaID;
            String address = mCvAddress.getInfoText();
            // Checks run in this order and stop at the first failure: area, address, shop photo,
            // business licence. Email is sent even when it is empty.
            if (TextUtils.isEmpty(areaid)) {
                showToast(getString(com.elleto.b2bautozimall.R.string.select_area));
            } else if (TextUtils.isEmpty(address)) {
                showToast(getString(com.elleto.b2bautozimall.R.string.input_address));
            } else if (TextUtils.isEmpty(mImages.get(0).getImgUrl())) {
                showToast(getString(com.elleto.b2bautozimall.R.string.upload_appear_image));
            } else if (TextUtils.isEmpty(mImages.get(1).getImgUrl())) {
                showToast(getString(com.elleto.b2bautozimall.R.string.upload_business_license));
            } else {
                completeUserInfo(areaid, address, email, mImages);
            }
        } else if (id == com.elleto.b2bautozimall.R.id.tv_shrz) {
            // Opens the home screen on tab 0 and closes the host activity.
            NavigateUtils.startHomeActivity(0);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is used directly as the slot index, so only the codes 0 to 3 defined
        // above are expected here.
        if (resultCode == Activity.RESULT_OK) {
            String stringPath = data.getStringExtra("imagePath");
            String stringUri = data.getStringExtra("imageUri");
            if (!TextUtils.isEmpty(stringPath)) {
                // The delete mark and local preview are set before the upload starts, so the grid
                // shows the picked image while it uploads.
                mImages.get(requestCode).setShowDel(true);
                mImages.get(requestCode).setImgUrl_local(stringUri);
                addAuditPhoto(stringPath, requestCode);
                YYLog.i("\nImagePath: " + stringPath + "\nImageUri: " + stringUri + "\nfileNewLogo: " + stringPath);
            }
        }
    }

    ///地址选择弹框
    private void showAreaPicker(AreaBean areaBean) {
        addressDialog = new ChooseAddressDialog(getContext(), null, areaBean, "所属区域");
        addressDialog.setListaner(this);
        addressDialog.show();
    }

    @Override
    public void selectedAddress(AreaBean.Province province, AreaBean.City city, AreaBean.District district) {
        // Only the district id is kept. It is the area id sent on submit.
        stringAreaID = district.areaId;
        StringBuilder tx = new StringBuilder();
        tx.append(province.areaName).append("\r\r");
        tx.append(city.areaName).append("\r\r");
        tx.append(district.areaName).append("\r\r");
        // Setting the text fires the watcher, which can enable the submit button.
        mCvArea.setInfoText(tx.toString());
    }

    private void setCertification(CertificationBean certification) {
        connector = certification.connector;
        mCvPhone.setInfoText(certification.phone);
        mCvPartyName.setInfoText(certification.name);
        mCvContact.setInfoText(certification.connector);
        mCvEmail.setInfoText(certification.email);
        mCvArea.setInfoText(certification.areaName);
        mCvAddress.setInfoText(certification.address);
        // Taking the area id from the saved certification lets the user submit without opening the
        // picker again.
        stringAreaID = certification.areaId;

        // Only slots with a saved URL are filled and marked deletable. The others keep the empty
        // values from initView.
        if (!TextUtils.isEmpty(certification.shopPhotoUrl)) {
            mImages.get(kRequest_addPhoto_shop).setImgUrl(certification.shopPhotoUrl);
            mImages.get(kRequest_addPhoto_shop).setShowDel(true);
        }
        if (!TextUtils.isEmpty(certification.businessLicenseUrl)) {
            mImages.get(kRequest_addPhoto_business).setImgUrl(certification.businessLicenseUrl);
            mImages.get(kRequest_addPhoto_business).setShowDel(true);
        }
        if (!TextUtils.isEmpty(certification.organizationCodeUrl)) {
            mImages.get(kRequest_addPhoto_organization).setImgUrl(certification.organizationCodeUrl);
            mImages.get(kRequest_addPhoto_organization).setShowDel(true);
        }
        if (!TextUtils.isEmpty(certification.taxRegistrationUrl)) {
            mImages.get(kRequest_addPhoto_taxReg).setImgUrl(certification.taxRegistrationUrl);
            mImages.get(kRequest_addPhoto_taxReg).setShowDel(true);
        }

        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives page changes only if it implements SmoothViewPagerListener.
        if (context instanceof SmoothViewPagerListener) {
            mListener = (SmoothViewPagerListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
