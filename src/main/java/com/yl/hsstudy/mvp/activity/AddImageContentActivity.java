/*
 * Publishes an image-and-text post: the user picks up to 9 images, fills in a title and optional
 * description, selects tags, optionally attaches a location, and chooses who can see it. The
 * layout's views are bound into the protected and package fields before initView and initData run;
 * initData opens the image picker straight away. onActivityResult refills the shared image list,
 * and an EventBus PoiItem event fills in the location. onBtnReleaseClicked checks all of this,
 * writes it into one reused AddContentParams and passes that to the presenter. The activity is
 * registered on the default EventBus from onCreate until onDestroy.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.AddLabelSelectAdapter;
import com.yl.hsstudy.adapter.ImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.contract.AddImageContentContract;
import com.yl.hsstudy.mvp.map.NavigationAmapActivity;
import com.yl.hsstudy.mvp.presenter.AddImageContentPresenter;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddImageContentActivity extends BaseActivity<AddImageContentContract.Presenter> implements AddImageContentContract.View, MultiItemTypeAdapter.OnItemClickListener {

    protected EditText mEtDesc;
    protected EditText mEtTitle;
    protected Button mBtnRelease;
    protected RecyclerView mRvLabel;
    TextView mTvPosition;
    TextView mTvAllowShow;
    protected RecyclerView mRvImage;
    SwitchButton mSbShowPosition;
    View mRlPosition;
    /**
     * One params object is reused for every release attempt, so each optional field is either set
     * or explicitly cleared on every click.
     */
    AddContentParams mAddContentParams = new AddContentParams();
    private ImageAdapter mAdapter;
    private List<LocalMedia> mImages = new ArrayList<>();
    /**
     * The cap on selected images, shared by the picker calls and the grid adapter.
     */
    private int maxSelectImage = 9;
    private List<Label> mLabelList = new ArrayList<>();
    private PoiItem mPoiItem;

    /**
     * Class posts pass "class" and the class code as extras; initData copies them into the params
     * only when both are non-empty.
     */
    public static void launchAddClassContent(Context context, String classCode) {
        Intent intent = new Intent(context, AddImageContentActivity.class);
        intent.putExtra("String1", "class");
        intent.putExtra("String2", classCode);
        context.startActivity(intent);
    }

    /**
     * This initializer comes after mLabelList is created, so the adapter holds that list;
     * updataLabel refills it in place so the adapter sees new tags.
     */
    private AddLabelSelectAdapter mLabelSelectAdapter = new AddLabelSelectAdapter(mLabelList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onMessageEvent receive the location chosen on the map screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new AddImageContentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");
        // Three tag columns in a vertical staggered grid.
        mRvLabel.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mLabelSelectAdapter.bindToRecyclerView(mRvLabel);
        boolean showPosition = mSbShowPosition.isChecked();
        // The location row is shown only while the switch is on, both at start and after each
        // toggle.
        mRlPosition.setVisibility(showPosition ? View.VISIBLE : View.GONE);
        mSbShowPosition.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mRlPosition.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("String1");
            String classCode = intent.getStringExtra("String2");
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(classCode)) {
                mAddContentParams.setType(type);
                mAddContentParams.setClass_code(classCode);
            }

        }

        // Builds the image grid before the picker opens, so onActivityResult has an adapter to
        // notify.
        updateImgShowView();
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));
        mPresenter.getTagList();

        // The visibility label is set to the default and then mapped, so the look range starts as
        // "2"; the same mapping runs again at release time.
        mTvAllowShow.setText("全部可见");
        String show = mTvAllowShow.getText().toString();
        if ("粉丝可见".equals(show)) {
            mAddContentParams.setLookRange("1");
        } else if ("全部可见".equals(show)) {
            mAddContentParams.setLookRange("2");
        } else {
            mAddContentParams.setLookRange("0");
        }
        // Opens the multi-image picker at once, using the current list as the preselection.
        PictureSelectorUtils.getImageMultipleOption(this, mImages, maxSelectImage, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Checks run in order and the first failure shows a toast and returns: a title is required, at
     * least one image, and a location when the switch is on. The params may then hold a mix of old
     * and new fields, but they are only sent once every check passes.
     */
    public void onBtnReleaseClicked() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题！");
            return;
        }
        mAddContentParams.setTitle(title);

        String content = mEtDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            mAddContentParams.setContent(content);
        } else {
            // Clearing the content keeps text from an earlier attempt from being sent.
            mAddContentParams.setContent(null);
        }


        if (mImages == null || mImages.size() == 0) {
            toast("请至少选择一张图片！");
            return;
        } else {
            mAddContentParams.setImages(mImages);
        }

        // Joins the ids of selected tags, each followed by a comma; tags 3 and 7 give "3,7,". If
        // no tag is selected the value is an empty string. If no tags are loaded, the tag id is
        // left as it was.
        if (mLabelList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mLabelList.size(); i++) {
                Label label = mLabelList.get(i);
                if (label.isSelected()) {
                    sb.append(label.getId());
                    sb.append(",");
                }
            }

            mAddContentParams.setTagId(sb.toString());
        }

        boolean showPosition = mSbShowPosition.isChecked();
        if (showPosition) {
            String positionTxt = mTvPosition.getText().toString();
            // Both the text and the PoiItem are required; the coordinates come from the PoiItem,
            // not from the text.
            if (!TextUtils.isEmpty(positionTxt) && mPoiItem != null) {
                mAddContentParams.setAddress(positionTxt);

                LatLonPoint point = mPoiItem.getLatLonPoint();
                mAddContentParams.setStLat(String.valueOf(point.getLatitude()));
                mAddContentParams.setStLng(String.valueOf(point.getLongitude()));
            } else {
                toast("请选择位置！");
                return;
            }

        } else {
            // With the switch off, any address and coordinates from an earlier attempt are
            // cleared.
            mAddContentParams.setAddress(null);
            mAddContentParams.setStLat(null);
            mAddContentParams.setStLng(null);
        }

        String show = mTvAllowShow.getText().toString();
        if (TextUtils.isEmpty(show)) {
            toast("请选择谁可以看见！");
            return;
        }
        // Visibility labels map to look ranges: fans-only gives "1", everyone gives "2", and
        // anything else, including private, gives "0".
        if ("粉丝可见".equals(show)) {
            mAddContentParams.setLookRange("1");
        } else if ("全部可见".equals(show)) {
            mAddContentParams.setLookRange("2");
        } else {
            mAddContentParams.setLookRange("0");
        }
        mAddContentParams.setShowAddress(showPosition ? "是" : "否");
        mAddContentParams.setConType("图文");
        mPresenter.addContent(mAddContentParams);
    }

    @Override
    public void updataLabel(List<Label> labelList) {
        mLabelList.clear();
        mLabelList.addAll(labelList);
        mLabelSelectAdapter.notifyDataSetChanged();
    }

    public void onRlPositionClicked() {
        NavigationAmapActivity.launch(this);
    }

    public void onAllowShowClicked() {
        final List<String> list = new ArrayList<>();
        list.add("私密");
        list.add("粉丝可见");
        list.add("全部可见");
        // options1 indexes the list above, so the shown text is always one of the three labels
        // that onBtnReleaseClicked maps.
        OptionsPickerView opinionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String txt = list.get(options1);
                mTvAllowShow.setText(txt);
            }
        }).setTitleText("谁可以看").build();
        opinionPicker.setPicker(list);
        opinionPicker.show();
    }

    /**
     * Runs on the main thread for any PoiItem posted to the default bus while the activity is
     * registered. It stores the item for its coordinates and shows city, district, snippet and
     * title joined with no separator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PoiItem poiItem) {
        mPoiItem = poiItem;
        mTvPosition.setText(getSafeData(poiItem.getCityName()) + getSafeData(poiItem.getAdName()) + getSafeData(poiItem.getSnippet()) + getSafeData(poiItem.getTitle()));
    }

    private String getSafeData(String data) {
        // Turns null or empty parts into "", so a missing district adds nothing instead of the
        // text "null".
        return TextUtils.isEmpty(data) ? "" : data;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_image_content;
    }

    public void updateImgShowView() {
        // A four-column grid; the adapter gets the shared image list and the cap of 9.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImageAdapter(this, mImages);
        mAdapter.setMax(maxSelectImage);
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                break;
            case R.id.iv_image:
                // Tapping an image reopens the picker with the current images preselected.
                PictureSelectorUtils.getImageMultipleOption(this, mImages, maxSelectImage, PictureConfig.CHOOSE_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data for this request replaces the whole
        // selection in place, and the adapter is then refreshed.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            mImages.clear();
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
