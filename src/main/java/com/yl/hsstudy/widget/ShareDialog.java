/*
 * Bottom sheet offering five sharing targets (QQ, Qzone, WeChat chat, WeChat Moments and WeChat
 * favorites), each forwarding the stored share fields to the matching TencentUtils method. The
 * caller stores content with setShareContent and then calls show. A click on any target shares and
 * closes the sheet, while cancel only closes it. The dialog is built once in the constructor and
 * rebuilt lazily by show after destroy has dropped it.
 */
package com.yl.hsstudy.widget;

import android.app.Activity;
import android.view.View;

import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.TencentUtils;

/**
 * 依赖：腾讯，微信
 *
 */
public class ShareDialog {
    private BottomDialog mDialog;
    private Activity mActivity;

    private String mId;//分享的元素id
    private String mName;//分享标题
    private String mContent;//分享内容描述
    private String mImageUrl;//分享的图片Url

    /**
     * The dialog is inflated right here, so the activity must already be usable for inflation. The
     * share listener field is assigned by its initializer before this body runs, so createDialog
     * can attach it.
     */
    public ShareDialog(Activity activity){
        mActivity = activity;
        createDialog();
    }

    //设置分享的内容
    public void setShareContent(String id, String name, String content, String imgUrl){
        mId = id;
        mName = name;
        mContent = content;
        mImageUrl = imgUrl;
    }

    /**
     * 显示
     */
    public void show(){
        // The dialog is null only after destroy, which lets show be called again after destroy.
        if(mDialog == null){
            createDialog();
        }
        if(!mDialog.isShowing()){
            mDialog.show();
        }
    }

    /**
     * 关闭
     */
    public void dismiss(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * 销毁
     */
    public void destroy(){
        // mActivity is kept, which is what lets show rebuild the dialog later.
        dismiss();
        mDialog = null;
        mId = null;
        mName = null;
        mImageUrl = null;
    }

    /*
     * 创建组件
     */
    private void createDialog(){
        View contentView = View.inflate(mActivity, R.layout.dialog_share, null);

        $(contentView, R.id.ll_share_qq).setOnClickListener(mShareViewListener);
        $(contentView, R.id.ll_share_qzone).setOnClickListener(mShareViewListener);
        $(contentView, R.id.ll_share_wechat).setOnClickListener(mShareViewListener);
        $(contentView, R.id.ll_share_wechat_moments).setOnClickListener(mShareViewListener);
        $(contentView, R.id.ll_share_wechat_favorite).setOnClickListener(mShareViewListener);

        $(contentView, R.id.tv_cancel).setOnClickListener(v -> dismiss());

        mDialog = new BottomDialog(mActivity, contentView);
    }

    // 在 parent 中按 id 查找子 View
    protected <T extends View> T $(View parent, int id){
        return parent.findViewById(id);
    }
    private View.OnClickListener mShareViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An id outside these five cases shares nothing but still reaches dismiss below.
            switch (v.getId()){
                case R.id.ll_share_qq://QQ分享
                    TencentUtils.getInstance().shareQQ(mActivity, mId, mName, mContent, mImageUrl);
                    break;
                case R.id.ll_share_qzone://QQ空间分享
                    TencentUtils.getInstance().shareQzone(mActivity, mId, mName, mContent, mImageUrl);
                    break;
                case R.id.ll_share_wechat://微信分享
                    TencentUtils.getInstance().shareWechat(mActivity, mId, mName, mContent, mImageUrl);
                    break;
                case R.id.ll_share_wechat_moments://朋友圈
                    TencentUtils.getInstance().shareWechatMoments(mActivity, mId, mName, mContent, mImageUrl);
                    break;
                case R.id.ll_share_wechat_favorite://微信收藏
                    TencentUtils.getInstance().shareWechatFavorite(mActivity, mId, mName, mContent, mImageUrl);
                    break;
            }
            dismiss();
        }
    };
}
