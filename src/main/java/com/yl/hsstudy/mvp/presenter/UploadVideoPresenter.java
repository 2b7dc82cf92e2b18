/*
 * Publishes a local video. getTypes loads the content categories for the user's role so the view
 * can show them for selection. submit checks the file, turns the chosen students and categories
 * into comma-separated id strings, then uploads in two stages: an init request that returns a
 * ticket, bucket and object, followed by a chunked HTTP put. When the put's callback yields a vid,
 * uploadSuccess sends the collected fields to the server and closes the screen. Errors from the
 * init request, the put and the publish request go through sendUploadError, which dismisses the
 * progress dialog and shows the message.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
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
import com.yl.hsstudy.Config;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.mvp.activity.RankingActivity;
import com.yl.hsstudy.mvp.activity.SelectVideoActivity;
import com.yl.hsstudy.mvp.contract.UploadVideoContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.AppManager;
import com.yl.hsstudy.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoPresenter extends UploadVideoContract.Presenter {
    private static final String TAG = "UploadVideoPresenter";
    /**
     * What-code for messages that carry an error text; handleMessage reacts only to this value.
     */
    private static final int MSG_UPLOAD_ERROR = 1;

    /**
     * Created once in initNosUpload and reused by every later submit.
     */
    private NOSUpload mNOSUpload;
    /**
     * Holds the running put so submitCancel can stop it; set back to null on success, failure and
     * cancel.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    private AcceleratorConfig mAcceleratorConfig;
    /**
     * Categories from the last non-empty getTypes response; submit reads their selected flags to
     * build the node ids.
     */
    private List<Category> mCategories;

    private String mFileName;
    private String mDescContent;
    /**
     * Set only when submit receives a non-empty student list.
     */
    private String mStudIds = "";
    /**
     * -1 means no type chosen yet; submit resets it before reading the selection.
     */
    private int mTypeId = -1;
    private String mSrc;
    private String mClassId;
    private String mNodeIds = "";

    public UploadVideoPresenter(UploadVideoContract.View view) {
        super(view);
    }

    @Override
    public void getTypes() {
        // Registered with addRx2Stop, unlike the publish request, which uses addRx2Destroy.
        addRx2Stop(new RxSubscriber<List<Category>>(Api.getContentNode(Config.getInstance().getRoleName())) {
            @Override
            protected void _onNext(List<Category> categories) {
                // An empty response leaves the earlier categories and the view unchanged.
                if (categories.size() != 0) {
                    mCategories = categories;
                    mView.showTypes(mCategories);
                }
            }
        });
    }

    @Override
    public void submit(String descContent, String videoPath, List<ClassStudent.ChildrenBean> studs, String src, String classId) {
        // A null or empty path returns without a toast or dialog.
        if (TextUtils.isEmpty(videoPath)){
            return;
        }
        File file = new File(videoPath);
        if (!file.exists()) {
            toast("视频文件不存在");
            return;
        }
        mDescContent = descContent;
        mSrc = src;
        mClassId = classId;
        // Each id is written after a comma and substring(1) drops the first one, so ids 5 and 8
        // give ",5,8" and then "5,8".
        if (studs != null && studs.size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (ClassStudent.ChildrenBean item : studs) {
                sb.append(",");
                sb.append(item.getId());
            }
            mStudIds = sb.substring(1);
        }
        mTypeId = -1;
        if (mCategories != null && mCategories.size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (Category research : mCategories) {
                if (research.isSelected()) {
                    sb.append(",");
                    sb.append(research.getId());
                    // The type comes from the first selected category in list order.
                    if (mTypeId == -1) {
                        mTypeId = research.getTypeid();
                    }
                }
            }
            // If nothing is selected, the first category's id and type id are used instead.
            if (sb.length() == 0) {
                mNodeIds = mCategories.get(0).getId();
                mTypeId = mCategories.get(0).getTypeid();
            } else {
                mNodeIds = sb.substring(1);
            }
        }

        //老师发布到节点 96 时，需要选择学生
        if (Config.getInstance().isTeacher() && ("," + mNodeIds + ",").contains(",96,") && TextUtils.isEmpty(mStudIds)){
            // The enclosing check wraps mNodeIds in commas so that only whole ids match: "196,97"
            // becomes ",196,97," and does not contain ",96,". Here the toast names category "96"
            // when it is in the list, and submit stops in either case.
            if (mCategories != null || !mCategories.isEmpty()) {
                for (Category research : mCategories) {
                    if ("96".equals(research.getId())) {
                        toast(research.getName()+"需要选择对应学生");
                        return;
                    }
                }
            }
            // Submit also stops when no category with id "96" is found, so no upload starts.
            return;
        }

        // The live source overrides the node and type chosen above. This runs after the student
        // check, so that check still saw the selected nodes.
        if ("live".equals(src)) {
            mNodeIds = "113";
            mTypeId = 176802;
        }
        // The order matters: the config is built, then the uploader, then the init request is
        // issued, and the progress dialog is shown after that.
        if (loadDefaultAcceleratorConfig()) {
            initNosUpload();
            uploadInit(file);
            mView.showCircleProgressDialog();
        } else {
            toast("初始化发布参数失败");
            KLog.d(TAG, "初始化发布参数失败");
        }

    }

    @Override
    public void onDestroy() {
        // Cancels any running put before the base class tears down.
        submitCancel();
        super.onDestroy();
    }

    /**
     * 取消上传
     */
    @Override
    public void submitCancel() {
        // Clearing the field makes a second call do nothing.
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
    }

    /**
     * 加载默认配置
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            // Built only once per presenter. Chunks are 65536 bytes, connection timeouts are 10 s
            // and socket timeouts 30 s, all in milliseconds. If a setter throws, false is returned
            // and submit toasts instead of uploading.
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                mAcceleratorConfig.setChunkSize(65536 * 1);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10 * 1000);
                mAcceleratorConfig.setSoTimeout(30 * 1000);

                mAcceleratorConfig.setLbsConnectionTimeout(10 * 1000);
                mAcceleratorConfig.setLbsSoTimeout(10 * 1000);
                mAcceleratorConfig.setRefreshInterval(2 * 1000);
                mAcceleratorConfig.setMonitorInterval(120 * 1000);
                mAcceleratorConfig.setMonitorThread(true);
                mAcceleratorConfig.setQueryRetryCount(2);
            }

            return true;
        } catch (InvalidChunkSizeException | InvalidParameterException e) {
            KLog.d(TAG, "初始化发布参数失败");
            return false;
        }
    }

    /**
     * 初始化nos相关信息
     */
    private void initNosUpload() {
        // The app key, IM account and token are read only on the first call; later submits reuse
        // them.
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = NetIMCache.getAccount();
            config.token = NetIMCache.getToken();

            mNOSUpload.setConfig(config);
        }
    }

    /**
     * 上传请求初始化
     */
    private void uploadInit(final File file) {
        // The file name is sent here as both name arguments and again later in the publish
        // request.
        mFileName = file.getName();
        // On success the callback goes straight on to doUpload with the returned ticket, bucket
        // and object. On failure its message goes to sendUploadError.
        mNOSUpload.fileUploadInit(mFileName, mFileName, mTypeId, 173371, null,
                "", -1, null, new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String ticket, String bucket, String object) {
                        doUpload(file, bucket, object, ticket);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        KLog.d(TAG, "code = " + code + ", msg = " + msg);
                        sendUploadError(msg);
                    }
                });
    }

    /**
     * 上传
     */
    private void doUpload(File file, String bucket, String object, String ticket) {
        // Reads the context saved for this file by onUploadContextCreate; after a successful
        // upload it is reset to "".
        String uploadContext = mNOSUpload.getUploadContext(file);

        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(
                    file, uploadContext, bucket, object, ticket,
                    new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String s, String context) {
                            mNOSUpload.setUploadContext(file, context);
                            KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                            KLog.d(TAG, "current = " + current + ", total = " + total);
                            // Multiplying by 1.0f makes the division run in float, so 32768 of
                            // 131072 gives 25.
                            int progress = (int) (current * 100 * 1.0f / total);
                            if (mView != null) {
                                mView.setUploadProgress(progress);
                            }
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                            // The vid is read from the "ret" object of the callback JSON. A
                            // missing object or an empty vid is reported as a publish failure.
                            String callbackRetMsg = ret.getCallbackRetMsg();
                            try {
                                JSONObject callbackRetJson = new JSONObject(callbackRetMsg);
                                String vid = null;
                                JSONObject ret1 = callbackRetJson.optJSONObject("ret");
                                if (ret1 != null){
                                    vid = ret1.optString("vid");
                                }
                                // Cleared before publishing, so a later submitCancel does nothing.
                                mUploadExecutor = null;
                                // This address is only logged.
                                String url = "http://nos.netease.com/" + bucket + "/" + object;
                                KLog.d(TAG, "播放地址 = " + url);
                                // Clears the saved context so that the next upload of this file
                                // starts with an empty one.
                                mNOSUpload.setUploadContext(file, "");

                                if (!TextUtils.isEmpty(vid)){
                                    uploadSuccess(vid);
                                } else {
                                    sendUploadError("发布失败");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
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
                                // A cancel sends no error message.
                                mUploadExecutor = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // Exceptions from starting or joining the upload are logged here and reported
            // through sendUploadError.
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "发布发生异常");
            sendUploadError("发布失败");
        }
    }

    /**
     * 上传成功，开始请求
     * @param vid
     */
    private void uploadSuccess(String vid) {
        // The request carries the state saved in submit and the vid. On success it closes
        // SelectVideoActivity; a parent is then sent to RankingActivity, and other roles just
        // close this screen.
        addRx2Destroy(new RxSubscriber<String>(Api.uploadVideo(mSrc,
                mDescContent,
                mFileName,
                mTypeId,
                vid,
                mStudIds,
                mClassId,
                mNodeIds), mView) {
            @Override
            protected void _onNext(String s) {
                AppManager.getInstance().finishActivity(SelectVideoActivity.class);
                toast("发布成功");
                if (Config.getInstance().isParent()) {
                    mView.gotoActivityAndFinish(new Intent(mContext, RankingActivity.class));
                }else{
                    mView.finishActivity();
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed publish ends the same way as a failed upload: the dialog is closed and
                // a toast is shown.
                sendUploadError("发布失败");
            }
        });
    }

    /**
     * Callbacks from the uploader post here instead of calling the view directly. The dialog
     * dismissal and toast then run on the thread of mHandler's looper.
     */
    private void sendUploadError(String msg){
        Message message = Message.obtain();
        message.what = MSG_UPLOAD_ERROR;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    // 在主线程关闭进度框并提示上传错误
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what-code are ignored.
            if (msg.what == MSG_UPLOAD_ERROR){
                mView.dissCircleProgressDialog();
                toast((String) msg.obj);
            }

        }
    };

}
