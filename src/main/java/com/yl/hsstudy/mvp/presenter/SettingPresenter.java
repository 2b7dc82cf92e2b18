/*
 * Builds the settings screen's menu list and handles its item actions: toggling push notifications
 * and ring mode, reading and clearing the cache, and logging out. getMenus fills the shared mMenus
 * list, and every other method reads or changes that same list by position. getCacheSize,
 * normalMenuClicked and switchMenuClicked therefore only work after getMenus has run. The cache,
 * notification and logout work runs asynchronously. Each result callback checks that the view is
 * still attached before it refreshes a row or shows a toast.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.netease.nim.yl.config.preference.UserPreferences;
import com.netease.nim.yl.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.Menu;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.image.ImageBrowseActivity;
import com.yl.hsstudy.mvp.activity.AboutActivity;
import com.yl.hsstudy.mvp.activity.AddFriendActivity;
import com.yl.hsstudy.mvp.activity.ApplyLiveListActivity;
import com.yl.hsstudy.mvp.activity.CancellationActivity;
import com.yl.hsstudy.mvp.activity.DirectorStatisticalActivity;
import com.yl.hsstudy.mvp.activity.EducationChannelActivity;
import com.yl.hsstudy.mvp.activity.FamilyMemberActivity;
import com.yl.hsstudy.mvp.activity.HomeworkActivity;
import com.yl.hsstudy.mvp.activity.ImportContactActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.mvp.activity.MonitorManagerActivity;
import com.yl.hsstudy.mvp.activity.MyBlackListActivity;
import com.yl.hsstudy.mvp.activity.MyChildrenListActivity;
import com.yl.hsstudy.mvp.activity.MyCommentActivity;
import com.yl.hsstudy.mvp.activity.MyLittleRedFlowerActivity;
import com.yl.hsstudy.mvp.activity.MyWorksManageActivity;
import com.yl.hsstudy.mvp.activity.NoticeActivity;
import com.yl.hsstudy.mvp.activity.ParentQrcodeSignActivity;
import com.yl.hsstudy.mvp.activity.RecipeActivity;
import com.yl.hsstudy.mvp.activity.SchoolActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoActivity;
import com.yl.hsstudy.mvp.activity.StudentPHRParentActivity;
import com.yl.hsstudy.mvp.activity.TeacherEvaluateActivity;
import com.yl.hsstudy.mvp.activity.UploadImageActivity;
import com.yl.hsstudy.mvp.activity.UserFeedbackActivity;
import com.yl.hsstudy.mvp.activity.UserManagerActivity;
import com.yl.hsstudy.mvp.activity.VipActivity;
import com.yl.hsstudy.mvp.activity.WaitReleaseActivity;
import com.yl.hsstudy.mvp.contract.SettingContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RetrofitUtils;
import com.yl.hsstudy.rx.RxSchedulers;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.CacheManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends SettingContract.Presenter {
    /**
     * Item texts double as keys: getCacheSize, normalMenuClicked and switchMenuClicked find items
     * by comparing Menu.getText() with these constants, so changing a label here changes which
     * item gets the behaviour.
     */
    private static final String MENU_PERSON_INFO = "编辑个人资料";
    private static final String MENU_SHARE_PAGE = "分享个人主页";
    private static final String MENU_NOTICE_SWITCH = "消息提醒";
    private static final String MENU_SAVE = "账号和安全";
    private static final String MENU_ASK_CHECK = "申请认证";
    private static final String MENU_DRAFT = "我的草稿";
    private static final String MENU_RING_SWITCH = "响铃模式";
    /**
     * Not final, because getMenus rewrites it on every call from the current user's value before
     * using it as the first item's text.
     */
    private static String MENU_MY_CHILDREN = "我的孩子";
    private static final String MENU_CLEAR_CACHE = "清除缓存";
    /**
     * Shared by all methods; positions passed in from the view index into this list, so they are
     * valid only for the list built by the latest getMenus call.
     */
    private List<Menu> mMenus = new ArrayList<>();

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public List<Menu> getMenus() {
        // The list is rebuilt from scratch on every call, so clearing first keeps repeated calls
        // from duplicating entries and keeps positions consistent with what the view shows.
        mMenus.clear();
        mMenus.add(new Menu(3));
        // The same "p" check appears again below, and both checks must agree. A user whose default
        // value is "p" gets the first label and the extra block further down, while any other
        // value, including null, gets the second label.
        if ("p".equals(User.get().getDefaultDouble())) {
            MENU_MY_CHILDREN = "我的孩子";
        } else {
            MENU_MY_CHILDREN = "我的学生";
        }
        mMenus.add(new Menu(0, MENU_MY_CHILDREN, MyChildrenListActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "通知消息", NoticeActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "本周食谱", RecipeActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "我的积分", MyLittleRedFlowerActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "校园监控", MonitorManagerActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "校园风采", SchoolActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "导入通讯录", ImportContactActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "图片编辑", ImageBrowseActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "教育频道", EducationChannelActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "添加好友", AddFriendActivity.class));
        mMenus.add(new Menu(3));
        // Role checks are independent, so one user can receive several blocks. For example, if
        // getDefaultDouble returns "p" while isTeacher and isParent are both false, this block is
        // skipped but the "p" block below is still added.
        if (Config.getInstance().isTeacher() || Config.getInstance().isParent()) {
            mMenus.add(new Menu(0, "作业", HomeworkActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "发布内容", UploadImageActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "发布视频", SelectVideoActivity.class));
            mMenus.add(new Menu(3));
        }
        if ("p".equals(User.get().getDefaultDouble())) {
            mMenus.add(new Menu(0, "会员中心", VipActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "家庭成员", FamilyMemberActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "健康档案", StudentPHRParentActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "扫码签到", ParentQrcodeSignActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "老师的评价", TeacherEvaluateActivity.class));
            mMenus.add(new Menu(3));
        }
        if (Config.getInstance().isDirector()) {
            mMenus.add(new Menu(0, "考勤统计", DirectorStatisticalActivity.class));
            mMenus.add(new Menu(3));
            mMenus.add(new Menu(0, "待发布", WaitReleaseActivity.class));
            mMenus.add(new Menu(3));
        }
        mMenus.add(new Menu(0, MENU_PERSON_INFO, UserManagerActivity.class));
        mMenus.add(new Menu(3));
        // Built with the two-argument constructor and seeded from the stored notification
        // preference, so the switch starts in the state last saved by setToggleNotification.
        mMenus.add(new Menu(MENU_NOTICE_SWITCH, UserPreferences.getNotificationToggle()));
        mMenus.add(new Menu(3));
        // Starts with an empty value; getCacheSize later finds this entry by its text and fills in
        // the size.
        mMenus.add(new Menu(MENU_CLEAR_CACHE, ""));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "我的黑名单", MyBlackListActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "作品管理", MyWorksManageActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "我的评论", MyCommentActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "全网直播申请", ApplyLiveListActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "意见反馈", UserFeedbackActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "账号注销", CancellationActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu(0, "关于我们", AboutActivity.class));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu("版本", "1.2.13"));
        mMenus.add(new Menu(3));
        mMenus.add(new Menu("版本号", String.valueOf(48)));
        mMenus.add(new Menu(3));
        return mMenus;
    }

    @Override
    public void getCacheSize() {
        // The cache size is computed on an I/O thread and delivered on the main thread. Errors are
        // swallowed by the empty handler, so the entry simply keeps its empty value.
        addRx2Stop(Observable.create((ObservableEmitter<String> e) -> {
            e.onNext(CacheManager.getCacheSize(mContext));
        })
                .compose(RxSchedulers.io_main())
                .subscribe(size -> {
                    if (mView != null) {
                        // Scans by text rather than a fixed index because the item's position
                        // shifts with the role blocks added in getMenus. Only the first match is
                        // updated, then the loop stops.
                        int count = mMenus.size();
                        for (int i = 0; i < count; i++) {
                            Menu menu = mMenus.get(i);
                            if (MENU_CLEAR_CACHE.equals(menu.getText())) {
                                menu.setValue(size);
                                mView.updateItem(i);
                                break;
                            }
                        }
                    }
                }, e -> {
                }));
    }

    @Override
    public void normalMenuClicked(int position) {
        Menu menu = mMenus.get(position);
        String text = menu.getText();
        // Only the clear-cache item does work here; any other position passed in is ignored by
        // this method.
        if (MENU_CLEAR_CACHE.equals(text)) {
            clearCache(position);
        }
    }

    @Override
    public void switchMenuClicked(int position, boolean checked) {
        Menu menu = mMenus.get(position);
        String text = menu.getText();
        // Dispatches by the item's text, so the handler chosen does not depend on where the switch
        // sits in the list.
        if (MENU_NOTICE_SWITCH.equals(text)) {
            switchNotice(position, checked);
        } else if (MENU_RING_SWITCH.equals(text)) {
            switchRing(position, checked);
        }
    }

    @Override
    public void logout() {
        // Local sign-out runs in this order: chat SDK logout, app config reset, cookie clear,
        // closing MainActivity, then navigating to the login screen.
        LogoutHelper.logout();
        Config.getInstance().exit();
        RetrofitUtils.getInstance().cookieClear();
        AppManager.getInstance().finishActivity(MainActivity.class);
        mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
        // The server logout request is sent last with empty callbacks, so the local sign-out above
        // completes whether or not this request succeeds.
        addRx2Destroy(new RxSubscriber<String>(Api.logout()) {
            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onNext(String str) {

            }
        });
    }

    /**
     * "消息提醒" 开关 checkbox
     */
    private void switchNotice(final int position, final boolean check) {
        // Captured before the asynchronous call so each callback changes the same entry that was
        // tapped.
        final Menu menu = mMenus.get(position);
        com.netease.nimlib.sdk.NIMClient.getService(MixPushService.class).enable(check).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // On success both the menu state and the stored preference follow the requested
                // value, and the row is not refreshed because the switch already shows it.
                menu.setChecked(check);
                setToggleNotification(check);
                if (mView != null) {
                    toast("设置成功");
                }
            }

            @Override
            public void onFailed(int code) {
                // 错误码 2 时仍按开关状态更新本地设置
                if (code == 2) {
                    menu.setChecked(check);
                    setToggleNotification(check);
                } else {
                    // Any other code reverts the entry to its previous state. The row is refreshed
                    // so the switch flips back, and code 416 gets its own message. If the view is
                    // gone, the entry is still reverted but nothing is redrawn.
                    menu.setChecked(!check);
                    if (mView != null) {
                        if (code == 416) {
                            toast("操作太频繁");
                        } else {
                            toast("设置失败，请重试");
                        }
                        mView.updateItem(position);
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception is treated like a general failure: the entry is reverted and the
                // row is refreshed if the view is still attached.
                menu.setChecked(!check);
                if (mView != null) {
                    toast("设置失败，请重试");
                    mView.updateItem(position);
                }
            }
        });
    }


    private void setToggleNotification(boolean checked) {
        // The preference is saved before the SDK toggle. Any exception from either call is caught
        // and printed so it cannot escape into the push-service callback.
        try {
            UserPreferences.setNotificationToggle(checked);
            com.netease.nimlib.sdk.NIMClient.toggleNotification(checked);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置"响铃模式"
     */
    private void switchRing(int position, boolean checked) {
        // Unlike switchNotice, this runs synchronously. It updates the entry, the ring preference
        // and the stored status-bar config's ring flag, then passes that config to the SDK.
        Menu menu = mMenus.get(position);
        menu.setChecked(checked);
        UserPreferences.setRingToggle(checked);
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        config.ring = checked;
        UserPreferences.setStatusConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
        toast("设置成功");
    }

    /**
     * 清除聊天记录
     */
    private void clearChatRecord() {
        com.netease.nimlib.sdk.NIMClient.getService(MsgService.class).clearMsgDatabase(true);
        toast("聊天记录已清空");
    }

    /**
     * 清除缓存
     */
    private void clearCache(int position) {
        // Clearing runs off the main thread, and its boolean result is reported back on the main
        // thread.
        addRx2Stop(Observable.create((ObservableEmitter<Boolean> e) -> {
            e.onNext(CacheManager.clearCache(mContext));
        })
                .compose(RxSchedulers.io_main())
                .subscribe(success -> {
                    if (mView != null) {
                        if (success) {
                            // On success the tapped entry's value is overwritten and only that row
                            // is redrawn. A false result leaves the old value and only shows a
                            // toast.
                            mMenus.get(position).setValue("0K");
                            mView.updateItem(position);
                            toast("清除缓存成功");
                        } else {
                            toast("清除缓存失败");
                        }
                    }
                }, e -> {
                    // An exception from clearing is reported with the same message as a false
                    // result.
                    if (mView != null) {
                        toast("清除缓存失败");
                    }
                }));
    }
}
