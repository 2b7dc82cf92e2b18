/*
 * Drives the main screen's startup work: it clears cached files in the background, prompts for app
 * updates, loads the remote group, and chooses which child and which branch school the account
 * acts for. The child flow and the school flow work the same way. A list request stores the list
 * on the Config user, keeps the saved default if it appears in the list, and otherwise switches to
 * the first entry through a second request. Each switch saves the user's new defaults only after
 * the server call succeeds, then broadcasts an RxBus event so other screens can reload.
 */
package com.yl.hsstudy.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.tools.PictureFileUtils;
import com.socks.library.KLog;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.UpdateAppBean;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.event.EventGetMoreChild;
import com.yl.hsstudy.event.EventGetMoreSchool;
import com.yl.hsstudy.event.EventSwitchChild;
import com.yl.hsstudy.event.EventSwitchSchool;
import com.yl.hsstudy.im.GroupHelper;
import com.yl.hsstudy.mvp.contract.MainContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.FileLocalUtils;
import com.yl.hsstudy.utils.FileUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 主页
 */
public class MainPresenter extends MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void deleteFile() {
        // Deletion runs on a new plain thread so walking the directories does not block the
        // calling thread; the temp directory is removed first, then the picture selector's cache.
        new Thread(() -> {
            FileUtils.deleteDir(FileLocalUtils.getTempDir());
            PictureFileUtils.deleteCacheDirFile(mContext);
        }).start();
    }


    @Override
    public void checkVersion() {

    }

    @Override
    public void getGroup() {
        GroupHelper.getInstance().getRemoteGroupError();
    }

    /**
     * 有新版本时弹出更新窗口
     */
    @Override
    public void checkUpdate() {
        addRx2Stop(new RxSubscriber<UpdateAppBean>(Api.getNewAppInfo()) {
            @Override
            protected void _onNext(UpdateAppBean updateAppBean) {

                try {
                    // The dialog appears only when getApp_number() is above 48, so 49 shows it and
                    // 48 does not; an empty download address also suppresses it.
                    if (updateAppBean.getApp_number() > 48) {
                        String apkurl = updateAppBean.getApp_urls();
                        if ((!TextUtils.isEmpty(apkurl))) {
                            String url = "";
                            // A relative address is joined to the base URL, so "apk/new.apk"
                            // becomes Constant.getBaseUrl() + "apk/new.apk", while anything
                            // starting with "http", https included, is used unchanged.
                            if (!apkurl.startsWith("http")) {
                                url = Constant.getBaseUrl() + apkurl;
                            } else {
                                url = apkurl;
                            }
                            mView.showUpdateDialog(updateAppBean.isConstraint(), updateAppBean.getUpdate_info(), url);
                        }
                    }
                } catch (RuntimeException e) {
                    // Any runtime failure while reading the bean or showing the dialog is logged
                    // here instead of escaping the subscriber callback.
                    Log.e("下载", "RuntimeException: ", e);
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed update check is only logged; nothing is shown to the user.
                KLog.d("下载", "_onError: ");
            }
        });
    }

    /**
     * 处理孩子列表数据
     **/
    private void childSuccess(List<Child> childList) {

        // A null or empty list leaves the stored children untouched and sends no event.
        if (childList != null && childList.size() > 0) {

            Config.getInstance().getUser().setChilds(childList);
            Config.getInstance().getUser().save();
            boolean hasDefaultStudent = false;
            // An empty default code never matches, so an account without one always falls through
            // to switching to the first child.
            String defaultCode = Config.getInstance().getUser().getDef_stu_code();

            //如果有默认学生，判断有没有
            for (Child child : childList) {
                if (!TextUtils.isEmpty(defaultCode) && defaultCode.equals(child.getS_code())) {
                    hasDefaultStudent = true;
                    break;
                }
            }

            // When the default is still present no switch request is made and only
            // EventGetMoreChild is sent; otherwise the first child becomes the new default through
            // switchChild, e.g. default "S2" with children "S1","S3" selects "S1".
            if (hasDefaultStudent) {
                RxBus.getInstance().send(new EventGetMoreChild());
            } else {
                switchChild(childList.get(0));
            }

        } else {
            return;
        }
    }

    /**
     * 切换孩子成功后更新用户信息
     **/
    private void switchChildSuccess(Child currentChild) {
        // The fields are saved before switchChild sends EventSwitchChild, so listeners reading
        // Config already see the new child; a null user skips saving but the event still goes out.
        User mCurrentUser = Config.getInstance().getUser();
        if (mCurrentUser != null) {
            mCurrentUser.setDef_stu_code(currentChild.getS_code());
            mCurrentUser.setSchool_name(currentChild.getSchool_name());
            mCurrentUser.setClass_name(currentChild.getClass_name());
            mCurrentUser.save();
        }
    }

    /**
     * 切换孩子
     **/
    @Override
    public void switchChild(final Child currentChild) {
        // Local state changes only in _onNext, so a rejected switch leaves the saved default
        // student as it was.
        addRx2Destroy(new RxSubscriber<String>(Api.switchChild(currentChild.getS_code())) {
            @Override
            protected void _onNext(String msg) {
                switchChildSuccess(currentChild);
                RxBus.getInstance().send(new EventSwitchChild());
            }
        });
    }

    /**
     * 当前账号的孩子数据
     **/
    @Override
    public void getChildList() {
        // Results go through childSuccess, which may start a switchChild request of its own.
        addRx2Stop(new RxSubscriber<List<Child>>(Api.getChildList()) {
            @Override
            protected void _onNext(List<Child> childList) {
                childSuccess(childList);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }

    /**
     * 当前账号的孩子所在的园所
     **/
    @Override
    public void getSchoolList() {
        addRx2Stop(new RxSubscriber<List<Child>>(Api.getBranchSchool()) {
            @Override
            protected void _onNext(List<Child> schoolList) {
                schoolSuccess(schoolList);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
            }
        });
    }

    /**
     * 处理园所列表数据
     **/
    private void schoolSuccess(List<Child> schoolList) {

        // Same flow as childSuccess but keyed on the school code: a match sends
        // EventGetMoreSchool, otherwise the first entry is switched to, and a null or empty list
        // does nothing.
        if (schoolList != null && schoolList.size() > 0) {

            Config.getInstance().getUser().setBranchSchools(schoolList);
            Config.getInstance().getUser().save();
            boolean hasDefaultSchool = false;
            String defaultCode = Config.getInstance().getUser().getDef_school_code();

            //如果有默认园所，判断有没有
            for (Child child : schoolList) {
                if (!TextUtils.isEmpty(defaultCode) && defaultCode.equals(child.getSchool_code())) {
                    hasDefaultSchool = true;
                    break;
                }
            }

            if (hasDefaultSchool) {
                RxBus.getInstance().send(new EventGetMoreSchool());
            } else {
                switchSchool(schoolList.get(0));
            }

        } else {
            return;
        }
    }

    /**
     * 切换园所成功后更新用户信息
     **/
    private void switchSchoolSuccess(Child currentChild) {
        // Unlike switchChildSuccess this updates only the school code and name, leaving the stored
        // class name as it was.
        User mCurrentUser = Config.getInstance().getUser();
        if (mCurrentUser != null) {
            mCurrentUser.setDef_school_code(currentChild.getSchool_code());
            mCurrentUser.setSchool_name(currentChild.getSchool_name());
            mCurrentUser.save();
        }
    }

    /**
     * 切换多分支园
     **/
    @Override
    public void switchSchool(final Child currentChild) {
        // The saved default school changes only once the server accepts the switch, after which
        // EventSwitchSchool is broadcast.
        addRx2Destroy(new RxSubscriber<String>(Api.switchSchool(currentChild.getSchool_code())) {
            @Override
            protected void _onNext(String msg) {
                switchSchoolSuccess(currentChild);
                RxBus.getInstance().send(new EventSwitchSchool());
            }
        });
    }


}
