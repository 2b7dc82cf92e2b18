/*
 * Builds the requests for the app's backend. Each public static method gathers its arguments into
 * a parameter map or a list of multipart parts, calls the matching method on one shared ApiService
 * proxy and returns the Observable for the caller to subscribe to. Most requests start from the
 * session TOKEN read from Config, and most compose RxSchedulers.io_main(). Some list requests go
 * through observableTransform instead: it stores a successful result in DataCacheDbManager under a
 * tag and replays it if a later request fails. Multipart requests turn each LocalMedia item into a
 * pics_N file part, and bean2Map and bean2List copy a bean's String fields into form fields by
 * reflection.
 */
package com.yl.hsstudy.rx;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;
import com.yl.hsstudy.App;
import com.yl.hsstudy.Config;
import com.yl.hsstudy.Constant;
import com.yl.hsstudy.bean.AccessToken;
import com.yl.hsstudy.bean.Activities;
import com.yl.hsstudy.bean.ActivityOption;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.AddressBookInfo;
import com.yl.hsstudy.bean.ApplyListBean;
import com.yl.hsstudy.bean.ApplyLive;
import com.yl.hsstudy.bean.AskInfo;
import com.yl.hsstudy.bean.AttendanceTime;
import com.yl.hsstudy.bean.Category;
import com.yl.hsstudy.bean.Child;
import com.yl.hsstudy.bean.ClassActivity;
import com.yl.hsstudy.bean.ClassSelect;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.Comment;
import com.yl.hsstudy.bean.CommentInfo;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.Course;
import com.yl.hsstudy.bean.DealSetPeople;
import com.yl.hsstudy.bean.EditContentParams;
import com.yl.hsstudy.bean.EditImage;
import com.yl.hsstudy.bean.EditUserInfo;
import com.yl.hsstudy.bean.Evaluate;
import com.yl.hsstudy.bean.FollowList;
import com.yl.hsstudy.bean.FunVideo;
import com.yl.hsstudy.bean.Gardener;
import com.yl.hsstudy.bean.HomeLiveRoom;
import com.yl.hsstudy.bean.HomeWork;
import com.yl.hsstudy.bean.HomeWorkSubmitCase;
import com.yl.hsstudy.bean.InviteCode;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.bean.LiveInfo;
import com.yl.hsstudy.bean.LiveRoomInfo;
import com.yl.hsstudy.bean.LiveState;
import com.yl.hsstudy.bean.LiveVideo;
import com.yl.hsstudy.bean.ManageClass;
import com.yl.hsstudy.bean.MessageReceiverEntity;
import com.yl.hsstudy.bean.MonitorCategory;
import com.yl.hsstudy.bean.MsgResult;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.Notice;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.bean.PayRecords;
import com.yl.hsstudy.bean.PlayRoom;
import com.yl.hsstudy.bean.PlayRoomAnswer;
import com.yl.hsstudy.bean.QrSign;
import com.yl.hsstudy.bean.Ranking;
import com.yl.hsstudy.bean.Recipe;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.bean.RedFlowerResult;
import com.yl.hsstudy.bean.RegisterFirstInfo;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.SchoolNode;
import com.yl.hsstudy.bean.SchoolNodeContent;
import com.yl.hsstudy.bean.SchoolRecord;
import com.yl.hsstudy.bean.Score;
import com.yl.hsstudy.bean.ScoreAnalysis;
import com.yl.hsstudy.bean.ScoreDetails;
import com.yl.hsstudy.bean.SignClass;
import com.yl.hsstudy.bean.SimpleStudent;
import com.yl.hsstudy.bean.Staff;
import com.yl.hsstudy.bean.StuHealthInfo;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.bean.StudentPHR;
import com.yl.hsstudy.bean.StudentPHRParent;
import com.yl.hsstudy.bean.Subject;
import com.yl.hsstudy.bean.SubjectScore;
import com.yl.hsstudy.bean.TaskComment;
import com.yl.hsstudy.bean.TaskInfo;
import com.yl.hsstudy.bean.TaskReceive;
import com.yl.hsstudy.bean.TeacherLectures;
import com.yl.hsstudy.bean.TeachingPlanInfo;
import com.yl.hsstudy.bean.ThumbUp;
import com.yl.hsstudy.bean.UpdateAppBean;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.VideoComment;
import com.yl.hsstudy.bean.VideoPath;
import com.yl.hsstudy.bean.Vip;
import com.yl.hsstudy.bean.VipStatus;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.bean.WeChatUser;
import com.yl.hsstudy.bean.WeiBoUser;
import com.yl.hsstudy.bean.WepayOrderInfo;
import com.yl.hsstudy.db.DataCacheDbManager;
import com.yl.hsstudy.utils.AppUtils;
import com.yl.hsstudy.utils.DeviceIdUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 描述：统一调用接口
 */

public class Api {
    /**
     * The one ApiService proxy, obtained from the RetrofitUtils singleton when the class is
     * initialised. Every request method below calls an endpoint on this same instance.
     */
    private static final ApiService API_SERVICE = RetrofitUtils.getInstance().getProxy(ApiService.class);
    /**
     * Log tag used by the KLog calls inside observableTransform.
     */
    private static final String TAG = "Api";

    /**
     * Reads the token from the Config singleton each time it is called. A request therefore
     * carries the token stored when its Api method runs, not the token stored when the returned
     * Observable is later subscribed.
     */
    private static String getToken() {
        return Config.getInstance().getToken();
    }

    /**
     * Wraps a local file as a form-data part named name, with the file's own name as the upload
     * filename. For example, name "pics_0" with a path ending in a.jpg gives a part pics_0 with
     * filename a.jpg. The path is not checked for existence here.
     */
    private static MultipartBody.Part createMultipartBody(String name, String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), requestFile);
    }

    /**
     * Starting map for form requests: a new HashMap that already holds TOKEN. A later put with the
     * same key replaces the earlier value, and null values are kept rather than dropped.
     */
    private static Map<String, Object> createParamsMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("TOKEN", getToken());
        return params;
    }

    /**
     * Starting list for multipart requests. Its first part is the TOKEN field, so every list built
     * from it sends the token ahead of all other fields.
     */
    private static List<MultipartBody.Part> createParamsList() {
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("TOKEN", getToken()));
        return list;
    }

    /**
     * Flattens a bean into form fields by reflection. It walks only the fields declared directly
     * on the bean's class, because getDeclaredFields does not return inherited ones. Each field
     * whose current value is a String is added under the field's own name; null, numeric, list and
     * other values are skipped. For example, a bean with age=5 and name="Li" contributes only
     * name. A null bean throws NullPointerException at getClass.
     */
    private static Map<String, String> bean2Map(Object bean) {
        Map<String, String> params = new HashMap<>();
        // TOKEN is put first, so a bean field literally named TOKEN holding a String would
        // overwrite it in this map.
        params.put("TOKEN", getToken());
        try {
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field f : fields) {
                // setAccessible lets private fields be read; without it, f.get would throw
                // IllegalAccessException for them.
                f.setAccessible(true);
                String key = f.getName();
                Object obj = f.get(bean);
                if (obj instanceof String) {
                    String value = (String) obj;
                    params.put(key, value);
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The multipart version of bean2Map, with the same field rules. A list keeps duplicates, so a
     * bean field named TOKEN would go out as a second TOKEN part instead of replacing the first.
     * editStudent, addParent, editParent and qrCodeSign build their base parts here before adding
     * a picture part.
     */
    private static List<MultipartBody.Part> bean2List(Object bean) {
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("TOKEN", getToken()));
        try {
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                String key = f.getName();
                Object obj = f.get(bean);
                if (obj instanceof String) {
                    String value = (String) obj;
                    list.add(MultipartBody.Part.createFormData(key, value));
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return list;
    }

    // 转化器：成功时按需缓存结果，失败时回退到缓存数据
    private static <T extends Object> Observable<T> observableTransform(Observable<T> observable, String tag,
                                                                        final TypeToken<T> typeToken,
                                                                        boolean isCache) {
        // Adds an offline fallback to a service call, keyed by tag. When isCache is true, each
        // successful item is turned into JSON with Gson and passed to DataCacheDbManager.insert
        // under tag before it reaches the subscriber. On any upstream error, the original
        // throwable is dropped. If isCache is true and non-empty JSON is stored for tag, that JSON
        // is parsed and emitted once, then the stream completes; otherwise the subscriber gets a
        // generic error. The chain ends with subscribeOn(io) and observeOn(main), so callers do
        // not compose RxSchedulers.io_main() as well.
        return observable
                .doOnNext(new Consumer<T>() {
                    // Runs for each item before it is handed downstream, so the cache already
                    // holds the newest result when the subscriber sees it.
                    @Override
                    public void accept(T dataObject) throws Exception {
                        KLog.d(TAG, "doOnNext: ");
                        // Callers of paged lists pass page == 1 as isCache. Only the first page is
                        // ever written, and later pages neither write nor read the cache.
                        if (isCache) {
                            // A new Gson instance is used per item. The stored JSON must
                            // round-trip through fromJson with the same TypeToken, so the bean
                            // classes must be shaped so Gson can rebuild them.
                            String dataJson = new Gson().toJson(dataObject);
                            DataCacheDbManager.getInstance().insert(tag, dataJson);
                        }
                    }
                })
                .onErrorResumeNext(new ObservableSource<T>() {
                    // Replaces the failed upstream for every kind of error alike: network, HTTP
                    // status or parsing.
                    @Override
                    public void subscribe(Observer<? super T> observer) {
                        KLog.d(TAG, "onErrorResumeNext: " + Thread.currentThread().getName());
                        // With isCache false, the cache is never consulted and every failure
                        // becomes the generic error below.
                        if (isCache) {
                            try {
                                // Reads whatever was last stored for this tag. Tags built from
                                // arguments, as in getLiveRoomList, give each argument combination
                                // its own entry.
                                String dataJson = DataCacheDbManager.getInstance().queryJsonByTag(tag);
                                // A missing or empty entry falls through to the error instead of
                                // emitting an empty list.
                                if (!TextUtils.isEmpty(dataJson)) {
                                    // typeToken carries the full generic type, for example
                                    // List<Notice>, which Gson needs to rebuild the elements as
                                    // Notice objects rather than generic maps.
                                    T obj = new Gson().fromJson(dataJson, typeToken.getType());
                                    observer.onNext(obj);
                                    observer.onComplete();
                                    // Without this return, the cached item would be followed by
                                    // the error below as well.
                                    return;
                                }
                            } catch (Exception e) {
                                // A query or parse failure is only printed; the generic error
                                // below is still delivered.
                                e.printStackTrace();
                            }
                        }
                        // Every failure that is not recovered reaches subscribers with the same
                        // message, HttpCode.CODE_30001's code, so the original cause cannot be
                        // seen downstream.
                        observer.onError(new Throwable(HttpCode.CODE_30001.getCode()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ------------------------------------登录注册-----------------------------


    /**
     * 验证码
     *
     * @param type
     * @return
     */
    public static Observable<String> getSMSCode(String type, String phone, String serialNumber) {
        // Built from a plain HashMap, so no TOKEN is sent with the code request. The caller
        // supplies serialnumber.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("phone", phone);
        params.put("serialnumber", serialNumber);
        return API_SERVICE.getSMSCode(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 注册 第一步
     *
     * @return
     */
    public static Observable<String> register(RegisterFirstInfo info) {
        // No TOKEN is sent. Username, password and serial number come from the RegisterFirstInfo
        // getters.
        Map<String, Object> params = new HashMap<>();
        params.put("username", info.getUsername());
        params.put("passwd", info.getPasswd());
        params.put("serialnumber", info.getSerialnumber());
        return API_SERVICE.register(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 验证码注册
     *
     * @param logoncode
     * @param username
     * @param passwd
     * @return
     */
    public static Observable<String> inviteRegister(String logoncode, String username, String passwd, String is_check,
                                                    String token) {
        // Arguments go under keys that differ from their names: logoncode→name, username→phone,
        // passwd→cardid, is_check→is_master and token→logon_code. The session TOKEN from Config is
        // sent as well.
        Map<String, Object> params = createParamsMap();
        params.put("name", logoncode);
        params.put("phone", username);
        params.put("cardid", passwd);
        params.put("is_master", is_check);
        params.put("logon_code", token);
        return API_SERVICE.inviteRegister(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 登录
     *
     * @param loginType
     * @param phone
     * @param pwd
     * @return
     */
    public static Observable<User> login(String loginType, String phone, String pwd, String code, String serialNumber) {
        // Sends loginType, phone, code and serialnumber with no TOKEN. The same service login
        // endpoint also serves loginByThird and loginNoScheduler, each with a different set of
        // keys.
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", loginType);
        params.put("phone", phone);
        params.put("code", code);
        params.put("serialnumber", serialNumber);
        return API_SERVICE.login(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取微信授权access_token
     * @param appid
     * @param secret
     * @param code
     * @return
     */
    public static Observable<AccessToken> accessToken(String appid, String secret, String code) {
        // grant_type is fixed to the OAuth 2.0 authorization-code exchange. The full endpoint
        // address is passed as the first argument instead of being taken from the service's base
        // address.
        Map<String, Object> params = new HashMap<>();
        params.put("grant_type", "authorization_code");
        params.put("appid", appid);
        params.put("secret", secret);
        params.put("code", code);
        return API_SERVICE.accessToken("https://api.weixin.qq.com/sns/oauth2/access_token", params)
                .compose(RxSchedulers.io_main());
    }
    /**
     * 获取微信授权用户信息
     * @param accessToken
     * @param openid
     * @return
     */
    public static Observable<WeChatUser> getWeChat(String accessToken, String openid) {
        // Sends the access token and openid to the full address given as the first argument. The
        // result is parsed as WeChatUser.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        return API_SERVICE.getWeChat("https://api.weixin.qq.com/sns/userinfo", params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 微博
     */
    public static Observable<WeiBoUser> getWeiBo(String access_token, String uid) {
        // Same pattern as getWeChat: the full address is passed in and access_token plus uid are
        // the only fields.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("uid", uid);
        return API_SERVICE.getWeiBo("https://api.weibo.com/2/users/show.json", params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 第三方登录
     *
     * @param loginType
     * @param openid
     * @return
     */
    public static Observable<User> loginByThird(String loginType, String openid) {
        // Uses the service login endpoint with openId instead of phone and code. serialnumber
        // comes from DeviceIdUtil for the current App instance rather than from the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", loginType);
        params.put("serialnumber", DeviceIdUtil.getDeviceId(App.getInstance()));
        params.put("openId", openid);
        return API_SERVICE.login(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 绑定手机
     *
     * @param loginType
     * @param openid
     * @param phone
     * @param code
     * @return
     */
    public static Observable<User> bindPhone(String loginType, String openid, String phone, String code, String nickname) {
        // No TOKEN is sent. The device id is filled in here, as in loginByThird, and the remaining
        // fields come straight from the arguments.
        Map<String, Object> params = new HashMap<>();

        params.put("serialnumber", DeviceIdUtil.getDeviceId(App.getInstance()));
        params.put("loginType", loginType);
        params.put("openId", openid);
        params.put("phone", phone);
        params.put("code", code);
        params.put("nickName", nickname);
        return API_SERVICE.bindPhone(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 登录 无调度器
     *
     * @param loginType
     * @param phone
     * @param pwd
     * @return
     */
    public static Observable<User> loginNoScheduler(String loginType, String phone, String pwd, String code, String
            serialNumber) {
        // Uses keys different from login(): use_pwd, username, passwd, code and serialnumber.
        Map<String, Object> params = new HashMap<>();
        params.put("use_pwd", loginType);
        params.put("username", phone);
        params.put("passwd", pwd);
        params.put("code", code);
        params.put("serialnumber", serialNumber);
        // Returned without RxSchedulers.io_main(), so it runs and emits on whatever schedulers the
        // caller applies. This lets it be chained inside another stream that already sets its
        // threads.
        return API_SERVICE.login(params);
    }

    /**
     * 获取个人信息
     *
     * @return
     */
    public static Observable<User> tpRoleChangeLogin(String token) {
        // serialnumber comes from AppUtils.getIMEI with the phone stored in Config. The argument
        // named token goes under type; the real session token is the TOKEN put by createParamsMap.
        Map<String, Object> params = createParamsMap();
        params.put("serialnumber", AppUtils.getIMEI(App.getInstance(), Config.getInstance().getPhone()));
        params.put("type", token);
        return API_SERVICE.tpRoleChangeLogin(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 孩子切换
     *
     * @param studentUuid
     * @return
     */
    public static Observable<String> switchChild(String studentUuid) {
        // Sends the selected student's uuid together with the session token.
        Map<String, Object> params = createParamsMap();
        params.put("studentUuid", studentUuid);
        return API_SERVICE.switchChild(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<String> logout() {
        // The token is passed as a direct service argument rather than inside a map.
        return API_SERVICE.logout(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 修改密码
     *
     * @param old_pwd
     * @param new_pwd
     * @param confirm_pwd
     * @return
     */
    public static Observable<String> updatePassword(String old_pwd, String new_pwd, String confirm_pwd) {
        // All three values are passed through unchanged. No check is made here that new_pwd equals
        // confirm_pwd.
        Map<String, Object> params = createParamsMap();
        params.put("old_pwd", old_pwd);
        params.put("new_pwd", new_pwd);
        params.put("confirm_pwd", confirm_pwd);
        return API_SERVICE.updatePassword(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 找回密码-修改
     *
     * @param new_pwd
     * @param confirm_pwd
     * @return
     */
    public static Observable<String> findUpdatePassword(String new_pwd, String confirm_pwd) {
        // Sends the same two password fields as resetPassword, but with TOKEN from
        // createParamsMap.
        Map<String, Object> params = createParamsMap();
        params.put("new_pwd", new_pwd);
        params.put("confirm_pwd", confirm_pwd);
        return API_SERVICE.findUpdatePassword(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 找回密码-验证码
     *
     * @param code
     * @param phone
     * @return
     */
    public static Observable<String> codeVerification(String code, String phone) {
        // Plain HashMap, so the verification request carries no TOKEN.
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", phone);
        return API_SERVICE.codeVerification(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 找回密码-重置密码
     *
     * @param new_pwd
     * @param confirm_pwd
     * @return
     */
    public static Observable<String> resetPassword(String new_pwd, String confirm_pwd) {
        // No TOKEN is sent. findUpdatePassword sends the same two fields with the token.
        Map<String, Object> params = new HashMap<>();
        params.put("new_pwd", new_pwd);
        params.put("confirm_pwd", confirm_pwd);
        return API_SERVICE.resetPassword(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 修改用户头像
     *
     * @param avatar
     * @return
     */
    public static Observable<EditUserInfo> editUserFace(String avatar) {
        // The image part, named pics_0, is added only for a non-empty path. With no avatar, the
        // request carries just the TOKEN part.
        List<MultipartBody.Part> list = createParamsList();
        if (!TextUtils.isEmpty(avatar)) {
            list.add(createMultipartBody("pics_0", avatar));
        }
        return API_SERVICE.editUserFace(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 修改用户信息
     *
     * @param name
     * @param sign
     * @return
     */
    public static Observable<EditUserInfo> editUserInfo(String name, String sign) {
        // Name and signature are always put, even when null, because HashMap keeps null values.
        Map<String, Object> params = createParamsMap();
        params.put("name", name);
        params.put("sign", sign);
        return API_SERVICE.editUserInfo(params)
                .compose(RxSchedulers.io_main());
    }

    /*********************************家长***********************************************************/

    /**
     * 生成邀请码
     *
     * @return
     */
    public static Observable<InviteCode> createCode() {
        // The token is the only argument sent.
        return API_SERVICE.createCode(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 邀请码二维码
     *
     * @return
     */
    public static Observable<ResponseBody> getInviteCodeImg() {
        // Returns the raw ResponseBody, so the caller reads and decodes the image bytes itself.
        return API_SERVICE.getInviteCodeImg(getToken())
                .map(new Function<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody apply(ResponseBody responseBody) {
                        return responseBody;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * The path goes to the service as given, with no token.
     */
    public static Observable<ResponseBody> getImageData(String path) {
        return API_SERVICE.getImgData(path).compose(RxSchedulers.io_main());
    }

    /**
     * 二维码登录
     *
     * @param token
     * @return
     */
    public static Observable<String> loginTV(String token) {
        // The address is the base URL followed directly by the token argument, with no separator
        // added: base B and token t give Bt. The session token is sent alongside.
        return API_SERVICE.loginTV(Constant.getBaseUrl() + token, getToken())
                .compose(RxSchedulers.io_main());
    }

    /*********************************设置***********************************************************/


    /**
     * 获取最新app信息
     *
     * @return
     */
    public static Observable<UpdateAppBean> getNewAppInfo() {
        // type is fixed to "Android".
        Map<String, Object> params = createParamsMap();
        params.put("type", "Android");
        // delay holds each successful response for two seconds before it continues to io_main, so
        // the update check always reports at least two seconds after the reply arrives.
        return API_SERVICE.getNewAppInfo(params)
                .delay(2, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main());
    }

    /*********************************管理孩子***********************************************************/

    /**
     * 获取孩子列表
     *
     * @return
     */
    public static Observable<List<StudentInfo>> getStudentList() {
        // The token is the only argument sent.
        return API_SERVICE.getStudentList(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取孩子列表new
     *
     * @param page
     * @return
     */
    public static Observable<List<StudentInfo>> getStudentPageList(int page) {
        // Built by hand rather than with createParamsMap, so TOKEN is added last. rows is the
        // String "10", whereas most paged calls here put the Integer 10.
        Map<String, Object> params = new HashMap<>();
        params.put("rows", String.valueOf(10));
        params.put("page", page);
        params.put("TOKEN", getToken());
        return API_SERVICE.getStudentPageList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 编辑孩子信息
     *
     * @param info
     * @param avatar
     * @return
     */
    public static Observable<String> editStudent(StudentInfo info, String avatar) {
        // The String fields of StudentInfo come from bean2List. An optional photo is then added as
        // a part named "pics" (not pics_0), built with the same steps as createMultipartBody.
        List<MultipartBody.Part> list = bean2List(info);
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("pics", file.getName(), requestFile));
        }
        return API_SERVICE.editStudent(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 新增/修改孩子生长发育
     *
     * @param info
     * @return
     */
    @Deprecated
    public static Observable<String> editHealth(StuHealthInfo info) {
        // Getter values are put as they are, including nulls, and sent to the service's addHealth
        // endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("id", info.getId());
        params.put("s_code", info.getSCode());
        params.put("height", info.getHeight());
        params.put("weight", info.getWeight());
        params.put("temperature", info.getTemperature());
        params.put("heart_beat", info.getHeartBeat());
        params.put("medication", info.getMedication());
        params.put("man_id", info.getManId());
        return API_SERVICE.addHealth(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************我的教师***********************************************************/

    /**
     * 我的家长--孩子家长
     *
     * @param sCode
     * @return
     */
    public static Observable<List<ParentInfoNew>> getParentList(String sCode) {
        // Sends s_code with the token and returns the parents linked to it.
        Map<String, Object> params = createParamsMap();
        params.put("s_code", sCode);
        return API_SERVICE.getParentList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 新增孩子家长
     *
     * @param info
     * @param avatar
     * @return
     */
    public static Observable<String> addParent(ParentInfoNew info, String avatar) {
        // Same builder as editParent and editStudent; only the service endpoint differs.
        List<MultipartBody.Part> list = bean2List(info);
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("pics", file.getName(), requestFile));
        }
        return API_SERVICE.addParent(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 编辑孩子家长成员
     *
     * @param info
     * @param avatar
     * @return
     */
    public static Observable<String> editParent(ParentInfoNew info, String avatar) {
        // Identical parts to addParent, posted to the editParent endpoint.
        List<MultipartBody.Part> list = bean2List(info);
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("pics", file.getName(), requestFile));
        }
        return API_SERVICE.editParent(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 删除孩子家长信息
     *
     * @param uuid
     * @return
     */
    public static Observable<String> delParent(String uuid) {
        // Sends only the uuid with the token.
        Map<String, Object> params = createParamsMap();
        params.put("uuid", uuid);
        return API_SERVICE.delParent(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 公产 审核
     *
     * @param username
     * @param realname
     * @param id_type
     * @param cardid
     * @param is_check
     * @return
     */
    public static Observable<String> addMemberParent(String username, String realname, String id_type, String cardid, String is_check) {
        // Arguments go under keys that differ from their names: username→name, realname→phone and
        // is_check→ismaster. Note ismaster has no underscore, unlike inviteRegister's is_master.
        Map<String, Object> params = createParamsMap();
        params.put("name", username);
        params.put("phone", realname);
        params.put("cardid", cardid);
        params.put("id_type", id_type);
        params.put("ismaster", is_check);
        return API_SERVICE.addMemberParent(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 公产列表
     *
     * @return
     */
    public static Observable<List<ParentInfoNew>> memberParentList() {
        // The token is the only argument sent.
        return API_SERVICE.memberParentList(getToken())
                .compose(RxSchedulers.io_main());
    }

    /*********************************互动教育***********************************************************/

    /**
     * 教师评分列表
     *
     * @return
     */
    public static Observable<List<Evaluate>> getEvaluateList() {
        // The token is the only argument sent.
        return API_SERVICE.getEvaluateList(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 访客留言-评分获取孩子信息
     *
     * @param stud_id
     * @return
     */
    public static Observable<SimpleStudent> getStudInfo(String stud_id) {
        // Sends stud_id with the token and returns a single SimpleStudent.
        Map<String, Object> params = createParamsMap();
        params.put("stud_id", stud_id);
        return API_SERVICE.getStudInfo(params)
                .compose(RxSchedulers.io_main());

    }

    /**
     * 访客留言--评分数据提交
     *
     * @param roomid
     * @param stud_id
     * @param timeid
     * @param answer
     * @return
     */
    public static Observable<String> submitEvaluateData(String roomid, String stud_id, String timeid, String answer) {
        // All four values are put as given; none is checked for emptiness.
        Map<String, Object> params = createParamsMap();
        params.put("roomid", roomid);
        params.put("stud_id", stud_id);
        params.put("timeid", timeid);
        params.put("answer", answer);
        return API_SERVICE.submitEvaluateData(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 游戏房列表
     *
     * @param page
     * @return
     */
    public static Observable<List<PlayRoom>> getGameCommentList(int page) {
        // Paged calls in this class send a fixed page size of 10 and pass page through unchanged.
        // The cached list calls treat page 1 as the first page.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getGameCommentList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 游戏房评分详情
     *
     * @param timeid
     * @return
     */
    public static Observable<List<PlayRoomAnswer>> getGameCommentDetail(String timeid) {
        // Sends timeid with the token and returns the list of answers.
        Map<String, Object> params = createParamsMap();
        params.put("timeid", timeid);
        return API_SERVICE.getGameCommentDetail(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 游戏房学生列表
     *
     * @param roomid
     * @return
     */
    public static Observable<List<SimpleStudent>> getPlayroomStudents(String roomid) {
        // Sends roomid with the token and returns the room's students.
        Map<String, Object> params = createParamsMap();
        params.put("roomid", roomid);
        return API_SERVICE.getPlayroomStudents(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************班牌***********************************************************/

    /**
     * 编辑班牌消息
     *
     * @param bmId
     * @param content
     * @param lastTime
     * @return
     */
    public static Observable<String> editMessage(String bmId, String content, String lastTime) {
        // id and last_time are left out when null or empty, while content is always sent.
        Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(bmId)) {
            params.put("id", bmId);
        }
        params.put("content", content);
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("last_time", lastTime);
        }
        return API_SERVICE.editMessage(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 删除班牌消息
     *
     * @param bmId
     * @return
     */
    public static Observable<String> delMessage(String bmId) {
        // Sends the message id with the token.
        Map<String, Object> params = createParamsMap();
        params.put("id", bmId);
        return API_SERVICE.delMessage(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取班牌消息列表
     *
     * @param page
     * @return
     */
    public static Observable<List<Notice>> getNoticeList(int page) {
        // Page 1 is cached under the fixed tag "getNoticeList" and replayed if a later page-1
        // request fails. Failures on later pages surface as the generic observableTransform error.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return observableTransform(API_SERVICE.getNoticeList(params),
                "getNoticeList", new TypeToken<List<Notice>>() {
                }, page == 1);
    }


    /*********************************园所动态***********************************************************/

    /**
     * 获取园所动态
     *
     * @param page
     * @return
     */
    public static Observable<List<NodeContent>> getReleaseContent(int page, String type) {
        // The type argument is sent under the key "school", and only when non-empty.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        if (!TextUtils.isEmpty(type)) {
            params.put("school", type);
        }
        return API_SERVICE.getReleaseContent(params)
                .compose(RxSchedulers.io_main());

    }

    /**
     * 查看发布计划
     *
     * @param releaseId
     * @return
     */
    public static Observable<String> releaseContent(String releaseId) {
        // Sends release_id with the token.
        Map<String, Object> params = createParamsMap();
        params.put("release_id", releaseId);
        return API_SERVICE.releaseContent(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 获取列表
     *
     * @param page
     * @return
     */
    public static Observable<List<NodeContent>> getMyContents(int page) {
        // Paged with rows 10; only the token and paging fields are sent.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getMyContents(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 我的评论
     *
     * @param page
     * @return
     */
    public static Observable<List<Comment>> getMyComments(int page) {
        // Paged with rows 10; only the token and paging fields are sent.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getMyComments(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 园所动态-添加评论
     *
     * @param content
     * @param cId
     * @return
     */
    public static Observable<String> addComment(String content, String cId) {
        // cId is sent as c_id alongside the comment text.
        Map<String, Object> params = createParamsMap();
        params.put("content", content);
        params.put("c_id", cId);
        return API_SERVICE.addComment(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 园所动态-评论列表
     *
     * @param cId
     * @param page
     * @return
     */
    public static Observable<List<Comment>> getCommentList(String cId, int page) {
        // Sends c_id together with the paging fields.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("c_id", cId);
        return API_SERVICE.getCommentList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 点赞列表
     *
     * @param cId
     * @param page
     * @return
     */
    public static Observable<List<ThumbUp>> getThumbUpList(String cId, int page) {
        // The content id goes under "id" and type is fixed to "1".
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("id", cId);
        params.put("type", "1");
        return API_SERVICE.getThumbUpList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 收藏列表
     *
     * @param page
     * @param uuid
     * @return
     */
    public static Observable<List<ContentList>> getCollectList(int page, String uuid) {
        // uuid is put even when null.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("uuid", uuid);
        return API_SERVICE.getCollectList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 留言
     *
     * @param s_name
     * @param title
     * @param content
     * @param s_type
     * @return
     */
    public static Observable<String> addTeacherMail(String s_name, String title, String content, String s_type) {
        // All four values are put as given.
        Map<String, Object> params = createParamsMap();
        params.put("s_name", s_name);
        params.put("title", title);
        params.put("content", content);
        params.put("s_type", s_type);
        return API_SERVICE.addTeacherMail(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 举报
     *
     * @param cId
     * @param status
     * @return
     */
    public static Observable<String> report(String cId, String status) {
        // The status argument is sent under the key "reason".
        Map<String, Object> params = createParamsMap();
        params.put("c_id", cId);
        params.put("reason", status);
        return API_SERVICE.report(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 排行榜
     *
     * @return
     */
    public static Observable<List<Ranking>> ranking() {
        // type is fixed to "rank".
        Map<String, Object> params = createParamsMap();
        params.put("type", "rank");
        return API_SERVICE.ranking(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 红花规则
     *
     * @return
     */
    public static Observable<RedFlowerResult> getRedFlowerRule() {
        // The token is the only argument sent.
        return API_SERVICE.getRedFlowerRule(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 动态 点赞 、 收藏
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<String> contentOperate(String id, String type, String source_id) {
        // operate_id is the uuid of the user stored in Config. A logged-in user must be present,
        // or getUser().getUuid() throws before the request is built.
        Map<String, Object> params = createParamsMap();
        params.put("id", id);
        params.put("type", type);
        params.put("source_id", source_id);
        params.put("operate_id", Config.getInstance().getUser().getUuid());
        return API_SERVICE.contentOperate(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************在线教育***********************************************************/

    /**
     * 教案列表
     *
     * @param page
     * @return
     */
    public static Observable<List<TeachingPlanInfo>> getTeacherPlanInfo(int page) {
        // Cached like getNoticeList: page 1 only, under the fixed tag "getTeacherPlanInfo".
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return observableTransform(API_SERVICE.getTeacherPlanInfo(params),
                "getTeacherPlanInfo", new TypeToken<List<TeachingPlanInfo>>() {
                }, page == 1);
    }

    /**
     * 教案分类
     *
     * @return
     */
    public static Observable<List<String>> getTeacherPlanTypeList() {
        // Sends a map holding only TOKEN.
        Map<String, Object> params = createParamsMap();
        return API_SERVICE.getTeacherPlanTypeList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 发布编辑教案
     *
     * @param id
     * @param title
     * @param content
     * @param s_type
     * @param flag
     * @param images
     * @return
     */
    public static Observable<String> teacheringPlanEdit(String id, String title, String content, String s_type, String flag, List<LocalMedia> images) {
        // The five text fields are always added, even when null.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("id", id));
        list.add(MultipartBody.Part.createFormData("title", title));
        list.add(MultipartBody.Part.createFormData("content", content));
        list.add(MultipartBody.Part.createFormData("s_type", s_type));
        list.add(MultipartBody.Part.createFormData("flag", flag));
        // Each image prefers its compressed path and falls back to the original path. Part names
        // follow list positions, so three images give pics_0, pics_1 and pics_2. An item with
        // neither path ends the loop, so for [a, item without a path, c] only pics_0 is sent. The
        // same loop appears in every multipart method here that takes a LocalMedia list.
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.teacheringPlanEdit(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 删除教案
     *
     * @param id
     * @return
     */
    public static Observable<String> teacheringPlanDelete(String id) {
        // Sends the plan id with the token.
        Map<String, Object> params = createParamsMap();
        params.put("id", id);
        return API_SERVICE.teacheringPlanDelete(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 获取直播房间信息
     *
     * @param type
     * @param class_id
     * @return
     */
    public static Observable<List<LiveRoomInfo>> getLiveRoomList(String type, String class_id) {
        // type and class_id are sent only when non-empty.
        Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(class_id)) {
            params.put("class_id", class_id);
        }
        // Always cached. The tag is formatted from the raw arguments, so a null becomes the text
        // "null": type "1" with class_id null is stored under "getLiveRoomList1_null". Each type
        // and class pair therefore has its own cached list.
        return observableTransform(API_SERVICE.getLiveRoomList(params),
                String.format("getLiveRoomList%s_%s", type, class_id), new TypeToken<List<LiveRoomInfo>>() {
                }, true);
    }

    /**
     * 单个流的播放状态信息
     *
     * @param cid
     * @return
     */
    public static Observable<String> getLiveStatus(String cid) {
        // Sends cid with the token.
        Map<String, Object> params = createParamsMap();
        params.put("cid", cid);
        return API_SERVICE.getLiveStatus(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 录像信息
     *
     * @param page
     * @return
     */
    public static Observable<List<LiveVideo>> getLiveVideoList(int page, String cid, String date) {
        // cid is always sent; date is added only when non-empty.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("cid", cid);
        if (!TextUtils.isEmpty(date)) {
            params.put("date", date);
        }
        return API_SERVICE.getLiveVideoList(params)
                .compose(RxSchedulers.io_main());
    }

    /*********************************数据***********************************************************/

    /**
     * 健康数据列表
     *
     * @param class_id
     * @param type
     * @return
     */
    public static Observable<List<StudentPHR>> getPHRList(String class_id, String type) {
        // Both filters are optional and left out when null or empty.
        Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(class_id)) {
            params.put("class_id", class_id);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        return API_SERVICE.getPHRList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 健康数据列表-家长查看
     *
     * @param time
     * @return
     */
    public static Observable<StudentPHRParent> getPHRData(String time) {
        // type is fixed to "parent", and time is sent as sel_time.
        Map<String, Object> params = createParamsMap();
        params.put("type", "parent");
        params.put("sel_time", time);
        return API_SERVICE.getPHRData(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Only the String fields declared on StudentPHR are sent, via bean2Map. Numeric or other
     * non-String values on the bean never reach the request.
     */
    public static Observable<String> editPHR(StudentPHR phr) {
        Map<String, String> params = bean2Map(phr);
        return API_SERVICE.editPHR(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the record id with the token.
     */
    public static Observable<String> deletePHR(String id) {
        Map<String, Object> params = createParamsMap();
        params.put("id", id);
        return API_SERVICE.deletePHR(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************监控***********************************************************/

    /**
     * 获取监控集合
     *
     * @return
     */
    public static Observable<List<MonitorCategory>> getMonitorList() {
        // Always cached under the fixed tag "getMonitorList". The token is the only request
        // argument.
        return observableTransform(API_SERVICE.getMonitorList(getToken()),
                "getMonitorList", new TypeToken<List<MonitorCategory>>() {
                }, true);
    }

    /**
     * 监控状态信息
     *
     * @param click
     * @return
     */
    public static Observable<String> getMonitorStatus(String click) {
        // Sends click with the token.
        Map<String, Object> params = createParamsMap();
        params.put("click", click);
        return API_SERVICE.getMonitorStatus(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 启用监控
     *
     * @param id
     * @param status
     * @return
     */
    public static Observable<String> monitorOnOff(String id, String status) {
        // The id argument is sent as camera_id.
        Map<String, Object> params = createParamsMap();
        params.put("camera_id", id);
        params.put("status", status);
        return API_SERVICE.monitorOnOff(params)
                .compose(RxSchedulers.io_main());
    }

    /*************************************公共**********************************************************/
    /**
     * 学校列表
     *
     * @return
     */
    public static Observable<List<School>> getSchoolList() {
        // One of three getSchoolList overloads. This one sends only the token; the others add
        // paging with a condition, or a type and id filter.
        return API_SERVICE.getSchoolList(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 学校列表-new
     *
     * @param page
     * @param condition
     * @return
     */
    public static Observable<List<School>> getSchoolList(int page, String condition) {
        // condition is put even when null.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("condition", condition);
        return API_SERVICE.getSchoolList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 切换班级
     *
     * @return
     */
    public static Observable<List<ClassSelect>> getClassList() {
        // Always cached under the fixed tag "getClassList".
        return observableTransform(API_SERVICE.getClassList(getToken()),
                "getClassList", new TypeToken<List<ClassSelect>>() {
                }, true);
    }

    /*************************************班级**********************************************************/


    /**
     * 签到详情列表
     *
     * @param class_code
     * @return
     */
    public static Observable<List<ClassStudent>> getRecord(String class_code) {
        // The class code is sent as class_id.
        Map<String, Object> params = createParamsMap();
        params.put("class_id", class_code);
        return API_SERVICE.getRecord(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same getRecord endpoint as getRecord, but adds is_showChild "false" and goes
     * through the cache.
     */
    public static Observable<List<ClassStudent>> getClassList(String class_id) {
        Map<String, Object> params = createParamsMap();
        params.put("class_id", class_id);
        params.put("is_showChild", "false");
        // The cache tag "getRecord2" does not include class_id, so all classes share one stored
        // entry. A fallback returns whichever class's list was stored last.
        return observableTransform(API_SERVICE.getRecord(params),
                "getRecord2", new TypeToken<List<ClassStudent>>() {
                }, true);
    }

    /**
     * 签到人员分类列表
     *
     * @param status
     * @return
     */
    public static Observable<List<SignClass>> getSignStatisticsAll(String status) {
        // Token and status are passed as two separate service arguments.
        return API_SERVICE.getSignStatisticsAll(getToken(), status)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 教工考勤列表
     *
     * @param date
     * @return
     */
    public static Observable<List<SchoolRecord>> getKindergartenTeacherSign(String date) {
        // Token and date are passed as two separate service arguments.
        return API_SERVICE.getKindergartenTeacherSign(getToken(), date)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 民族
     *
     * @return
     */
    public static Observable<List<Option>> getNationalName() {
        // This and the four option lookups that follow each send only the token and return a list
        // of Option. Each uses its own endpoint.
        return API_SERVICE.getNationalName(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 证件
     *
     * @return
     */
    public static Observable<List<Option>> getCardType() {
        return API_SERVICE.getCardType(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 性别
     *
     * @return
     */
    public static Observable<List<Option>> getSexType() {
        return API_SERVICE.getSexType(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 人员
     *
     * @return
     */
    public static Observable<List<Option>> getPeopleType() {
        return API_SERVICE.getPeopleType(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 与孩子关系
     *
     * @return
     */
    public static Observable<List<Option>> getRelation() {
        return API_SERVICE.getRelation(getToken())
                .compose(RxSchedulers.io_main());
    }


    /**
     * 动态分类(供投稿选择)
     *
     * @param school_code
     * @return
     */
    public static Observable<List<Category>> getContentNode(String school_code) {
        // The school code is sent under the key "type".
        Map<String, Object> params = createParamsMap();
        params.put("type", school_code);
        return API_SERVICE.getContentNode(params)
                .compose(RxSchedulers.io_main());
    }


    /*************************************教师**********************************************************/


    /**
     * 教工考勤
     *
     * @param date
     * @param tid
     * @return
     */
    public static Observable<List<SchoolRecord>> getTeacherSignByDate(String date, String tid) {
        // tid is sent as teacher_id.
        Map<String, Object> params = createParamsMap();
        params.put("date", date);
        params.put("teacher_id", tid);
        return API_SERVICE.getTeacherSignByDate(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取签到时间
     *
     * @return
     */
    public static Observable<AttendanceTime> judgeWorking() {
        // The token is the only argument sent.
        return API_SERVICE.judgeWorking(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取上下学时间
     *
     * @return
     */
    public static Observable<AttendanceTime> getToFromSchoolTime() {
        // The token is the only argument sent.
        return API_SERVICE.getToFromSchoolTime(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 上下班签到
     *
     * @param location
     * @param address
     * @param type
     * @return
     */
    public static Observable<String> workAttence(String location, String address, String type) {
        // location is sent as lnglat and type as period.
        Map<String, Object> params = createParamsMap();
        params.put("lnglat", location);
        params.put("address", address);
        params.put("period", type);
        return API_SERVICE.workAttence(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 考勤详情
     *
     * @param date
     * @param student_id
     * @return
     */
    public static Observable<List<SchoolRecord>> getGateMachineRecord(String date, String student_id) {
        // student_id is sent as stud_id. getMonthMachine sends the same two fields to a different
        // endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("date", date);
        params.put("stud_id", student_id);
        return API_SERVICE.getGateMachineRecord(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<List<SchoolRecord>> getMonthMachine(String date, String student_id) {
        // Same fields as getGateMachineRecord, posted to the getMonthMachine endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("date", date);
        params.put("stud_id", student_id);
        return API_SERVICE.getMonthMachine(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * @param classCode
     * @return
     */
    public static Observable<List<SchoolRecord>> getSignStatisticsByClass(String classCode) {
        // The class code is sent as class_id.
        Map<String, Object> params = createParamsMap();
        params.put("class_id", classCode);
        return API_SERVICE.getSignStatisticsByClass(params)
                .compose(RxSchedulers.io_main());
    }

    /*************************************服务***********************************************************/

    /**
     * 教师请假
     *
     * @param startTime
     * @param endTime
     * @param content
     * @param cid
     * @param fid
     * @param title
     * @param images
     * @return
     */
    public static Observable<String> teacherLeave(String startTime, String endTime, String content, String cid, String fid, String title, List<LocalMedia> images) {
        // Posts to the same workLeave endpoint as workLeave, with more fields. fid is sent as
        // copy_id, cid as check_id and title as off_type.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("start_time", startTime));
        list.add(MultipartBody.Part.createFormData("end_time", endTime));
        list.add(MultipartBody.Part.createFormData("off_desc", content));
        list.add(MultipartBody.Part.createFormData("copy_id", fid));
        list.add(MultipartBody.Part.createFormData("check_id", cid));
        list.add(MultipartBody.Part.createFormData("off_type", title));
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.workLeave(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 教师请假-重新提交
     *
     * @param id
     * @param startTime
     * @param endTime
     * @param content
     * @param uuid
     * @param cid
     * @param title
     * @param images
     * @return
     */
    public static Observable<String> teacherLeaveAfresh(String id, String startTime, String endTime, String content, String uuid, String cid, String title, List<LocalMedia> images) {
        // Posts to the workAfresh endpoint with status fixed to "重新提交". Here cid is sent as
        // copy_id and uuid as check_id.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("id", id));
        list.add(MultipartBody.Part.createFormData("status", "重新提交"));
        list.add(MultipartBody.Part.createFormData("start_time", startTime));
        list.add(MultipartBody.Part.createFormData("end_time", endTime));
        list.add(MultipartBody.Part.createFormData("off_desc", content));
        list.add(MultipartBody.Part.createFormData("copy_id", cid));
        list.add(MultipartBody.Part.createFormData("check_id", uuid));
        list.add(MultipartBody.Part.createFormData("off_type", title));
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.workAfresh(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 提交请假
     *
     * @param startTime
     * @param endTime
     * @param content
     * @param images
     * @return
     */
    public static Observable<String> workLeave(String startTime, String endTime, String content, List<LocalMedia> images) {
        // Only the start time, end time, description and images are sent.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("start_time", startTime));
        list.add(MultipartBody.Part.createFormData("end_time", endTime));
        list.add(MultipartBody.Part.createFormData("off_desc", content));
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.workLeave(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 审批请假
     *
     * @param id
     * @param type
     * @return
     */
    public static Observable<String> workLeaveHandle(String id, String type) {
        // type is sent as check_status.
        Map<String, Object> params = createParamsMap();
        params.put("id", id);
        params.put("check_status", type);
        return API_SERVICE.workLeaveHandle(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 我的请假
     *
     * @param page
     * @return
     */
    public static Observable<List<Leave>> getOwnWork(int page) {
        // getOwnWork, getManageWork and getWaitWork build the same map and differ only in the
        // fixed type value and the endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("type", "ownWork");
        return API_SERVICE.getOwnWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 我管理的请假
     *
     * @param page
     * @return
     */
    public static Observable<List<Leave>> getManageWork(int page) {
        // Same map as getOwnWork, with type "manageWork".
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("type", "manageWork");
        return API_SERVICE.getManageWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 待管理的
     *
     * @param page
     * @return
     */
    public static Observable<List<Leave>> getWaitWork(int page) {
        // Same map as getOwnWork, with type "waitWork".
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("type", "waitWork");
        return API_SERVICE.getWaitWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 撤销
     *
     * @param id
     * @return
     */
    public static Observable<String> workCancel(String id) {
        // status is fixed to "撤销".
        Map<String, Object> params = createParamsMap();
        params.put("status", "撤销");
        params.put("id", id);
        return API_SERVICE.workCancel(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 重新提交
     *
     * @param id
     * @param startTime
     * @param endTime
     * @param content
     * @param images
     * @return
     */
    public static Observable<String> workAfresh(String id, String startTime, String endTime, String content, List<LocalMedia> images) {
        // status is fixed to "重新提交", as in teacherLeaveAfresh, but without the approver and type
        // fields.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("id", id));
        list.add(MultipartBody.Part.createFormData("status", "重新提交"));
        list.add(MultipartBody.Part.createFormData("start_time", startTime));
        list.add(MultipartBody.Part.createFormData("end_time", endTime));
        list.add(MultipartBody.Part.createFormData("off_desc", content));
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.workAfresh(list)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 提交作业
     *
     * @param cid
     * @param images
     * @return
     */
    public static Observable<String> uploadWork(String cid, List<LocalMedia> images, String contents) {
        // description is added only when non-empty.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("c_id", cid));
        if (!TextUtils.isEmpty(contents)) {
            list.add(MultipartBody.Part.createFormData("description", contents));
        }
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                // Each LocalMedia item is logged at error level before its path is chosen.
                KLog.e("image", images.get(i).toString());
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.uploadWork(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 作业列表
     *
     * @param page
     * @param class_id
     * @param title
     * @return
     */
    public static Observable<List<HomeWork>> catWork(int page, String class_id, String title) {

        // Arguments go under keys that differ from their names: class_id→type and title→c_id.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("type", class_id);
        params.put("c_id", title);
        return API_SERVICE.catWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 学生作业答题
     *
     * @param title
     * @return
     */
    public static Observable<List<HomeWork>> getStuAnswerHomeWork(String title) {
        // The key depends on the role in Config: parents send c_id and teachers send id. Any other
        // role sends only TOKEN.
        Map<String, Object> params = createParamsMap();
        if (Config.getInstance().isParent()) {
            params.put("c_id", title);
        } else if (Config.getInstance().isTeacher()) {
            params.put("id", title);
        }
        return API_SERVICE.getStuAnswerHomeWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 作业动态
     *
     * @param page
     * @param school_code
     * @return
     */
    public static Observable<List<NodeContent>> getPublishWork(int page, String school_code, String class_code) {
        // type is sent only when non-empty.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        if (!TextUtils.isEmpty(school_code)) {
            params.put("type", school_code);
        }
        // class_id is added only for directors and teachers, and only when non-empty. Parents
        // never send it.
        if (Config.getInstance().isDirector() || Config.getInstance().isTeacher()) {
            if (!TextUtils.isEmpty(class_code)) {
                params.put("class_id", class_code);
            }
        }
        return API_SERVICE.getPublishWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 作业详情
     *
     * @param page
     * @return
     */
    public static Observable<List<HomeWork>> getSubmitWork(int page) {
        // Paged with rows 10; only the token and paging fields are sent.
        Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getSubmitWork(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 驳回
     *
     * @param uuid
     * @param studentCode
     * @param content
     * @return
     */
    public static Observable<String> editWorkStatus(String uuid, String studentCode, String content) {
        // Arguments go under keys that differ from their names: uuid→s_code, studentCode→c_id and
        // content→comment.
        Map<String, Object> params = createParamsMap();
        params.put("s_code", uuid);
        params.put("c_id", studentCode);
        params.put("comment", content);
        return API_SERVICE.editWorkStatus(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取提醒总数
     *
     * @param token
     * @return
     */
    public static Observable<String> getRemindSum(String token) {
        // The argument is sent under type; the session token is the TOKEN from createParamsMap.
        Map<String, Object> params = createParamsMap();
        params.put("type", token);
        return API_SERVICE.getRemindSum(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************首页***********************************************************/
    /**
     * 获取头部轮播图
     *
     * @return
     */
    public static Observable<List<NodeContent>> getBanner() {
        // Always cached under the fixed tag "getBanner". The token is the only request argument.
        return observableTransform(API_SERVICE.getBanner(getToken()),
                "getBanner", new TypeToken<List<NodeContent>>() {
                }, true);
    }


    /**
     * 获取内容
     *
     * @param page
     * @param nodeid
     * @param type
     * @return
     */
    public static Observable<List<NodeContent>> getNodeContent(int page, String nodeid, String type, String class_id) {
        // nodeId, type and class_id are each sent only when non-empty.
        final Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        if (!TextUtils.isEmpty(nodeid)) {
            params.put("nodeId", nodeid);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(class_id)) {
            params.put("class_id", class_id);
        }
        // Cached for page 1 under a tag built from the three filters, with null written as "null".
        // For example, nodeid "5", type null and class_id "c1" give "getNodeContent5_null_c1".
        return observableTransform(API_SERVICE.getNodeContent(params),
                String.format("getNodeContent%s_%s_%s", nodeid, type, class_id), new TypeToken<List<NodeContent>>() {
                }, page == 1);
    }

    /**
     * 获取咨询信息数据
     *
     * @param page
     * @param type
     * @return
     */
    public static Observable<List<NodeContent>> getPublicInfo(int page, String type, String class_id) {
        // type is always put, even when null; class_id only when non-empty.
        final Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        params.put("type", type);
        if (!TextUtils.isEmpty(class_id)) {
            params.put("class_id", class_id);
        }
        // Page 1 is cached per type and class pair, using the same "null" text rule as
        // getNodeContent.
        return observableTransform(API_SERVICE.getPublicInfo(params),
                String.format("getPublicInfo%s_%s", type, class_id), new TypeToken<List<NodeContent>>() {
                }, page == 1);
    }

    /**
     * 内容详情
     *
     * @param cId
     * @return
     */
    public static Observable<List<NodeContent>> getContentDetail(String cId) {
        // Sends c_id with the token and returns a list, even for one detail.
        Map<String, Object> params = createParamsMap();
        params.put("c_id", cId);
        return API_SERVICE.getContentDetail(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 上传视频
     *
     * @param plate
     * @param contents
     * @param fileName
     * @param typeId   为 -1 时不提交
     * @param vid
     * @param studId
     * @param classId
     * @param nodeId
     * @return
     */
    public static Observable<String> uploadVideo(String plate, String contents, String fileName, int typeId,
                                                 String vid, String studId, String classId, String nodeId) {
        // These checks test for null only, so empty strings are still sent. vid is put
        // unconditionally.
        Map<String, Object> params = createParamsMap();
        params.put("vid", vid);
        if (contents != null) {
            params.put("contents", contents);
        }
        if (fileName != null) {
            params.put("fileName", fileName);
        }
        // -1 marks "no type". Any other value is sent as its decimal text, so 3 becomes "3".
        if (typeId != -1) {
            params.put("typeId", "" + typeId);
        }
        if (nodeId != null) {
            params.put("node_id", nodeId);
        }
        if (plate != null) {
            params.put("plate", plate);
        }
        if (studId != null) {
            params.put("stud_id", studId);
        }
        if (classId != null) {
            params.put("class_id", classId);
        }
        return API_SERVICE.uploadVideo(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 发布作业
     *
     * @param title
     * @param s_id
     * @param classCode
     * @param token
     * @param status
     * @param images
     * @return
     */
    public static Observable<String> addHomeWork(String title, String s_id, String classCode, String token, String status,
                                                 List<LocalMedia> images) {
        // node_id is always the fixed "121", and the request posts to the same addContent endpoint
        // as addContent.
        List<MultipartBody.Part> list = createParamsList();
        list.add(MultipartBody.Part.createFormData("node_id", "121"));
        if (!TextUtils.isEmpty(title)) {
            list.add(MultipartBody.Part.createFormData("title", title));
        }
        if (!TextUtils.isEmpty(s_id)) {
            // The argument named s_id is sent as contents.
            list.add(MultipartBody.Part.createFormData("contents", s_id));
        }
        if (!TextUtils.isEmpty(classCode)) {
            list.add(MultipartBody.Part.createFormData("class_id", classCode));
        }
        // subject_name is sent only together with subject_code, and only when the token argument
        // is non-empty.
        if (!TextUtils.isEmpty(token)) {
            list.add(MultipartBody.Part.createFormData("subject_code", token));
            list.add(MultipartBody.Part.createFormData("subject_name", status));
        }
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.addContent(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 提交内容
     *
     * @param node_id
     * @param title
     * @param contact_relation
     * @param class_code
     * @param contact_id
     * @param images
     * @return
     */
    public static Observable<String> addContent(String node_id, String title, String contact_relation,
                                                String class_code, String contact_id, List<LocalMedia> images) {
        // Arguments go under keys that differ from their names: contact_relation→contents,
        // class_code→class_id and contact_id→stud_id. Each is sent only when non-empty.
        List<MultipartBody.Part> list = createParamsList();
        if (!TextUtils.isEmpty(node_id)) {
            list.add(MultipartBody.Part.createFormData("node_id", node_id));
        }
        if (!TextUtils.isEmpty(title)) {
            list.add(MultipartBody.Part.createFormData("title", title));
        }
        if (!TextUtils.isEmpty(contact_relation)) {
            list.add(MultipartBody.Part.createFormData("contents", contact_relation));
        }
        if (!TextUtils.isEmpty(class_code)) {
            list.add(MultipartBody.Part.createFormData("class_id", class_code));
        }
        if (!TextUtils.isEmpty(contact_id)) {
            list.add(MultipartBody.Part.createFormData("stud_id", contact_id));
        }
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                list.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.addContent(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 删除内容
     *
     * @param token
     * @return
     */
    public static Observable<String> delContent(String token) {
        // Sends the same id map as deleteContent, but to the delContent endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("id", token);
        return API_SERVICE.delContent(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 删除内容
     *
     * @param token
     * @return
     */
    public static Observable<String> deleteContent(String token) {
        // Sends the same id map as delContent, but to the deleteContent endpoint.
        Map<String, Object> params = createParamsMap();
        params.put("id", token);
        return API_SERVICE.deleteContent(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 趣味答题 播放视频
     *
     * @param uuid
     * @return
     */
    public static Observable<FunVideo> getFunAnswerVideoData(String uuid) {
        // type is fixed to "趣味答题", and the result is parsed as FunVideo.
        final Map<String, Object> params = createParamsMap();
        params.put("id", uuid);
        params.put("type", "趣味答题");
        return API_SERVICE.getFunAnswerVideoData(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 趣味多图 播放视频
     *
     * @param uuid
     * @return
     */
    public static Observable<VideoPath> getFunPicVideoData(String uuid) {
        // Same map shape as getFunAnswerVideoData with type "趣味多图", but the result is parsed as
        // VideoPath.
        final Map<String, Object> params = createParamsMap();
        params.put("id", uuid);
        params.put("type", "趣味多图");
        return API_SERVICE.getFunPicVideoData(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************今日食谱***********************************************************/

    /**
     * 获取今日食谱
     *
     * @return
     */
    public static Observable<List<Recipe>> getFoodList() {
        // "everyday" is passed as a second service argument. The result is always cached under the
        // fixed tag "getFoodList".
        return observableTransform(API_SERVICE.getFoodList(getToken(), "everyday"),
                "getFoodList", new TypeToken<List<Recipe>>() {
                }, true);
    }


    /**
     * 获取会员套餐
     *
     * @return
     */
    public static Observable<Vip> getVipPackage() {
        // The token is the only argument sent.
        return API_SERVICE.getVipPackages(getToken())
                .compose(RxSchedulers.io_main());
    }

    /*********************************支付***********************************************************/

    /**
     * 获取支付宝订单
     *
     * @param wares_code
     * @param amount
     * @return
     */
    public static Observable<String> getAlipayOrderInfo(String wares_code, String amount) {
        // goods_no is always sent; goods_price only when non-empty. getWepayOrderInfo builds the
        // same map.
        final Map<String, Object> params = createParamsMap();
        params.put("goods_no", wares_code);
        if (!TextUtils.isEmpty(amount)) {
            params.put("goods_price", amount);
        }
        return API_SERVICE.getAlipayOrderInfo(params)
                .compose(RxSchedulers.io_main());
    }


    /*********************************充值***********************************************************/

    /**
     * 支付宝支付-确认
     *
     * @param object
     * @return
     */
    public static Observable<String> alipayResultConfirm(String object) {
        // The payment result is sent unchanged under "data".
        final Map<String, Object> params = createParamsMap();
        params.put("data", object);
        return API_SERVICE.alipayResultConfirm(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 微信支付-获取订单
     *
     * @param wares_code
     * @param amount
     * @return
     */
    public static Observable<WepayOrderInfo> getWepayOrderInfo(String wares_code, String amount) {
        // Same map as getAlipayOrderInfo, returning WepayOrderInfo.
        final Map<String, Object> params = createParamsMap();
        params.put("goods_no", wares_code);
        if (!TextUtils.isEmpty(amount)) {
            params.put("goods_price", amount);
        }
        return API_SERVICE.getWepayOrderInfo(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 微信支付-确认
     *
     * @param u_id
     * @return
     */
    public static Observable<String> wepayResultConfirm(String u_id) {
        // The argument is sent as prepayid.
        final Map<String, Object> params = createParamsMap();
        params.put("prepayid", u_id);
        return API_SERVICE.wepayResultConfirm(params)
                .compose(RxSchedulers.io_main());
    }

    /*********************************平台会员***********************************************************/

    /**
     * 上层平台会员状态
     *
     * @return
     */
    public static Observable<VipStatus> getSvipStatus() {
        // The token is the only argument sent.
        return API_SERVICE.getSvipStatus(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 上层平台充值记录
     *
     * @param page
     * @return
     */
    public static Observable<List<PayRecords>> getPlatformPayRecords(int page) {
        // Page size and page are passed as positional String arguments, rows first: page 3 sends
        // "10" then "3".
        return API_SERVICE.getPlatformPayRecords(getToken(), String.valueOf(10), String.valueOf(page))
                .compose(RxSchedulers.io_main());

    }

    /**
     * 获取孩子列表
     *
     * @return
     */
    public static Observable<List<Child>> getChildList() {
        // The token is the only argument sent.
        return API_SERVICE.getChildList(getToken())
                .compose(RxSchedulers.io_main());
    }

    //********************************IM*****************************************************************

    public static Observable<String> getNeteaseIMAccount(String uuid){
        // Token and uuid are passed as two separate service arguments.
        return API_SERVICE.getNeteaseIMAccount(getToken(), uuid)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<DealSetPeople> getLeaveBackSetPeoples() {
        // The token is the only argument sent.
        return API_SERVICE.getLeaveBackSetPeoples(getToken())
                .compose(RxSchedulers.io_main());
    }


    /**
     * 请假类型
     *
     * @return
     */
    public static Observable<List<String>> getLeaveType() {
        // The token is the only argument sent.
        return API_SERVICE.getLeaveType(getToken())
                .compose(RxSchedulers.io_main());
    }


    /**
     * 员工名单
     *
     * @return
     */
    public static Observable<List<Staff>> getStaffList() {
        // The token is the only argument sent.
        return API_SERVICE.getStaffList(getToken())
                .compose(RxSchedulers.io_main());

    }

    /**
     * 二维码签到
     *
     * @param qrSign
     * @param avatar
     * @return
     */
    public static Observable<String> qrCodeSign(QrSign qrSign, String avatar) {
        // Base parts come from the String fields of QrSign. The optional photo part is named
        // work_pic.
        List<MultipartBody.Part> list = bean2List(qrSign);
        if (!TextUtils.isEmpty(avatar)) {
            File file = new File(avatar);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            list.add(MultipartBody.Part.createFormData("work_pic", file.getName(), requestFile));
        }
        return API_SERVICE.qrCodeSign(list)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 分园列表
     *
     * @return
     */
    public static Observable<List<Child>> getBranchSchool() {
        // The token is the only argument sent.
        return API_SERVICE.getBranchSchool(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 分园切换
     *
     * @param schoolCode
     * @return
     */
    public static Observable<String> switchSchool(String schoolCode) {
        // Sends school_code with the token.
        final Map<String, Object> params = createParamsMap();
        params.put("school_code", schoolCode);
        return API_SERVICE.switchSchool(params)
                .compose(RxSchedulers.io_main());
    }


    //**********************************成绩***********************************************************

    /**
     * 科目列表
     *
     * @return
     */
    public static Observable<List<List<Course>>> getClassSubject() {
        // The result is parsed as a list of lists of Course.
        return API_SERVICE.getClassSubject(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 积分、绩点
     *
     * @param class_code
     * @return
     */
    public static Observable<List<Score>> scoreReport(String class_code) {
        // class_code is sent only when non-empty.
        final Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(class_code)) {
            params.put("class_code", class_code);
        }
        return API_SERVICE.scoreReport(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 考试成绩
     *
     * @param s_id
     * @return
     */
    public static Observable<ScoreDetails> getExamsMark(String s_id) {
        // The s_id argument is sent as exam_code, and only when non-empty.
        final Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(s_id)) {
            params.put("exam_code", s_id);
        }
        return API_SERVICE.getExamsMark(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 成绩详情
     *
     * @param student_uuid
     * @param exam_code
     * @return
     */
    public static Observable<ScoreAnalysis> getExamsDetails(String student_uuid, String exam_code) {
        // Both identifiers are optional and left out when null or empty.
        final Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(student_uuid)) {
            params.put("student_uuid", student_uuid);
        }
        if (!TextUtils.isEmpty(exam_code)) {
            params.put("exam_code", exam_code);
        }
        return API_SERVICE.getExamsDetails(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 家长考试成绩
     *
     * @return
     */
    public static Observable<List<List<SubjectScore>>> getMyExams() {
        // The result is parsed as a list of lists of SubjectScore.
        return API_SERVICE.getMyExams(getToken())
                .compose(RxSchedulers.io_main());
    }


    //**********************************作业***********************************************************

    /**
     * 作业分析查询科目
     *
     * @return
     */
    public static Observable<List<Subject>> getSubjectInfo() {
        // The token is the only argument sent.
        return API_SERVICE.getSubjectInfo(getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 作业分析
     *
     * @return
     */
    public static Observable<List<SubjectScore>> getMyAnalysis(String subject, String student_uuid) {
        // subject is always sent. A class code is attached only when student_uuid is given and the
        // user is a teacher or director.
        final Map<String, Object> params = createParamsMap();
        params.put("subject", subject);
        if (!TextUtils.isEmpty(student_uuid)) {
            params.put("student_uuid", student_uuid);
            String selectClass = Config.getInstance().getTeacherSelectedClassId();
            String classCode = "";
            if (Config.getInstance().isTeacher() || Config.getInstance().isDirector()) {
                if (TextUtils.isEmpty(selectClass)) {
                    // With no class selected, the first class of User.get() is used. The current
                    // user must then have at least one class, or get(0) throws.
                    classCode = User.get().getClassList().get(0).getClass_code();
                } else {
                    classCode = selectClass;
                }
                params.put("class_code", classCode);
            }
        }
        params.put("start", "");
        params.put("end", "");
        return API_SERVICE.getMyAnalysis(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 科目列表
     *
     * @return
     */
    public static Observable<List<Subject>> getSubjectList() {
        // Calls the getClassSubject endpoint with an extra "true" argument. Unlike
        // getClassSubject, the result is parsed as a flat list of Subject.
        return API_SERVICE.getClassSubject(getToken(), "true")
                .compose(RxSchedulers.io_main());
    }

    /**
     * 作业提交情况
     *
     * @param cid
     * @param show
     * @return
     */
    public static Observable<List<HomeWorkSubmitCase>> getHomeWorkSubmitCaseByStatus(String cid, String show) {
        // Both values are put as given.
        final Map<String, Object> params = createParamsMap();
        params.put("c_id", cid);
        params.put("show", show);
        return API_SERVICE.getHomeWorkSubmitCaseByStatus(params)
                .compose(RxSchedulers.io_main());
    }

    /************************************朋友**********************************************************************************/

    /**
     * 园丁列表
     *
     * @param page
     * @return
     */
    public static Observable<List<Gardener>> getTeacherInfosList(int page) {
        // Paged with rows 10; only the token and paging fields are sent.
        final Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getTeacherInfosList(params)
                .compose(RxSchedulers.io_main());
    }


    //消息

    /**
     * 获取消息列表
     */
    public static Observable<MsgResult> getMsgReachList(String type) {
        // Sends type with the token.
        final Map<String, Object> params = createParamsMap();
        params.put("type", type);
        return API_SERVICE.getMsgReachList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * @param id
     * @return
     */
    public static Observable<Object> updateMsgReachStatus(String id) {
        // Sends the message id with the token.
        final Map<String, Object> params = createParamsMap();
        params.put("id", id);
        return API_SERVICE.updateMsgReachStatus(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 编辑消息
     *
     * @param id
     * @param content
     * @param receivers
     * @return
     */
    public static Observable<Object> editMessageReach(String id, String content, String receivers) {
        // receivers is sent as the caller's preformatted string.
        final Map<String, Object> params = createParamsMap();
        params.put("id", id);
        params.put("content", content);
        params.put("receivers", receivers);
        return API_SERVICE.editMessageReach(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 获取消息接收人
     *
     * @return
     */
    public static Observable<List<MessageReceiverEntity>> getRecipient() {
        // The token is the only argument sent.
        return API_SERVICE.getRecipient(getToken())
                .compose(RxSchedulers.io_main());
    }

    //活动

    public static Observable<List<Activities>> getActivity(int page) {
        // Paged with rows 10; only the token and paging fields are sent.
        final Map<String, Object> params = createParamsMap();
        params.put("rows", 10);
        params.put("page", page);
        return API_SERVICE.getActivity(params)
                .compose(RxSchedulers.io_main());
    }

    //标签
    public static Observable<List<Label>> getTagList() {
        // The token is the only argument sent.
        return API_SERVICE.getTagList(getToken())
                .compose(RxSchedulers.io_main());
    }


    /**
     * 绑定标签
     *
     * @return
     */
    public static Observable<Object> bindTag(List<Label> list) {
        // Ids are collected in list order and duplicates are kept. An empty list sends an empty id
        // list, and a null list throws.
        List<String> ids = new ArrayList<>();
        for (Label label : list) {
            ids.add(label.getId());
        }
        return API_SERVICE.bindTag(getToken(), ids)
                .compose(RxSchedulers.io_main());
    }

    //圈

    public static Observable<List<User>> searchUser(String s) {
        // Token and search text are passed as two separate service arguments.
        return API_SERVICE.searchUser(getToken(), s)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 我的关注列表
     *
     * @return
     */
    public static Observable<FollowList> getFollowList(String uuid) {
        // uuid is optional and left out when null or empty.
        final Map<String, Object> params = createParamsMap();
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        return API_SERVICE.getFollowList(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends a map holding only TOKEN.
     */
    public static Observable<List<RecommendUser>> getRecommendUser() {
        final Map<String, Object> params = createParamsMap();
        return API_SERVICE.getRecommendUser(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Paged with rows 10.
     */
    public static Observable<List<ContentList>> getFollowerContent(int index) {
        final Map<String, Object> params = createParamsMap();
        params.put("page", index);
        params.put("rows", 10);
        // The page and row count are written to the log before the request is built.
        String msg = "page-->" + index + ",  rows--->" + 10;
        Log.e("setDataSource", msg);
        return API_SERVICE.getFollowerContent(params)
                .compose(RxSchedulers.io_main());
    }

    //用户关注
    public static Observable<String> addFollow(List<String> users) {
        // The uuids are joined by getString into one comma-separated value.
        final Map<String, Object> params = createParamsMap();
        params.put("uuid", getString(users));
        return API_SERVICE.addFollow(params)
                .compose(RxSchedulers.io_main());
    }

    //首页

    /**
     * 活动
     *
     * @return
     */
    public static Observable<List<Activities>> getIndexActivity(int page) {
        // Paged with rows 10.
        final Map<String, Object> params = createParamsMap();
        params.put("page", page);
        params.put("rows", 10);
        return API_SERVICE.getIndexActivity(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Coordinates are passed as given, even when null.
     */
    public static Observable<List<ContentList>> getRecommendContent(int page, String longitude, String latitude) {
        final Map<String, Object> params = createParamsMap();
        params.put("page", page);
        params.put("rows", 10);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        return API_SERVICE.getRecommendContent(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the default school code of the user stored in Config, so a logged-in user is required.
     * The overload below takes the code explicitly.
     */
    public static Observable<List<SchoolNode>> getSchoolNode() {
        final Map<String, Object> params = createParamsMap();
        params.put("school_code", Config.getInstance().getUser().getDef_school_code());
        return API_SERVICE.getSchoolNode(params)
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends a map holding only TOKEN.
     */
    public static Observable<List<ManageClass>> getManageClass() {
        final Map<String, Object> params = createParamsMap();
        return API_SERVICE.getManageClass(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * Same endpoint as getSchoolNode(), with a school code supplied by the caller.
     */
    public static Observable<List<SchoolNode>> getSchoolNode(String schoolCode) {
        final Map<String, Object> params = createParamsMap();
        params.put("school_code", schoolCode);
        return API_SERVICE.getSchoolNode(params)
                .compose(RxSchedulers.io_main());
    }

    //拼接
    private static String getString(List<String> users) {
        // Joins with commas and adds none at the end: ["u1","u2"] gives "u1,u2", and an empty list
        // gives the initial empty text. A null list throws.
        String type = "";
        for (int i = 0; i < users.size(); i++) {
            if (i == 0) {
                type = type + users.get(i);
            } else {
                type = type + "," + users.get(i);
            }
        }
        return type;
    }

    /**
     * 绑定园所
     *
     * @param realname
     * @param desc
     * @param images
     * @return
     */
    public static Observable<String> bindSchool(String realname, String desc, List<LocalMedia> images) {
        // name and phone come from the stored user. The realname argument is sent as description
        // and desc as school_code.
        final Map<String, Object> params = createParamsMap();
        params.put("name", Config.getInstance().getUser().getname());
        params.put("description", realname);
        params.put("phone", Config.getInstance().getUser().getPhone());
        params.put("school_code", desc);
        return API_SERVICE.bindSchool(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<String> bindChild(String name, String id, String relate, String desc, String realname) {
        // Arguments go under keys that differ from their names: realname→name, name→s_name,
        // id→s_code, relate→relation and desc→description.
        final Map<String, Object> params = createParamsMap();
        params.put("name", realname);
        params.put("s_name", name);
        params.put("s_code", id);
        params.put("relation", relate);
        params.put("description", desc);
        return API_SERVICE.bindChild(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<List<ApplyListBean>> getBindList(int page, String type) {
        // type is put even when null.
        final Map<String, Object> params = createParamsMap();
        params.put("page", page);
        params.put("rows", 10);
        params.put("type", type);
        return API_SERVICE.getBindList(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<FollowList> getFansList(String uuid, int page) {
        // Sends uuid and page but no rows value.
        final Map<String, Object> params = createParamsMap();
        params.put("uuid", uuid);
        params.put("page", page);
        return API_SERVICE.getFansList(params)
                .compose(RxSchedulers.io_main());
    }

    //发布记录
    public static Observable<List<ContentList>> getPublishList(int page, String uuid) {
        // Paged with rows 10 for the given uuid.
        final Map<String, Object> params = createParamsMap();
        params.put("uuid", uuid);
        params.put("page", page);
        params.put("rows", 10);
        return API_SERVICE.getPublishList(params)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<List<ContentList>> getPhonePublishList(int page) {
        // Uses the same publish-list endpoint as getPublishList, adding user_src "mobile".
        final Map<String, Object> params = createParamsMap();
        params.put("uuid", "");
        params.put("page", page);
        params.put("user_src", "mobile");
        params.put("rows", 10);
        return API_SERVICE.getPublishList(params)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 新闻动态详情
     *
     * @param id
     * @return
     */
    public static Observable<ContentList> getNewsDetail(String id) {
        // Uses the getContentDetail overload that takes the token and id as separate arguments.
        // getContentDetail(String) sends a map instead.
        return API_SERVICE.getContentDetail(getToken(), id)
                .compose(RxSchedulers.io_main());
    }


    /**
     * 取消关注
     *
     * @param id
     * @return
     */
    public static Observable<Object> cancelFollow(String id) {
        // Token and id are passed as two separate service arguments.
        return API_SERVICE.cancelFollow(getToken(), id).compose(RxSchedulers.io_main());
    }


    public static Observable<List<CommentInfo>> getCommentList(String id) {
        // Not paged, unlike getCommentList(String, int), which uses a different endpoint and
        // returns Comment items.
        return API_SERVICE.getCommentList(getToken(), id).compose(RxSchedulers.io_main());
    }


    public static Observable<List<CommentInfo>> getReplyDetail(String id, String reply, String type) {
        // Arguments go under keys that differ from their names: id→topicId, reply→commentId and
        // type→topicType.
        final Map<String, Object> params = createParamsMap();
        params.put("topicId", id);
        params.put("commentId", reply);
        params.put("topicType", type);
        return API_SERVICE.getReplyDetail(params).compose(RxSchedulers.io_main());
    }

    /**
     * 获取评论回复详情
     *
     * @param id    动态id
     * @param reply 评论id
     */
    public static Observable<List<CommentInfo>> getCommentReplyDetail(String id, String reply) {
        // Fixes topicType to "content" for replies to news content.
        return getReplyDetail(id, reply, "content");
    }

    /**
     * 添加回复
     *
     * @param uuid
     * @param content
     * @param id
     * @param reply
     * @return
     */
    public static Observable<Object> addReply(String uuid, String content, String type, String id, String reply) {
        // The arguments go under uuid, content, topicType, topicId and commentId.
        final Map<String, Object> params = createParamsMap();
        params.put("uuid", uuid);
        params.put("content", content);
        params.put("topicType", type);
        params.put("topicId", id);
        params.put("commentId", reply);
        return API_SERVICE.addReply(params).compose(RxSchedulers.io_main());
    }

    /**
     * 评论内容
     *
     * @param id 动态id
     */
    public static Observable<Object> addNewsDetailContentReply(String uuid, String content, String id, String reply) {
        // Delegates to addReply with topicType fixed to "content".
        return addReply(uuid, content, "content", id, reply);
    }


    //********特异功能


    /**
     * 记录操作  点赞 收藏
     *
     * @return
     */
    public static Observable<Object> recordContentExt(String id, String type) {
        // Token, content id and operation type are passed as separate service arguments.
        return API_SERVICE.recordContentExt(getToken(), id, type).compose(RxSchedulers.io_main());
    }

    /**
     * 点赞
     *
     * @param id
     * @return
     */
    public static Observable<Object> recordContentLike(String id) {
        // Delegates to recordContentExt with type "1".
        return recordContentExt(id, "1");
    }

    /**
     * 收藏
     *
     * @param id
     * @return
     */
    public static Observable<Object> recordContentCollect(String id) {
        // Delegates to recordContentExt with type "2".
        return recordContentExt(id, "2");
    }


    public static Observable<List<TaskInfo>> getTaskList(String page, String rows) {
        // Page and rows are passed as positional String arguments after the token.
        return API_SERVICE.getTaskList(getToken(), page, rows).compose(RxSchedulers.io_main());
    }


    public static Observable<List<SchoolNodeContent>> getNodeContents(String schoolCode, String nodeId, String page) {
        // schoolCode and nodeId are always put; rows is the String "10".
        final Map<String, Object> params = createParamsMap();
        params.put("schoolCode", schoolCode);
        params.put("nodeId", nodeId);
        params.put("page", page);
        params.put("rows", String.valueOf(10));
        return API_SERVICE.getNodeContents(params).compose(RxSchedulers.io_main());
    }

    public static Observable<List<SchoolNodeContent>> getNodeContents(String schoolCode, String classCode, String nodeId, String page) {
        // Like the three-argument overload, but classCode and nodeId are each left out when null
        // or empty.
        final Map<String, Object> params = createParamsMap();
        params.put("schoolCode", schoolCode);
        if (!TextUtils.isEmpty(classCode)) {
            params.put("classCode", classCode);
        }
        if (!TextUtils.isEmpty(nodeId)) {
            params.put("nodeId", nodeId);
        }
        params.put("page", page);
        params.put("rows", String.valueOf(10));
        return API_SERVICE.getNodeContents(params).compose(RxSchedulers.io_main());
    }


    /**
     * 获取任务回复列表
     *
     * @param id   动态id
     * @param page
     * @return
     */
    public static Observable<List<TaskComment>> getTaskComment(String id, String page) {
        // Sends topicId with the paging fields; rows is the String "10".
        final Map<String, Object> params = createParamsMap();
        params.put("topicId", id);
        params.put("page", page);
        params.put("rows", String.valueOf(10));
        return API_SERVICE.getTaskComment(params).compose(RxSchedulers.io_main());
    }


    /**
     * 获取我收到的任务回复
     *
     * @param page
     * @return
     */
    public static Observable<List<TaskComment>> getMyTaskReply(String page) {
        // Token and page are passed as two separate service arguments.
        return API_SERVICE.getMyTaskReply(getToken(), page).compose(RxSchedulers.io_main());
    }


    /**
     * 获取我评论的任务
     *
     * @param page
     * @return
     */
    public static Observable<List<TaskComment>> getMyTaskComment(String page) {
        // Token and page are passed as two separate service arguments.
        return API_SERVICE.getMyTaskComment(getToken(), page).compose(RxSchedulers.io_main());
    }


    /**
     * 已读列表
     *
     * @param id
     * @return
     */
    public static Observable<List<TaskReceive>> getReaderList(String id) {
        // Token and id are passed as two separate service arguments.
        return API_SERVICE.getReaderList(getToken(), id).compose(RxSchedulers.io_main());
    }

     //********活动相关-start

    /**
     * 班级活动
     *
     * @param classCode
     * @param page
     * @return
     */
    public static Observable<List<ClassActivity>> getActivityList(String classCode, String page) {
        // classCode is sent as class_code; rows is the String "10".
        final Map<String, Object> params = createParamsMap();
        params.put("class_code", classCode);
        params.put("page", page);
        params.put("rows", String.valueOf(10));
        return API_SERVICE.getActivityList(params).compose(RxSchedulers.io_main());
    }


    /**
     * 活动详情
     *
     * @param id
     * @return
     */
    public static Observable<ClassActivity> getActivityDetail(String id) {
        // Token and id are passed as two separate service arguments.
        return API_SERVICE.getActivityDetail(getToken(), id).compose(RxSchedulers.io_main());
    }


    /**
     * 报名
     *
     * @param id
     * @return
     */
    public static Observable<Object> applyActivity(String id) {
        // Token and id are passed as two separate service arguments.
        return API_SERVICE.applyActivity(getToken(), id).compose(RxSchedulers.io_main());
    }


     //********活动相关-end


    //******************任务评论相关-start*******************************

    public static Observable<Object> commentTask(String id, String content, String videoPath, String receiver) {
        // videoPath is sent as a text field, not as an uploaded file. All three commentTask
        // overloads post to the same endpoint.
        List<MultipartBody.Part> parts = createParamsList();
        parts.add(MultipartBody.Part.createFormData("topicId", id));
        parts.add(MultipartBody.Part.createFormData("content", content));
        parts.add(MultipartBody.Part.createFormData("videoPath", videoPath));
        parts.add(MultipartBody.Part.createFormData("allowTransmit", receiver));
        return API_SERVICE.commentTask(parts).compose(RxSchedulers.io_main());
    }


    public static Observable<Object> commentTask(String id, String content, String receiver) {
        // The text-only variant, with no video path and no images.
        List<MultipartBody.Part> parts = createParamsList();
        parts.add(MultipartBody.Part.createFormData("topicId", id));
        parts.add(MultipartBody.Part.createFormData("content", content));
        parts.add(MultipartBody.Part.createFormData("allowTransmit", receiver));
        return API_SERVICE.commentTask(parts).compose(RxSchedulers.io_main());
    }


    public static Observable<Object> commentTask(String id, String content, List<LocalMedia> images, String receiver) {
        // Same text fields as the other overloads, plus image parts built with the shared pics_N
        // loop rule.
        List<MultipartBody.Part> parts = createParamsList();
        parts.add(MultipartBody.Part.createFormData("topicId", id));
        parts.add(MultipartBody.Part.createFormData("content", content));
        parts.add(MultipartBody.Part.createFormData("allowTransmit", receiver));
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                parts.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.commentTask(parts).compose(RxSchedulers.io_main());
    }


    //******************任务评论相关-end**********************************


    /******************************************************猜你想看*******************************************************/

    // 按类型筛选学校列表
    public static Observable<List<School>> getSchoolList(String type, String id, String page) {
        // Type, id and page are passed positionally, followed by a page size of "10".
        return API_SERVICE.getSchoolList(getToken(), type, id, page, String.valueOf(10)).compose(RxSchedulers.io_main());
    }

    // 发布内容
    public static Observable<String> addContent(AddContentParams params) {
        // Every field is sent only when non-empty. Posts to the same addContent endpoint as
        // addContent(...) and addHomeWork.
        List<MultipartBody.Part> parts = createParamsList();
        // As in editContent, conType is sent only when it is non-empty.
        if (!TextUtils.isEmpty(params.getConType())) {
            parts.add(MultipartBody.Part.createFormData("conType", params.getConType()));
        }
        String title = params.getTitle();
        if (!TextUtils.isEmpty(title)) {
            parts.add(MultipartBody.Part.createFormData("title", title));
        }
        String content = params.getContent();
        if (!TextUtils.isEmpty(content)) {
            parts.add(MultipartBody.Part.createFormData("content", content));
        }
        String vid = params.getVid();
        if (!TextUtils.isEmpty(vid)) {
            parts.add(MultipartBody.Part.createFormData("vid", vid));
        }
        String tagId = params.getTagId();
        if (!TextUtils.isEmpty(tagId)) {
            parts.add(MultipartBody.Part.createFormData("tagId", tagId));
        }

        String type = params.getType();
        if (!TextUtils.isEmpty(type)) {
            parts.add(MultipartBody.Part.createFormData("type", type));
        }

        String classCode = params.getClass_code();
        if (!TextUtils.isEmpty(classCode)) {
            parts.add(MultipartBody.Part.createFormData("class_code", classCode));
        }

        String showAddress = params.getShowAddress();
        if (!TextUtils.isEmpty(showAddress)) {
            parts.add(MultipartBody.Part.createFormData("showAddress", showAddress));
        }

        String address = params.getAddress();
        if (!TextUtils.isEmpty(address)) {
            parts.add(MultipartBody.Part.createFormData("address", address));
        }

        String stLat = params.getStLat();
        if (!TextUtils.isEmpty(stLat)) {
            parts.add(MultipartBody.Part.createFormData("stLat", stLat));
        }

        String stLng = params.getStLng();
        if (!TextUtils.isEmpty(stLng)) {
            parts.add(MultipartBody.Part.createFormData("stLng", stLng));
        }

        String lookRange = params.getLookRange();
        if (!TextUtils.isEmpty(lookRange)) {
            parts.add(MultipartBody.Part.createFormData("lookRange", lookRange));
        }
        // Images follow the shared rule: compressed path first, then the original path, and an
        // item with neither path stops the loop.
        List<LocalMedia> images = params.getImages();
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                parts.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.addContent(parts)
                .compose(RxSchedulers.io_main());
    }

    public static Observable<String> editContent(EditContentParams params) {
        // Sends the same optional fields as addContent(AddContentParams), plus id, the edited
        // image list and delIndex, to the editContent endpoint.
        List<MultipartBody.Part> parts = createParamsList();

        if (!TextUtils.isEmpty(params.getId())) {
            parts.add(MultipartBody.Part.createFormData("id", params.getId()));
        }

        // conType is sent only when it is non-empty.
        if (!TextUtils.isEmpty(params.getConType())) {
            parts.add(MultipartBody.Part.createFormData("conType", params.getConType() ));
        }
        String title = params.getTitle();
        if (!TextUtils.isEmpty(title)) {
            parts.add(MultipartBody.Part.createFormData("title", title));
        }

        String content = params.getContent();
        if (!TextUtils.isEmpty(content)) {
            parts.add(MultipartBody.Part.createFormData("content", content));
        }
        String vid = params.getVid();
        if (!TextUtils.isEmpty(vid)) {
            parts.add(MultipartBody.Part.createFormData("vid", vid));
        }
        String tagId = params.getTagId();
        if (!TextUtils.isEmpty(tagId)) {
            parts.add(MultipartBody.Part.createFormData("tagId", tagId));
        }
        String type = params.getType();
        if (!TextUtils.isEmpty(type)) {
            parts.add(MultipartBody.Part.createFormData("type", type));
        }
        String classCode = params.getClass_code();
        if (!TextUtils.isEmpty(classCode)) {
            parts.add(MultipartBody.Part.createFormData("class_code", classCode));
        }
        String showAddress = params.getShowAddress();
        if (!TextUtils.isEmpty(showAddress)) {
            parts.add(MultipartBody.Part.createFormData("showAddress", showAddress));
        }

        String address = params.getAddress();
        if (!TextUtils.isEmpty(address)) {
            parts.add(MultipartBody.Part.createFormData("address", address));
        }

        String stLat = params.getStLat();
        if (!TextUtils.isEmpty(stLat)) {
            parts.add(MultipartBody.Part.createFormData("stLat", stLat));
        }

        String stLng = params.getStLng();
        if (!TextUtils.isEmpty(stLng)) {
            parts.add(MultipartBody.Part.createFormData("stLng", stLng));
        }

        String lookRange = params.getLookRange();
        if (!TextUtils.isEmpty(lookRange)) {
            parts.add(MultipartBody.Part.createFormData("lookRange", lookRange));
        }
        // Empty placeholder beans are skipped, but the index still advances, so part names can
        // have gaps. For [network image, empty bean, local image], pics_0 carries the network URL
        // as text and pics_2 uploads the local file.
        List<EditImage> images = params.getEditImageList();
        if (images != null && images.size()!=0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                EditImage editImage = images.get(i);
                if(!editImage.isEmptyBean()){
                    if(editImage.isNetPic()) {
                        parts.add((MultipartBody.Part.createFormData("pics_" + i, editImage.getUrl())));
                    }else{
                        parts.add(createMultipartBody("pics_" + i, editImage.getPath()));
                    }
                }
            }
        }
        // delIndex is passed through only when non-empty.
        String delIndex = params.getDelIndex();
        if(!TextUtils.isEmpty(delIndex)){
            parts.add(MultipartBody.Part.createFormData("delIndex", delIndex));
        }
        return API_SERVICE.editContent(parts)
                .compose(RxSchedulers.io_main());
    }


    public static Observable<List<TeacherLectures>> getTeacherLectures(String id, String page) {
        // Id and page are passed positionally, followed by a page size of "10".
        return API_SERVICE.getTeacherLectures(getToken(), id, page, String.valueOf(10)).compose(RxSchedulers.io_main());
    }

    /**
     * vid 视频id
     * images 图片id路径
     */
    public static Observable<Object> addTask(String title, String content, String messageTemplate, String type,
                                             String vid, String className, List<String> recipient, List<LocalMedia> images) {
        // Every text field is sent only when non-empty. messageTemplate goes under allowComment,
        // type under answerType and className under classId.
        List<MultipartBody.Part> parts = createParamsList();
        if (!TextUtils.isEmpty(title)) {
            parts.add(MultipartBody.Part.createFormData("title", title));
        }
        if (!TextUtils.isEmpty(content)) {
            parts.add(MultipartBody.Part.createFormData("content", content));
        }
        if (!TextUtils.isEmpty(messageTemplate)) {
            parts.add(MultipartBody.Part.createFormData("allowComment", messageTemplate));
        }
        if (!TextUtils.isEmpty(type)) {
            parts.add(MultipartBody.Part.createFormData("answerType", type));
        }
        if (!TextUtils.isEmpty(className)) {
            parts.add(MultipartBody.Part.createFormData("classId", className));
        }
        if (recipient != null) {
            // A non-null recipient list is always sent, even when empty. appendReceiverUUidStr
            // then yields empty text.
            parts.add(MultipartBody.Part.createFormData("receivers", appendReceiverUUidStr(recipient)));
        }
        if (!TextUtils.isEmpty(vid)) {
            parts.add(MultipartBody.Part.createFormData("vid", vid));
        }
        if (images != null && images.size() != 0) {
            for (int i = 0, n = images.size(); i < n; i++) {
                String path = images.get(i).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = images.get(i).getPath();
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                }
                parts.add(createMultipartBody("pics_" + i, path));
            }
        }
        return API_SERVICE.addTask(parts).compose(RxSchedulers.io_main());
    }

    /**
     * Puts a comma after every id, including the last: ["a","b"] gives "a,b,", and an empty list
     * gives empty text. Unlike the private getString, this method is public.
     */
    public static String appendReceiverUUidStr(List<String> uuidList) {
        StringBuilder sb = new StringBuilder();
        for (String uuid : uuidList) {
            sb.append(uuid).append(",");
        }
        return sb.toString();
    }

    public static Observable<Object> addVideoTask(String title, String content, String messageTemplate, String className, List<String> recipient, String vid) {
        // answerType is "视频" and no image list is passed, so only the video id identifies the
        // media.
        return addTask(title, content, messageTemplate, "视频", vid, className, recipient, null);
    }

    public static Observable<Object> addImageTask(String title, String content, String messageTemplate, String className, List<String> recipient, List<LocalMedia> images) {
        // answerType is "图文". The empty vid literal is dropped by addTask's isEmpty check, so only
        // the image parts carry media.
        return addTask(title, content, messageTemplate, "图文", "", className, recipient, images);
    }

    /**
     * 获取接收人
     */
    public static Observable<List<User>> getAddTaskRecipient(String type) {
        // Token and type are passed as two separate service arguments.
        return API_SERVICE.getAddTaskRecipient(getToken(), type).compose(RxSchedulers.io_main());
    }


    public static Observable<Object> scanTvQrCode(String channel, String accessToken, String source) {
        // The token plus three scan values are passed as separate service arguments.
        return API_SERVICE.scanTvQrCode(getToken(), channel, accessToken, source).compose(RxSchedulers.io_main());
    }

    public static Observable<Object> confirmLoginTv(String scanToken) {
        // Token and scanToken are passed as two separate service arguments.
        return API_SERVICE.confirmLoginTv(getToken(), scanToken).compose(RxSchedulers.io_main());
    }


    public static Observable<Object> blacklisted(String uuid) {
        // Token and uuid are passed as two separate service arguments.
        return API_SERVICE.blacklisted(getToken(), uuid).compose(RxSchedulers.io_main());
    }


    //家长活动
    public static Observable<List<ClassActivity>> getConsultActivity(String schoolCode, String classCode, String page) {
        // schoolCode and class_code are put even when null.
        Map<String, Object> params = createParamsMap();
        params.put("schoolCode", schoolCode);
        params.put("class_code", classCode);
        params.put("page", page);
        params.put("rows", 10);
        return API_SERVICE.getConsultActivity(params).compose(RxSchedulers.io_main());
    }

    //投票
    public static Observable<List<ActivityOption>> consultVote(String id, String codes) {
        // Token, activity id and selected codes are passed as separate service arguments.
        return API_SERVICE.consultVote(getToken(), id, codes).compose(RxSchedulers.io_main());
    }

    //人员点名
    public static Observable<List<VoteInfo>> peopleSelect(String id, String page) {
        // Token, id and page are passed as separate service arguments.
        return API_SERVICE.peopleSelect(getToken(), id, page).compose(RxSchedulers.io_main());
    }


    //获取评论列表

    public static Observable<List<VideoComment>> getVideoComment(String videoId, String page) {
        // Video id and page are passed positionally, followed by a page size of "10".
        return API_SERVICE.getVideoComment(getToken(), videoId, page, String.valueOf(10)).compose(RxSchedulers.io_main());
    }

    //获取问题列表
    public static Observable<List<AskInfo>> getQuestionList(String videoId, String page) {
        // Same argument order as getVideoComment, for the question list.
        return API_SERVICE.getQuestionList(getToken(), videoId, page, String.valueOf(10)).compose(RxSchedulers.io_main());
    }

    //提问
    public static Observable<Object> askQuestion(String videoId, String content) {
        // Token, video id and question text are passed as separate service arguments.
        return API_SERVICE.askQuestion(getToken(), videoId, content).compose(RxSchedulers.io_main());
    }

    //推荐讲座

    public static Observable<List<TeacherLectures>> getRecommendVod(String page) {
        // Token and page are passed as two separate service arguments.
        return API_SERVICE.getRecommendVod(getToken(), page).compose(RxSchedulers.io_main());
    }

    //提交评论
    public static Observable<Object> commentVideo(String videoId, String stars, String content) {
        // stars is sent as the caller's string, unchanged.
        Map<String, Object> params = createParamsMap();
        params.put("videoId", videoId);
        params.put("stars", stars);
        params.put("content", content);
        return API_SERVICE.commentVideo(params).compose(RxSchedulers.io_main());
    }


    //点赞评论
    public static Observable<Object> likeComment(String type, String topicId) {
        // likeTaskComment, likeQuestionComment and likeContentComment all route through here, each
        // with its own fixed type.
        return API_SERVICE.likeComment(getToken(), type, topicId).compose(RxSchedulers.io_main());
    }


    //任务点赞
    public static Observable<Object> likeTaskComment(String topicId) {
        // Delegates with type "task".
        return likeComment("task", topicId);
    }

    //点赞问题
    public static Observable<Object> likeQuestionComment(String topicId) {
        // Delegates with type "question".
        return likeComment("question", topicId);
    }

    public static Observable<Object> likeContentComment(String topicId) {
        // Delegates with type "content".
        return likeComment("content", topicId);
    }


    //任务列表进入 已读
    public static Observable<Object> confirmRead(String topicId) {
        // Token and topicId are passed as two separate service arguments.
        return API_SERVICE.confirmRead(getToken(), topicId).compose(RxSchedulers.io_main());
    }

    /**
     * 黑名单
     */
    public static Observable<FollowList> getMyBlacklist() {
        // The token is the only argument sent; the result is parsed as FollowList.
        return API_SERVICE.getMyBlacklist(getToken()).compose(RxSchedulers.io_main());
    }

    /**
     * 移出黑名单
     */
    public static Observable<Object> removeBlacklist(String userId) {
        // Token and userId are passed as two separate service arguments.
        return API_SERVICE.removeBlacklist(getToken(), userId).compose(RxSchedulers.io_main());
    }


    /**
     * 直播列表
     */
    public static Observable<List<LiveInfo>> getLiveList(String type, String page) {
        // Type and page are passed positionally, followed by a page size of "10".
        return API_SERVICE.getLiveList(getToken(), type, page, String.valueOf(10)).compose(RxSchedulers.io_main());
    }

    public static Observable<String> getDisclaimer() {
        // No token or parameters are sent.
        return API_SERVICE.getDisclaimer().compose(RxSchedulers.io_main());
    }

    //获取注销验证码

    public static Observable<Object> getCloseSMSCode() {
        // The token is the only argument sent.
        return API_SERVICE.getCloseSMSCode(getToken()).compose(RxSchedulers.io_main());
    }

    //注销

    public static Observable<Object> applyCloseAccount(String code, String reason) {
        // Token, code and reason are passed as separate service arguments.
        return API_SERVICE.applyCloseAccount(getToken(), code, reason).compose(RxSchedulers.io_main());
    }

    //意见反馈

    public static Observable<Object> userFeedBack(String content, String phone) {
        // The third service argument is a fixed literal; only content and phone come from the
        // caller.
        return API_SERVICE.userFeedBack(getToken(), content, "", phone).compose(RxSchedulers.io_main());
    }

    //上传通讯录

    public static Observable<List<AddressBookInfo>> uploadAddressBook(String address) {
        // The device id from DeviceIdUtil is sent alongside the caller's address-book payload.
        return API_SERVICE.uploadAddressBook(getToken(), DeviceIdUtil.getDeviceId(App.getInstance()), address).compose(RxSchedulers.io_main());
    }


    public static Observable<List<AddressBookInfo>> getAddressRelation() {
        // Sends the token and the device id from DeviceIdUtil, with no other data.
        return API_SERVICE.getAddressRelation(getToken(), DeviceIdUtil.getDeviceId(App.getInstance())).compose(RxSchedulers.io_main());
    }

    /**
     * 首页直播
     */
    public static Observable<List<HomeLiveRoom>> getIndexLive(String page) {
        // page is the caller's String, while rows is the Integer 10.
        Map<String, Object> params = createParamsMap();
        params.put("page", page);
        params.put("rows", 10);
        return API_SERVICE.getIndexLive(params).compose(RxSchedulers.io_main());
    }


    /**
     * 获取申请开播权限
     *
     * @param type
     * @return
     */
    public static Observable<Object> checkLiveAuth(String type) {
        // Token and type are passed as two separate service arguments.
        return API_SERVICE.checkLiveAuth(getToken(), type).compose(RxSchedulers.io_main());
    }

    /**
     * 添加申请开播
     *
     * @param theme
     * @param startTime
     * @param endTime
     * @return
     */
    public static Observable<Object> addLiveApply(String theme, String startTime, String endTime) {
        // Theme and times are put as given, without checking that the start is before the end.
        Map<String, Object> params = createParamsMap();
        params.put("theme", theme);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        return API_SERVICE.addLiveApply(params).compose(RxSchedulers.io_main());
    }


    /**
     * 修改申请开播
     *
     * @param id
     * @param theme
     * @param startTime
     * @param endTime
     * @return
     */
    public static Observable<Object> updateLiveApply(String id, String theme, String startTime, String endTime) {
        // Same fields as addLiveApply, plus the id of the application being changed.
        Map<String, Object> params = createParamsMap();
        params.put("id", id);
        params.put("theme", theme);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        return API_SERVICE.updateLiveApply(params).compose(RxSchedulers.io_main());
    }


    /**
     * 取消申请开播
     *
     * @param id
     * @return
     */
    public static Observable<Object> cancelLiveApply(String id) {
        // Token and id are passed as two separate service arguments.
        return API_SERVICE.cancelLiveApply(getToken(), id).compose(RxSchedulers.io_main());
    }


    /**
     * 申请开播列表
     *
     * @return
     */
    public static Observable<List<ApplyLive>> getApplyLiveList(String status, String page) {
        // Token, status and page are passed as separate service arguments.
        return API_SERVICE.getApplyLiveList(getToken(), status, page).compose(RxSchedulers.io_main());
    }


    /**
     * 直播状态
     * @param cid
     * @return
     */
    public static Observable<LiveState> getLiveState(String cid) {
        // Sends cid with the token and returns a single LiveState.
        final Map<String, Object> params = createParamsMap();
        params.put("cid", cid);
        return API_SERVICE.getLiveState(params)
                .compose(RxSchedulers.io_main());
    }


}
