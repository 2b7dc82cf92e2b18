/*
 * Form for adding a teaching plan: a title, a type picked from a list, content text and up to 8
 * images. Tapping an image cell opens a multi-picker, and its result replaces mImages, which the
 * grid adapter shares. Tapping the type field asks the presenter for the types, and the presenter
 * answers with showPlanTypeDialog. The "保存" menu passes the current values to the presenter's
 * confirm.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.mvp.contract.TeacheringPlanEditContract;
import com.yl.hsstudy.mvp.presenter.TeacheringPlanEditPresenter;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.ClearEditView;
import com.yl.hsstudy.widget.YLEditTextGroup;
import com.yl.hsstudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 教学计划 编辑
 */
public class TeacheringPlanEditActivity extends BaseActivity<TeacheringPlanEditContract.Presenter> implements TeacheringPlanEditContract.View {

    @BindView(R.id.et_title)
    protected YLEditTextGroup mEtTitle;
    @BindView(R.id.tv_type)
    protected YLTextViewGroup mTvType;
    @BindView(R.id.et_content)
    protected ClearEditView mEtContent;
    @BindView(R.id.rv)
    protected RecyclerView mRvImage;


    private ImageAdapter mAdapter;
    /**
     * Created lazily on the first showPlanTypeDialog call and reused afterwards.
     */
    private OptionsPickerView mOptionsPickerView;


    @Override
    protected void initMVP() {
        mPresenter = new TeacheringPlanEditPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("添加教学计划");
        setMenuText("保存");

        // Images are laid out four per row.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets mImages itself, so onActivityResult can change the list in place and
        // then notify.
        mAdapter = new ImageAdapter(this, mImages);
        // The adapter limit of 8 matches the picker limit passed below; keep the two in step.
        mAdapter.setMax(8);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only iv_image clicks are handled; clicks on other child views fall through.
                switch (view.getId()) {
                    case R.id.iv_image:
                        // Passes the current selection and a limit of 8. The picked result comes
                        // back in onActivityResult under CHOOSE_REQUEST.
                        PictureSelectorUtils.getImageMultipleOption(mContext, mImages, 8, PictureConfig.CHOOSE_REQUEST);

                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        mRvImage.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onMenuClicked() {
        // Sends the raw title, content and type text and the shared image list to the presenter.
        mPresenter.confirm(mEtTitle.getTextRight(), mEtContent.getText(), mTvType.getTextRight(), mImages);
    }

    @OnClick(R.id.tv_type)
    public void onMTvTypeClicked() {
        mPresenter.getTeachingPlanTypeList();
    }

    @Override
    public void showPlanTypeDialog(final List<String> options) {
        // Hides the keyboard so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        if (mOptionsPickerView == null) {
            // The selected first-column index picks the string shown as the type. The lambda and
            // setPicker keep the options from the first call, so a later call with a different
            // list still shows the first one.
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v)
                    -> mTvType.setTextRight(options.get(options1)))
                    .isDialog(false)
                    .setDecorView(rootView)
                    .build();
            mOptionsPickerView.setPicker(options);
        }
        // Prevents showing the picker twice if the type field is tapped again.
        if (!mOptionsPickerView.isShowing()) {
            mOptionsPickerView.show();
        }
    }

    /**
     * Field initializers run before any lifecycle method, so this list already exists when
     * initView uses it.
     */
    private List<LocalMedia> mImages = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current images unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return;
                }
                // Clears before adding because the picker returns the whole selection, not just
                // new images.
                mImages.clear();
                mImages.addAll(PictureSelector.obtainMultipleResult(data));
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachering_plan_edit;
    }
}
