/*
 * Shared constants: label scopes, operation codes sent as digit strings, attendance, leave and
 * monitor status texts, content-type labels, generic key names, VIP states and third-party app
 * identifiers. They also hold an HTML wrapper for rich content and the base URL, which getBaseUrl
 * returns as a static interface method.
 */
package com.yl.hsstudy;

public interface Constant {
    //label标签总类
    String CLASS = "class";         //label在班级模块
    String SCHOOL = "school";       //label在学校模块
    String QUOTA = "quota";        //label在指标模块
    String PUBLIC = "public";      //label对于所有人可见
    String CUSTOM = "custom";      //label对于所有人不可见
    //操作方式
    String OPERATE_LIKE = "1";    //点赞
    String OPERATE_FAV = "2";     //收藏
    String OPERATE_SHARE = "3";   //分享
    String OPERATE_BROWSE = "4";  //浏览
    String OPERATE_COMMENT = "5"; //评论

    String PAYLOAD_LIKE = "like";
    /**
     * These are words, while the OPERATE codes are digit strings, so the two sets can't be swapped
     * for one another.
     */
    String PAYLOAD_FAV = "fav";

    //签到相关
    String SIGN_ED = "已签到";
    String SIGN_LEAVE = "请假";
    String SIGN_LATE = "迟到";
    String SIGN_EARLY = "早退";

    String SIGN_NORMAL = "正常";
    String SIGN_EXCEPTION = "签到异常";
    String SIGN_UN = "未签到";


    //审核状态
    String LEAVE_STATUS_WAIT = "待处理";
    String LEAVE_STATUS_AGREE = "同意";
    String LEAVE_STATUS_DISAGREE = "不同意";
    String LEAVE_STATUS_CANCEL = "撤销";

    //编辑label
    int LEAVE_EDIT_HANDLE = 1; //批准
    int LEAVE_EDIT_CANCEL = 2; //驳回
    int LEAVE_EDIT_AFRESH = 3; //重新编辑


    /**
     * The names say nothing about what they carry, so the side that puts a value in and the side
     * that reads it out must agree on what each key holds.
     */
    String KEY_STRING_1 = "String1";
    String KEY_STRING_2 = "String2";
    String KEY_STRING_3 = "String3";
    String KEY_STRING_4 = "String4";
    String KEY_BEAN_2 = "bean2";
    String KEY_INT_1 = "int1";
    String KEY_BEAN = "bean";
    String KEY_BOOLEAN_1 = "boolean1";

    //监控相关
    String MONITOR_STATUS_OFF = "停用";
    /**
     * Has the same text as SIGN_NORMAL, so a status string alone can't tell which of the two
     * groups it came from.
     */
    String MONITOR_STATUS_ON = "正常";

    String CONTENT_TYPE_ALBUM = "相册";
    String CONTENT_TYPE_FULL_SCREEN = "全屏视频";
    String CONTENT_TYPE_WINDOW_VIDEO = "窗口视频";
    String CONTENT_TYPE_GRAPHIC = "图文";
    String CONTENT_TYPE_FUN_PIC = "趣味多图";
    String CONTENT_TYPE_FUN_ANSWER = "趣味答题";

    //课堂类型
    String RELEASE_CLASSROOM = "live";//直播课
    /**
     * Has the same value as CLASS, so the two can't be told apart by value.
     */
    String RELEASE_CLASS = "class"; //实录课


    //VIP状态
    String VIP_STATUS_NO = "0";    //不是VIP
    String VIP_STATUS_YES = "1";   //是VIP
    String VIP_STATUS_TRIAL = "2"; //试用VIP
    String VIP_STATUS_FREE = "3";  //免费


    /**
     * Opening markup for rich content. The CSS scales images to full width. A script run on
     * window.onload collects every img src into an array and binds each image's click to
     * window.imagelistener.openImage(src, array, index), so the host must expose an object named
     * imagelistener. The body content and HTML_END must follow this string.
     */
    String HTML_START_WITH_CLICK = "<html><head><style type=\"text/css\"> img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\");var array=new Array(); for(var j=0;j<objs.length;j++){ array[j]=objs[j].src;} for(var i=0;i<objs.length;i++){ objs[i].i=i;objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}} window.onload = function(){ imageOnclick();}</script></head><body>";
    String HTML_END = "</body></html>";
    //时间选择控件字体大小
    int TIME_PICKER_TEXT_SIZE = 14;

    //release的域名
    String BASE_URL_RELEASE = "https://school.example/";
    //客服电话
    String CUSTOMER_SERVICE = "00000000000";
    //腾讯QQ服务
    String QQ_APP_ID = "YOUR_QQ_APP_ID";

    static String getBaseUrl() {
        // Always returns the release host; there is no other branch.
        return BASE_URL_RELEASE;
    }

    //微信公众号相关
    String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    //微博服务
    String WEI_BO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    String WEI_BO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Joins into one comma-separated scope list with no spaces and no trailing comma.
     */
    String WEI_BO_SCOPE = "email,"
            + "direct_messages_read,"
            + "direct_messages_write,"
            + "friendships_groups_read,"
            + "friendships_groups_write,"
            + "statuses_to_me_read,"
            + "follow_app_official_microblog,"
            + "invitation_write";

    String SHARE_NAME = "眯幼小学版";



}
