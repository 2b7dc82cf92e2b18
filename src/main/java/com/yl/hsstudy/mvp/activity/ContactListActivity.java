/*
 * Screen that reads the phone's contacts, sends their numbers to the presenter, and lists the
 * returned accounts sorted by pinyin, with follow and add-friend actions and a letter side bar for
 * jumping. Both initData and the import button run importContract. It shows a progress dialog,
 * waits one second, asks for READ_CONTACTS, and then either shows the empty layout with a hint or
 * builds a new adapter and side-bar callback over the returned list. Each branch of that chain
 * ends with dismissDialog. Wherever the empty layout and the RecyclerView change, they change as a
 * pair, so only one of them is visible.
 */
package com.yl.hsstudy.mvp.activity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.sidebar.ISideBarSelectCallBack;
import com.allenliu.sidebar.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ContactListAdapter;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.AddressBookInfo;
import com.yl.hsstudy.bean.MyContacts;
import com.yl.hsstudy.mvp.contract.ContactListContract;
import com.yl.hsstudy.mvp.presenter.ContactListPresenter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ContactListActivity extends BaseActivity<ContactListContract.Presenter> implements ContactListContract.View {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar)
    SideBar mSideBar;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Created lazily on the first import and reused when the import button is tapped again.
     */
    RxPermissions mRxPermissions;

    @Override
    protected void initMVP() {
        mPresenter = new ContactListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("导入通讯录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Loading starts as soon as the screen opens, the same as a tap on the import button.
        importContract();
    }

    /**
     * 按拼音排序
     *
     * @param list 需要排序的数组
     */
    public void sort(List<AddressBookInfo> list) {
        //创建拼音对比工具
        final Comparator comparator = Collator.getInstance(Locale.CHINA);
        // A Collator for Locale.CHINA compares the pinyin strings by locale rules, not raw char
        // codes, so "li" sorts before "Wang" even though 'W' has the lower char code. The list is
        // sorted in place.
        Collections.sort(list, new Comparator<AddressBookInfo>() {
            @Override
            public int compare(AddressBookInfo o1, AddressBookInfo o2) {
                return comparator.compare(o1.getPinYin(), o2.getPinYin());
            }
        });
    }

    /**
     * 上传通讯录
     */
    @OnClick(R.id.tv_import)
    public void importContract() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(ContactListActivity.this);
        }
        // The list is shown and the empty layout hidden before the request starts, so a repeat
        // import clears any earlier hint while the dialog is up.
        mEmptyLayout.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        showDialog();
        // The permission request runs one second later on a Handler tied to the calling thread's
        // looper, and run() executes on that same thread.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(b -> {
                            // b is the grant result. On denial only the dialog is closed, and the
                            // views keep the state set before the delay.
                            if (b) {
                                final ArrayList<MyContacts> allContacts = MyContacts.getAllContacts(ContactListActivity.this);
                                // A null or empty contact list stops here with a hint, and nothing
                                // is sent to the presenter.
                                if (allContacts == null || allContacts.size() == 0) {
                                    mTvHint.setText("您的通讯录中暂无用户");
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.INVISIBLE);
                                    dismissDialog();
                                    return;
                                }
                                // Numbers are joined with a comma after each one, trailing comma
                                // included: contacts with phones 111 and 222 give "111,222,".
                                StringBuilder sb = new StringBuilder();
                                for (MyContacts addressBookInfo : allContacts) {
                                    sb.append(addressBookInfo.getPhone());
                                    sb.append(",");
                                }
                                mPresenter.uploadAddressBook(sb.toString(), new ICallBack<List<AddressBookInfo>>() {
                                    @Override
                                    public void onSucceed(List<AddressBookInfo> list) {
                                        if (list == null || list.size() == 0) {
                                            mTvHint.setText("暂无数据");
                                            mEmptyLayout.setVisibility(View.VISIBLE);
                                            mRecyclerView.setVisibility(View.INVISIBLE);
                                            dismissDialog();
                                            return;
                                        }
                                        //此处list增加手机通讯录的名字
                                        for (AddressBookInfo bookInfo : list) {
                                            // The first local contact whose phone string is equal
                                            // supplies the name, and break stops any further
                                            // match. Returned entries with no equal phone keep the
                                            // name they already had.
                                            for (MyContacts contacts : allContacts) {
                                                if (bookInfo.getPhone().equals(contacts.getPhone())) {
                                                    bookInfo.setName(contacts.getName());
                                                    break;
                                                }
                                            }
                                        }
                                        // Sorting happens before the adapter is built, so adapter
                                        // positions, list.get(position) in the click handler and
                                        // indexOf in the side bar all use the same pinyin order.
                                        sort(list);
                                        // Each successful import builds a new adapter and a new
                                        // side-bar callback over this call's list.
                                        final ContactListAdapter adapter = new ContactListAdapter(list);
                                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                int id = view.getId();
                                                // position indexes the list the adapter was built
                                                // from. A one-element uuid list is built because
                                                // addFollow takes a list.
                                                AddressBookInfo addressBookInfo = list.get(position);
                                                String uuid = addressBookInfo.getUuid();
                                                List<String> uuids = new ArrayList<>();
                                                uuids.add(uuid);
                                                boolean followStatus = addressBookInfo.isFollowStatus();
                                                //状态为未关注的，点击时可以关注，关注之后即变为已关注，不可再点击
                                                if (id == R.id.tv_follow) {
                                                    TextView tvFollow = (TextView) view;
                                                    // Rows already marked as followed ignore the tap.
                                                    // The flag becomes true only in addFollow's success
                                                    // callback.
                                                    if (!followStatus) {
                                                        // The row's progress bar is found by position and
                                                        // shown while the request runs, and both callbacks
                                                        // hide it again.
                                                        ProgressBar mPbFollow = (ProgressBar) adapter.getViewByPosition(position, R.id.pb_follow);
                                                        mPbFollow.setVisibility(View.VISIBLE);
                                                        mPresenter.addFollow(uuids, new ICallBack<Object>() {
                                                            @Override
                                                            public void onSucceed(Object object) {
                                                                tvFollow.setText("已关注");
                                                                addressBookInfo.setFollowStatus(true);
                                                                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray7));
                                                                tvFollow.setCompoundDrawables(null, null, null, null);
                                                                mPbFollow.setVisibility(View.INVISIBLE);
                                                            }

                                                            @Override
                                                            public void onFailed() {
                                                                // On failure the flag stays false and the row is
                                                                // reset to its unfollowed look: orange text with the
                                                                // add icon on the left.
                                                                addressBookInfo.setFollowStatus(false);
                                                                mPbFollow.setVisibility(View.INVISIBLE);
                                                                tvFollow.setText("关注");
                                                                tvFollow.setTextColor(Color.parseColor("#f18a57"));
                                                                Drawable drawable = ContextCompat.
                                                                        getDrawable(mContext, R.mipmap.add_yellow);
                                                                // setCompoundDrawables draws the drawable with the
                                                                // bounds it already has, so the bounds are set to
                                                                // its minimum size first; without them the icon has
                                                                // zero size and does not show.
                                                                drawable.setBounds(0, 0, drawable.
                                                                        getMinimumWidth(), drawable.getMinimumHeight());
                                                                tvFollow.setCompoundDrawablePadding(10);
                                                                tvFollow.setCompoundDrawables(drawable, null, null, null);
                                                            }
                                                        });
                                                    }
                                                } else if (id == R.id.tv_add) {
                                                    boolean friendStatus = addressBookInfo.isFriendStatus();
                                                    //状态为未添加的，点击时可以添加
                                                    if (!friendStatus) {
                                                        // The contact name is what gets passed on, and the
                                                        // row's friend flag is not changed here.
                                                        mPresenter.neteaseIMAccount(addressBookInfo.getName());
                                                    }
                                                }
                                            }
                                        });
                                        adapter.bindToRecyclerView(mRecyclerView);
                                        mSideBar.setOnStrSelectCallBack(new ISideBarSelectCallBack() {
                                            @Override
                                            public void onSelectStr(int index, String selectStr) {
                                                // Scrolls to the first entry whose first pinyin
                                                // letter equals the tapped letter, ignoring case. A
                                                // letter with no entry leaves the scroll position as
                                                // it was.
                                                for (AddressBookInfo addressBookInfo : list) {
                                                    if (selectStr.equalsIgnoreCase(addressBookInfo.getFirstPinYin())) {
                                                        mRecyclerView.scrollToPosition(list.indexOf(addressBookInfo));
                                                        break;
                                                    }
                                                }
                                            }
                                        });
                                        mEmptyLayout.setVisibility(View.INVISIBLE);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onFailed() {
                                        // An upload failure shows a hint in the empty layout in
                                        // place of the list.
                                        mTvHint.setText("获取数据失败!");
                                        mEmptyLayout.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.INVISIBLE);
                                        dismissDialog();
                                    }
                                });
                            } else {
                                dismissDialog();
                            }
                        });
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list;
    }

}
