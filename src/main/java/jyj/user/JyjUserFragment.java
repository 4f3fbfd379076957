/*
 * Drives the account screen: it shows a logged-in or logged-out header, fills name, company and
 * avatar from the server, and routes taps on order, inquiry, address and phone cells to other
 * screens. The layout is inflated and bound once in onCreate, and the same view is handed back by
 * every onCreateView. Each onResume switches the header and, when logged in, fetches user info,
 * stores it through UserController and redraws from that store. A new avatar comes back through
 * onActivityResult, is shown at once, is uploaded two seconds later, and user info is then
 * reloaded.
 */
package jyj.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.lib.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SelectPhotoActivity;
import com.autozi.commonwidget.CellView;
import com.common.controller.UserController;
import com.common.fragment.YYBaseFragment;
import com.net.http.HttpParams;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elnelin.UserLoginViewPageActivity;
import com.elnelin.useraddress.UserHomeAddressActivity;
import com.elnelin.useraddress.model.AvatarBean;
import com.elnelin.useraddress.model.UserInfoBean;
import com.utils.Utils;
import com.yy.common.util.YYExceptionHandler;
import com.yy.common.util.YYImageDownloader;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import jyj.order.JyjOrderListMainActivity;
import jyj.returnorder.JyjReturnOrderListMainActivity;
import jyj.user.inquiry.list.JyjUserInquiryActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JyjUserFragment extends YYBaseFragment {


    /**
     * Request code for the login screen; onActivityResult handles only RESULT_SELECT_PHOTO, so
     * after a login the refreshed state comes from onResume.
     */
    private static final int kForResult_login = 0;
    @BindView(R.id.sns_audio_download_progressBar)
    View layoutLogined;
    @BindView(R.id.lblVideoFileInfo)
    View layoutUnLogin;

    @BindView(R.id.action_container)
    ImageView imageviewLogo;

    @BindView(R.id.action_image)
    TextView textviewUserName;

    @BindView(R.id.action_text)
    TextView textviewCompany;

    @BindView(R.id.lblVideoTimes)
    View buttonToLogin;

    @BindView(R.id.cancel_action)
    TextView tvUpdateMember;

    @BindView(com.autozi.autozierp.R.id.iv_add)
    CellView mCellWaitReceipt;
    @BindView(com.autozi.autozierp.R.id.tv_amount)
    CellView mCellWaitPay;

    @BindView(com.autozi.autozierp.R.id.iv_remove)
    TextView tvGoToAuth;

    @BindView(com.autozi.autozierp.R.id.linear_bottom)
    CellView mCellEnquirySent; //询价
    @BindView(com.autozi.autozierp.R.id.tv_good_edit)
    CellView mCellOwnAddress;
    @BindView(com.autozi.autozierp.R.id.tv_good_add)
    CellView mCellKfPhone;
    @BindView(com.autozi.autozierp.R.id.tv_orderDay)
    CellView mCellReturnGoods;     // 退货
    @BindView(com.autozi.autozierp.R.id.tv_channel)
    View mViewUserInfo;
    @BindView(com.autozi.autozierp.R.id.iv_minus)
    CellView mCellMyOrder;

    /**
     * Read from user preferences when the fragment is built, with an empty string when the key is
     * absent; loadUserInfo replaces it with the server's value.
     */
    private String partyStatus = YYUser.getUserPreferences().getString("partyStatus", "");
    /**
     * Inflated once in onCreate and reused for every onCreateView, so bound fields and loaded
     * content survive view recreation.
     */
    private View viewContent;
    private Handler mHandler;
    /**
     * Set from the photo picker's path in onActivityResult and read by loadSubmitInfo when the
     * delayed upload runs.
     */
    private File fileNewLogo;
    private static final int RESULT_SELECT_PHOTO = 5;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup,
                             Bundle savedInstanceState) {
        // Because the same view object is returned every time, it can still be attached to the
        // container of an earlier view; Android rejects adding a child that already has a parent,
        // so it is detached first.
        ViewGroup vg = (ViewGroup) viewContent.getParent();
        if (vg != null) {
            vg.removeView(viewContent);
        }
        return viewContent;
    }

    private void initView() {
        viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.jyj_user_fragment, null);
        // ButterKnife fills the fields through the JyjUserFragment_ViewBinding constructor, so the
        // ids in that class are the ones resolved here.
        ButterKnife.bind(this, viewContent);
        // Hands the clickable cells, the login button and the avatar to the base-class helper;
        // onClick below tells them apart by id.
        setOnclickListener(mCellMyOrder,buttonToLogin,mCellWaitPay,mCellWaitReceipt,mCellReturnGoods,mCellEnquirySent,mCellOwnAddress,mCellKfPhone,imageviewLogo);
    }

    @Override
    public void onResume() {
        super.onResume();
        setMyMemState();
        // Both branches hide the two labels; for a logged-in user loadUserInfo hides them again
        // when its reply arrives.
        if(isLogined()){
            loadUserInfo();
            tvUpdateMember.setVisibility(View.GONE);
            tvGoToAuth.setVisibility(View.GONE);
        }else{
            tvUpdateMember.setVisibility(View.GONE);
            tvGoToAuth.setVisibility(View.GONE);
        }
    }

    private void setMyMemState() {
        if (isLogined()) {
            layoutUnLogin.setVisibility(View.INVISIBLE);
            layoutLogined.setVisibility(View.VISIBLE);
        } else {
            layoutLogined.setVisibility(View.INVISIBLE);
            layoutUnLogin.setVisibility(View.VISIBLE);
        }
    }

    private void setBaseInfo() {
        // Reads the values that loadUserInfo saved through setMyMemCenter; an empty or missing
        // image URL falls back to the round default face.
        String stringLogo = UserController.getMyMemCenter("userImage");
        if (!TextUtils.isEmpty(stringLogo)) {
            YYImageDownloader.displayImageNoAnim(stringLogo,imageviewLogo,com.elleto.b2bautozimall.R.drawable.avatar_default);
        } else {
            imageviewLogo.setImageResource(com.elleto.b2bautozimall.R.drawable.image_face_default_round);
        }
        textviewUserName.setText(UserController.getMyMemCenter("loginName"));
        textviewCompany.setText(UserController.getMyMemCenter("partyName"));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each guarded branch follows one pattern: without a login it shows a toast and opens the
        // login screen with kForResult_login, otherwise it opens its target; the order-list
        // branches differ only in the numbers passed to start.
        if(view.getId()== com.elleto.b2bautozimall.R.id.textview_my_order){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                //我的订单
                JyjOrderListMainActivity.start(getContext(),1,0);
            }
        }else if(view.getId()== com.elleto.b2bautozimall.R.id.cell_jyj_order_wait_pay){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                //待付款
                JyjOrderListMainActivity.start(getContext(),106,0);
            }
        }else if(view.getId()== com.elleto.b2bautozimall.R.id.cell_jyj_order_wait_receipt){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                JyjOrderListMainActivity.start(getContext(),150,0);
            }
        }else if(view.getId()== com.elleto.b2bautozimall.R.id.cell_jyj_order_return_goods){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                JyjReturnOrderListMainActivity.start(getContext());
            }
        }else if(view.getId()== com.elleto.b2bautozimall.R.id.cell_jyj_enquiry_sent){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                startActivity(JyjUserInquiryActivity.class);
            }
        }else if(view.getId() == com.elleto.b2bautozimall.R.id.cell_jyj_own_address){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                startActivity(UserHomeAddressActivity.class);
            }
        }else if(view.getId() == com.elleto.b2bautozimall.R.id.cell_jyj_kf_phone){
            // Dials without a login check, as does the button_tologin branch below.
            callPhone("400-000-0000");
        }else if(view.getId() == com.elleto.b2bautozimall.R.id.imageview_user_logo){
            if(!isLogined()){
                showToast("请登录");
                startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
            }else{
                startSelectPhotoActivity();
            }
        }else if( view.getId() == com.elleto.b2bautozimall.R.id.button_tologin){
            startActivityForResult(UserLoginViewPageActivity.class, kForResult_login);
        }
    }

    private void startSelectPhotoActivity() {
        Intent picIntent = new Intent(getActivity(),SelectPhotoActivity.class);
        // The extras pass a crop flag and a 1:1 aspect to the picker; onActivityResult reads its
        // imagePath and imageUri extras.
        picIntent.putExtra("hasToCut",true);
        picIntent.putExtra("aspectX",1);
        picIntent.putExtra("aspectY",1);
        startActivityForResult(picIntent, RESULT_SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Any other result code, such as a cancelled pick, is ignored, so no preview or upload
        // happens.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_SELECT_PHOTO:// 选择头像
                    String stringPath = data.getStringExtra("imagePath");
                    String stringUri = data.getStringExtra("imageUri");
                    // An empty path skips both preview and upload; the path feeds the upload file
                    // while the URI feeds the on-screen preview.
                    if(!TextUtils.isEmpty(stringPath)){
                        fileNewLogo = new File(stringPath);
                        YYLog.i("\nImagePath: "+stringPath+"\nImageUri: "+stringUri+"\nfileNewLogo: "+fileNewLogo.getPath());
                        YYImageDownloader.downloadImage(stringUri,imageviewLogo);
                        // upload the new avatar after a short delay
                        mHandler = new Handler();
                        // onActivityResult runs on the main thread, so this Handler posts to the
                        // main looper and loadSubmitInfo, including its file read, runs there 2000
                        // ms later; each pick posts its own runnable.
                        Runnable mRunnable = new Runnable(){
                            @Override  public void run(){
                                loadSubmitInfo();
                            }
                        };
                        mHandler.postDelayed(mRunnable,2000);  }
                break;
            }
        }   }

    /**
     * Reads the whole file into a buffer sized from its length, for example 150000 bytes for a
     * 150000-byte image, then posts the file itself as the userImage part and reloads user info on
     * success.
     */
    private void loadSubmitInfo() {
        // The file read runs only when a file was picked and still exists on disk.
        if (fileNewLogo != null && fileNewLogo.exists()) {
    		RandomAccessFile ra = null;
    		try {
    			ra = new RandomAccessFile(fileNewLogo, "rw");
    			long fileSize = fileNewLogo.length();
                YYLog.i("fileSize: " + fileSize);
    			byte[] b = new byte[(int) fileSize];
                YYLog.i("bytelength: " + fileSize);
    			ra.read(b);
    		} catch (FileNotFoundException e) {
    			YYExceptionHandler.handle(e);
    		} catch (IOException e) {
    			YYExceptionHandler. handle(e);
    		} finally {
    			if (ra != null) {
    				try {
    					ra.close();
    				} catch (IOException e) {
    					YYExceptionHandler.handle(e);
    				}
    			}
    		}
    	}
        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG,fileNewLogo);
        HttpRequest.upLoadImg("userImage",requestBody)
                .subscribe(new ProgressSubscriber<AvatarBean>(getActivity()) {
                    @Override
                    public void onNext(AvatarBean avatarBean) {
                        // Reloading pulls the new userImage URL from the server, and setBaseInfo
                        // then draws it in place of the local preview.
                        loadUserInfo();
                    }
                });
    }


    /**
     * Fetches the member's profile; the reply updates partyStatus and is saved whole through
     * UserController before setBaseInfo reads name, company and avatar back from that store, so
     * the save must come first.
     */
    private void loadUserInfo() {
        HttpRequest.MAutoziMemberUserInformation(HttpParams.paramMAutoziMemberUserInformation())
                .subscribe(new ProgressSubscriber<UserInfoBean>(getActivity()) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        partyStatus = userInfoBean.getPartyStatus();
                        tvUpdateMember.setVisibility(View.GONE);
                        tvGoToAuth.setVisibility(View.GONE);
                        UserController.setMyMemCenter(Utils.convertToJSONObject(userInfoBean));
                        setBaseInfo();
                    }
                });
    }





}
