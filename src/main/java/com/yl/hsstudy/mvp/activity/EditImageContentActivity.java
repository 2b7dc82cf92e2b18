/*
 * Lets the user fill in or edit a post and submit it: title, description, images, tags, optional
 * location and who can see it. An existing ContentList passed through launch pre-fills the fields.
 * A full-screen video post allows only one image. mImageList holds the chosen images plus a
 * trailing placeholder that acts as the add button, and the grid handlers keep that placeholder in
 * place. Deleted network image positions are gathered in stringBuffer, and the picked location
 * arrives as a PoiItem over EventBus. On release, everything is checked and copied into
 * mEditContentParams, which goes to the presenter's editContent.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.AddLabelSelectAdapter;
import com.yl.hsstudy.adapter.EditImageAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.bean.EditContentParams;
import com.yl.hsstudy.bean.EditImage;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.contract.EditImageContentContract;
import com.yl.hsstudy.mvp.map.NavigationAmapActivity;
import com.yl.hsstudy.mvp.presenter.EditImageContentPresenter;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * photo-发布-图文内容
 */

public class EditImageContentActivity extends BaseActivity<EditImageContentContract.Presenter> implements EditImageContentContract.View {


    /**
     * Defaults to 9. initData lowers it to 1 for full-screen video. It caps both the picker count
     * and when the placeholder is shown.
     */
    private int mMaxSelectImage = 9;//最多可选择图片的数量

    protected EditText mEtDesc;
    protected EditText mEtTitle;
    protected Button mBtnRelease;
    protected RecyclerView mRvImage;
    protected RecyclerView mRvLabel;
    TextView mTvPosition;
    TextView mTvAllowShow;
    SwitchButton mSbShowPosition;
    View mRlPosition;

    /**
     * One object is reused for every release press and never reset. A field set on an earlier
     * press, such as the address, stays set when a later press skips it.
     */
    private EditContentParams mEditContentParams = new EditContentParams();//编辑的数据对象
    private List<Label> mLabelList = new ArrayList<>();
    private AddLabelSelectAdapter mLabelSelectAdapter = new AddLabelSelectAdapter(mLabelList);
    /**
     * While there are fewer than mMaxSelectImage entries, the last element is
     * EditImage.EMPTY_BEAN, the add slot. EditImageAdapter is built over this list, and the code
     * edits the list directly before calling notifyDataSetChanged.
     */
    List<EditImage> mImageList = new ArrayList<>();   // 选择的图片集合
    private EditImageAdapter mEditImageAdapter = new EditImageAdapter(mImageList);
    /**
     * Filled only by onMessageEvent. onBtnReleaseClicked needs it when the show-position switch is
     * on.
     */
    private PoiItem mPoiItem;//选择的位置<详细坐标>

    /**
     * The bean goes under the key "bean", which initData reads back with getSerializableExtra.
     */
    public static void launch(Context context, ContentList bean) {
        context.startActivity(new Intent(context, EditImageContentActivity.class)
                .putExtra("bean", bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus so onMessageEvent can receive the chosen PoiItem. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new EditImageContentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");
        // Labels are laid out in three staggered columns, and the image grid further down has four
        // columns.
        mRvLabel.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mLabelSelectAdapter.bindToRecyclerView(mRvLabel);
        boolean showPosition = mSbShowPosition.isChecked();
        // The position row follows the switch at start-up and on every change, so a hidden row
        // means no location is sent.
        mRlPosition.setVisibility(showPosition ? View.VISIBLE : View.GONE);
        mSbShowPosition.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mRlPosition.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mEditImageAdapter.bindToRecyclerView(mRvImage);
        mEditImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        int imageNum = mImageList.size();
                        // The || is evaluated before ?:. The list length counts the placeholder,
                        // so the +1 gives back its slot. For example, 3 images plus the
                        // placeholder gives size 4, and 9 - 4 + 1 lets the user pick 6 more. For a
                        // video with only the placeholder, 1 - 1 + 1 = 1.
                        int mLeftSelectNum = (imageNum < mMaxSelectImage) || mImageList.get(imageNum - 1).isEmptyBean() ? (mMaxSelectImage - imageNum + 1) : 9;
                        PictureSelectorUtils.getImageMultipleOption(EditImageContentActivity.this, mLeftSelectNum, PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.iv_delete:
                        int imageNum1 = mImageList.size();
                        // Captured before the removal so its flags can still be checked
                        // afterwards.
                        EditImage deleteImage = mImageList.get(position);
                        // A full list with a real last image has no add slot. Removing one image
                        // and appending EMPTY_BEAN keeps the size at the maximum and brings the
                        // add slot back. In every other case the item is just removed.
                        if (imageNum1 == mMaxSelectImage) {
                            if (!mImageList.get(imageNum1 - 1).isEmptyBean()) {
                                mImageList.remove(position);
                                mImageList.add(EditImage.EMPTY_BEAN);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.remove(position);
                            }
                        } else {
                            adapter.remove(position);
                        }
                        //删除网络图片-->id已经存在)
                        if (!deleteImage.isEmptyBean() && deleteImage.isNetPic()) {
                            // Records the index as it was at the moment of that deletion, so two
                            // deletions at index 2 then 0 give "2,0,". Locally picked images are
                            // not recorded.
                            stringBuffer.append(position).append(",");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 删除图片的位置
     */
    StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void initData() {
        // ContentList请求传递
        ContentList bean = (ContentList) getIntent().getSerializableExtra("bean");
        // The tag list is requested even without a bean. The labels arrive later through
        // updataLabel.
        mPresenter.getTagList();
        if (bean != null) {
            mEtTitle.setText(bean.getTitle());
            mEtDesc.setText(bean.getContents());
            //填充图片
            String path = bean.getPath();
            if (!TextUtils.isEmpty(path)) {
                mImageList.clear();
                // Each non-empty piece that ImageFormat.split yields becomes an EditImage holding
                // that URL. Empty pieces are skipped.
                String[] split = ImageFormat.split(path).toArray(new String[0]);
                for (String url : split) {
                    if (!TextUtils.isEmpty(url)) {
                        EditImage editImage = new EditImage();
                        editImage.setUrl(url);
                        mImageList.add(editImage);
                    }
                }
            }

            //内容类型
            mEditContentParams.setVid(bean.getVid());
            mEditContentParams.setId(bean.getId());
            String type = bean.getType();
            // A "全屏视频" post allows one image, and every other type is sent as "图文". This must run
            // before the placeholder check below, which uses the new limit.
            if ("全屏视频".equals(type)) {
                mMaxSelectImage = 1;
                mEditContentParams.setConType("全屏视频");
            } else {
                mEditContentParams.setConType("图文");
            }
            // For example, a video with its one image already has size 1, which is not below 1, so
            // no add slot is shown.
            if (mImageList.size() < mMaxSelectImage) {
                mImageList.add(EditImage.EMPTY_BEAN);
            }

            // The text is set and then read back, so in this branch the visibility always becomes
            // "全部可见" with lookRange "2".
            mTvAllowShow.setText("全部可见");
            String allowShow = mTvAllowShow.getText().toString();
            if ("粉丝可见".equals(allowShow)) {
                mEditContentParams.setLookRange("1");
            } else if ("全部可见".equals(allowShow)) {
                mEditContentParams.setLookRange("2");
            } else {
                mEditContentParams.setLookRange("0");
            }

        }

    }

    /**
     * Checks run in order: title, images, location when the switch is on, then visibility. The
     * first failure shows a toast and returns, and fields already copied onto mEditContentParams
     * stay there.
     */
    public void onBtnReleaseClicked() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题！");
            return;
        }
        mEditContentParams.setTitle(title);

        String desc = mEtDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(desc)) {
            mEditContentParams.setContent(desc);
        }

        // A list holding only the placeholder counts as having no image.
        if (mImageList == null || mImageList.size() == 0
                || (mImageList.size() == 1 && mImageList.get(0).isEmptyBean())) {
            toast("请至少选择一张图片！");
            return;
        }
        mEditContentParams.setEditImageList(mImageList);

        // Tag ids are joined with a trailing comma. If labels 3 and 5 are selected the result is
        // "3,5,", and if none is selected it is "". If there are no labels at all, tagId is left
        // as it was.
        if (mLabelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mLabelList.size(); i++) {
                Label bean = mLabelList.get(i);
                if (bean.isSelected()) {
                    stringBuilder.append(bean.getId()).append(",");
                }
            }
            mEditContentParams.setTagId(stringBuilder.toString());
        }


        // Requires both the shown address text and mPoiItem. The coordinates come from the PoiItem
        // and are turned into strings.
        if (mSbShowPosition.isChecked()) {
            String position = mTvPosition.getText().toString();
            if (TextUtils.isEmpty(position) || mPoiItem == null) {
                toast("请选择位置！");
                return;
            }
            mEditContentParams.setAddress(position);

            //纬度
            LatLonPoint latLonPoint = mPoiItem.getLatLonPoint();
            mEditContentParams.setStLat(String.valueOf(latLonPoint.getLatitude()));
            //经度
            mEditContentParams.setStLng(String.valueOf(latLonPoint.getLongitude()));
        }

        // "粉丝可见" maps to "1" and "全部可见" to "2". Any other text, including "私密", maps to "0".
        String allowShow = mTvAllowShow.getText().toString();
        if (TextUtils.isEmpty(allowShow)) {
            toast("请选择谁可以看见！");
            return;
        }
        if ("粉丝可见".equals(allowShow)) {
            mEditContentParams.setLookRange("1");
        } else if ("全部可见".equals(allowShow)) {
            mEditContentParams.setLookRange("2");
        } else {
            mEditContentParams.setLookRange("0");
        }


        mEditContentParams.setShowAddress(mSbShowPosition.isChecked() ? "是" : "否");
        // Sends the comma-separated positions of deleted network images gathered by the delete
        // handler.
        mEditContentParams.setDelIndex(stringBuffer.toString());

        mPresenter.editContent(mEditContentParams);
    }


    /**
     * 标签列表
     */
    @Override
    public void updataLabel(List<Label> labels) {
        // The list is refilled in place because mLabelSelectAdapter was built over mLabelList.
        // Assigning a new list would leave the adapter showing the old data.
        mLabelList.clear();
        mLabelList.addAll(labels);
        mLabelSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 选择地址
     */
    public void onRlPositionClicked() {
        NavigationAmapActivity.launch(this);
    }

    /**
     * The position of each string in this list is the index the picker returns in options1. Only
     * the first column is used.
     */
    public void onAllowShowClicked() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("私密");
        list.add("粉丝可见");
        list.add("全部可见");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = list.get(options1);
                mTvAllowShow.setText(tx);
            }
        }).setTitleText("谁可以看").build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * 位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PoiItem poiItem) {
        // Runs on the main thread, so it can set the TextView directly. The shown address is city,
        // district, snippet and title joined with no separator.
        mPoiItem = poiItem;
        mTvPosition.setText(new StringBuffer()
                .append(getSafeData(poiItem.getCityName()))
                .append(getSafeData(poiItem.getAdName()))
                .append(getSafeData(poiItem.getSnippet()))
                .append(getSafeData(poiItem.getTitle())));
    }

    /**
     * Turns null or empty into "". Without this, StringBuffer.append would write the word "null"
     * for a missing field.
     */
    private String getSafeData(String data) {
        if (TextUtils.isEmpty(data)) return "";
        return data;
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate, so no PoiItem events reach this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> localPathList = PictureSelector.obtainMultipleResult(data);
                    int imageNum = mImageList.size();
                    // A list longer than the maximum is left untouched.
                    if (imageNum > mMaxSelectImage) return;
                    // The placeholder is dropped before new photos are added, so they go after the
                    // existing images. It is added back afterwards if there is still room. For
                    // example, 3 images plus the placeholder with 2 picked becomes 5 images plus
                    // the placeholder.
                    if (mImageList.get(imageNum - 1).isEmptyBean()) {
                        mImageList.remove(imageNum - 1);
                    }
                    for (LocalMedia localMedia : localPathList) {
                        EditImage editImage = new EditImage();
                        // Stores the compressed file path and sets no URL.
                        editImage.setPath(localMedia.getCompressPath());
                        mImageList.add(editImage);
                    }

                    if (mImageList.size() < mMaxSelectImage) {
                        mImageList.add(EditImage.EMPTY_BEAN);
                    }
                    mEditImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_image_content;
    }
}
