/*
 * Lists content items waiting to be released and opens each one in an editor screen for a result.
 * When the editor returns RESULT_OK with the index that was opened, the row is removed from both
 * the presenter's data list and the adapter. Tapping the title asks the presenter for a school
 * list, which is shown in a drop-down popup no taller than half the screen. Picking a different
 * school stores its code, which the presenter reads back through getSchoolId, and reloads the
 * first page. Opening and closing the popup is animated with slide animations that are built once
 * and reused, and a background view is shown or hidden alongside the popup.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.SchoolAdapter;
import com.yl.hsstudy.adapter.WaitReleaseAdapter;
import com.yl.hsstudy.base.activity.BaseListActivity;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.School;
import com.yl.hsstudy.bean.VideoOption;
import com.yl.hsstudy.mvp.contract.WaitReleaseContract;
import com.yl.hsstudy.mvp.presenter.WaitReleasePresenter;
import com.yl.hsstudy.utils.DisplayUtils;
import com.yl.hsstudy.widget.ItemDecorationVertical;
import com.yl.hsstudy.widget.MenuPopupWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class WaitReleaseActivity extends BaseListActivity<WaitReleaseContract.Presenter> implements WaitReleaseContract.View {

    protected TextView mTvTitle;
    /**
     * Code of the chosen school. It is null until a school is picked and is handed to the
     * presenter through getSchoolId.
     */
    private String mSchoolCode;
    /**
     * Built on the first showSchoolList call and reused after that, so the school adapter keeps
     * the list from that first call.
     */
    private MenuPopupWindow mMenuPopupWindow;
    /**
     * Popup height in pixels. It is also the slide distance for both animations, which pass
     * -mPopHeight as their offset.
     */
    private  int mPopHeight = 0;
    protected View mPopBg;
    /**
     * The in and out animations are cached. The offset passed when each is first created stays in
     * effect, because later calls return the same instance.
     */
    private Animation mAnimationIn;
    private Animation mAnimationOut;

    private final static int NODE_CONTENT_REQUEST_CODE = 111;
    /**
     * Index of the item last opened through jump, or -1 before any item is opened. A returned
     * result removes a row only when its index matches this value.
     */
    private int mPosition = -1;
    protected RelativeLayout mRlTitle;

    @Override
    protected boolean hasActionBar() {
       return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter is given the presenter's own list instance, so a removal from that list in
        // onActivityResult is visible to the adapter.
        WaitReleaseAdapter adapter = new WaitReleaseAdapter(this,mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                jump(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void initMVP() {
        mPresenter = new WaitReleasePresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_release;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("全部");
        // Adds an 8dp gap in the white_2 colour between rows; the two trailing zeros are passed as
        // given.
        ItemDecorationVertical decoration = new ItemDecorationVertical(
                ContextCompat.getColor(this, R.color.white_2),
                DisplayUtils.dip2px(this, 8), 0, 0);
        setItemDecoration(decoration);

    }

    //待发布界面
    public void jump(int position){
        // Ignores taps at or past the end of the list, for example a stale position after a row
        // was removed.
        if(position >= mPresenter.getDataList().size()){
            return;
        }
        // Stored before the editor is launched so that onActivityResult can match the returned
        // index against it.
        mPosition = position;
        NodeContent content = mPresenter.getDataList().get(position);
        String type = content.getType();
        // Types "图文" and "相册", and any type not listed, open ReleaseActivity. Only "全屏视频" opens
        // the video editor.
        switch (type){
            case "图文":
            case "相册":
                startWebViewActivity(content);
                break;
            case "全屏视频":
                startPlayerActivity(content);
                break;
            default:
                startWebViewActivity(content);
        }
    }

    //文章待发布
    private void startWebViewActivity(NodeContent entity) {
        Intent intent = new Intent(this, ReleaseActivity.class);
        // Sends the whole NodeContent, plus its position under "int1", which onActivityResult
        // reads back from the returned intent.
        intent.putExtra("bean",entity);
        intent.putExtra("int1",mPosition);
        startActivityForResult(intent,NODE_CONTENT_REQUEST_CODE);
    }

    //视频待发布
    private void startPlayerActivity(NodeContent entity) {
        String id = entity.getId();
        String title = entity.getTitle();
        String videoUrl = entity.getVideo_path().getPlayUrl();
        String thumbImage = entity.getVideoThumbnail();
        // The video editor receives a VideoOption built from the item's fields instead of the
        // NodeContent itself. The position is still sent under "int1".
        VideoOption option = new VideoOption(id,title,videoUrl,thumbImage,false);
        Intent intent = new Intent(this, ReleaseVideoActivity.class);
        intent.putExtra("bean",option);
        intent.putExtra("int1",mPosition);
        startActivityForResult(intent,NODE_CONTENT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //离开待发布页面接收的返回值 判断是否有更新(删除) 更新界面
        if(requestCode == NODE_CONTENT_REQUEST_CODE && resultCode == RESULT_OK){
            int position = data.getIntExtra("int1",-1);
            // Example: with 5 items and mPosition 2, a result carrying int1=2 removes row 2. A
            // result carrying int1=3, int1=5 or the default -1 changes nothing.
            if(position < mPresenter.getDataList().size() && position > -1){
                if(position == mPosition){
                    // The list entry is removed first and then the adapter is told, which keeps
                    // the two in step.
                    mPresenter.getDataList().remove(position);
                    removeItem(position);
                }
            }
        }
    }

    /**
     * 显示学校列表
     */
    @Override
    public void showSchoolList(List<School> list) {
        // Builds the popup only once. Later calls skip to the show/dismiss toggle, so a newer list
        // passed in is not displayed.
        if(mMenuPopupWindow == null){
            SchoolAdapter adapter = new SchoolAdapter(this,list);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    School school = list.get(position);
                    // Choosing the school that is already selected only closes the popup, without
                    // reloading.
                    if(school.getCode().equals(mSchoolCode)){
                        //点击的是当前选择的学校
                        dismissPop();
                        return;
                    }
                    mTvTitle.setText(school.getName());
                    // The new code is stored before getPageData(true), so the reload reads the new
                    // school through getSchoolId.
                    mSchoolCode = school.getCode();
                    mPresenter.getPageData(true);
                    dismissPop();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Example: 25 schools at 40dp each on a 3x-density screen give 3000px. On a
            // 1920px-tall screen the cap is 960px, so mPopHeight becomes 960.
            int maxHeight = DisplayUtils.getScreenHeight(this) / 2;
            mPopHeight = list.size() * DisplayUtils.dip2px(this,40);
            if(mPopHeight > maxHeight){
                mPopHeight = maxHeight;
            }
            mMenuPopupWindow = new MenuPopupWindow.Builder(this)
                    .setWidth(DisplayUtils.getScreenWidth(this))
                    .setHeight(mPopHeight)
                    .setAdapter(adapter)
                    .build();
        }
        // Each call toggles the popup: it closes it if it is showing, otherwise it opens it.
        if(mMenuPopupWindow.isShowing()){
            dismissPop();
        }else{
            showPop();
        }
    }

    @Override
    public String getSchoolId() {
        return mSchoolCode;
    }

    public void onTvTitleClicked() {
        mPresenter.getSchoolList();
    }

    public void onPopBgClicked() {
        dismissPop();
    }


    @Override
    public void onBackPressed() {
        // The back key closes an open popup first. It leaves the screen only when no popup is
        // showing.
        if(mMenuPopupWindow != null && mMenuPopupWindow.isShowing()){
            dismissPop();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * 创建进入动画
     */
    private Animation createInAnimation(int offsetY){
        if(mAnimationIn == null){
            // Slides the content from offsetY, which is negative for upward, back to its resting
            // position over 200ms.
            mAnimationIn = new TranslateAnimation(0, 0, offsetY, 0);
            mAnimationIn.setDuration(200);
            // setFillAfter keeps the content at its final offset after the animation ends.
            mAnimationIn.setFillAfter(true);
        }
        return mAnimationIn;
    }

    /**
     * 创建退出动画
     */
    private Animation createOutAnimation(int offsetY){
        if (mAnimationOut == null){
            mAnimationOut = new TranslateAnimation(0, 0, 0, offsetY);
            mAnimationOut.setDuration(200);
            mAnimationOut.setFillAfter(true);
            mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The popup is dismissed only when the out animation ends, so the list visibly
                    // slides up before it disappears.
                    if(mMenuPopupWindow != null){
                        mMenuPopupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return  mAnimationOut;
    }

    private void showPop() {
        // The content starts shifted up by its own height and slides down into place under
        // mRlTitle.
        mMenuPopupWindow.getContentView().startAnimation(createInAnimation(-mPopHeight));
        mMenuPopupWindow.showAsDropDown(mRlTitle);
        //显示背景
        mPopBg.setVisibility(View.VISIBLE);
    }

    private void dismissPop() {
        // Returns early because the back key or a background click can arrive before any popup has
        // been built.
        if(mMenuPopupWindow == null){
            return;
        }
        //隐藏背景
        mPopBg.setVisibility(View.GONE);
        mMenuPopupWindow.getContentView().startAnimation(createOutAnimation(-mPopHeight));
    }

}
