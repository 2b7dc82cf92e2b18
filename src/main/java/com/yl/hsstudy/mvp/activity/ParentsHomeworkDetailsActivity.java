/*
 * Shows one homework item to a parent. In initData the item is taken from NodeContentCache, its
 * header is filled and the teacher's HTML goes into web1. The presenter is then asked for the
 * student's answer. The answer comes back through updateHomeWorkReplyData: it fills web2 and, when
 * present, the teacher's comment. The submit button opens SubmitHomeWorkActivity for a result, and
 * an OK result reloads the answer, marks the cached item as submitted and passes OK on. Every path
 * that reads mNodeContent needs initData to have run first.
 */
package com.yl.hsstudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.HomeWork;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.HomeWorkContract;
import com.yl.hsstudy.mvp.presenter.HomeWorkPresenter;
import com.yl.hsstudy.other.MJavascriptInterface;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.NodeContentCache;

public class ParentsHomeworkDetailsActivity extends BaseActivity<HomeWorkContract.Presenter>
        implements HomeWorkContract.View {

    /**
     * A single code used both to start the submit screen and to match its result.
     */
    private static int mRequestCode = 110;

    protected ImageView ivAvatar;
    protected TextView tvAuthor;
    protected TextView tvObject;
    protected TextView tvTime;
    protected WebView web1;
    protected WebView web2;
    protected Button btnSubmit;

    public void onSubmitClicked() {
        // Title, id and contents go under the keys String1 to String3, and the receiving screen
        // must read the same keys.
        Intent it = new Intent(mContext, SubmitHomeWorkActivity.class);
        it.putExtra("String1", mNodeContent.getTitle());
        it.putExtra("String2", mNodeContent.getId());
        it.putExtra("String3", mNodeContent.getContents());
        startActivityForResult(it, mRequestCode);
    }

    protected ImageView ivAnswerAvatar;
    protected TextView tvAnswerAuthor;
    protected TextView tvAnswerTime;
    protected LinearLayout llAnswer;

    protected ImageView ivReplyAvatar;
    protected TextView tvReplyAuthor;
    protected TextView tvReplyContent;
    protected LinearLayout llReply;

    private NodeContent mNodeContent;

    @Override
    protected void initMVP() {
        mPresenter = new HomeWorkPresenter(this);
    }

    @Override
    protected void initView() {

        setTitle("作业");

        // Both web views get the same settings before any HTML is loaded into them.
        initWebView(web1);
        initWebView(web2);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView mWebView) {
        // Taps are not handled at the view level. Image clicks reach Java through the JavaScript
        // bridge instead.
        mWebView.setClickable(false);
        mWebView.setFocusable(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Exposes the bridge to page scripts as window.imagelistener. This name must match the one
        // the script in setHtml calls.
        mWebView.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setDefaultFontSize(16);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setBuiltInZoomControls(false);
        //设置是否允许WebView使用File协议
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
    }

    protected void setHtml(WebView mWebView, String html) {

        // Wraps the fragment in a page that scales images to full width. On load, the script
        // collects every img src into one array and tags each image with its index. A tap then
        // calls openImage(src, allSrcs, index): with three images, tapping the second passes index
        // 1.
        String js = "<html><head><style type=\"text/css\"> img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\");var array=new Array(); for(var j=0;j<objs.length;j++){ array[j]=objs[j].src;} for(var i=0;i<objs.length;i++){ objs[i].i=i;objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}} window.onload = function(){ imageOnclick();}</script></head><body>" + html + "</body></html>";
        // With a null base URL, relative links inside the HTML don't resolve against any server.
        mWebView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
    }

    @Override
    public String getHomeWorkId() {
        // The presenter reads the id through this, so initData must already have loaded
        // mNodeContent.
        return mNodeContent.getId();
    }

    @Override
    public void setSubmitBtnStatus(int visibility) {
        btnSubmit.setVisibility(visibility);
    }

    @Override
    public void updateHomeWorkReplyData(HomeWork homeWork) {
        // The student avatar path is prefixed with the base URL, while the teacher avatar's
        // pic_url is used as it is.
        llAnswer.setVisibility(View.VISIBLE);
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + homeWork.getPic_url(), ivAnswerAvatar);
        tvAnswerAuthor.setText(homeWork.getStu_name());
        tvAnswerTime.setText(DateUtil.str2Str(homeWork.getUpload_time(), "MM-dd HH:mm"));
        setHtml(web2, homeWork.getHtml());

        String reply = homeWork.getComment();
        // The reply block is shown only for a non-empty comment. It is never hidden again here, so
        // once shown it stays visible.
        if (!TextUtils.isEmpty(reply)) {
            llReply.setVisibility(View.VISIBLE);
            // The reply is credited to the homework's author from mNodeContent.
            ImageManager.getInstance().loadCircleImage(mContext, mNodeContent.getPic_url(), ivReplyAvatar);
            tvReplyAuthor.setText(mNodeContent.getZhname());
            tvReplyContent.setText(reply);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parents_work_detail;
    }

    @Override
    protected void initData() {
        // The item comes from the shared cache filled by the opening screen and must be non-null
        // here.
        mNodeContent = NodeContentCache.getInstance().getNodeContent();

        ImageManager.getInstance().loadCircleImage(mContext, mNodeContent.getPic_url(), ivAvatar);
        tvAuthor.setText(mNodeContent.getZhname());
        tvObject.setText(mNodeContent.getSubject_name());
        // The operate time is reformatted to month-day hour:minute.
        tvTime.setText(DateUtil.str2Str(mNodeContent.getOperate_time(), "MM-dd HH:mm"));
        setHtml(web1, mNodeContent.getHtml());

        // The header is filled first, then the student's answer is requested.
        mPresenter.getStuAnswerHomeWork();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for its own request. A cancel leaves everything unchanged.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            // Reloads the answer so the newly submitted work shows up.
            mPresenter.getStuAnswerHomeWork();
            // handed in: the list's row (HomeworkFragment, request 110) shows it
            mNodeContent.setIs_submit(1);
            // Passes OK on to whichever screen opened this one, so it can refresh.
            setResult(Activity.RESULT_OK);
        }
    }
}
