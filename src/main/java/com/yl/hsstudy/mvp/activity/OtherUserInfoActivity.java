/*
 * Profile screen for another user, opened with that User passed as a serializable extra under
 * "bean". initData fills in the name and round avatar, then builds three tabs (publications,
 * collections, fans), each fragment created from the user's uuid. A follow button is shown when
 * the uuid is not empty and differs from the signed-in user's. Taps go to OtherUserInfoPresenter
 * as cancelFollow or addFollow, and the callbacks update both the cached follow flag on the User
 * and the button's label and style.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.ICallBack;
import com.yl.hsstudy.base.activity.BaseScrollViewPagerActivity;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.mvp.contract.OtherUserInfoContract;
import com.yl.hsstudy.mvp.fragment.FansListFragment;
import com.yl.hsstudy.mvp.fragment.OtherCollectFragment;
import com.yl.hsstudy.mvp.fragment.OtherPublishFragment;
import com.yl.hsstudy.mvp.presenter.OtherUserInfoPresenter;
import com.yl.hsstudy.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class OtherUserInfoActivity extends BaseScrollViewPagerActivity<OtherUserInfoContract.Presenter> implements OtherUserInfoContract.View {

    /**
     * Package-visible so OtherUserInfoActivity_ViewBinding can assign them.
     */
    ImageView mIvBackgraound;
    ImageView mIvHead;
    TextView mTvName;
    TextView mTvFollow;
    ProgressBar mProgressBar;
    RelativeLayout mRlFollow;

    /**
     * Titles and fragments are appended in pairs, so index i of one list matches index i of the
     * other when both are passed to createPagerAdapter.
     */
    private List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();

    public static void launch(Context context, User bean) {
        context.startActivity(new Intent(context, OtherUserInfoActivity.class).putExtra("bean", bean));
    }

    @Override
    protected void initMVP() {
        mPresenter = new OtherUserInfoPresenter(this);
    }

    @Override
    protected boolean fullScreen() {
        return true;
    }


    @Override
    protected void initData() {
        final Intent intent = getIntent();
        if (intent == null) {
            finishActivity();
            return;
        }

        // The spinner is shown only while a follow request is in flight.
        mProgressBar.setVisibility(View.GONE);
        // The extra is needed from here on, because otherUser is dereferenced for the header, the
        // tabs and the uuid.
        User otherUser = (User) intent.getSerializableExtra("bean");
        initOtherUser(otherUser);
        mTabList.add("他的发布");
        OtherPublishFragment otherPublishFragment = OtherPublishFragment.newInstance(otherUser.getUuid());
        mFragmentList.add(otherPublishFragment);
        mTabList.add("他的收藏");
        mFragmentList.add(OtherCollectFragment.newInstance(otherUser.getUuid()));

        mTabList.add("他的粉丝");
        mFragmentList.add(FansListFragment.newInstance(otherUser.getUuid()));
        createPagerAdapter(mTabList, mFragmentList);

        String userId = otherUser.getUuid();

        // Hides the follow button on the user's own profile. For example, opening the screen with
        // the current user's uuid takes the else branch and sets the row to GONE.
        if (!TextUtils.isEmpty(userId) && !User.get().getUuid().equals(userId)) {
            // The starting follow state picks the label and style below. A tap reads the current
            // cached flag to decide which request it sends.
            final boolean followAuthor = otherUser.isHasFollow();

            if (followAuthor) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white_2));
                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
            }
            mRlFollow.setVisibility(View.VISIBLE);
            mRlFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row stays disabled until a callback re-enables it, so a second tap
                    // cannot send another request while one is pending.
                    view.setClickable(false);
                    // Kept so a failed request can put the label back the way it was before the
                    // tap.
                    final String text = mTvFollow.getText().toString();
                    mProgressBar.setVisibility(View.VISIBLE);
                    // Reads the flag at tap time rather than the followAuthor value captured at
                    // setup. After a successful follow, the next tap therefore sends cancelFollow.
                    if (otherUser.isHasFollow()) {
                        mPresenter.cancelFollow(otherUser.getUuid(), new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object obj) {
                                mRlFollow.setClickable(true);
                                // Flipping the cached flag is what makes the next tap choose
                                // addFollow.
                                otherUser.setHasFollow(false);
                                mTvFollow.setText("关注");
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setTextColor(ContextCompat.getColor(OtherUserInfoActivity.this, R.color.white_2));
                                mTvFollow.setBackgroundResource(R.drawable.shape_rectangle_red);
                            }

                            @Override
                            public void onFailed() {
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(text);
                            }
                        });
                    } else {
                        // addFollow takes a list of uuids, and here the list holds only this
                        // user's uuid.
                        List<String> uuids = new ArrayList<>();
                        uuids.add(otherUser.getUuid());
                        mPresenter.addFollow(uuids, new ICallBack<Object>() {
                            @Override
                            public void onSucceed(Object obj) {
                                mRlFollow.setClickable(true);
                                otherUser.setHasFollow(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText("已关注");
                                mTvFollow.setTextColor(ContextCompat.getColor(OtherUserInfoActivity.this, R.color.gray));
                                mTvFollow.setBackgroundResource(R.drawable.rectangle_stroke_gray_bg);
                            }

                            @Override
                            public void onFailed() {
                                // On failure the flag and style are left unchanged; only the
                                // clickable state, the spinner and the label text are restored.
                                mRlFollow.setClickable(true);
                                mProgressBar.setVisibility(View.INVISIBLE);
                                mTvFollow.setText(text);
                            }
                        });
                    }


                }
            });
        } else {
            mRlFollow.setVisibility(View.GONE);
        }


    }

    /**
     * Loads the photo value as given into the head view, cropped to a circle.
     */
    private void initOtherUser(User bean) {
        mTvName.setText(bean.getname());
        ImageManager.getInstance().loadCircleImage(this, bean.getPhoto(), mIvHead);

    }


    /**
     * The view binding attaches this to the back icon.
     */
    public void onBackClicked() {
        finishActivity();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_user_info;
    }
}
