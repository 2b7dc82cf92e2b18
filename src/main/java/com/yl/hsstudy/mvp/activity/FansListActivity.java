/*
 * Shows the follower list either for the signed-in user or for the user whose uuid arrives in the
 * launch intent, and handles taps on the child views of each row. The uuid travels from launch
 * through the "String1" extra into the presenter, and initView reads it back to pick the title.
 * The follow area either cancels or adds a follow through the presenter, depending on the row's
 * mutual-follow flag; the callbacks restore the button and restyle it. Other taps blacklist the
 * fan and drop the row, open a private chat, or open the fan's profile page.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.FollowBean;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.FansListContract;
import com.yl.hsstudy.mvp.presenter.FansListPresenter;

import java.util.ArrayList;
import java.util.List;

public class FansListActivity extends BaseQuickAdapterListActivity<FansListContract.Presenter> implements FansListContract.View {
    /**
     * Reused for every follow tap: it is cleared and refilled with the single uuid that addFollow
     * should receive.
     */
    private List<String> mUuidList = new ArrayList<>();

    /**
     * The uuid is stored under "String1", the key initMVP reads; a null or empty uuid makes the
     * screen show the signed-in user's own fans.
     */
    public static void launch(Context context, String uuid) {
        context.startActivity(new Intent(context, FansListActivity.class)
                .putExtra("String1", uuid));
    }

    @Override
    protected void initMVP() {
        Intent intent = getIntent();
        // Without an intent the activity is closed before any presenter is created.
        if (intent == null) {
            finishActivity();
            return;
        }
        String uuid = intent.getStringExtra("String1");
        mPresenter = new FansListPresenter(this, uuid);
    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty treats null as empty, so a launch without a uuid also gets the "my
        // fans" title.
        if (TextUtils.isEmpty(mPresenter.getUuid()))
            setTitle("我的粉丝");
        else
            setTitle("他的粉丝");

        mPresenter.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                int id = view.getId();
                // The position indexes the presenter's data list, and that bean is captured for
                // the asynchronous callbacks below.
                final FollowBean followBean = mPresenter.getData().get(position);

                //关注
                if (id == R.id.cl_follow) {
                    view.setClickable(false);  //防止多次请求
                    final TextView tvFollow = view.findViewById(R.id.tv_follow);
                    // The label is saved before the spinner replaces it, so either failure
                    // callback can put it back.
                    final String text = tvFollow.getText().toString();
                    final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                    mUuidList.clear();
                    mUuidList.add(followBean.getUuid());

                    progressBar.setVisibility(View.VISIBLE);
                    tvFollow.setText("");
                    //取消关注
                    if (followBean.isFollow_both()) {
                        mPresenter.cancelFollow(followBean.getUuid(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object obj) {
                                // On success the button is re-enabled and restyled as "follow"
                                // with white text on a red background.
                                view.setClickable(true);
                                followBean.setFollow_both(false);
                                tvFollow.setText("关注");
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
                                tvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);

                            }

                            @Override
                            public void onFailed() {
                                // On failure only the text and spinner are restored; colours and
                                // background were never changed, so they need no reset.
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setText(text);
                            }
                        });
                    } else {
                        //关注
                        mPresenter.addFollow(mUuidList, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object obj) {
                                // On success the button is restyled as followed, with grey text
                                // and a grey outlined background.
                                view.setClickable(true);
                                followBean.setFollow_both(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setText("已关注");
                                tvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                tvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                view.setClickable(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                tvFollow.setText(text);
                            }
                        });
                    }

                    //进入私聊
                } else if (id == R.id.tv_private) {
                    // The chat session is keyed by the fan's uuid.
                    SessionHelper.startP2PSession(FansListActivity.this, followBean.getUuid());
                    //拉黑
                } else if (id == R.id.tv_black) {
                    // Rows are removed only after the server confirms the blacklist; on failure
                    // the list stays as it was.
                    mPresenter.blacklisted(followBean.getUuid(), new ICallBack<Object>() {
                        @Override
                        public void onSucceed(Object obj) {
                            toast("拉黑成功！");
                            // Removes the row where the tapped fan currently sits in the list.
                            int index = mPresenter.getData().indexOf(followBean);
                            // The tap position may no longer match by the time the callback runs,
                            // so the bean is looked up again; indexOf returns -1 when it has
                            // already left the list, and then nothing is removed.
                            if (index >= 0) {
                                mPresenter.getAdapter().remove(index);
                            }
                        }

                        @Override
                        public void onFailed() {
                            Toast.makeText(mContext, "拉黑失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    //进入个人主页
                } else {
                    //启动个人主页
                    User user = new User();
                    // Every child id not matched above lands here; a User is built from the fan's
                    // uuid, name and picture URL for the profile page.
                    user.setUuid(followBean.getUuid());
                    user.setname(followBean.getName());
                    user.setPhoto(followBean.getPic_url());
                    OtherUserInfoActivity.launch(FansListActivity.this, user);
                }
            }
        });

    }


}
