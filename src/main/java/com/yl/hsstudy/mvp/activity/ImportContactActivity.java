/*
 * Asks for permission to read contacts and, once granted, loads the device contacts and the
 * server's address-book relations through the presenter. The relations are shown in a list sorted
 * by pinyin, alongside a letter side bar. A relation whose phone matches a device contact takes
 * that contact's name, and any relation left without a name shows its phone number instead. Each
 * row can follow the relation or start adding it as a friend, both through the presenter. Tapping
 * a letter on the side bar scrolls to the first row whose initial matches it, and the import
 * button opens the contact list screen and closes this one.
 */
package com.yl.hsstudy.mvp.activity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.sidebar.ISideBarSelectCallBack;
import com.allenliu.sidebar.SideBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ContactListAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.AddressBookInfo;
import com.yl.hsstudy.bean.MyContacts;
import com.yl.hsstudy.mvp.contract.ImportContactContract;
import com.yl.hsstudy.mvp.presenter.ImportContactPresenter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ImportContactActivity extends BaseActivity<ImportContactContract.Presenter> implements ImportContactContract.View {

    /**
     * Set by ImportContactActivity_ViewBinding from the layout and cleared to null by its unbind.
     */
    View mEmptyLayout;
    RecyclerView mRecyclerView;
    SideBar mSideBar;
    TextView mTvImport;

    @Override
    protected void initMVP() {
        // initData relies on this presenter for the relation request, follow and friend calls.
        mPresenter = new ImportContactPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_contact;
    }

    @Override
    protected void initView() {
        setTitle("导入通讯录");
        // The RecyclerView shows nothing until it has a layout manager, so this must be set before
        // the adapter is bound later.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setVisibility(View.VISIBLE);
        // The side bar and empty view stay hidden until the relation request answers; onSucceed or
        // onFailed then decides which views to show.
        mSideBar.setVisibility(View.INVISIBLE);
        mEmptyLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initData() {
        //请求通讯录读取权限
        RxPermissions rxPermissions =new RxPermissions(ImportContactActivity.this);
        // The loading happens only when permission is granted; on denial nothing is loaded and the
        // list stays empty.
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(aBoolean -> {
            if (aBoolean) {
                //用户同意获取通讯录权限，加载通讯录数据
                final ArrayList<MyContacts> myContactses = MyContacts.getAllContacts(ImportContactActivity.this);

                // The device contacts are read before this request and captured as final, so the
                // callback can match them against the relations.
                mPresenter.getAddressRelation(new ICallBack<List<AddressBookInfo>>() {
                    @Override
                    public void onSucceed(List<AddressBookInfo> relations) {
                        // A null or empty result is handled like a failure and shows the empty
                        // layout, with the import view's text replaced.
                        if (relations==null || relations.size()==0){
                            //无关联信息
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            mTvImport.setText("暂无数据");
                        }else {
                            //存在通讯录关联信息
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mSideBar.setVisibility(View.VISIBLE);
                            // Each relation scans the contacts and stops at the first matching
                            // phone. For example, if two contacts share a relation's number, the
                            // earlier contact's name is used.
                            for (AddressBookInfo relation : relations) {
                                for (MyContacts myContacts : myContactses) {
                                    //如果通讯录中有关联的手机电话，则置换姓名
                                    if (relation.getPhone().equals(myContacts.getPhone())) {
                                        relation.setName(myContacts.getName());
                                        break;
                                    }
                                }
                            }

                            //设置默认数据
                            for (AddressBookInfo relation : relations) {
                                // Relations with no matched or server name get their phone as the
                                // name, so no row is shown with an empty name.
                                if (TextUtils.isEmpty(relation.getName())){
                                    relation.setName(relation.getPhone());
                                }
                            }

                            //排序
                            sort(relations);

                            // The adapter receives the same list that was sorted in place, so a
                            // row position is also an index into relations.
                            ContactListAdapter addressRelationAdapter = new ContactListAdapter(relations);
                            addressRelationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                int id = view.getId();
                                AddressBookInfo addressBookRelation = relations.get(position);
                                String uuid = addressBookRelation.getUuid();
                                List<String> list = new ArrayList<>();
                                list.add(uuid);
                                // The follow status is read when the tap happens; the success
                                // callback flips it so that later taps skip the request.
                                boolean followed = addressBookRelation.isFollowStatus();
                                if (id == R.id.tv_follow) {
                                    //关注
                                    TextView tvFollow = (TextView) view;
                                    // Taps on an already followed row do nothing.
                                    if (!followed) {
                                        //未关注，则请求关注
                                        final ProgressBar pbFollow = (ProgressBar) adapter.getViewByPosition(position, R.id.pb_follow);
                                        pbFollow.setVisibility(View.VISIBLE);
                                        // The list holds just this relation's uuid.
                                        mPresenter.addFollow(list, new ICallBack<Object>() {
                                            @Override
                                            public void onSucceed(Object result) {
                                                //关注成功后修改按钮
                                                tvFollow.setText("已关注");
                                                addressBookRelation.setFollowStatus(true);
                                                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray7));
                                                tvFollow.setCompoundDrawables(null, null, null, null);
                                                pbFollow.setVisibility(View.INVISIBLE);
                                            }

                                            @Override
                                            public void onFailed() {
                                                //关注失败
                                                addressBookRelation.setFollowStatus(false);
                                                pbFollow.setVisibility(View.INVISIBLE);
                                                tvFollow.setText("关注");
                                                tvFollow.setTextColor(Color.parseColor("#f18a57"));
                                                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_yellow);
                                                // setCompoundDrawables draws nothing for a drawable
                                                // without bounds, so they are set here to the
                                                // drawable's own minimum size.
                                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                                tvFollow.setCompoundDrawablePadding(10);
                                                tvFollow.setCompoundDrawables(drawable, null, null, null);
                                            }
                                        });
                                    }
                                } else if (id == R.id.tv_add) {
                                    // The add action runs only for relations that are not yet
                                    // friends, and it passes the displayed name to the presenter.
                                    if (!addressBookRelation.isFriendStatus()) {
                                        //添加好友
                                        mPresenter.neteaseIMAccount(addressBookRelation.getName());
                                    }

                                }
                            });
                            // Binding the adapter to the RecyclerView attaches it for display.
                            addressRelationAdapter.bindToRecyclerView(mRecyclerView);
                            mSideBar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
                                @Override
                                public void onSelectStr(int index, String selectStr) {
                                    for (AddressBookInfo relation : relations) {
                                        // The letter is matched case-insensitively to each
                                        // relation's first pinyin letter. Because the list is
                                        // sorted, the first hit is the top of that letter's group,
                                        // and if nothing matches, nothing scrolls.
                                        if (selectStr.equalsIgnoreCase(relation.getFirstPinYin())) {
                                            mRecyclerView.scrollToPosition(relations.indexOf(relation));
                                            break;
                                        }

                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailed() {
                        // On failure the import view's text is left unchanged, unlike the
                        // empty-result branch.
                        mRecyclerView.setVisibility(View.GONE);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                });



            }
        });
    }

    /**
     * Called through the import view's click listener that the binding class sets.
     */
    public void onImportClicked() {
        gotoActivity(ContactListActivity.class);
        //导入后关闭当前页面
        finish();
    }

    public void sort(List<AddressBookInfo> dataList) {
        // A collator for the China locale compares the pinyin strings, and Collections.sort
        // reorders dataList in place, so the caller's list is sorted afterwards.
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(dataList, new Comparator<AddressBookInfo>() {
            @Override
            public int compare(AddressBookInfo lhs, AddressBookInfo rhs) {
                return collator.compare(lhs.getPinYin(), rhs.getPinYin());
            }
        });
    }
}
