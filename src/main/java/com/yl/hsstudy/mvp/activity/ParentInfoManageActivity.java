/*
 * Lists the parents of one student. The presenter builds its data from the launching intent, and
 * this screen binds each ParentInfoNew into a row showing the name, birthday, nationality, the
 * ismaster value and a round photo. The menu and a row tap both open EditParentByTeacherActivity:
 * the menu passes only the student id, while a row also passes the chosen parent. The student
 * comes from the intent's "bean" extra, and its id is passed on under "String1" whenever it is
 * present.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.ParentInfoNew;
import com.yl.hsstudy.bean.StudentInfo;
import com.yl.hsstudy.mvp.contract.ParentInfoManageContract;
import com.yl.hsstudy.mvp.presenter.ParentInfoManagePresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 家长列表
 */
public class ParentInfoManageActivity extends BaseListActivity<ParentInfoManageContract.Presenter> implements ParentInfoManageContract.View {

    private Intent intent;
    private StudentInfo studentInfo;

    @Override
    protected void initMVP() {
        mPresenter = new ParentInfoManagePresenter(this, getIntent());
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ParentInfoListAdapter(this, R.layout.item_parent_info_list, mPresenter.getDataList());
    }

    @Override
    protected void initView() {
        setTitle("家长列表");
        setDefaultItemDecoration();
        // All parents appear on one page because loading more is turned off.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        registerRxBus(4);

        intent = getIntent();
        if (intent != null) {
            // studentInfo stays null when the intent is missing or lacks this extra. Both launch
            // paths below then leave out the student id.
            studentInfo = (StudentInfo) intent.getSerializableExtra("bean");
        }

    }

    @Override
    public void onMenuClicked() {
        Intent intent1 = new Intent(mContext, EditParentByTeacherActivity.class);
        if (studentInfo != null) {
            intent1.putExtra("String1", studentInfo.getStud_id());
        }
        mContext.startActivity(intent1);
    }

    /**
     * An inner class, so each row's click can read studentInfo and start the editor from the
     * enclosing activity.
     */
    class ParentInfoListAdapter extends CommonAdapter<ParentInfoNew> {
        public ParentInfoListAdapter(Context context, int layoutId, List<ParentInfoNew> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ParentInfoNew pin, int position) {
            holder.setText(R.id.tv_title, pin.getName());
            holder.setText(R.id.tv_birthday, pin.getBirth_day());
            holder.setText(R.id.tv_national, pin.getNational());
            holder.setText(R.id.tv_ismaster, pin.getIsmaster());
            // Prefixes the base URL to pic_url and passes a default head drawable to the image
            // loader.
            ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + pin.getPic_url(), R.mipmap.icon_default_man_head, holder.getView(R.id.img_pic));
            holder.getConvertView().setOnClickListener(v -> {
                Intent intent = new Intent(ParentInfoManageActivity.this, EditParentByTeacherActivity.class);
                intent.putExtra("bean", pin);
                if (studentInfo != null) {
                    intent.putExtra("String1", studentInfo.getStud_id());
                }
                startActivity(intent);
            });
        }
    }
}
