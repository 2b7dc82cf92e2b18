/*
 * Declares the client side of the app's backend HTTP API as a Retrofit service interface. Retrofit
 * builds the implementation at runtime, and each method returns an RxJava Observable that sends
 * its request only when subscribed. Relative paths resolve against the base URL set on the
 * Retrofit instance. The five methods taking an @Url argument call whatever absolute address the
 * caller passes. Requests go out as form fields, as lists of multipart parts, or as GET queries.
 * Many calls send the session token as a "TOKEN" field. Several server paths are bound to more
 * than one method, each with its own parameters and decoded type.
 */
package com.yl.hsstudy.rx;

import com.yl.hsstudy.bean.AccessToken;
import com.yl.hsstudy.bean.Activities;
import com.yl.hsstudy.bean.ActivityOption;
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
import com.yl.hsstudy.bean.Ranking;
import com.yl.hsstudy.bean.Recipe;
import com.yl.hsstudy.bean.RecommendUser;
import com.yl.hsstudy.bean.RedFlowerResult;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 登陆接口
     *
     * @param parameters 账号密码 角色信息
     * @return 账户信息
     */
    @FormUrlEncoded
    @POST("Interface/login")
    Observable<User> login(@FieldMap Map<String, Object> parameters);

    /**
     * 周记角色选择登陆
     *
     * @param parameters 角色信息
     * @return 账户信息
     */
    @FormUrlEncoded
    @POST("Interface/loginRoleInfoChoose")
    Observable<User> tpRoleChangeLogin(@FieldMap Map<String, Object> parameters);

    /**
     * 角色切换
     *
     * @param parameters className token childCode
     */
    @FormUrlEncoded
    @POST("Interface/chooseSchool")
    Observable<String> switchSchool(@FieldMap Map<String, Object> parameters);

    /**
     * 切换宝宝
     */
    @FormUrlEncoded
    @POST("Interface/chooseChild")
    Observable<String> switchChild(@FieldMap Map<String, Object> key);

    /**
     * 注册
     *
     * @param parameters phone,password,nickname
     */
    @FormUrlEncoded
    @POST("Interface/logon")
    Observable<String> register(@FieldMap Map<String, Object> parameters);

    /**
     * 更新密码
     *
     * @param parameters 旧密码 新密码
     */
    @FormUrlEncoded
    @POST("Interface/updatePassword")
    Observable<String> updatePassword(@FieldMap Map<String, Object> parameters);

    /**
     * 退出登陆
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("Interface/logout")
    Observable<String> logout(@Field("TOKEN") String token);

    /**
     * @param apiUrl     地址
     * @param parameters client_id,client_secret,grant_type,redirect_uri
     */
    @FormUrlEncoded
    @POST
    Observable<AccessToken> accessToken(@Url String apiUrl, @FieldMap Map<String, Object> parameters);

    /**
     * @param apiUrl 微博根地址
     * @param key    access_token,uid
     */
    @GET
    Observable<WeiBoUser> getWeiBo(@Url String apiUrl, @QueryMap Map<String, Object> key);

    /**
     * @param apiUrl 微信根地址
     * @param key    access_token,uid
     */
    @FormUrlEncoded
    @POST
    Observable<WeChatUser> getWeChat(@Url String apiUrl, @FieldMap Map<String, Object> key);

    /**
     * @param apiUrl 地址
     */
    @GET
    Observable<ResponseBody> getImgData(@Url String apiUrl);

    /**
     * @param key phone用户手机号，type：int， 验证类型：0绑定手机；1找回密码；2手机号一键登录 , has_pwd是否设置过密码，true true代表没有设置过密码,false代表设置过密码
     */
    @FormUrlEncoded
    @POST("Interface/getSMSCode")
    Observable<String> getSMSCode(@FieldMap Map<String, Object> key);

    /**
     * 图形验证码添加接口
     */
    @FormUrlEncoded
    @POST("Interface/findPasswordSendSMS")
    Observable<String> codeVerification(@FieldMap Map<String, Object> key);

    /**
     * 找回密码
     *
     * @param parameters phone newpwd/confirm code
     * @return Observable<String>
     */
    @FormUrlEncoded
    @POST("Interface/findPassword")
    Observable<String> resetPassword(@FieldMap Map<String, Object> parameters);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("Interface/bindPhone")
    Observable<User> bindPhone(@FieldMap Map<String, Object> key);

    /***
     * 找回密码修改密码
     */
    @FormUrlEncoded
    @POST("Interface/findUpdatePassword")
    Observable<String> findUpdatePassword(@FieldMap Map<String, Object> key);

    /***
     * 生成二维码信息
     */
    @FormUrlEncoded
    @POST("Interface/createQrCode")
    Observable<InviteCode> createCode(@Field("TOKEN") String TOKEN);

    /***
     * 添加宝宝信息(新)
     */
    @Multipart
    @POST("Interface/addParent")
    Observable<String> addParent(@Part List<MultipartBody.Part> key);

    /***
     * 修改宝宝信息(新)
     */
    @Multipart
    @POST("Interface/editParent")
    Observable<String> editParent(@Part List<MultipartBody.Part> key);

    /***
     * 删除宝宝信息(新)
     */
    @FormUrlEncoded
    @POST("Interface/delParent")
    Observable<String> delParent(@FieldMap Map<String, Object> key);

    /***
     * 家长列表
     */
    @FormUrlEncoded
    @POST("Interface/getParentList")
    Observable<List<ParentInfoNew>> getParentList(@FieldMap Map<String, Object> key);

    /***
     * 添加宝宝信息
     */
    @FormUrlEncoded
    @POST("Interface/addMemberParent")
    Observable<String> addMemberParent(@FieldMap Map<String, Object> key);

    /***
     * 修改宝宝信息
     */
    @Multipart
    @POST("Interface/editStudent")
    Observable<String> editStudent(@Part List<MultipartBody.Part> key);

    /***
     * 家庭成员列表
     */
    @FormUrlEncoded
    @POST("Interface/memberParentList")
    Observable<List<ParentInfoNew>> memberParentList(@Field("TOKEN") String TOKEN);

    /**
     * 修改用户资料
     * key 行业 nick 昵称 sex 性别 addr 地址 sign 个性签名
     */
    @FormUrlEncoded
    @POST("Interface/updateUserData")
    Observable<EditUserInfo> editUserInfo(@FieldMap Map<String, Object> key);

    @Multipart
    @POST("Interface/updateUserData")
    Observable<EditUserInfo> editUserFace(@Part List<MultipartBody.Part> key);

    /**
     * 绑定宝宝信息
     */
    @FormUrlEncoded
    @POST("Interface/bindChild")
    Observable<String> bindChild(@FieldMap Map<String, Object> key);

    /**
     * 绑定园信息
     */
    @FormUrlEncoded
    @POST("Interface/bindSchool")
    Observable<String> bindSchool(@FieldMap Map<String, Object> key);

    /**
     * 删除成长档案信息
     */
    @FormUrlEncoded
    @POST("Interface/delMessage")
    Observable<String> delMessage(@FieldMap Map<String, Object> key);


    /**
     * 修改成长档案信息
     */
    @FormUrlEncoded
    @POST("Interface/editMessage")
    Observable<String> editMessage(@FieldMap Map<String, Object> key);


    /**
     * 删除内容
     */
    @FormUrlEncoded
    @POST("Interface/delContent")
    Observable<String> delContent(@FieldMap Map<String, Object> key);


    /**
     * 获取版本更新
     */
    @FormUrlEncoded
    @POST("Interface/appEdition")
    Observable<UpdateAppBean> getNewAppInfo(@FieldMap Map<String, Object> key);

    /**
     * 发布内容
     */
    @Multipart
    @POST("Interface/addContent")
    Observable<String> addContent(@Part List<MultipartBody.Part> key);

    /**
     * FUN社区
     */
    @FormUrlEncoded
    @POST("Interface/getContentList")
    Observable<List<NodeContent>> getNodeContent(@FieldMap Map<String, Object> key);

    /****
     * 获取左右切换的节点
     */
    @FormUrlEncoded
    @POST("Interface/getSchoolNode")
    Observable<List<SchoolNode>> getSchoolNode(@FieldMap Map<String, Object> key);

    /**
     * FUN社区
     */
    @FormUrlEncoded
    @POST("Interface/getContentNode")
    Observable<List<Category>> getContentNode(@FieldMap Map<String, Object> key);


    /**
     * FUN贴详情
     */
    @FormUrlEncoded
    @POST("Interface/getContentDetail")
    Observable<List<NodeContent>> getContentDetail(@FieldMap Map<String, Object> key);

    /**
     * 发布列表
     */
    @FormUrlEncoded
    @POST("Interface/getPublishList")
    Observable<List<ContentList>> getPublishList(@FieldMap Map<String, Object> key);

    /**
     * 推荐用户
     */
    @FormUrlEncoded
    @POST("Interface/getRecommendUser")
    Observable<List<RecommendUser>> getRecommendUser(@FieldMap Map<String, Object> key);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("Interface/addFollow")
    Observable<String> addFollow(@FieldMap Map<String, Object> key);

    /**
     * 内容详情
     */
    @FormUrlEncoded
    @POST("Interface/getContentDetail")
    Observable<ContentList> getContentDetail(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("Interface/getFollowerContent")
    Observable<List<ContentList>> getFollowerContent(@FieldMap Map<String, Object> key);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("Interface/addComment")
    Observable<String> addComment(@FieldMap Map<String, Object> key);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("Interface/getCommentList")
    Observable<List<Comment>> getCommentList(@FieldMap Map<String, Object> key);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("Interface/getCommentList")
    Observable<List<CommentInfo>> getCommentList(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId);

    /**
     * 评论详情
     */
    @FormUrlEncoded
    @POST("Interface/getReplyDetail")
    Observable<List<CommentInfo>> getReplyDetail(@FieldMap Map<String, Object> key);

    /**
     * 获取推荐列表
     */
    @FormUrlEncoded
    @POST("Interface/getRecommendContent")
    Observable<List<ContentList>> getRecommendContent(@FieldMap Map<String, Object> key);

    /**
     * 获取支付宝订单信息
     */
    @FormUrlEncoded
    @POST("Trade/AliTrade/getTradeOrderInfo")
    Observable<String> getAlipayOrderInfo(@FieldMap Map<String, Object> key);

    /**
     * 获取微信订单信息
     */
    @FormUrlEncoded
    @POST("Trade/WeChatTrade/getTradeOrderInfo")
    Observable<WepayOrderInfo> getWepayOrderInfo(@FieldMap Map<String, Object> key);

    /**
     * 支付宝支付结果确认
     */
    @FormUrlEncoded
    @POST("Trade/AliTrade/syncTradeOrderRet")
    Observable<String> alipayResultConfirm(@FieldMap Map<String, Object> key);


    /**
     * 微信支付结果确认
     */
    @FormUrlEncoded
    @POST("Trade/WeChatTrade/syncTradeOrderRet")
    Observable<String> wepayResultConfirm(@FieldMap Map<String, Object> key);


    /**
     * 成长档案表
     */
    @FormUrlEncoded
    @POST("Interface/getPHRList")
    Observable<StudentPHRParent> getPHRData(@FieldMap Map<String, Object> key);

    /**
     * 成长档案字段删除
     */
    @FormUrlEncoded
    @POST("Interface/deletePHR")
    Observable<String> deletePHR(@FieldMap Map<String, Object> key);

    /**
     * 成长档案字段编辑
     */
    @FormUrlEncoded
    @POST("Interface/editPHR")
    Observable<String> editPHR(@FieldMap Map<String, String> key);

    /**
     * 添加健康信息
     */
    @FormUrlEncoded
    @POST("Interface/addHealth")
    Observable<String> addHealth(@FieldMap Map<String, Object> key);

    /**
     * 成长档案表
     */
    @FormUrlEncoded
    @POST("Interface/getPHRList")
    Observable<List<StudentPHR>> getPHRList(@FieldMap Map<String, Object> key);

    /**
     * 教师信息列表
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherInfosList")
    Observable<List<Gardener>> getTeacherInfosList(@FieldMap Map<String, Object> key);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("Interface/getFollowList")
    Observable<FollowList> getFollowList(@FieldMap Map<String, Object> key);

    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("Interface/getFansList")
    Observable<FollowList> getFansList(@FieldMap Map<String, Object> key);

    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("Interface/getFansList")
    Observable<List<User>> getFansList(@Field("TOKEN") String TOKEN, @Field("uuid") String uuid);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("Interface/cancelFollow")
    Observable<String> cancelFollow(@Field("TOKEN") String TOKEN, @Field("uuid") String uuid);

    /*****收藏列表******/
    @FormUrlEncoded
    @POST("Interface/getCollectList")
    Observable<List<ContentList>> getCollectList(@FieldMap Map<String, Object> key);

    /*****我的点赞列表******/
    @FormUrlEncoded
    @POST("Interface/getContentExt")
    Observable<List<ThumbUp>> getThumbUpList(@FieldMap Map<String, Object> key);

    /*****游戏评论列表******/
    @FormUrlEncoded
    @POST("Interface/getGameCommentList")
    Observable<List<PlayRoom>> getGameCommentList(@FieldMap Map<String, Object> f);

    /*****游戏评论详情******/
    @FormUrlEncoded
    @POST("Interface/getGameCommentList")
    Observable<List<PlayRoomAnswer>> getGameCommentDetail(@FieldMap Map<String, Object> f);

    /*****游戏房学生列表******/
    @FormUrlEncoded
    @POST("Screenface/getPlayroomStudents")
    Observable<List<SimpleStudent>> getPlayroomStudents(@FieldMap Map<String, Object> f);

    /*****评价选项******/
    @FormUrlEncoded
    @POST("Interface/getGameOption")
    Observable<List<Evaluate>> getEvaluateList(@Field("TOKEN") String t);

    /**
     * Sends a game evaluation to setGameComment. It sits beside getEvaluateList, which fetches the
     * selectable options from getGameOption, and getGameCommentList, which reads comments back.
     * Every map entry becomes one form field, with its value turned to a string by Retrofit's
     * string converter. The server only sees the keys the caller puts into the map, and this
     * interface defines no key set. A null map, or a null key or value inside it, makes Retrofit
     * fail the call before anything goes out. The reply is decoded as a plain String.
     */
    @FormUrlEncoded
    @POST("Interface/setGameComment")
    Observable<String> submitEvaluateData(@FieldMap Map<String, Object> f);

    /*****Fun答题视频******/
    @FormUrlEncoded
    @POST("Interface/playQuizVideo")
    Observable<FunVideo> getFunAnswerVideoData(@FieldMap Map<String, Object> f);

    /*****Fun答题视频******/
    @FormUrlEncoded
    @POST("Interface/playQuizVideo")
    Observable<VideoPath> getFunPicVideoData(@FieldMap Map<String, Object> f);

    /**
     * 校名列表
     */
    @FormUrlEncoded
    @POST("Interface/getSchoolList")
    Observable<List<School>> getSchoolList(@FieldMap Map<String, Object> key);

    /**
     * 校名列表
     */
    @FormUrlEncoded
    @POST("Interface/getSchoolList")
    Observable<List<School>> getSchoolList(@Field("TOKEN") String TOKEN);

    /**
     * 课程列表
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getSubjectList")
    Observable<List<Subject>> getClassSubject(@Field("TOKEN") String TOKEN, @Field("mySuject") String isMySubject);

    /**
     * 课程列表
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getSubjectList")
    Observable<List<List<Course>>> getClassSubject(@Field("TOKEN") String TOKEN);

    /**
     * 科目信息
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getSubjectInfo")
    Observable<List<Subject>> getSubjectInfo(@Field("TOKEN") String TOKEN);

    /**
     * 上课时间节点
     */
    @FormUrlEncoded
    @POST("Interface/getToFromSchoolTime")
    Observable<AttendanceTime> getToFromSchoolTime(@Field("TOKEN") String TOKEN);

    /**
     * 校名列表
     */
    @FormUrlEncoded
    @POST("Interface/getSchoolList")
    Observable<List<School>> getSchoolList(@Field("TOKEN") String TOKEN, @Field("condition") String condition, @Field("cityName") String cc, @Field("page") String page, @Field("rows") String rows);

    /**
     * 班级列表
     */
    @FormUrlEncoded
    @POST("Interface/getClassList")
    Observable<List<ClassSelect>> getClassList(@Field("TOKEN") String TOKEN);

    /**
     * 管理班级
     */
    @FormUrlEncoded
    @POST("Interface/getManageClass")
    Observable<List<ManageClass>> getManageClass(@FieldMap Map<String, Object> key);


    /**
     * 上课下课状态
     */
    @FormUrlEncoded
    @POST("Interface/showCamera")
    Observable<String> getMonitorStatus(@FieldMap Map<String, Object> key);

    /**
     * 园所列表
     */
    @FormUrlEncoded
    @POST("Interface/getBranchSchool")
    Observable<List<Child>> getBranchSchool(@Field("TOKEN") String TOKEN);


    /**
     * 摄像头上下课状态 type action
     * type 1=上下课, 2=摄像头,3=删除替班老师 4=回到幼儿园
     */
    @FormUrlEncoded
    @POST("Interface/changeCamera")
    Observable<String> monitorOnOff(@FieldMap Map<String, Object> key);

    /**
     * 宝宝列表
     */
    @FormUrlEncoded
    @POST("Interface/getChildList")
    Observable<List<Child>> getChildList(@Field("TOKEN") String TOKEN);


    /**
     * 投票人员列表
     */
    @FormUrlEncoded
    @POST("Interface/peopleSelect")
    Observable<List<VoteInfo>> peopleSelect(@Field("TOKEN") String token, @Field("activityId") String activityId, @Field("voteId") String voteId);

    /**
     * 投票
     */
    @FormUrlEncoded
    @POST("Interface/consultVote")
    Observable<List<ActivityOption>> consultVote(@Field("TOKEN") String token, @Field("activityId") String activityId, @Field("optId") String optId);

    /**
     * 报名活动
     */
    @FormUrlEncoded
    @POST("Interface/applyActivity")
    Observable<Object> applyActivity(@Field("TOKEN") String token, @Field("activityId") String activityId);

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("Interface/bindTag")
    Observable<Object> bindTag(@Field("TOKEN") String token, @Field("tags[]") List<String> tags);


    /**
     * 标签列表
     */
    @FormUrlEncoded
    @POST("Interface/getTagList")
    Observable<List<Label>> getTagList(@Field("TOKEN") String token);

    /**
     * 直播视频列表
     */
    @FormUrlEncoded
    @POST("Interface/getLiveVideoList")
    Observable<List<LiveVideo>> getLiveVideoList(@FieldMap Map<String, Object> map);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("Interface/getActivity")
    Observable<List<Activities>> getActivity(@FieldMap Map<String, Object> map);

    /**
     * 获取首页广告
     */
    @FormUrlEncoded
    @POST("Interface/getIndexTop")
    Observable<List<NodeContent>> getBanner(@Field("TOKEN") String token);

    /**
     * 学生列表
     */
    @FormUrlEncoded
    @POST("Interface/getStudentList")
    Observable<List<StudentInfo>> getStudentList(@Field("TOKEN") String token);


    /**
     * 学生列表（分页）
     */
    @FormUrlEncoded
    @POST("Interface/getStudentList")
    Observable<List<StudentInfo>> getStudentPageList(@FieldMap Map<String, Object> map);

    /**
     * 活动参与人列表
     */
    @FormUrlEncoded
    @POST("Interface/getRecord")
    Observable<List<ClassStudent>> getRecord(@FieldMap Map<String, Object> map);

    /**
     * 直播一览
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherLectures")
    Observable<List<TeacherLectures>> getTeacherLectures(@Field("TOKEN") String TOKEN, @Field("schoolCode") String code, @Field("page") String page, @Field("rows") String rows);

    /**
     * 推荐视频
     */
    @FormUrlEncoded
    @POST("Interface/getRecommendVod")
    Observable<List<TeacherLectures>> getRecommendVod(@Field("TOKEN") String TOKEN, @Field("uuid") String uuid);

    /**
     * 直播列表
     */
    @FormUrlEncoded
    @POST("Interface/getLiveList")
    Observable<List<LiveInfo>> getLiveList(@Field("TOKEN") String token, @Field("schoolCode") String schoolCode, @Field("page") String page, @Field("rows") String rows);

    /**
     * 报名活动列表
     */
    @FormUrlEncoded
    @POST("Interface/getEnrollActivity")
    Observable<List<ClassActivity>> getActivityList(@FieldMap Map<String, Object> map);

    /**
     * 推荐直播间
     */
    @FormUrlEncoded
    @POST("Interface/getIndexLive")
    Observable<List<HomeLiveRoom>> getIndexLive(@FieldMap Map<String, Object> map);

    /**
     * 审核中直播
     */
    @FormUrlEncoded
    @POST("Interface/getApplyLiveList")
    Observable<List<ApplyLive>> getApplyLiveList(@Field("TOKEN") String token, @Field("page") String page, @Field("rows") String rows);

    /**
     * 绑定申请列表
     */
    @FormUrlEncoded
    @POST("Interface/getBindList")
    Observable<List<ApplyListBean>> getBindList(@FieldMap Map<String, Object> map);

    /**
     * Submits a live broadcast application and decodes the reply as a bare Object. Callers can
     * therefore rely only on whether the call succeeded or failed, not on any typed field. Three
     * other methods here act on the same applications: updateLiveApply changes one,
     * cancelLiveApply withdraws one by its "id" field, and getApplyLiveList pages through those
     * under review. As with the other form calls, the map's keys become the field names exactly as
     * given. A null map, key or value fails the call before a request is sent.
     */
    @FormUrlEncoded
    @POST("Interface/addLiveApply")
    Observable<Object> addLiveApply(@FieldMap Map<String, Object> map);

    /**
     * Posts to the same getLiveList path as getLiveList above, but takes a free form map and
     * decodes each element as LiveRoomInfo instead of LiveInfo. getLiveList sends exactly the
     * TOKEN, schoolCode, page and rows fields. Here the caller chooses the fields, so this
     * overload can add or omit filters the fixed one cannot. Both methods read one server response
     * shape, so a change to that reply affects two decoded types at once. Paging in either case is
     * whatever the page and rows values ask for.
     */
    @FormUrlEncoded
    @POST("Interface/getLiveList")
    Observable<List<LiveRoomInfo>> getLiveRoomList(@FieldMap Map<String, Object> map);

    /**
     * 直播状态
     */
    @FormUrlEncoded
    @POST("Interface/getLiveState")
    Observable<LiveState> getLiveState(@FieldMap Map<String, Object> map);

    /**
     * 直播状态
     */
    @FormUrlEncoded
    @POST("Interface/getLiveStatus")
    Observable<String> getLiveStatus(@FieldMap Map<String, Object> map);

    /**
     * Edits an existing live broadcast application through updateLiveApply, with the caller's map
     * giving both the record to change and its new values. Like addLiveApply, the reply is decoded
     * as a bare Object, so success is judged only by the Observable completing without error.
     * Nothing in this interface enforces order. Whether an application must first exist, and still
     * be under review as listed by getApplyLiveList, is decided by the server. Map keys are sent
     * verbatim. A null map, key or value fails the call before a request is sent.
     */
    @FormUrlEncoded
    @POST("Interface/updateLiveApply")
    Observable<Object> updateLiveApply(@FieldMap Map<String, Object> map);

    /**
     * 注销账户
     */
    @FormUrlEncoded
    @POST("Interface/applyCloseAccount")
    Observable<Object> applyCloseAccount(@Field("TOKEN") String TOKEN, @Field("code") String code, @Field("noticePhone") String noticePhone);

    /**
     * 注销获取验证码
     */
    @FormUrlEncoded
    @POST("Interface/getCloseSMSCode")
    Observable<Object> getCloseSMSCode(@Field("TOKEN") String TOKEN);

    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST("Interface/cancelLiveApply")
    Observable<Object> cancelLiveApply(@Field("TOKEN") String TOKEN, @Field("id") String uuid);


    /**
     * 检查直播权限
     */
    @FormUrlEncoded
    @POST("Interface/checkLiveAuth")
    Observable<Object> checkLiveAuth(@Field("TOKEN") String TOKEN, @Field("cid") String uuid);


    /**
     * 确认登录TV
     */
    @FormUrlEncoded
    @POST("Interface/confirmLoginTv")
    Observable<Object> confirmLoginTv(@Field("TOKEN") String TOKEN, @Field("token") String uuid);

    /**
     * Sends two separate form fields, "TOKEN" and "token", because form field names are case
     * sensitive. The first carries the session token, the same as other calls. The second carries
     * the caller's token argument, the same field name confirmLoginTv uses for its second
     * argument. The "sl" and "cl" values pass through unchanged. A null argument drops only that
     * field from the body and does not fail the call. The reply is decoded as an Object, so
     * callers see only success or error. The follow-up is confirmLoginTv, or loginTV against an
     * absolute URL.
     */
    @FormUrlEncoded
    @POST("Interface/scanTvQrCode")
    Observable<Object> scanTvQrCode(@Field("TOKEN") String TOKEN, @Field("token") String token, @Field("sl") String sl, @Field("cl") String cl);


    /**
     * 确认登录TV
     */
    @GET()
    Observable<String> loginTV(@Url String url, @Query("TOKEN") String o);

    /**
     * 家庭号加入园区
     */
    @FormUrlEncoded
    @POST("Interface/inviteRegister")
    Observable<String> inviteRegister(@FieldMap Map<String, Object> key);


    /**
     * 上传视频
     */
    @FormUrlEncoded
    @POST("Interface/addMediaVideo")
    Observable<String> uploadVideo(@FieldMap Map<String, Object> key);

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST("Interface/getActivityDetail")
    Observable<ClassActivity> getActivityDetail(@Field("TOKEN") String TOKEN, @Field("id") String id);

    /**
     * 投票活动列表
     */
    @FormUrlEncoded
    @POST("Interface/getConsultActivity")
    Observable<List<ClassActivity>> getConsultActivity(@FieldMap Map<String, Object> map);

    /**
     * 教学计划
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherPlan")
    Observable<List<TeachingPlanInfo>> getTeacherPlanInfo(@FieldMap Map<String, Object> map);


    /**
     * 教学计划类型列表
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherPlanTypeList")
    Observable<List<String>> getTeacherPlanTypeList(@FieldMap Map<String, Object> map);

    /*****添加计划******/
    @Multipart
    @POST("Interface/editTeacherPlan")
    Observable<String> teacheringPlanEdit(@Part List<MultipartBody.Part> key);

    /*****删除计划******/
    @FormUrlEncoded
    @POST("Interface/delTeacherPlan")
    Observable<String> teacheringPlanDelete(@FieldMap Map<String, Object> key);


    /**
     * 信息公告
     */
    @FormUrlEncoded
    @POST("Interface/getNodeContents")
    Observable<List<SchoolNodeContent>> getNodeContents(@FieldMap Map<String, Object> key);

    /**
     * 信息公告列表
     */
    @FormUrlEncoded
    @POST("Interface/getPublicInfo")
    Observable<List<NodeContent>> getPublicInfo(@FieldMap Map<String, Object> key);

    /**
     * 我发布的作业
     */
    @FormUrlEncoded
    @POST("Interface/getPublishWork")
    Observable<List<NodeContent>> getPublishWork(@FieldMap Map<String, Object> key);


    /**
     * 作业提交情况
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/workSubmitInfo")
    Observable<List<HomeWorkSubmitCase>> getHomeWorkSubmitCaseByStatus(@FieldMap Map<String, Object> key);


    /**
     * 学生作业批改状态
     */
    @FormUrlEncoded
    @POST("Interface/getSubmitWork")
    Observable<List<HomeWork>> getSubmitWork(@FieldMap Map<String, Object> key);

    /**
     * 作业详情
     */
    @FormUrlEncoded
    @POST("Interface/getSubmitWork")
    Observable<List<HomeWork>> getStuAnswerHomeWork(@FieldMap Map<String, Object> key);

    /**
     * 作业批改
     */
    @FormUrlEncoded
    @POST("Interface/catWork")
    Observable<List<HomeWork>> catWork(@FieldMap Map<String, Object> key);

    /**
     * 作业重新布置
     */
    @FormUrlEncoded
    @POST("Interface/afreshWork")
    Observable<String> workCancel(@FieldMap Map<String, Object> key);

    /**
     * 作业重新布置
     */
    @Multipart
    @POST("Interface/afreshWork")
    Observable<String> workAfresh(@Part List<MultipartBody.Part> key);

    /**
     * 教师端二维码扫码签到
     */
    @Multipart
    @POST("Interface/qrCodeSignWork")
    Observable<String> qrCodeSign(@Part List<MultipartBody.Part> key);

    /**
     * 学生提交作业
     */
    @Multipart
    @POST("Interface/uploadWork")
    Observable<String> uploadWork(@Part List<MultipartBody.Part> key);

    /**
     * 用户协议和隐私政策
     */
    @GET("/Interface/getDisclaimer")
    Observable<String> getDisclaimer();

    /**
     * 记录内容操作
     */
    @FormUrlEncoded
    @POST("Interface/recordContentExt")
    Observable<Object> recordContentExt(@Field("TOKEN") String TOKEN, @Field("contentId") String contentId, @Field("type") String type);

    /**
     * 邀请二维码
     */
    @FormUrlEncoded
    @POST("Interface/getInviteQRCode")
    Observable<ResponseBody> getInviteCodeImg(@Field("TOKEN") String TOKEN);

    /**
     * 职位列表
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherType")
    Observable<List<Staff>> getStaffList(@Field("TOKEN") String TOKEN);

    /**
     * 学生详情
     */
    @FormUrlEncoded
    @POST("Interface/getStudInfo")
    Observable<SimpleStudent> getStudInfo(@FieldMap Map<String, Object> key);

    /****
     * 请假 逻辑过渡
     */
    @FormUrlEncoded
    @POST("Interface/workAttence")
    Observable<String> workAttence(@FieldMap Map<String, Object> map);

    /****
     * 修改上班状态
     */
    @FormUrlEncoded
    @POST("Interface/editWorkStatus")
    Observable<String> editWorkStatus(@FieldMap Map<String, Object> map);

    /****
     * 提醒数量
     */
    @FormUrlEncoded
    @POST("Interface/getRemindSum")
    Observable<String> getRemindSum(@FieldMap Map<String, Object> map);

    /**
     * 发布内容
     */
    @FormUrlEncoded
    @POST("Interface/releaseContent")
    Observable<String> releaseContent(@FieldMap Map<String, Object> map);


    /**
     * 已发布内容
     */
    @FormUrlEncoded
    @POST("Interface/getReleaseContent")
    Observable<List<NodeContent>> getReleaseContent(@FieldMap Map<String, Object> map);

    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("Interface/blacklisted")
    Observable<Object> blacklisted(@Field("TOKEN") String token, @Field("uuid") String uuid);

    /**
     * 人员类型
     */
    @FormUrlEncoded
    @POST("Interface/getPeopleTypeName")
    Observable<List<Option>> getPeopleType(@Field("TOKEN") String token);

    /**
     * 证件类型
     */
    @FormUrlEncoded
    @POST("Interface/getCardType")
    Observable<List<Option>> getCardType(@Field("TOKEN") String token);

    /**
     * 关系
     */
    @FormUrlEncoded
    @POST("Interface/getRelation")
    Observable<List<Option>> getRelation(@Field("TOKEN") String token);

    /**
     * 性别
     */
    @FormUrlEncoded
    @POST("Interface/getGenderName")
    Observable<List<Option>> getSexType(@Field("TOKEN") String token);

    /**
     * 民族
     */
    @FormUrlEncoded
    @POST("Interface/getNationalName")
    Observable<List<Option>> getNationalName(@Field("TOKEN") String token);

    /**
     * 修改消息送达
     */
    @FormUrlEncoded
    @POST("Interface/editMessageReach")
    Observable<Object> editMessageReach(@FieldMap Map<String, Object> f);


    /**
     * 用户反馈
     */
    @FormUrlEncoded
    @POST("Interface/userFeedBack")
    Observable<Object> userFeedBack(@Field("TOKEN") String token, @Field("content") String content, @Field("pics") String pics, @Field("phone") String phone);

    /**
     * 更新消息送达状态
     */
    @FormUrlEncoded
    @POST("Interface/updateMsgReachStatus")
    Observable<Object> updateMsgReachStatus(@FieldMap Map<String, Object> map);


    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("Interface/likeComment")
    Observable<Object> likeComment(@Field("TOKEN") String TOKEN, @Field("type") String type, @Field("commentId") String commentId);


    /**
     * FunClass的消息列表
     */
    @FormUrlEncoded
    @POST("Interface/getMsgReachList")
    Observable<MsgResult> getMsgReachList(@FieldMap Map<String, Object> map);

    /**
     * 删除内容
     */
    @FormUrlEncoded
    @POST("Interface/deleteContent")
    Observable<String> deleteContent(@FieldMap Map<String, Object> map);

    /**
     * 内容操作
     */
    @FormUrlEncoded
    @POST("Interface/recordContentExt")
    Observable<String> contentOperate(@FieldMap Map<String, Object> map);

    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("Interface/removeBlacklist")
    Observable<Object> removeBlacklist(@Field("TOKEN") String token, @Field("uuid") String uuid);

    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("Interface/getMyBlacklist")
    Observable<FollowList> getMyBlacklist(@Field("TOKEN") String token);

    /**
     * VIP状态
     */
    @FormUrlEncoded
    @POST("Interface/getSvipStatus")
    Observable<VipStatus> getSvipStatus(@Field("TOKEN") String token);

    /***
     * VIP列表
     */
    @FormUrlEncoded
    @POST("Trade/Goods/getPlatGoodsList")
    Observable<Vip> getVipPackages(@Field("TOKEN") String token);

    /*****教师信箱******/
    @FormUrlEncoded
    @POST("Interface/addTeacherMail")
    Observable<String> addTeacherMail(@FieldMap Map<String, Object> key);

    /**
     * 添加任务
     */
    @Multipart
    @POST("Interface/addTask")
    Observable<Object> addTask(@Part List<MultipartBody.Part> key);

    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST("Interface/getTaskList")
    Observable<List<TaskInfo>> getTaskList(@Field("TOKEN") String token, @Field("class_code") String claseCode, @Field("school_code") String schoolCode);

    /**
     * 任务指定接收人
     */
    @FormUrlEncoded
    @POST("Interface/getRecipient")
    Observable<List<User>> getAddTaskRecipient(@Field("TOKEN") String token, @Field("class_code") String claseCode);

    /**
     * 根据身份获取园所网组成员列表
     */
    @FormUrlEncoded
    @POST("Interface/getRecipient")
    Observable<List<MessageReceiverEntity>> getRecipient(@Field("TOKEN") String token);

    /**
     * 批改作业
     */
    @Multipart
    @POST("Interface/commentTask")
    Observable<Object> commentTask(@Part List<MultipartBody.Part> key);

    /**
     * 我的任务评论
     */
    @FormUrlEncoded
    @POST("Interface/getMyTaskComment")
    Observable<List<TaskComment>> getMyTaskComment(@Field("TOKEN") String TOKEN, @Field("topicId") String topicId);

    /**
     * 评价列表
     */
    @FormUrlEncoded
    @POST("Interface/getMyTaskReply")
    Observable<List<TaskComment>> getMyTaskReply(@Field("TOKEN") String TOKEN, @Field("topicId") String topicId);


    /**
     * 确认已读
     */
    @FormUrlEncoded
    @POST("Interface/confirmRead")
    Observable<Object> confirmRead(@Field("TOKEN") String TOKEN, @Field("topicId") String topicId);


    /**
     * 阅读人列表
     */
    @FormUrlEncoded
    @POST("Interface/getReaderList")
    Observable<List<TaskReceive>> getReaderList(@Field("TOKEN") String TOKEN, @Field("topicId") String topicId);

    /**
     * 任务评论列表
     */
    @FormUrlEncoded
    @POST("Interface/getTaskComment")
    Observable<List<TaskComment>> getTaskComment(@FieldMap Map<String, Object> key);

    /**
     * 问答列表
     */
    @FormUrlEncoded
    @POST("Interface/getQuestionList")
    Observable<List<AskInfo>> getQuestionList(@Field("TOKEN") String TOKEN, @Field("videoId") String id, @Field("page") String page, @Field("rows") String rows);


    /**
     * 监控类别
     */
    @FormUrlEncoded
    @POST("Interface/showCamera")
    Observable<List<MonitorCategory>> getMonitorList(@Field("TOKEN") String TOKEN);


    /**
     * 提问
     */
    @FormUrlEncoded
    @POST("Interface/askQuestion")
    Observable<Object> askQuestion(@Field("TOKEN") String TOKEN, @Field("videoId") String sub, @Field("content") String content);


    /**
     * 评论视频
     */
    @FormUrlEncoded
    @POST("Interface/commentVideo")
    Observable<Object> commentVideo(@FieldMap Map<String, Object> key);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("Interface/getVideoComment")
    Observable<List<VideoComment>> getVideoComment(@Field("TOKEN") String TOKEN, @Field("videoId") String id, @Field("page") String page, @Field("rows") String rows);


    /**
     * 判断是否上班
     */
    @FormUrlEncoded
    @POST("Interface/judgeWorking")
    Observable<AttendanceTime> judgeWorking(@Field("TOKEN") String token);


    /**
     * 月考勤记录
     */
    @FormUrlEncoded
    @POST("Interface/getMonthMachine")
    Observable<List<SchoolRecord>> getMonthMachine(@FieldMap Map<String, Object> f);

    /**
     * @return 对应园长审批的教师考勤
     */
    @FormUrlEncoded
    @POST("Interface/getMonthAttence")
    Observable<List<SchoolRecord>> getTeacherSignByDate(@FieldMap Map<String, Object> f);

    /**
     * @return 幼儿园选取老师
     */
    @FormUrlEncoded
    @POST("Interface/getTeacherAttence")
    Observable<List<SchoolRecord>> getKindergartenTeacherSign(@Field("TOKEN") String token, @Field("date") String date);


    /**
     * @return 签到数量统计
     */
    @FormUrlEncoded
    @POST("Interface/getClassMachine")
    Observable<List<SignClass>> getSignStatisticsAll(@Field("TOKEN") String token, @Field("date") String date);

    /**
     * @return 签到列表
     */
    @FormUrlEncoded
    @POST("Interface/classMachine")
    Observable<List<SchoolRecord>> getSignStatisticsByClass(@FieldMap Map<String, Object> f);

    /**
     * 获取对应时间段的考勤列表
     */
    @FormUrlEncoded
    @POST("Interface/getGateMachine")
    Observable<List<SchoolRecord>> getGateMachineRecord(@FieldMap Map<String, Object> f);

    /**
     * 我发布的留言
     */
    @FormUrlEncoded
    @POST("Interface/getMyComments")
    Observable<List<Comment>> getMyComments(@FieldMap Map<String, Object> f);

    /**
     * 我发布的内容
     */
    @FormUrlEncoded
    @POST("Interface/getMyContents")
    Observable<List<NodeContent>> getMyContents(@FieldMap Map<String, Object> f);

    /**
     * Reads a per subject analysis from the InterfaceSenior group of paths, which also serves the
     * exam, score and subject calls below. Each element is decoded as SubjectScore, the same type
     * getMyExams uses. There, though, the reply is a list of lists, one inner list per exam, while
     * here it is a single flat list. A change to SubjectScore therefore affects both decodings.
     * The map supplies every form field, including any token. A null map, key or value fails the
     * call before it is sent.
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getMyAnalysis")
    Observable<List<SubjectScore>> getMyAnalysis(@FieldMap Map<String, Object> f);

    /**
     * 考试详情
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getExamsDetails")
    Observable<ScoreAnalysis> getExamsDetails(@FieldMap Map<String, Object> f);


    /**
     * @return 各个考试
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getMyExams")
    Observable<List<List<SubjectScore>>> getMyExams(@Field("TOKEN") String token);

    /**
     * 考试成绩
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/getExamsMark")
    Observable<ScoreDetails> getExamsMark(@FieldMap Map<String, Object> f);

    /**
     * 成绩报告
     */
    @FormUrlEncoded
    @POST("InterfaceSenior/scoreReport")
    Observable<List<Score>> scoreReport(@FieldMap Map<String, Object> f);

    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("Interface/searchUser")
    Observable<List<User>> searchUser(@Field("TOKEN") String code, @Field("condition") String condition);

    /**
     * 闯关返回榜单
     */
    @FormUrlEncoded
    @POST("Interface/pointRanks")
    Observable<List<Ranking>> ranking(@FieldMap Map<String, Object> f);

    /**
     * 小红花规则
     */
    @FormUrlEncoded
    @POST("Interface/pointRanks")
    Observable<RedFlowerResult> getRedFlowerRule(@Field("TOKEN") String token);


    /**
     * 通知列表
     */
    @FormUrlEncoded
    @POST("Interface/getYlMessage")
    Observable<List<Notice>> getNoticeList(@FieldMap Map<String, Object> f);

    /**
     * 获取群聊信息（园网组）
     */
    @FormUrlEncoded
    @POST("Interface/getImAccid")
    Observable<String> getNeteaseIMAccount(@Field("TOKEN") String token, @Field("phone") String phone);

    /**
     * Posts a reply through addReply using caller supplied form fields, and decodes the reply as a
     * bare Object, so only completion or error carries meaning. Reading replies back goes through
     * other paths, such as getReplyDetail, which this method does not call. The map alone decides
     * which item is being answered and what text is sent. Retrofit adds no fields of its own
     * beyond the map's entries. A null map, key or value makes the call fail before any request
     * leaves the device.
     */
    @FormUrlEncoded
    @POST("Interface/addReply")
    Observable<Object> addReply(@FieldMap Map<String, Object> f);

    /**
     * 缴费记录
     */
    @FormUrlEncoded
    @POST("Interface/getOrders")
    Observable<List<PayRecords>> getPlatformPayRecords(@Field("TOKEN") String TOKEN, @Field("rows") String rows, @Field("page") String page);

    /**
     * 请假审批人设置
     */
    @FormUrlEncoded
    @POST("Interface/getOffWorkSetting")
    Observable<DealSetPeople> getLeaveBackSetPeoples(@Field("TOKEN") String TOKEN);

    /**
     * 假类型列表
     */
    @FormUrlEncoded
    @POST("Interface/getOffworkType")
    Observable<List<String>> getLeaveType(@Field("TOKEN") String t);

    /**
     * 请假
     */
    @Multipart
    @POST("Interface/workLeave")
    Observable<String> workLeave(@Part List<MultipartBody.Part> key);

    /**
     * 请假处理
     */
    @FormUrlEncoded
    @POST("Interface/workLeave")
    Observable<String> workLeaveHandle(@FieldMap Map<String, Object> f);

    /**
     * 请假列表
     */
    @FormUrlEncoded
    @POST("Interface/getOffWorkList")
    Observable<List<Leave>> getOwnWork(@FieldMap Map<String, Object> f);

    /**
     * 请假列表
     */
    @FormUrlEncoded
    @POST("Interface/getOffWorkList")
    Observable<List<Leave>> getManageWork(@FieldMap Map<String, Object> f);

    /**
     * 待审批请假列表
     */
    @FormUrlEncoded
    @POST("Interface/getOffWorkList")
    Observable<List<Leave>> getWaitWork(@FieldMap Map<String, Object> f);

    /**
     * 首页活动
     */
    @FormUrlEncoded
    @POST("Interface/getIndexActivity")
    Observable<List<Activities>> getIndexActivity(@FieldMap Map<String, Object> f);

    /**
     * 修改内容
     */
    @Multipart
    @POST("Interface/editContent")
    Observable<String> editContent(@Part List<MultipartBody.Part> key);

    /**
     * 食谱列表
     */
    @FormUrlEncoded
    @POST("Interface/getFoodList")
    Observable<List<Recipe>> getFoodList(@Field("TOKEN") String TOKEN, @Field("type") String type);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("Interface/report")
    Observable<String> report(@FieldMap Map<String, Object> key);

    /**
     * 通讯录关系
     */
    @FormUrlEncoded
    @POST("Interface/getAddressRelation")
    Observable<List<AddressBookInfo>> getAddressRelation(@Field("TOKEN") String TOKEN, @Field("serialNumber") String serialNumber);

    /**
     * 上传通讯录
     */
    @FormUrlEncoded
    @POST("Interface/uploadAddressBook")
    Observable<List<AddressBookInfo>> uploadAddressBook(@Field("TOKEN") String TOKEN, @Field("serialNumber") String serialNumber, @Field("phones") String phones);

}
