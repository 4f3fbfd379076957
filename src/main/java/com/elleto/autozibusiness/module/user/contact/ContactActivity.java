/*
 * Shows a phone book list with a letter side bar and a search box. getData fetches grouped
 * contacts, calls updata on each entry, flattens the groups into mAllContactsList, sorts it with
 * PinyinComparator and hands it to the adapter. The server's comma-separated initials fill the
 * side bar. Typing filters that full list through search, and clearing the box restores it.
 * Touching a side-bar letter scrolls to the first row the adapter reports for that letter.
 * mAllContactsList is the shared source for the adapter's full view and for every search.
 */
package com.elleto.autozibusiness.module.user.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.elleto.autozibusiness.R;
import com.elleto.autozibusiness.api.ProgressSubscriber;
import com.elleto.autozibusiness.api.RequestApi;
import com.elleto.autozibusiness.api.RetrofitService;
import com.elleto.autozibusiness.databinding.ActivityContactBinding;
import com.elleto.autozibusiness.module.base.AppBar;
import com.elleto.autozibusiness.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录
 */

public class ContactActivity extends BaseActivity<ActivityContactBinding> {

    /**
     * Given the full list at creation, and later either a filtered list or the full list through
     * updateListView.
     */
    private ContactsSortAdapter adapter;
    private PinyinComparator pinyinComparator;
    private List<SortModel> mAllContactsList;//所有的联系人
    private AppBar appBar;

    @Override
    protected void initInjector() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initViews() {
        appBar = new AppBar("通讯录");
        mBinding.layoutTitle.setAppbar(appBar);
        mAllContactsList = new ArrayList<>();
        pinyinComparator = new PinyinComparator();
        Collections.sort(mAllContactsList, pinyinComparator);
        adapter = new ContactsSortAdapter(this, mAllContactsList);
        mBinding.listview.setAdapter(adapter);

        // Listeners are set up before the fetch starts.
        initListener();
        addData();

    }


    /**
     * 加载数据
     */

    private void addData() {
        getData();
    }

    /**
     * Builds its own RequestApi from the Retrofit instance on each call; initInjector supplies
     * nothing here.
     */
    private void getData() {
        RequestApi requestApi = RetrofitService.provideRetrofit().create(RequestApi.class);
        requestApi.telephoneBook()
                .compose(RetrofitService.applySchedulers())
                .map(new RetrofitService.HttpResultFunc<>())
                .subscribe(new ProgressSubscriber<ContactMapBean>() {
                    @Override
                    public void onNext(ContactMapBean httpResult) {
                        // A null result leaves the current list and side bar unchanged.
                        if (httpResult != null) {
                            // Clearing before refilling keeps a repeated fetch from adding the
                            // same contacts twice.
                            mAllContactsList.clear();
                            if (!TextUtils.isEmpty(httpResult.getTelInitials())) {
                                // For example "A,B,C" becomes three side-bar entries; empty or
                                // null initials leave the side bar as it was.
                                mBinding.sideBar.setData(httpResult.getTelInitials().split(","));
                            }
                            for (ContactMapBean.TelBooksBean telBookBean : httpResult.getTelBooks()) {
                                for (SortModel sortModel : telBookBean.getTelBook()) {
                                    // Each entry goes through updata before it is sorted, shown or
                                    // searched.
                                    sortModel.updata();
                                    Log.d("++++", sortModel.toString());
                                    mAllContactsList.add(sortModel);
                                }
                            }
                            // The groups are concatenated in server order, so the combined list is
                            // sorted again here.
                            Collections.sort(mAllContactsList, pinyinComparator);
                            adapter.updateListView(mAllContactsList);
                        }
                    }
                });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // 根据输入框输入值的改变来过滤搜索
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable e) {
                String content = mBinding.etSearch.getText().toString();
                // Any non-empty text, even spaces alone, goes to search; an empty box shows the
                // full list again.
                if (content.length() > 0) {
                    //过滤出需要显示的Item
                    ArrayList<SortModel> fileterList = (ArrayList<SortModel>) search(content);
                    //更新列表
                    adapter.updateListView(fileterList);
                } else {
                    //更新列表
                    adapter.updateListView(mAllContactsList);
                }
                //滚动至顶部
                mBinding.listview.setSelection(0);
            }
        });

        // 设置右侧触摸监听
        mBinding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter returns -1 when no row starts with the touched letter, and the list
                // then stays where it is.
                if (position != -1) {
                    mBinding.listview.setSelection(position);
                }
            }
        });
    }

    /**
     * 查询字符串 过滤
     *
     * @param str
     * @return
     */
    private List<SortModel> search(String str) {
        // Builds a new list on each call and returns an empty list, never null, when nothing
        // matches; the full list is not changed.
        List<SortModel> filterList = new ArrayList<SortModel>();// 过滤后的list
        // The pattern checks whether the text starts with a digit, '/' or '+'. For example "138"
        // or "+86" takes the number branch, and "li" takes the name branch.
        if (str.matches("^([0-9]|[/+]).*")) {// 正则表达式 匹配内容。是否以加号或数字开头
            for (SortModel contact : mAllContactsList) {
                //去除掉 文字中间的 - 和 空格
                String simpleStr = str.replaceAll("\\-|\\s", "");

                // Entries with a null number or name never appear in search results.
                if (contact.number != null && contact.name != null) {
                    if ((contact.simpleNumber.contains(simpleStr) || contact.name.contains(str))
                            && !filterList.contains(contact)) {
                        filterList.add(contact);
                    }
                }
            }
        } else {// 按姓名匹配
            for (SortModel contact : mAllContactsList) {
                if (contact.number != null && contact.name != null) {
                    // Both sides are lowercased with the Chinese locale. The contact field also
                    // has its spaces removed, so if it holds "Zhang San", the query "zhangs"
                    // matches. A query that itself contains a space keeps that space.
                    boolean isNameContains = contact.name.toLowerCase(Locale.CHINESE)
                            .contains(str.toLowerCase(Locale.CHINESE));
                    boolean isSortKeyContains = contact.contact.toLowerCase(Locale.CHINESE).replace(" ", "")
                            .contains(str.toLowerCase(Locale.CHINESE));
                    if (isNameContains || isSortKeyContains) {
                        if (!filterList.contains(contact)) {
                            filterList.add(contact);
                        }
                    }
                }
            }
        }
        return filterList;
    }

}
