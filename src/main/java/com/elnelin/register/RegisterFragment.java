/*
 * Collects the repair shop registration form. The view is inflated once in onCreate and reused by
 * onCreateView. Text watchers on the cells enable the submit button only while the required fields
 * are non-blank. The area comes back from SelectAreaActivity through onActivityResult. loadSubmit
 * checks the fields in a fixed order and stops with a toast at the first broken rule.
 * responseJsonSuccess handles two request tags: an update response opens MallRegisterActivity on
 * its success page, and an area response is flattened into three nested ProvinceBean lists.
 */
package com.elnelin.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.autozi.autozierp.R;
import com.autozi.commonwidget.CellView;
import com.common.fragment.YYBaseFragment;
import com.common.util.AppFormatUtil;
import com.common.util.URLApi;
import com.elnelin.register.model.AreasBean;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYURL;
import com.yy.libs.org.json.JSONArray;
import com.yy.libs.org.json.JSONObject;

import java.util.ArrayList;

import rx.Observable;

/**
 * 用户注册, 填写资料
 */
public class RegisterFragment extends YYBaseFragment implements TextWatcher {

	/**
	 * Request tags passed to baseHttpJson and switched on in responseJsonSuccess.
	 */
	public final static int kHttp_update = 0;
	public final static int kRequest_area = 1;

	/** 地区列表字段 */
	public static final String kResponse_areaName = "areaName";
	/**
	 * JSON keys read when parsing the area response.
	 */
	public static final String kResponse_areaId = "areaId";
	public static final String kResponse_code = "code";
	public static final String kResponse_province = "province";
	public static final String kResponse_city = "city";
	public static final String kResponse_district = "district";

	public static String kSources_sources = "sources";
	public static String kSources_section = "section";
	public static String kSources_cell = "cell";
	public static String kSources_cell_title = "title";
	public static String kSources_cell_tag = "tag";
	public static String kSources_cell_type = "type";

	/**
	 * Nested lists kept index-aligned: options2Items.get(p) holds the cities of
	 * options1Items.get(p), and options3Items.get(p).get(c) holds the districts of city c.
	 */
	private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<ProvinceBean>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<ProvinceBean>>> options3Items = new ArrayList<>();
	/**
	 * Id of the chosen area, set only in onActivityResult; loadSubmit refuses to continue while it
	 * is empty.
	 */
	private String stringAreaID;

	@BindView(R.id.et_userMsgCode) Button buttonSubmit;
	@BindView(R.id.tv_receive) TextView textAgree;
	@BindView(R.id.fragment_jyj_cart) TextView textLicence;

	@BindView(R.id.layout_phone) CellView cellArea;
	@BindView(R.id.textview_flag) CellView cellConnectorName;
	@BindView(R.id.et_userCellPhone) CellView cellConnectorPhone;
	@BindView(R.id.tv_86) CellView cellConnectorAddress;
	@BindView(R.id.layout_msgCode) CellView cellEmail;
	@BindView(R.id.tv_manual_select) CellView cellLoginName;
	@BindView(R.id.tv_dialog_title) CellView cellPassword;
	@BindView(R.id.tv_dialog_msg) CellView cellPwdRepeat;
	@BindView(R.id.tv_line_v) CellView cellPartyName;

	/**
	 * Set true once an area response has been parsed; orginData keeps the raw data of that
	 * response.
	 */
	private boolean isloaded;
	JSONObject orginData;

	/**
	 * The varargs are ignored and the arguments bundle stays empty.
	 */
	public static RegisterFragment newInstance(String... param) {
		RegisterFragment fragment = new RegisterFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Building the view in onCreate rather than onCreateView lets the same view, with its
		// typed text, be returned each time the fragment's view is recreated.
		initView();
	}

	private View viewContent;

	private void initView() {
		// Inflated with no parent; the container attaches it after onCreateView returns.
		viewContent = View.inflate(getActivity(), com.elleto.b2bautozimall.R.layout.fragment_register, null);
		ButterKnife.bind(this, viewContent);
		((TextView) cellArea.getLabelView()).setTextColor(getResources().getColor(com.elleto.b2bautozimall.R.color.black));
		setOnclickListener(textAgree, textLicence, buttonSubmit);

		EditText editPhone = (EditText) cellConnectorPhone.getInfoView();
		editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
		EditText editEmail = (EditText) cellEmail.getInfoView();
		editEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

		// Submit starts disabled until afterTextChanged enables it, and the agreement starts
		// selected, meaning agreed.
		buttonSubmit.setEnabled(false);
		textAgree.setSelected(true);
		registerListener();

		initPickerView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A reused view may still sit in its previous container. Android throws
		// IllegalStateException when adding a view that already has a parent, so it is detached
		// first.
		ViewGroup parent = (ViewGroup) viewContent.getParent();
		if (parent != null) {
			parent.removeView(viewContent);
		}
    	// Binds again to the same view, so the fields keep pointing at the same widgets.
    	ButterKnife.bind(this, viewContent);
		return viewContent;
	}

    @Override
    public void onResume() {
        super.onResume();
    }

	/**
	 * One watcher (this fragment) serves all eight cells, so any change in any of them reruns
	 * afterTextChanged.
	 */
	private void registerListener() {
		((TextView) cellArea.getInfoView()).addTextChangedListener(this);
		((EditText) cellConnectorAddress.getInfoView()).addTextChangedListener(this);
		((EditText) cellConnectorName.getInfoView()).addTextChangedListener(this);
		((EditText) cellConnectorPhone.getInfoView()).addTextChangedListener(this);
		((EditText) cellEmail.getInfoView()).addTextChangedListener(this);
		((EditText) cellLoginName.getInfoView()).addTextChangedListener(this);
		((EditText) cellPassword.getInfoView()).addTextChangedListener(this);
		((EditText) cellPwdRepeat.getInfoView()).addTextChangedListener(this);
	}

	/**
	 * The response arrives asynchronously in responseJsonSuccess with tag kRequest_area.
	 */
	public void getAllAreas() {
		YYURL url = URLApi.urlUserInitAreas();
		baseHttpJson.sendGET(url, kRequest_area);
	}

	@Override
	public void responseJsonSuccess(YYResponse response, int tag) {
		super.responseJsonSuccess(response, tag);
		// A failed response only shows its status message; no tag-specific handling runs.
		if (!response.isSuccess()) {
			showDialog(response.statusMsg);
			return;
		}
		switch (tag) {
		case kHttp_update:
			startSuccessActivity();
			break;
		// kRequest_area and any unknown tag both fall through to area parsing.
		case kRequest_area:
		default:
			isloaded = true;
			orginData = response.data;
			if (orginData != null) {
				JSONArray province = orginData.arrayForKey(kResponse_province);
				// The lists are not cleared first, so a second area response appends its entries
				// after the first.
				for (int i = 0; i < province.length(); i++) {  //遍历省份
					ArrayList<ArrayList<ProvinceBean>> options3Items_district = new ArrayList<>();
					ArrayList<ProvinceBean> options2Items_city = new ArrayList<>();
					JSONObject proviceObj = province.getJSONObject(i);
					ProvinceBean provinceBean = new ProvinceBean(proviceObj.stringForKey(kResponse_areaId), proviceObj.stringForKey(kResponse_areaName));
					JSONArray city = proviceObj.arrayForKey(kResponse_city);
					// A province with an empty city array is skipped entirely and never added to
					// options1Items, so the output indexes can differ from the JSON indexes.
					if (city.length() == 0) {
						continue;
					}
					for (int j = 0; j < city.length(); j++) {  //遍历市
						ArrayList<ProvinceBean> item3 = new ArrayList<>();
						JSONObject cityObj = city.getJSONObject(j);
						ProvinceBean cityBean = new ProvinceBean(cityObj.stringForKey(kResponse_areaId), cityObj.stringForKey(kResponse_areaName));

						JSONArray district = cityObj.arrayForKey(kResponse_district);
						// A null district array stops this province's city loop. Example: cities A
						// (with districts), B (null), C keep only A, and the province is still
						// added with that shortened list.
						if (district == null) {
							break;
						}
						for (int k = 0; k < district.length(); k++) {  //遍历区县
							JSONObject districtObj = district.getJSONObject(k);
							ProvinceBean districtBean = new ProvinceBean(districtObj.stringForKey(kResponse_areaId), districtObj.stringForKey(kResponse_areaName));
							item3.add(districtBean);
						}
						// A city and its district list are added together so their indexes stay
						// aligned.
						options2Items_city.add(cityBean);
						options3Items_district.add(item3);
					}
					// The three top-level lists are appended at the same point, so index p refers
					// to the same province in each.
					options1Items.add(provinceBean);
					options2Items.add(options2Items_city);
					options3Items.add(options3Items_district);
				}

			}
			break;
		}
	}

	@Override
	public void responseJsonFail(String msg, int tag) {
		super.responseJsonFail(msg, tag);
	}

	private void startSuccessActivity() {
		// Reopens MallRegisterActivity on its success page (index 2) with the trimmed login name.
		// The host activity is then finished, so back does not return to this form.
		Intent intent = new Intent(getContext(), MallRegisterActivity.class);
		intent.putExtra(MallRegisterActivity.MALL_REGISTER_INDEX, MallRegisterActivity.MALL_REGISTER_SUCCESS);
		intent.putExtra("userName", cellLoginName.getInfoText().trim());
		startActivity(intent);
		getActivity().finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Request code 1 is the one onActivityResult matches for the area pick.
		if (id == com.elleto.b2bautozimall.R.id.cell_party_area) {
			startActivityForResult(SelectAreaActivity.class, 1);
		} else if (id == com.elleto.b2bautozimall.R.id.textview_agree) {
			// Toggles agreement; loadSubmit reads this selected state.
			v.setSelected(!v.isSelected());
		} else if (id == com.elleto.b2bautozimall.R.id.textview_licence) {
			startActivity(LicenceActivity.class);
		} else if (id == com.elleto.b2bautozimall.R.id.button_submit) {
			loadSubmit();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity activity = getActivity();
		// Cancelled or failed picks leave the previous area and text unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Only a non-empty list is used. The last element's areaId becomes the chosen
				// area, and all names are joined for display.
				ArrayList<AreasBean.AreaBean> array = (ArrayList<AreasBean.AreaBean>) data.getSerializableExtra("array");
				if (array != null && array.size() > 0) {
					stringAreaID = array.get(array.size() - 1).areaId;
					cellArea.setInfoText(getAreaFullName(array));
				}
				break;
			}
		}
	}

	/**
	 * Joins area names with single spaces, so [Guangdong, Shenzhen, Nanshan] becomes "Guangdong
	 * Shenzhen Nanshan" once substring drops the trailing space. An empty list would give
	 * substring(0, -1) and throw, so the caller passes only non-empty lists. Observable.from
	 * without a scheduler emits synchronously, so builder is complete before returning.
	 */
	private String getAreaFullName(ArrayList<AreasBean.AreaBean> array) {
		StringBuilder builder = new StringBuilder();
		Observable.from(array).subscribe(p -> {
			builder.append(p.areaName + " ");
		});
		return builder.substring(0, builder.length() - 1);

	}

	private void loadSubmit() {
		// Every field is trimmed except loginName, so spaces at either end of it reach the checks
		// below.
		String partyName = cellPartyName.getInfoText().trim();
		String connectorName = cellConnectorName.getInfoText().trim();
		String connectorPhone = cellConnectorPhone.getInfoText().trim();
		String connectorAddress = cellConnectorAddress.getInfoText().trim();
		String email = cellEmail.getInfoText().trim();
		String loginName = cellLoginName.getInfoText();

		String pwd = cellPassword.getInfoText().trim();
		String pwdRepeat = cellPwdRepeat.getInfoText().trim();
		boolean isAgree = textAgree.isSelected();

		if (TextUtils.isEmpty(partyName)) {
			showToast("请输入汽修厂名称");
			return;
		}

		// The Chinese-only check comes before the length check. Length counts chars, so a
		// 3-character name passes this check and then fails the 4–40 range.
		if (!AppFormatUtil.isChineseOnly(partyName)) {
			showToast("汽修厂名称只能是4-40个汉字");
			return;
		}

		if (partyName.length() < 4) {
			showToast("汽修厂名称只能是4-40个汉字");
			return;
		} else if (partyName.length() > 40) {
			showToast("汽修厂名称只能是4-40个汉字");
			return;
		}

		if (TextUtils.isEmpty(stringAreaID)) {
			showToast("请选择所属区域");
			return;
		}

		if (TextUtils.isEmpty(connectorName)) {
			showToast("请输入联系人姓名");
			return;
		}
		// The contact name must be 2–20 characters and then pass the Chinese-only check.
		if (connectorName.length() < 2) {
			showToast("联系人名称不能少于2个汉字");
			return;
		}
		if (connectorName.length() > 20) {
			showToast("联系人名称不能超过20个字符");
			return;
		}
		if(!AppFormatUtil.isChineseOnly(connectorName)){
			showToast("联系人名称只能是汉字");
			return;
		}

		if (TextUtils.isEmpty(connectorPhone)) {
			showToast("请输入联系电话");
			return;
		}
		if (!AppFormatUtil.isAnyPhoneNumber(connectorPhone)) {
			showToast("电话号码格式不正确");
			return;
		}

		if (TextUtils.isEmpty(connectorAddress)) {
			showToast("请输入通信地址");
			return;
		}


		if (TextUtils.isEmpty(email)) {
			showToast("请输入Email");
			return;
		}
		if (!AppFormatUtil.isEmailAddr(email)) {
			showToast("Email格式不正确");
			return;
		}



		if (TextUtils.isEmpty(loginName)) {
			showToast("请输入用户名");
			return;
		}
		// loginName is non-empty here, so substring(0, 1) is valid. A leading space fails at this
		// check.
		if (!AppFormatUtil.isCharOnly(loginName.substring(0, 1))) {
			showToast("用户名只能以字母开头");
			return;
		}
		if (!AppFormatUtil.isUserName(loginName)) {
			showToast("用户名只能以字母开头,可带数字,\"_\"");
			return;
		}
		// Because loginName is untrimmed, a space anywhere, including at the end, is rejected
		// here.
		if (loginName.lastIndexOf(" ") != -1) {
			showToast("用户名中不可以有空格");
			return;
		}
		// Accepted length is 5–20 characters, with the upper bound checked first.
		if (loginName.length() > 20) {
			showToast("用户名不得大于20个字符");
			return;
		}
		if (loginName.length() < 5) {
			showToast("用户名不得小于5个字符");
			return;
		}


		if (TextUtils.isEmpty(pwd)) {
			showToast("请输入密码");
			return;
		}
		if (TextUtils.isEmpty(pwdRepeat)) {
			showToast("请确认密码");
			return;
		}

		// Both passwords are compared exactly after trimming.
		if (!pwd.equals(pwdRepeat)) {
			showToast("两次密码不一致");
			return;
		}

		// Checked last, so every field error is reported before the agreement.
		if (!isAgree) {
			showToast("请同意“星河服务协议”后继续注册");
			return;
		}
	}


	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

		// Enabled only while these seven cells are non-blank. Contact phone and address are
		// watched but not part of this test, so loadSubmit still checks them.
		buttonSubmit.setEnabled(!(TextUtils.isEmpty(cellPartyName.getInfoText().trim())
				|| TextUtils.isEmpty(cellArea.getInfoText().trim())
				|| TextUtils.isEmpty(cellConnectorName.getInfoText().trim())
				|| TextUtils.isEmpty(cellEmail.getInfoText().trim())
				|| TextUtils.isEmpty(cellLoginName.getInfoText().trim())
				|| TextUtils.isEmpty(cellPassword.getInfoText().trim())
				|| TextUtils.isEmpty(cellPwdRepeat.getInfoText().trim())));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	private void initPickerView() {
    }

	/**
	 * Inner class pairing an area id with its name; getPickerViewText returns the name for
	 * display.
	 */
	class ProvinceBean {
		private String id;

        private  String name;

        public ProvinceBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPickerViewText() {
            return name;
        }
	}

}
