/*
 * Publishes a local video as content in three stages: it asks the NOS uploader for an upload
 * token, streams the file in chunks, then posts the returned vid with the other params to the
 * content API. The upload config and uploader are built once and kept in fields, and the callbacks
 * share the file name, the executor and the params that addContent stored. Every failure goes
 * through sendUploadError, which posts to mHandler, where the progress dialog is dismissed and the
 * message toasted. submitCancel stops a running transfer, and getTagList separately loads labels
 * for the view.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.upload.AcceleratorConfig;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.socks.library.KLog;
import com.yl.hsstudy.App;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;
import com.yl.hsstudy.mvp.contract.AddVideoContentContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddVideoContentPresenter extends AddVideoContentContract.Presenter {
    private static final String TAG = "UploadTaskVideoPresenter";

    private String mFileName;
    private AcceleratorConfig mAcceleratorConfig;
    /**
     * Non-null only while a transfer runs; it is cleared on success, failure, cancel and by
     * submitCancel.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    /**
     * Created on first use and then reused, so the app key, account and token are read only once
     * per presenter.
     */
    private NOSUpload mNOSUpload;
    /**
     * Kept so uploadSuccess can send the same params later, with the server vid in place of the
     * local path.
     */
    private AddContentParams mAddContentParams;

    private static final int MSG_UPLOAD_ERROR = 1;
    /**
     * A no-argument Handler uses the Looper of the thread that created the presenter, so the
     * dialog and toast are handled there whatever thread the upload callback ran on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_ERROR:
                    mView.dissCircleProgressDialog();
                    // The cast holds because sendUploadError is the only sender of
                    // MSG_UPLOAD_ERROR and always puts a String in obj.
                    String error = (String) msg.obj;
                    toast(error);
                    break;
            }
        }
    };


    public AddVideoContentPresenter(AddVideoContentContract.View view) {
        super(view);
    }

    @Override
    public void addContent(AddContentParams params) {
        mAddContentParams = params;
        // 上传三步曲: uploadInit -> doUpload -> uploadSuccess
        final String filePath = params.getVid();
        final File file = new File(filePath);
        // A missing file stops here, before any network call or progress dialog.
        if (!file.exists()) {
            toast("视频文件不存在");
            return;
        }

        // The config and uploader must exist before uploadInit, which calls mNOSUpload directly.
        if (loadDefaultAcceleratorConfig()) {
            initNosUpload();
            uploadInit(file);
            mView.showCircleProgressDialog();
        } else {
            toast("初始化发布参数失败");
            KLog.d(TAG, "初始化发布参数失败");
        }
    }

    /**
     * 初始化上传所需的参数
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            // The config is built only on the first call; later calls return true without running
            // the setters.
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                mAcceleratorConfig.setChunkSize(65536);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10000);
                mAcceleratorConfig.setSoTimeout(30000);
                mAcceleratorConfig.setLbsConnectionTimeout(10000);
                mAcceleratorConfig.setLbsSoTimeout(10000);
                mAcceleratorConfig.setRefreshInterval(2000);
                mAcceleratorConfig.setMonitorInterval(120000);
                mAcceleratorConfig.setMonitorThread(true);
                mAcceleratorConfig.setQueryRetryCount(2);
            }
            return true;
        } catch (InvalidChunkSizeException | InvalidParameterException e) {
            KLog.d(TAG, "初始化发布参数失败");
            return false;
        }
    }

    private void initNosUpload() {
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = NetIMCache.getAccount();
            config.token = NetIMCache.getToken();
            mNOSUpload.setConfig(config);
        }
    }

    private void uploadInit(final File file) {
        mFileName = file.getName();
        // The file name is passed as both name arguments. On success the token, bucket and object
        // go straight to doUpload, and on failure the server's message is reported.
        mNOSUpload.fileUploadInit(mFileName, mFileName, -1, 173371, null, "", -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String token, String bucket, String object) {
                doUpload(file, bucket, object, token);
            }

            @Override
            public void onFail(int statusCode, String msg) {
                KLog.d(TAG, "code = " + statusCode + ", msg = " + msg);
                sendUploadError(msg);
            }
        });
    }

    private void doUpload(final File file, final String bucket, final String object, String token) {

        // A context saved by onUploadContextCreate on an earlier attempt for this file is passed
        // back in; it is reset to "" after a successful upload, so a later upload of the same file
        // does not reuse it.
        String uploadContext = mNOSUpload.getUploadContext(file);
        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(file, uploadContext, bucket, object, token, new NOSUploadHandler.UploadCallback() {
                @Override
                public void onUploadContextCreate(String uploadUrl, String uploadContext) {
                    mNOSUpload.setUploadContext(file, uploadContext);
                    KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                }

                @Override
                public void onProcess(long current, long total) {
                    KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                    KLog.d(TAG, "current = " + current + ", total = " + total);
                    // Example: current 32768 of total 131072 gives 3276800 / 131072 = 25. If total
                    // is 0, the float division gives Infinity (cast to Integer.MAX_VALUE), or NaN
                    // (cast to 0) when current is also 0.
                    int pro = (int) ((current * 100f) / total);
                    if (mView != null) {
                        mView.setUploadProgress(pro);
                    }
                }

                @Override
                public void onSuccess(CallRet ret) {
                    KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                    String vid = null;
                    JSONObject jsonRet;
                    String callbackRetMsg = ret.getCallbackRetMsg();
                    try {
                        // The callback message is JSON whose "ret" object carries "vid". A missing
                        // "ret" leaves vid null and a missing "vid" gives "", so both are reported
                        // as a failure. Malformed JSON goes to the catch.
                        jsonRet = new JSONObject(callbackRetMsg).optJSONObject("ret");
                        if (jsonRet != null) {
                            vid = jsonRet.optString("vid");
                        }
                        // Cleared before uploadSuccess, so submitCancel has nothing left to cancel
                        // once the transfer is done.
                        mUploadExecutor = null;
                        KLog.d(TAG, "播放地址 = " + "http://nos.netease.com/" + bucket + "/" + object);
                        mNOSUpload.setUploadContext(file, "");
                        if (!TextUtils.isEmpty(vid)) {
                            // 这里只有vid标识文件的成功发布
                            uploadSuccess(vid);
                        } else {
                            sendUploadError("发布失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        sendUploadError("发布失败");
                    }
                }

                @Override
                public void onFailure(CallRet ret) {
                    sendUploadError("发布失败");
                    KLog.d(TAG, "发布失败");
                    mUploadExecutor = null;
                }

                @Override
                public void onCanceled(CallRet ret) {
                    // Cancelling only clears the executor and posts no error, so the progress
                    // dialog is not dismissed here.
                    try {
                        KLog.d(TAG, "发布取消");
                        mUploadExecutor = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            // An exception from starting or joining the upload is logged and reported to the
            // view.
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "发布发生异常");
            sendUploadError("发布失败");
        }
    }

    /**
     * 发布成功之后调用发布成功的接口
     */
    private void uploadSuccess(String vid) {
        // This changes the params object that addContent received, replacing the local path with
        // the server vid.
        mAddContentParams.setVid(vid);
        addRx2Destroy(new RxSubscriber<String>(Api.addContent(mAddContentParams), mView) {
            @Override
            protected void _onNext(String result) {
                // On success the video-picking activity is closed as well as this screen.
                AppManager.getInstance().finishActivity(SelectVideoForTaskActivity.class);
                toast("发布成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                // An API error reuses the upload error path, so the progress dialog is dismissed
                // and a failure is toasted.
                sendUploadError("发布失败");
            }
        });
    }

    private void sendUploadError(String error) {
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = MSG_UPLOAD_ERROR;
        msg.obj = error;
        mHandler.sendMessage(msg);
    }

    /**
     * 取消上传文件
     */
    @Override
    public void submitCancel() {
        // The null check makes a cancel with no running upload, or a second cancel, a no-op.
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
    }

    /**
     * 获取标签
     */
    @Override
    public void getTagList() {

        // Labels go straight to the view; errors are left to RxSubscriber's default handling,
        // since _onError is not overridden.
        addRx2Destroy(new RxSubscriber<List<Label>>(Api.getTagList()) {
            @Override
            protected void _onNext(List<Label> labels) {
                mView.updataLabel(labels);
            }
        });


    }


}
