/*
 * Detail screen for one class activity. launch stores the activity bean in the "bean" extra, and
 * the presenter is built from that intent and exposes the bean through getClassActivity. The
 * bean's id is used both to fetch full details on start and to sign up. Results come back through
 * updata, which fills the text and image views, and applyActivitySucceed, which shows a toast.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.ClassActivityDetailContract;
import com.yl.hsstudy.mvp.presenter.ClassActivityDetailPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

public class ClassActivityDetailActivity extends BaseActivity<ClassActivityDetailContract.Presenter> implements
        ClassActivityDetailContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.bt_sign_up)
    Button mBtSignUp;

    public static void launch(Context context, com.yl.hsstudy.bean.ClassActivity classActivity) {
        Intent intent = new Intent(context, ClassActivityDetailActivity.class);
        intent.putExtra("bean", classActivity);
        context.startActivity(intent);
    }

    @Override
    protected void initMVP() {
        // initData and signUpActivity both call getClassActivity on the presenter, so they depend
        // on the presenter built here from this intent.
        Intent intent = getIntent();
        mPresenter = new ClassActivityDetailPresenter(this, intent);

    }

    @Override
    protected void initView() {
        setTitle("活动详情");
    }

    @Override
    protected void initData() {
        mPresenter.getActivityDetail(mPresenter.getClassActivity().getId());
    }

    @Override
    public void updata(com.yl.hsstudy.bean.ClassActivity classActivity) {
        mTvTitle.setText(classActivity.getName());
        // The variable named realSignNum holds the address; a null or empty address is shown as an
        // empty string.
        String realSignNum = classActivity.getAddress();
        if (TextUtils.isEmpty(realSignNum)){
            realSignNum = "";
        }
        mTvAddress.setText(realSignNum);
        // Prefixes the sign-up count with a label, so a count of 12 shows as 人数：12.
        mTvPeopleNum.setText("人数："+classActivity.getRealSignNum());
        mTvStartTime.setText(classActivity.getStart_time());
        mTvEndTime.setText(classActivity.getEnd_time());
        // The content is parsed as HTML, so its markup is rendered as styled text rather than
        // shown raw.
        mTvContent.setText(Html.fromHtml(classActivity.getContent()));
        String icon_path = classActivity.getIcon_path();
        // An image is loaded only when an icon path exists, after ImageFormat.formatUrl converts
        // it. With no path, mIvHead is left as it was.
        if(!TextUtils.isEmpty(icon_path)){
            icon_path = ImageFormat.formatUrl(icon_path);
            ImageManager.getInstance().loadImage(this,icon_path,mIvHead);
        }
    }

    @Override
    public void applyActivitySucceed() {
        toast("报名成功");
    }

    @OnClick(R.id.bt_sign_up)
    public void signUpActivity() {
        mPresenter.applyActivity(mPresenter.getClassActivity().getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_detail;
    }
}
