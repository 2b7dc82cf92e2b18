/*
 * Lets the user publish a video post: it reads the video path and an optional class id from the
 * launching Intent, then shows a thumbnail, a one-image picker, tags loaded by the presenter, an
 * optional location and a visibility choice. The fields (mAddContentParams, mImages, mLabelList,
 * mPoiItem) are filled step by step by the UI callbacks, the EventBus location event and the
 * picture-selector result. onBtnReleaseClicked then checks them and passes a copy to the
 * presenter's addContent. The presenter calls back through the View methods to show upload
 * progress and to fill the tag list.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.yl.hsstudy.adapter.ReportAdapter;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.bean.Label;
import com.yl.hsstudy.mvp.contract.AddVideoContentContract;
import com.yl.hsstudy.mvp.map.NavigationAmapActivity;
import com.yl.hsstudy.mvp.presenter.AddVideoContentPresenter;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.utils.PictureSelectorUtils;
import com.yl.hsstudy.widget.progress.CircleProgressDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVideoContentActivity extends BaseActivity<AddVideoContentContract.Presenter> implements AddVideoContentContract.View, MultiItemTypeAdapter.OnItemClickListener {

    protected ImageView mIvThumbnail;
    protected RecyclerView mRvImage;
    protected EditText mEtDesc;
    protected EditText mEtTitle;
    protected Button mBtnRelease;
    protected RecyclerView mRvLabel;
    TextView mTvPosition;
    TextView mTvAllowShow;
    SwitchButton mSbShowPosition;
    View mRlPosition;
    /**
     * Working bean filled across the screen's callbacks: initData sets vid, and sets class code
     * and type when a class id is given; every release attempt sets the remaining fields again.
     */
    AddContentParams mAddContentParams = new AddContentParams();
    private String mVideoPath;
    /**
     * Backs the image grid adapter and the picker's preselection; onActivityResult replaces its
     * contents, and a release needs it to be non-empty.
     */
    private List<LocalMedia> mImages = new ArrayList<>();
    private ImageAdapter mAdapter;
    /**
     * Upper bound handed to the adapter and the picker; initData lowers it to 1 before the grid is
     * built.
     */
    private int maxSelectImage = 9;
    private List<Label> mLabelList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so updataLabel refreshes it by changing the list
     * in place rather than replacing it.
     */
    private AddLabelSelectAdapter mLabelSelectAdapter = new AddLabelSelectAdapter(mLabelList);
    private CircleProgressDialog mCircleProgressDialog;
    private ReportAdapter mReleaseTypeAdapter;
    private ArrayList<ClassStudent.ChildrenBean> mSelectStudents = new ArrayList<>();
    private String mClassId;

    /**
     * Both overloads put the path under "String1", which initData reads back; without a class id,
     * "String2" stays null, so type and class code are not set.
     */
    public static void launch(Context context, String videoPath) {
        context.startActivity(new Intent(context, AddVideoContentActivity.class).putExtra("String1", videoPath));
    }

    public static void launch(Context context, String path, String classId) {
        context.startActivity(new Intent(context, AddVideoContentActivity.class).putExtra("String1", path).putExtra("String2", classId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onMessageEvent receives the chosen location
        // only while the activity is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initMVP() {
        mPresenter = new AddVideoContentPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("发布");

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvLabel.setLayoutManager(layoutManager); //给RecyclerView设置布局管理器
        mLabelSelectAdapter.bindToRecyclerView(mRvLabel);

        // The position row's visibility follows the switch, both at start and on every toggle, so
        // the row can only be tapped while location display is on.
        boolean showPosition = mSbShowPosition.isChecked();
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
        // The screen closes when there is no Intent or no video path, because the thumbnail, the
        // preview and vid all depend on that path.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        mVideoPath = intent.getStringExtra("String1");
        mClassId = intent.getStringExtra("String2");
        if (TextUtils.isEmpty(mVideoPath)) {
            finish();
            return;
        }
        // The limit is set before updateImgShowView because the adapter and the picker read it
        // from that call.
        maxSelectImage = 1;
        updateImgShowView();
        mAddContentParams.setVid(mVideoPath);
        // A class id marks the post as type "class" with that class code; otherwise both keep the
        // bean's defaults.
        if (!TextUtils.isEmpty(mClassId)) {
            mAddContentParams.setClass_code(mClassId);
            mAddContentParams.setType("class");
        }

        ImageManager.getInstance().loadImage(this, mVideoPath, mIvThumbnail);
        mBtnRelease.setEnabled(true);
        mBtnRelease.setBackground(getResources().getDrawable(R.drawable.selector_btn_bg));

        mPresenter.getTagList();

        //默认全部可见
        mTvAllowShow.setText("全部可见");
        String allowShowStr = mTvAllowShow.getText().toString();
        if ("粉丝可见".equals(allowShowStr)) {
            mAddContentParams.setLookRange("1");
        } else if ("全部可见".equals(allowShowStr)) {
            mAddContentParams.setLookRange("2");
        } else {
            mAddContentParams.setLookRange("0");
        }
    }


    /**
     * When a dialog reports a cancel here, the presenter's submitCancel is called.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mPresenter.submitCancel();
    }

    public void onIvPlayClicked() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        Intent intent = new Intent(mContext, VideoPreviewActivity.class);
        intent.putExtra("String1", mVideoPath);
        startActivity(intent);
    }

    /**
     * Checks the title, then the images, then the position (only when the switch is on), then the
     * visibility. At the first failure it shows a toast and returns, so nothing is sent.
     */
    public void onBtnReleaseClicked() {
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题！");
            return;
        }
        mAddContentParams.setTitle(title);
        String content = mEtDesc.getText().toString().trim();
        // An empty description is sent as null rather than as an empty string.
        if (!TextUtils.isEmpty(content)) {
            mAddContentParams.setContent(content);
        } else {
            mAddContentParams.setContent(null);
        }
        if (mImages == null || mImages.size() == 0) {
            toast("请至少选择一张图片！");
            return;
        }
        mAddContentParams.setImages(mImages);
        // Each selected tag id is followed by a comma: selected ids 3 and 7 give "3,7,". If tags
        // are loaded but none is selected, the result is "". If no tags are loaded, the earlier
        // tagId stays.
        if (mLabelList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mLabelList.size(); i++) {
                Label label = mLabelList.get(i);
                if (label.isSelected()) {
                    builder.append(label.getId()).append(",");
                }
            }
            mAddContentParams.setTagId(builder.toString());
        }

        boolean showPosition = mSbShowPosition.isChecked();
        if (showPosition) {
            String positionStr = mTvPosition.getText().toString();
            // A position needs both the shown text and the PoiItem from onMessageEvent, because
            // the coordinates come only from the PoiItem.
            if (TextUtils.isEmpty(positionStr) || mPoiItem == null) {
                toast("请选择位置！");
                return;
            }
            mAddContentParams.setAddress(positionStr);
            LatLonPoint point = mPoiItem.getLatLonPoint();
            mAddContentParams.setStLat(String.valueOf(point.getLatitude()));
            mAddContentParams.setStLng(String.valueOf(point.getLongitude()));
        } else {
            mAddContentParams.setAddress(null);
            mAddContentParams.setStLat(null);
            mAddContentParams.setStLng(null);
        }

        String allowShowStr = mTvAllowShow.getText().toString();
        if (TextUtils.isEmpty(allowShowStr)) {
            toast("请选择谁可以看见！");
            return;
        }
        // The picker labels map to ranges: "粉丝可见" (fans) gives "1", "全部可见" (everyone) gives "2",
        // and anything else, including "私密" (private), gives "0".
        if ("粉丝可见".equals(allowShowStr)) {
            mAddContentParams.setLookRange("1");
        } else if ("全部可见".equals(allowShowStr)) {
            mAddContentParams.setLookRange("2");
        } else {
            mAddContentParams.setLookRange("0");
        }

        boolean isChecked = mSbShowPosition.isChecked();
        mAddContentParams.setShowAddress(isChecked ? "是" : "否");
        mAddContentParams.setConType("全屏视频");

        // Only the fields copied below reach the presenter, so a new bean property has to be
        // copied here as well before it is sent.
        AddContentParams params = new AddContentParams();

        //固定参数
        params.setType(mAddContentParams.getType());
        params.setClass_code(mAddContentParams.getClass_code());

        //可设置参数
        params.setAddress(mAddContentParams.getAddress()); //地址
        params.setContent(mAddContentParams.getContent()); //说说文本内容
        params.setConType(mAddContentParams.getConType()); //内容类型
        params.setImages(mAddContentParams.getImages()); //图片
        params.setLookRange(mAddContentParams.getLookRange()); //谁可以看
        params.setShowAddress(mAddContentParams.getShowAddress()); //是否显示地址信息
        params.setShowIndex(mAddContentParams.getShowIndex());
        params.setStLat(mAddContentParams.getStLat()); //纬度
        params.setStLng(mAddContentParams.getStLng()); //经度
        params.setTagId(mAddContentParams.getTagId()); //标签ID
        params.setTitle(mAddContentParams.getTitle()); //发布标题
        params.setVid(mAddContentParams.getVid());

        mPresenter.addContent(params);
    }

    @Override
    public void setUploadProgress(int progress) {
        if (mCircleProgressDialog != null) {
            mCircleProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void showCircleProgressDialog() {
        // The dialog is created once and reused. Progress is reset to 0 only when the dialog is
        // not already showing, so a repeated call during an upload keeps the current value.
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = new CircleProgressDialog(mContext);
        }
        if (!mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.setProgress(0);
            mCircleProgressDialog.show();
        }
    }

    @Override
    public void dissCircleProgressDialog() {
        if (mCircleProgressDialog != null && mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.dismiss();
        }
    }


    @Override
    public void updataLabel(List<Label> labelList) {
        mLabelList.clear();
        mLabelList.addAll(labelList);
        mLabelSelectAdapter.notifyDataSetChanged();
    }

    /**
     * No result is read here; the position text changes only through onMessageEvent.
     */
    public void onRlPositionClicked() {
        NavigationAmapActivity.launch(this);
    }

    public void onAllowShowClicked() {
        // The option order fixes the indices the picker returns: 0 private, 1 fans, 2 everyone.
        // The chosen label is only displayed here and is turned into a lookRange on release.
        final ArrayList<String> mList = new ArrayList<>();
        mList.add("私密");
        mList.add("粉丝可见");
        mList.add("全部可见");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = mList.get(options1);
                mTvAllowShow.setText(s);
            }
        }).setTitleText("谁可以看").build();

        pvOptions.setPicker(mList);
        pvOptions.show();//弹出拾取器
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Every PoiItem posted to
     * the default bus replaces the stored place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PoiItem item) {
        mPoiItem = item;
        // Joins city, ad name, snippet and title with no separator and skips empty parts; for
        // example, city "X" with a null ad name starts as "X", not "Xnull".
        mTvPosition.setText(getSafeData(item.getCityName()) + getSafeData(item.getAdName()) + getSafeData(item.getSnippet()) + getSafeData(item.getTitle()));
    }

    /**
     * Returns "" for null or empty input, so the concatenation never inserts "null".
     */
    private String getSafeData(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Set only by onMessageEvent; a release with the switch on needs it to be non-null.
     */
    private PoiItem mPoiItem;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Each call builds a new four-column grid and adapter from the shared mImages list and the
     * current maxSelectImage, so a later change to the limit needs another call.
     */
    public void updateImgShowView() {
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4)); //给RecyclerView设置布局管理器
        mAdapter = new ImageAdapter(this, mImages); //创建适配器，将数据传递给适配器
        mAdapter.setMax(maxSelectImage);//设置最多可以添加多少张
        mAdapter.setOnItemClickListener(this);
        mRvImage.setAdapter(mAdapter); //设置适配器

    }

    //recyclerView Item 被点击
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int id = view.getId();
        // Only a tap on an image cell opens the picker, preselected with the current images and
        // capped at maxSelectImage; the result comes back in onActivityResult under
        // CHOOSE_REQUEST.
        if (R.id.iv_delete == id) {
        } else if (R.id.iv_image == id) {
            PictureSelectorUtils.getImageMultipleOption(this, mImages, maxSelectImage, PictureConfig.CHOOSE_REQUEST);
        }

    }

    //recyclerView Item 被长按
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选中的图片结果回调返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            //清除再添加
            mImages.clear();
            // The list is cleared and refilled in place, so mAdapter, which holds the same list,
            // only needs to be notified.
            mImages.addAll(PictureSelector.obtainMultipleResult(data));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_video_content;
    }
}
