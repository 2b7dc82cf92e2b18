/*
 * Runs the membership screen: it shows the current user's avatar and name, the membership status
 * and a tip, and lists packages that each open the payment screen. initData asks the presenter for
 * user info, packages and status, and the presenter answers through updateUserInfo,
 * updateVipPackages, updateVipStatus and updateVipTip. isVip is shared by the status callback and
 * the package adapter, so a status that arrives after the adapter exists is pushed into it and the
 * list is redrawn. With the "boolean1" extra set, back presses exit the app after a double-press
 * and a floating button can switch children. A successful payment result re-queries status and can
 * forward to MainActivity.
 */
package com.yl.hsstudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.login.LogoutHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SwitchUserAdapter;
import com.yl.hsstudy.adapter.VipPackageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.Goods;
import com.yl.hsstudy.bean.VipPackage;
import com.yl.hsstudy.bean.VipStatus;
import com.yl.hsstudy.mvp.contract.VipContract;
import com.yl.hsstudy.mvp.presenter.VipPresenter;
import com.yl.hsstudy.rx.RetrofitUtils;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.utils.JumpUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.yl.hsstudy.widget.MenuPopupWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VipActivity extends BaseActivity<VipContract.Presenter> implements VipContract.View{

    /**
     * Passed to the payment screen and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_PAY = 1;
    private VipPackageAdapter mVipAdapter;
    /**
     * Set to true only for status code "1" in updateVipStatus, and copied into the package adapter
     * through setVip.
     */
    private boolean isVip = false;
    /**
     * Read from the "boolean1" intent extra and defaults to false; when true, back presses log out
     * and exit instead of closing the screen, and the child-switch button may show.
     */
    private boolean isExceptionJump = false;
    /**
     * Armed by the first back press in exit mode and reset by a three-second timer; a press while
     * it is armed logs out.
     */
    private boolean mExit = false;
    /**
     * Built lazily on the first button click and reused after that, so its size and rows come from
     * the child list read at that moment.
     */
    private MenuPopupWindow mMenuPopupWindow;
    private SwitchUserAdapter mSwitchUserAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new VipPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<Child> childs = Config.getInstance().getUser().getChilds();
        // The button shows only in exit mode and when the user has at least two children, since
        // with none or one there is nothing to switch to; this is rechecked on every resume.
        if (isExceptionJump && childs != null && childs.size() > 1) {
            mFab.setVisibility(View.VISIBLE);
        } else {
            mFab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        setTitle("眯幼小学版会员");
        setMenuText("缴费记录");
        isExceptionJump = getIntent().getBooleanExtra("boolean1", false);
    }

    @Override
    public void onMenuClicked() {
        gotoActivity(PayRecordsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initData() {
        // Results arrive through the view callbacks; passing false keeps the first status check
        // from forwarding to MainActivity.
        mPresenter.getNimUserInfo();
        mPresenter.loadVipPackages();
        mPresenter.getUserVipStatus(false);
    }

    @Override
    public void updateUserInfo(NimUserInfo info) {
        // The avatar loads from the cached account even when info is null; only the name depends
        // on info.
        mIvAvatar.loadBuddyAvatar(NetIMCache.getAccount());
        if (info != null) {
            mTvName.setText(info.getName());
        }
    }

    @Override
    public void updateVipPackages(List<VipPackage> list) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.devide_line),
                1,getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin),
                0));
        // Layout manager and decoration are set on every call, but the adapter is built only on
        // the first call, so a later call with another list leaves the shown list unchanged.
        if (mVipAdapter == null) {
            mVipAdapter = new VipPackageAdapter(this, list);
            // Seeds the adapter with the current flag, which is still false if status has not
            // arrived; updateVipStatus updates it later.
            mVipAdapter.setVip(isVip);
            mVipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads from the list captured on the first call and copies the package's
                    // promotion text, number, price and title into Goods; the payment result
                    // returns to onActivityResult under REQUEST_CODE_PAY.
                    VipPackage vp = list.get(position);
                    JumpUtils.gotoPayActivity(VipActivity.this,
                            new Goods(vp.getPromotion_desc(), vp.getGoods_no(), vp.getGoods_price(), vp.getGoods_title()),
                            REQUEST_CODE_PAY);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mRecyclerView.setAdapter(mVipAdapter);
        }
    }

    @Override
    public void updateVipStatus(VipStatus status, boolean gotoMain) {
        if (status != null) {
            String statusCode = status.getStatus();
            String time = status.getTime();
            // Code "1" is an active member with an expiry, "2" a trial, and "0" no membership. Any
            // other code only resets isVip to false and leaves the views as they were; a null
            // status changes nothing.
            isVip = false;
            if ("1".equals(statusCode)) {
                isVip = true;
                mIvVipMark.setImageResource(R.mipmap.icon_vip_yes);
                mTvVipStatus.setText("已开通会员   有效期:" + time);
                // The adapter is null if packages have not loaded yet; it then picks up isVip when
                // it is created.
                if (mVipAdapter != null) {
                    mVipAdapter.setVip(isVip);
                    mVipAdapter.notifyDataSetChanged();
                }
                // gotoMain is true only after a successful payment, so codes "1" and "2" both
                // forward to MainActivity and finish this screen, while "0" stays here.
                if (gotoMain) {
                    gotoActivityAndFinish(new Intent(this, MainActivity.class));
                }
            } else if ("2".equals(statusCode)) {
                mIvVipMark.setImageResource(R.mipmap.icon_vip_yes);
                mTvVipStatus.setText("会员试用期   有效期:" + time);
                // An empty trial time overrides the icon and text that were just set, showing that
                // the trial has ended.
                if (TextUtils.isEmpty(time)) {
                    mIvVipMark.setImageResource(R.mipmap.icon_vip_no);
                    mTvVipStatus.setText("会员试用期已过,请选择套餐充值!");
                }
                if (gotoMain) {
                    gotoActivityAndFinish(new Intent(this, MainActivity.class));
                }
            } else if ("0".equals(statusCode)) { //未开通
                mIvVipMark.setImageResource(R.mipmap.icon_vip_no);
                mTvVipStatus.setText("未开通会员");
            }
        }
    }

    @Override
    public void updateVipTip(String tip) {
        // A null or empty tip keeps whatever text the view already has.
        if (!TextUtils.isEmpty(tip)) {
            mTvVipTip.setText(tip);
        }
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example in exit mode: a press at 0s arms mExit and shows a toast. A second press at 2s
        // logs out, clears config and cookies, and exits the app one second later. A second press
        // at 4s only re-arms, because the timer cleared mExit at 3s.
        if (isExceptionJump) {
            if (mExit) {
                LogoutHelper.logout();
                Config.getInstance().exit();
                RetrofitUtils.getInstance().cookieClear();
                Flowable.timer(1, TimeUnit.SECONDS).subscribe(l -> AppManager.getInstance().exit());
            } else {
                mExit = true;
                toast("再按返回键退出");
                Flowable.timer(3, TimeUnit.SECONDS).subscribe(l -> mExit = false);
            }
        } else {
            super.onBackPressed();
        }
    }

    public void onFabClicked() {
        // With no children the click is ignored and no popup is built.
        List<Child> childs = Config.getInstance().getUser().getChilds();
        if (childs == null || childs.size() == 0) {
            return;
        }
        if (mMenuPopupWindow == null) {
            mSwitchUserAdapter = new SwitchUserAdapter(mContext, childs);
            mSwitchUserAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The tapped child is taken from the adapter's own data and handed to the
                    // presenter to switch to.
                    Child child = mSwitchUserAdapter.getDatas().get(position);
                    mPresenter.switchChild(child);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Each row is 44dp, so the height is 44dp times the child count; three children give
            // 132dp. The width is fixed at 200dp.
            int notificationHeight = DisplayUtils.dip2px(mContext, 44);
            mMenuPopupWindow = new MenuPopupWindow.Builder(mContext)
                    .setHeight(notificationHeight * childs.size())
                    .setWidth(DisplayUtils.dip2px(mContext, 200))
                    .setBackgroundResource(R.drawable.shape_rect_white2_2)
                    .setItemDecorationColor(0xffaaaaaa)
                    .setWindowBackgroundAlpha(0.5F)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAdapter(mSwitchUserAdapter)
                    .build();
        }
        // The button toggles the popup between shown and dismissed.
        if (mMenuPopupWindow.isShowing()) {
            dismissPop();
        } else {
            showPop();
        }
    }

    private void showPop() {
        int[] location = new int[2];
        // The popup's right edge sits 10dp in from the screen's right edge, and its bottom sits
        // 10dp above the button's on-screen top, taken from location[1].
        mFab.getLocationOnScreen(location);
        mMenuPopupWindow.showAtLocation(mFab, Gravity.NO_GRAVITY,
                DisplayUtils.getScreenWidth(mContext) - mMenuPopupWindow.getWidth() - DisplayUtils.dip2px(mContext, 10),
                location[1] - mMenuPopupWindow.getHeight() - DisplayUtils.dip2px(mContext, 10));
    }

    private void dismissPop() {
        if (mMenuPopupWindow == null) {
            return;
        }
        mMenuPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so only a successful payment re-checks status
        // with gotoMain true.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PAY) {
            mPresenter.getUserVipStatus(true);
        }
    }

    /**
     * These views are assigned by VipActivity_ViewBinding and set back to null when it unbinds.
     */
    protected HeadImageView mIvAvatar;
    protected TextView mTvName;
    protected ImageView mIvVipMark;
    protected TextView mTvVipStatus;
    protected TextView mTvVipTip;
    protected RecyclerView mRecyclerView;
    protected FloatingActionButton mFab;
}
