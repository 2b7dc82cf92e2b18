/*
 * Publishes a video task in two stages: first the video file is uploaded in chunks, then the task
 * is posted to the server with the video id that the upload returns. addVideoTask stores the task
 * fields, checks that the file exists and prepares the config and client. uploadInit then obtains
 * a token, bucket and object name, and doUpload runs the upload, sending progress to the view. On
 * success, uploadSuccess posts the stored fields with the vid. Every failure goes through
 * sendUploadError and mHandler, and mUploadExecutor holds the running upload so that submitCancel
 * can stop it.
 */
package com.yl.hsstudy.mvp.presenter;

import android.annotation.SuppressLint;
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
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;
import com.yl.hsstudy.mvp.contract.ReleaseTaskVideoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseTaskVideoPresenter extends ReleaseTaskVideoContract.Presenter {
    private static final String TAG = "UploadTaskVideoPresenter";
    /**
     * The only message code that mHandler acts on; sendUploadError always uses it.
     */
    private static final int MSG_UPLOAD_ERROR = 1;
    /**
     * Built once by loadDefaultAcceleratorConfig and kept for later calls on this presenter.
     */
    private AcceleratorConfig mAcceleratorConfig;
    /**
     * Created once by initNosUpload, so its credentials are the ones read on the first publish.
     */
    private NOSUpload mNOSUpload;
    /**
     * The upload in progress, or null when none is running; it is cleared on success, failure and
     * cancel so that submitCancel only acts on a live upload.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    /**
     * Set in uploadInit and passed as both name arguments of the init call.
     */
    private String mFileName;
    /**
     * The task fields are kept here because the task is posted only after the upload succeeds, in
     * a later callback.
     */
    private String mTitle;
    private String mContetnt;
    private String mAllowComment;
    private String mClassId;
    /**
     * The caller's list is copied in, so later changes to that list do not alter the receivers
     * that get posted.
     */
    private List<String> mReceiverList = new ArrayList<>();

    public ReleaseTaskVideoPresenter(ReleaseTaskVideoContract.View view) {
        super(view);
    }

    /**
     * The handler is bound to the looper of the thread that builds the presenter. Errors from
     * upload callbacks, which log their thread name, reach the view here instead of directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPLOAD_ERROR) {
                mView.dissCircleProgressDialog();
                toast((String) (msg.obj));
            }
        }
    };

    @Override
    public void addVideoTask(String title, String contetnt, String allowComment, String classId, List<String> receiverList, String videoPath) {
        mTitle = title;
        mContetnt = contetnt;
        mAllowComment = allowComment;
        mClassId = classId;
        mReceiverList.clear();
        mReceiverList.addAll(receiverList);

        File file = new File(videoPath);
        if (!file.exists()) {
            toast("视频文件不存在");
            return;
        }
        // The progress dialog is shown only when the config is ready, after the init request has
        // been started.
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
     * Returns false only when a setter throws one of the two config exceptions; once the config
     * exists, it is reused without another check. The chunk size is 64 * 1024 = 65536, and the
     * monitor interval is 2 * 60 * 1000 = 120000.
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                mAcceleratorConfig.setChunkSize(64 * 1024);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10000);
                mAcceleratorConfig.setSoTimeout(30000);
                mAcceleratorConfig.setLbsConnectionTimeout(10000);
                mAcceleratorConfig.setLbsSoTimeout(10000);
                mAcceleratorConfig.setRefreshInterval(2000);
                mAcceleratorConfig.setMonitorInterval(2 * 60 * 1000);
                mAcceleratorConfig.setMonitorThread(true);
                //查询失败回调尝试重试2次
                mAcceleratorConfig.setQueryRetryCount(2);
            }
        } catch (InvalidChunkSizeException | InvalidParameterException e) {
            KLog.d(TAG, "初始化发布参数失败");
            return false;
        }
        return true;
    }

    /**
     * The app key comes from the app, and the account and token come from the IM cache; they are
     * read only when the client is first created.
     */
    private void initNosUpload() {
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            // 设置appkey
            config.appKey = AppUtils.readAppKey(App.getInstance());
            // 设置accid
            config.accid = NetIMCache.getAccount();
            // 设置token
            config.token = NetIMCache.getToken();
            mNOSUpload.setConfig(config);
        }
    }

    private void uploadInit(File file) {
        mFileName = file.getName();
        // The library passes the token, bucket and object name to onSuccess, which starts the
        // upload with them. On failure, the library's message is what the view shows.
        mNOSUpload.fileUploadInit(mFileName, mFileName, -1, 173371, null, "", -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String token, String bucketname, String objectname) {
                doUpload(file, bucketname, objectname, token);
            }

            @Override
            public void onFail(int code, String msg) {
                KLog.d(TAG, "code = " + code + ", msg = " + msg);
                sendUploadError(msg);
            }
        });

    }

    /**
     * The upload context is looked up by file and saved again in onUploadContextCreate, so a later
     * attempt on the same file passes along the context stored from the earlier one.
     */
    private void doUpload(final File file, final String bucketname, final String objectname, final String token) {
        String uploadContext = mNOSUpload.getUploadContext(file);
        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(file, uploadContext, bucketname, objectname, token, new NOSUploadHandler.UploadCallback() {
                @Override
                public void onUploadContextCreate(String path, String context) {
                    mNOSUpload.setUploadContext(file, context);
                    KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                }

                @Override
                public void onProcess(long offset, long length) {
                    KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                    KLog.d(TAG, "current = " + offset + ", total = " + length);
                    // The float math turns bytes sent into a percent; for example, an offset of
                    // 32768 with a length of 131072 gives 3276800 / 131072 = 25.
                    final int progress = (int) (offset * 100.0F / length);
                    if (mView != null) {
                        mView.setUploadProgress(progress);
                    }
                }

                @Override
                public void onSuccess(CallRet ret) {
                    KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                    String callbackRetMsg = ret.getCallbackRetMsg();

                    try {
                        // The vid is read from the "ret" object of the callback message. If that
                        // object or the vid is missing, or the JSON does not parse, no task is
                        // posted and an error message is sent.
                        JSONObject json = new JSONObject(callbackRetMsg);
                        JSONObject jsonRet = json.optJSONObject("ret");
                        String vid = null;
                        if (jsonRet != null) {
                            vid = jsonRet.optString("vid");
                        }
                        // The executor is cleared before the task is posted, so a cancel from here
                        // on does nothing.
                        mUploadExecutor = null;
                        KLog.d(TAG, "播放地址 = " + "http://nos.netease.com/" + bucketname + "/" + objectname);
                        // The stored context is reset to empty after success, so the next upload
                        // of this file does not reuse it.
                        mNOSUpload.setUploadContext(file, "");
                        if (!TextUtils.isEmpty(vid)) {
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
                    // Failure shows the error and clears the executor, so a later cancel does
                    // nothing.
                    sendUploadError("发布失败");
                    KLog.d(TAG, "发布失败");
                    mUploadExecutor = null;
                }

                @Override
                public void onCanceled(CallRet ret) {
                    try {
                        KLog.d(TAG, "发布取消");
                        mUploadExecutor = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // An exception thrown while starting or joining the upload is logged and reported to
            // the view through the same error path as a failed upload.
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "发布发生异常");
            sendUploadError("发布失败");
        }
    }

    /**
     * Posts the fields stored by addVideoTask together with the vid. On success, it closes the
     * video picker screen and then this one; a server error takes the same handler path as upload
     * errors.
     */
    private void uploadSuccess(String vid) {
        addRx2Destroy(new RxSubscriber<Object>(Api.addVideoTask(mTitle, mContetnt, mAllowComment, mClassId, mReceiverList, vid), mView) {
            @Override
            protected void _onNext(Object s) {
                AppManager.getInstance().finishActivity(SelectVideoForTaskActivity.class);
                toast("发布成功");
                mView.finishActivity();
            }

            @Override
            protected void _onError(String message) {
                sendUploadError("发布失败");
            }
        });
    }

    private void sendUploadError(String error) {
        // Message.obtain takes a message from the system pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = MSG_UPLOAD_ERROR;
        message.obj = error;
        mHandler.sendMessage(message);
    }

    @Override
    public void submitCancel() {
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
    }
}
