/*
 * Static helpers shared by login paths: one records a successful IM login, one writes the user and
 * credentials into Config. initImLoginSuccess marks the app logged in, caches and persists the IM
 * account and token, copies assets, then applies the notification settings.
 */
package com.yl.hsstudy.mvp.presenter;

import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.common.util.sys.AssetCopyer;
import com.netease.nim.yl.config.preference.Preferences;
import com.netease.nim.yl.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.User;

import java.io.IOException;

public class LoginPresenterUtil {

    /**
     * 网易云信登录并初始化信息成功
     */
    public static void initImLoginSuccess(String account, String token) {
        Config.getInstance().setLogin(true);
        NetIMCache.setAccount(account);
        NetIMCache.setToken(token);
        saveLoginInfo(account, token);
        AssetCopyer copyer = new AssetCopyer(App.getInstance());
        // A failed asset copy is only printed; login setup still continues to the notification
        // settings.
        try {
            copyer.copy();
        } catch (IOException e) {
            e.printStackTrace();
        }
        initNotificationConfig();
    }


    private static void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no status-bar config has been saved yet, the default from NetIMCache is stored so
        // later reads find one.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = NetIMCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    private static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * The given password, phone and nickname overwrite the user's own fields before it becomes
     * Config's current user; the saved login info always has its boolean flag set to true.
     */
    public static void saveUserInfo(User user, String password, String mobile, String nickname, String signature) {
        user.setPwd(password);
        user.setPhone(mobile);
        user.setname(nickname);
        Config.getInstance().setUser(user);
        Config.getInstance().saveLoginInfo(mobile, password, user.getToken(), true, signature);
    }

}
