package com.netease.nim.yl.upload;

import com.netease.cloud.nos.android.core.CallRet;

/**
 * Callbacks of NOSUpload. Both run on worker threads, not the main thread.
 */
public interface NOSUploadHandler {

    /** Outcome of NOSUpload.fileUploadInit: the upload token, bucket and object to upload to. */
    interface UploadInitCallback {
        void onSuccess(String token, String bucket, String object);

        void onFail(int code, String msg);
    }

    /** Progress and outcome of NOSUpload.putFileByHttp. */
    interface UploadCallback {
        /** A new upload context for the file at path, to hand back to resume a broken upload. */
        void onUploadContextCreate(String path, String context);

        void onProcess(long current, long total);

        void onSuccess(CallRet ret);

        void onFailure(CallRet ret);

        void onCanceled(CallRet ret);
    }
}
