package com.netease.nim.yl.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.NosServer;
import com.netease.cloud.nos.android.core.UploadTaskExecutor;
import com.netease.cloud.nos.android.core.WanAccelerator;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

import java.io.File;

/**
 * Video upload to NetEase's cloud: fileUploadInit asks, with the IM account and token of the
 * Config, for an upload token and the bucket/object to write; putFileByHttp then sends the file
 * through the NOS SDK. The upload context of each file is kept (SharedPreferences) so a broken
 * upload can go on.
 */
public class NOSUpload {
    private static NOSUpload sInstance;
    private final Context mContext;
    private Config mConfig = new Config();

    public static class Config {
        public String appKey;
        public String accid;
        public String token;
    }

    /** A running upload: join() waits for it (callbacks included), cancel() stops it. */
    public static class UploadExecutor {
        private final UploadTaskExecutor mExecutor;

        UploadExecutor(UploadTaskExecutor executor) {
            mExecutor = executor;
        }

        public void join() throws InterruptedException {
            mExecutor.join();
        }

        public void cancel() {
            mExecutor.cancel();
        }
    }

    private NOSUpload(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized NOSUpload getInstace(Context context) {
        if (sInstance == null) {
            sInstance = new NOSUpload(context);
        }
        return sInstance;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    /**
     * Asks for the right to upload originFileName. The other arguments (display name, category,
     * transcoding preset, callback URLs, watermark, user data) describe the video to the cloud and
     * are not needed by the stand-in. The callback runs on a worker thread.
     */
    public void fileUploadInit(String originFileName, String userFileName, long typeId, long presetId,
                               String uploadCallbackUrl, String callbackUrl, long watermarkId, String userDefInfo,
                               NOSUploadHandler.UploadInitCallback callback) {
        final Config config = mConfig;
        new Thread(() -> {
            String[] grant = NosServer.grantUpload(config.accid, config.token, originFileName);
            if (grant == null) {
                callback.onFail(401, "上传鉴权失败");
            } else {
                callback.onSuccess(grant[0], grant[1], grant[2]);
            }
        }, "nos-upload-init").start();
    }

    public String getUploadContext(File file) {
        return sp().getString(file.getAbsolutePath(), null);
    }

    public void setUploadContext(File file, String uploadContext) {
        sp().edit().putString(file.getAbsolutePath(), uploadContext).apply();
    }

    public UploadExecutor putFileByHttp(File file, String uploadContext, String bucket, String object, String token,
                                        NOSUploadHandler.UploadCallback callback) throws InvalidParameterException {
        WanNOSObject nosObject = new WanNOSObject();
        nosObject.setNosBucketName(bucket);
        nosObject.setNosObjectName(object);
        nosObject.setUploadToken(token);
        UploadTaskExecutor executor = WanAccelerator.putFileByHttp(mContext, file, file.getAbsolutePath(),
                uploadContext, nosObject, new Callback() {
                    @Override
                    public void onUploadContextCreate(Object fileParam, String oldUploadContext, String newUploadContext) {
                        callback.onUploadContextCreate(String.valueOf(fileParam), newUploadContext);
                    }

                    @Override
                    public void onProcess(Object fileParam, long current, long total) {
                        callback.onProcess(current, total);
                    }

                    @Override
                    public void onSuccess(CallRet ret) {
                        callback.onSuccess(ret);
                    }

                    @Override
                    public void onFailure(CallRet ret) {
                        callback.onFailure(ret);
                    }

                    @Override
                    public void onCanceled(CallRet ret) {
                        callback.onCanceled(ret);
                    }
                });
        return new UploadExecutor(executor);
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences("nos_upload_context", Context.MODE_PRIVATE);
    }
}
