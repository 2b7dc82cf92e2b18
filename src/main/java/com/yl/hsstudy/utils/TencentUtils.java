/*
 * Shares a web page link to QQ, Qzone and WeChat through their SDKs, from one lazily created
 * singleton. Every share builds its target URL by appending a content id to a share path, and uses
 * a fixed default text when the title or summary is empty. The QQ and Qzone paths run on the
 * calling thread and report their outcome through one shared listener that posts EventShare codes
 * on RxBus. The WeChat path fetches a thumbnail on an I/O thread and then sends its request on the
 * main thread.
 */
package com.yl.hsstudy.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.event.EventShare;
import com.yl.hsstudy.rx.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class TencentUtils {
    private static final String TAG = "TencentUtils";
    private Tencent mTencent;
    private IWXAPI mIWXAPI;
    /**
     * Concatenated once, when the singleton is built; each share appends its id right after the
     * trailing "id=" with no encoding.
     */
    private String SHARE_URL = Constant.getBaseUrl() + "share/index.html?id=";

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call, and class initialization gives a single instance per class loader.
     */
    public static class Holder {
        public static final TencentUtils INSTANCE = new TencentUtils();
    }

    public static TencentUtils getInstance() {
        return TencentUtils.Holder.INSTANCE;
    }

    /**
     * Created and registered on first use only, and later calls return the same handle;
     * registration uses the same app ID that was passed at creation.
     */
    public IWXAPI getIWXAPI() {
        if (mIWXAPI == null) {
            mIWXAPI = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID");
            mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
        return mIWXAPI;
    }

    public Tencent getTencent() {
        if (mTencent == null) {
            // Created against the application context, so this long-lived singleton holds no
            // Activity.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());
        }
        return mTencent;
    }

    public void shareQQ(Activity mActivity , String id, String title, String summary, String imageUrl) {
        // A missing QQ client shows a message and returns without posting any EventShare;
        // otherwise the outcome arrives later through mIUiListener.
        if (!getTencent().isQQInstalled(mActivity)) {
            T.showShort(mActivity, "请先安装QQ客户端");
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", TextUtils.isEmpty(title) ? "眯幼小学版" : title);
        params.putString("summary", TextUtils.isEmpty(summary) ? "眯幼小学版" : summary);
        params.putString("targetUrl", SHARE_URL + id);
        if (!TextUtils.isEmpty(imageUrl)) {
            params.putString("imageUrl", imageUrl);
        }
        params.putString("appName", "眯幼小学版");
        getTencent().shareToQQ(mActivity, params, mIUiListener);
    }

    public void shareQzone(Activity mActivity, String id, String title, String summary, String imageUrl) {
        if (!getTencent().isQQInstalled(mActivity)) {
            T.showShort(mActivity, "请先安装QQ客户端");
            return;
        }

        Bundle params = new Bundle();
        // Qzone takes imageUrl as a string list, so the key is always present and holds zero or
        // one entries.
        params.putInt("req_type", 0);
        params.putString("title", TextUtils.isEmpty(title) ? "眯幼小学版" : title);
        params.putString("summary", TextUtils.isEmpty(summary) ? "眯幼小学版" : summary);
        params.putString("targetUrl", SHARE_URL + id);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        params.putStringArrayList("imageUrl", imageUrls);
        params.putString("appName", "眯幼小学版");
        getTencent().shareToQzone(mActivity, params, mIUiListener);
    }

    /**
     * Shared by both QQ paths: success posts EventShare(1), error 2 and cancel 3; the WeChat path
     * reuses code 2 for its own failures.
     */
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            RxBus.getInstance().send(new EventShare(1));
        }

        @Override
        public void onError(UiError uiError) {
            RxBus.getInstance().send(new EventShare(2));
        }

        @Override
        public void onCancel() {
            RxBus.getInstance().send(new EventShare(3));
        }
    };

    /**
     * Exposes that same listener, so code outside this class reports QQ results with the same
     * EventShare codes.
     */
    public IUiListener getShareQQListener() {
        return mIUiListener;
    }

    /**
     * The three WeChat entry points differ only in the scene constant they hand to shareWe: chat
     * session, timeline or favorites.
     */
    public void shareWechat(Activity mActivity, String id, String title, String summary, String imageUrl) {
        shareWe(mActivity, SendMessageToWX.Req.WXSceneSession, id, title, summary, imageUrl);
    }

    public void shareWechatMoments(Activity mActivity, String id, String title, String summary, String imageUrl) {
        shareWe(mActivity, SendMessageToWX.Req.WXSceneTimeline, id, title, summary, imageUrl);
    }

    public void shareWechatFavorite(Activity mActivity, String id, String title, String summary, String imageUrl) {
        shareWe(mActivity, SendMessageToWX.Req.WXSceneFavorite, id, title, summary, imageUrl);
    }

    private void shareWe(Activity mActivity, int scene, String id, String title, String summary, String imageUrl) {
        // A missing WeChat client shows a message and returns before any background work starts.
        if (!getIWXAPI().isWXAppInstalled()) {
            T.showShort(mActivity, "请先安装微信客户端");
            return;
        }

        // Built inside an Observable so the thumbnail download below runs on an I/O thread, off
        // the main thread.
        Observable.create((ObservableOnSubscribe<SendMessageToWX.Req>) emitter -> {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = SHARE_URL + id;
            WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
            mediaMessage.title = TextUtils.isEmpty(title) ? "眯幼小学版" : title;
            mediaMessage.description = TextUtils.isEmpty(summary) ? "眯幼小学版" : summary;
            if (TextUtils.isEmpty(imageUrl)) {
                mediaMessage.setThumbImage(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.icon));
            } else {
                InputStream inputStream = null;
                // Any failure here, including a null bitmap from decodeStream reaching
                // createScaledBitmap, is caught and replaced by the app icon, so the request is
                // still sent.
                try {
                    inputStream = new URL(imageUrl).openStream();
                    Bitmap mBitmap = BitmapFactory.decodeStream(inputStream);
                    // The thumbnail is forced to 150x150 whatever the source shape, and the
                    // full-size source is recycled right after scaling because only the scaled
                    // copy is kept.
                    int width = 150;
                    int height = 150;
                    Bitmap mThumbBitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true);
                    mBitmap.recycle();
                    mediaMessage.thumbData = ImageManager.bmpToByteArray(mThumbBitmap, true);
                } catch (Exception e) {
                    mediaMessage.setThumbImage(BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.icon));
                } finally {
                    IOUtils.close(inputStream);
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The timestamp keeps the transaction string distinct between calls made in different
            // milliseconds.
            req.transaction =  "text" + System.currentTimeMillis();
            req.message = mediaMessage;
            req.scene = scene;

            emitter.onNext(req);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(req -> {
            getIWXAPI().sendReq(req);
        }, throwable -> RxBus.getInstance().send(new EventShare(2)));
    }
}
