/*
 * Publishes a task comment with a video in two stages. First the file goes to NOS storage through
 * an init call and then a chunked HTTP put. The vid returned by the upload is then posted with the
 * comment text. commentTask stores the topic, text and forwarding flag in fields, because
 * uploadSuccess runs later from the upload callbacks. mUploadExecutor holds the running upload so
 * submitCancel can stop it. Failures from any stage go through sendUploadError to mHandler, which
 * closes the progress dialog and shows a toast.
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
import com.yl.hsstudy.mvp.activity.SelectVideoForTaskActivity;
import com.yl.hsstudy.mvp.contract.UploadTaskVideoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.AppUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadTaskVideoPresenter extends UploadTaskVideoContract.Presenter {

    private static final String TAG = "UploadTaskVideoPresenter";

    /**
     * The only message code mHandler handles.
     */
    private static final int MSG_UPLOAD_ERROR = 1;

    private String mDescContent;

    private String mTopicId;
    private String mAllowTransmit;

    /**
     * Non-null only while a put is running. It is cleared on success, failure, cancel and
     * submitCancel.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;


    private String mFileName;

    /**
     * mNOSUpload and mAcceleratorConfig are created on first use and reused by later calls on this
     * presenter.
     */
    private NOSUpload mNOSUpload;

    private AcceleratorConfig mAcceleratorConfig;

    public UploadTaskVideoPresenter(UploadTaskVideoContract.View view) {
        super(view);
    }


    @Override
    public void commentTask(String topicId, String descContent, String videoPath, String allowTransmit) {
        // An empty path returns silently with no toast. Topic and flag are stored before the file
        // check, and the description after it.
        if(TextUtils.isEmpty(videoPath))return;
        mTopicId = topicId;
        mAllowTransmit = allowTransmit;
        final File file = new File(videoPath);
        if (!file.exists()) {
            toast("视频文件不存在");
            return;
        }
        mDescContent = descContent;
        //初始化上传参数
        if (!loadDefaultAcceleratorConfig()) {
            toast("初始化发布参数失败");
            KLog.d(TAG, "初始化发布参数失败");
            return;
        }
        //发布
        initNosUpload();
        // The progress dialog is opened after uploadInit is called, since the upload's result only
        // arrives later through callbacks.
        uploadInit(file);
        mView.showCircleProgressDialog();
    }




    /**
     * Builds the config once. Later calls skip the block and return true. The setters can throw
     * InvalidChunkSizeException or InvalidParameterException, which is logged and reported as
     * false so that commentTask stops.
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                mAcceleratorConfig.setChunkSize(65536);                                                         //分块大小64K
                mAcceleratorConfig.setChunkRetryCount(2);                                                       //分块上传重试次数
                // Timeouts and intervals are in milliseconds: 10000 is 10 s, 30000 is 30 s, and
                // 120000L is 2 min.
                mAcceleratorConfig.setConnectionTimeout(10000);                                                 //HTTP连接超时
                mAcceleratorConfig.setSoTimeout(30000);                                                         //HTTP读数据超时
                mAcceleratorConfig.setLbsConnectionTimeout(10000);                                              //获取ip连接超时
                mAcceleratorConfig.setLbsSoTimeout(10000);                                                      //获取ip读超时
                mAcceleratorConfig.setRefreshInterval(2000L);                                                   //LBS更新间隔
                mAcceleratorConfig.setMonitorInterval(120000L);                                                 //LBS监控间隔
                mAcceleratorConfig.setMonitorThread(true);                                                      // 是否开启监控线程
                mAcceleratorConfig.setQueryRetryCount(2);                                                       //HTTP请求重试次数
            }
            return true;
        } catch (InvalidChunkSizeException | InvalidParameterException e) {
            KLog.d(TAG, "初始化发布参数失败");
            return false;
        }
    }


    /**
     * The config takes the app key and the IM account and token that NetIMCache holds at the first
     * call. Later calls keep that config unchanged.
     */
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
        // The file name is passed as both name arguments. On success, the bucket, object and
        // access token returned here are handed to doUpload.
        mNOSUpload.fileUploadInit(mFileName, mFileName, -1, 173371, null, "", -1, null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String accessToken, String bucketName, String objectName) {
                        doUpload(file, bucketName, objectName, accessToken);
                    }

                    @Override
                    public void onFail(int resultCode, String errMsg) {
                        KLog.d(TAG, "code = " + resultCode + ", msg = " + errMsg);
                        sendUploadError(errMsg);
                    }
                });
    }


    private void doUpload(final File file, final String bucketName, final String objectName, String accessToken) {
        // Reads any context saved for this file, so the put can continue an earlier interrupted
        // upload rather than start over.
        String mUploadContext = mNOSUpload.getUploadContext(file);
        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(file, mUploadContext, bucketName, objectName, accessToken,
                    new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String uploadContext, String context) {
                            mNOSUpload.setUploadContext(file, context);
                            // 保存context，用于断点续传
                            KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                            KLog.d(TAG, "current = " + current + ", total = " + total);
                            // Float math keeps the fraction before truncating. For example, 32768
                            // of 65536 gives 50.0 and then 50. Integer division would show 0 until
                            // the upload ends.
                            int progress = (int)(current * 100.0F / total);
                            if(mView != null){
                                mView.setUploadProgress(progress);
                            }
                            // 显示进度
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                            String result = ret.getCallbackRetMsg();
                            // 上传成功回调结果
                            String vid = null;
                            // The callback text must be JSON whose "ret" object carries a
                            // non-empty "vid". If "ret" is absent, vid stays null and the post is
                            // reported as failed.
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject retObj = jsonObject.optJSONObject("ret");
                                if (retObj != null) {
                                    vid = retObj.optString("vid");
                                }
                                mUploadExecutor = null;
                                KLog.d(TAG, "播放地址 = " + "http://nos.netease.com/" + bucketName + "/" + objectName);
                                // 上传完成后，需要把保存的 context 清空
                                mNOSUpload.setUploadContext(file, "");

                                if(!TextUtils.isEmpty(vid)){
                                    // 发布数据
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
                            try {
                                KLog.d(TAG, "发布取消");
                                mUploadExecutor = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "发布发生异常");
            sendUploadError("发布失败");
        }
    }


    /**
     * Upload callbacks log their thread names because they may run off the UI thread. This handler
     * receives error messages before they touch the view. Messages with any other code are
     * ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_UPLOAD_ERROR){
                mView.dissCircleProgressDialog();
                toast((String)msg.obj);
            }
        }
    };

    private void uploadSuccess(String vid) {
        // The comment is posted with the uploaded video's vid. On success,
        // SelectVideoForTaskActivity is also finished through AppManager before this screen
        // closes.
        addRx2Destroy(new RxSubscriber<Object>( Api.commentTask(mTopicId, mDescContent, vid, mAllowTransmit), mView ) {
            @Override
            protected void _onNext(Object o) {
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

    private void sendUploadError(String msg){
        // Message.obtain takes a message from the platform pool. The text travels in obj for
        // handleMessage to cast back to a String.
        Message message = Message.obtain();
        message.what = MSG_UPLOAD_ERROR;
        message.obj = msg;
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
