/*
 * Shows one homework item taken from the shared node-content cache: the author's avatar, name,
 * subject, time and HTML body in a WebView, with a list of student submission cases below.
 * initView builds the list adapter over the presenter's case list. initData then fills the header,
 * renders the body and asks the presenter for the "submit" cases. The two tabs in onViewClicked
 * recolor themselves and request either "submit" or "unsubmit" cases, and
 * updateSubmitCaseRecyclerViewView redraws the list. Tapping a case that has a comment status
 * opens the review screen with that case and the homework id.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.HomeWorkSubmitCaseAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.HomeWorkSubmitCase;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.contract.TeacherHomeworkDetailsContract;
import com.yl.hsstudy.mvp.presenter.TeacherHomeworkDetailsPresenter;
import com.yl.hsstudy.other.MJavascriptInterface;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.NodeContentCache;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class TeacherHomeworkDetailsActivity extends BaseActivity<TeacherHomeworkDetailsContract.Presenter> implements TeacherHomeworkDetailsContract.View {

    protected ImageView ivAvatar;
    protected TextView tvAuthor;
    protected TextView tvObject;
    protected TextView tvTime;
    protected WebView web;
    protected RecyclerView mRv;
    protected TextView tvHaveSubmit;
    protected View vHaveSubmit;
    protected TextView tvUnSubmit;
    protected View vUnSubmit;

    /**
     * Built over the list returned by the presenter and refreshed with notifyDataSetChanged rather
     * than replaced, so presenter-side list changes appear on redraw.
     */
    private HomeWorkSubmitCaseAdapter mAdapter;
    /**
     * Null until initData runs; the click handlers read its id, so they depend on initData having
     * completed.
     */
    private NodeContent mNodeContent;

    @Override
    protected void initMVP() {
        mPresenter = new TeacherHomeworkDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_teacher_detail;
    }

    @Override
    protected void initView() {
        setTitle("作业");
        initWebView(web);
        LinearLayoutManager mngr = new LinearLayoutManager(this);
        mRv.setLayoutManager(mngr);
        mAdapter = new HomeWorkSubmitCaseAdapter(mContext, mPresenter.getHomeWorkSubmitCaseList());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Cases without a comment status are ignored, so only those rows lead to the
                // review screen.
                HomeWorkSubmitCase bean = mAdapter.getDatas().get(position);
                if (bean == null || TextUtils.isEmpty(bean.getComment_status())) {
                    return;
                }
                Intent intent = new Intent(mContext, ReviewHomeWorkActivity.class);
                intent.putExtra("bean", bean);
                // The homework id travels with the case so the review screen knows which homework
                // it belongs to.
                intent.putExtra("String1", mNodeContent.getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mRv.setAdapter(mAdapter);

    }

    private void initWebView(WebView web) {
        web.setClickable(false);
        web.setFocusable(false);
        web.setHorizontalScrollBarEnabled(false);
        // The name "imagelistener" must match window.imagelistener in the script built by setHtml,
        // or image taps do nothing.
        web.addJavascriptInterface(new MJavascriptInterface(mContext), "imagelistener");
        WebSettings webSettings = web.getSettings();
        webSettings.setDefaultFontSize(16);
        // Needed for the image-tap script injected by setHtml.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false); //隐藏按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

    }

    /**
     * Wraps the body in a page whose style scales every image to full width, and whose script, on
     * load, collects all image sources and gives each image an onclick. That onclick passes its
     * own src, the whole array and its index; with three images, tapping the second sends its src,
     * the three-source array and 1.
     */
    protected void setHtml(WebView web, String content) {
        String head = "<head><style type=\"text/css\"> img{width:100%;height:auto} body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> " +
                "function imageOnclick(){ " +
                "var objs = document.getElementsByTagName(\"img\");var array=new Array(); " +
                "for(var j=0;j<objs.length;j++){ " +
                "array[j]=objs[j].src;} " +
                "for(var i=0;i<objs.length;i++){ " +
                "objs[i].i=i;" +
                "objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}} " +
                "window.onload = function(){ imageOnclick();}</script></head>";
        String html = "<html>" + head + "<body>" + content + "</body></html>";
        // A null base URL means relative links in the content have no base to resolve against.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
        // The cache must have been filled with the chosen homework before this screen starts; a
        // null entry fails on the next line.
        mNodeContent = NodeContentCache.getInstance().getNodeContent();
        ImageManager.getInstance().loadCircleImage(mContext, mNodeContent.getPic_url(), ivAvatar);
        tvAuthor.setText(mNodeContent.getZhname());
        tvObject.setText(mNodeContent.getSubject_name());
        tvTime.setText(DateUtil.str2Str(mNodeContent.getOperate_time(), "MM-dd HH:mm"));
        setHtml(web, mNodeContent.getHtml());
        // Starts on the submitted tab, which matches the tab layout's initial selection.
        mPresenter.getHomeWorkSubmitCaseByStatus(mNodeContent.getId(), "submit");
    }

    /**
     * The chosen tab gets the theme color on both its text and underline, and the other tab gets
     * the "right" color; then the list for that status is requested.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_haveSubmit:
                tvHaveSubmit.setTextColor(getResources().getColor(R.color.theme_color));
                vHaveSubmit.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tvUnSubmit.setTextColor(getResources().getColor(R.color.right));
                vUnSubmit.setBackgroundColor(getResources().getColor(R.color.right));

                mPresenter.getHomeWorkSubmitCaseByStatus(mNodeContent.getId(), "submit");
                break;
            case R.id.ll_unSubmit:
                tvHaveSubmit.setTextColor(getResources().getColor(R.color.right));
                vHaveSubmit.setBackgroundColor(getResources().getColor(R.color.right));
                tvUnSubmit.setTextColor(getResources().getColor(R.color.theme_color));
                vUnSubmit.setBackgroundColor(getResources().getColor(R.color.theme_color));
                mPresenter.getHomeWorkSubmitCaseByStatus(mNodeContent.getId(), "unsubmit");
                break;
        }
    }

    @Override
    public void updateSubmitCaseRecyclerViewView() {
        // Guarded because the presenter may report before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
