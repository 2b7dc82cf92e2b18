/*
 * Resolves a monitor item to a playable stream and opens the monitor player. A stored play URL is
 * used at once. Otherwise the camera URL is fetched on an IO thread and the JSON reply is parsed
 * for a stream address. Back on the main thread, a usable address is wrapped in a new item for the
 * player, and anything else ends in an error toast. The view supplies the progress dialog and the
 * toasts.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.rx.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class MonitorUtils {

    private static MonitorUtils instance;

    private MonitorUtils() {

    }

    public static MonitorUtils getInstance() {
        if (instance == null) {
            synchronized (MonitorUtils.class) {
                if (instance == null) {
                    instance = new MonitorUtils();
                }
            }
        }
        return instance;
    }

    public void doOpen(Context context, IView view, MonitorItem item) {
        if (!TextUtils.isEmpty(item.getPlay_url())) {
            JumpUtils.gotoMonitorPlayerActivity(context, item);
            return;
        }
        final String camera_url = item.getCamera_url();
        if (TextUtils.isEmpty(camera_url)) {
            view.toast("监控信息错误");
            return;
        }
        // The check runs on the untrimmed URL, so leading spaces fail it; "https" addresses pass
        // because they also start with "http".
        if (!camera_url.startsWith("http")) {
            view.toast("监控信息配置错误，请联系配置管理员!");
            return;
        }
        view.showDialog("正在获取监控播放地址...");
        Observable.create((ObservableOnSubscribe<String>) e -> {
            String result = "";
            String url = item.getCamera_url().trim();
            result = NetworkUtil.doGet(url);
            Log.d("FgMonitorManager", result);
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            String play_url = "";
            // A code other than 200, or a reply without either key, leaves play_url empty, and the
            // main-thread handler reports that as a failure.
            if (code == 200) {
                play_url = jsonObject.optString("webcamUrl", "");
                if (TextUtils.isEmpty(play_url)) {
                    play_url = jsonObject.optString("androidWebcamUrl", "");
                }
            }
            view.dismissDialog();
            e.onNext(play_url);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
                // The fresh item carries only the title, auto flag, id and resolved URL, and the
                // caller's item is left unchanged.
                MonitorItem playItem = new MonitorItem();
                playItem.setTitle(item.getTitle());
                playItem.setPlay_url(result);
                playItem.setAuto(item.getAuto());
                playItem.setId(item.getId());
                JumpUtils.gotoMonitorPlayerActivity(context, playItem);
            } else {
                view.toast("获取监控播放地址失败!");
            }
        }, throwable -> {
            view.dismissDialog();
            view.toast("获取监控播放地址失败！");
        });
    }
}
