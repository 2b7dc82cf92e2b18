/*
 * Manages the user's works in a two-column staggered grid. Tapping a row's operate icon opens a
 * bottom popup anchored on that row's popup_position view. Works whose status contains "上线" get a
 * delete-only layout, and the others also get edit. The screen is registered with EventBus from
 * initView until onDestroy. Meanwhile, a matching ContentList event updates the like count and
 * icon of the last clicked row. A static helper maps a file path to a MediaStore image URI by file
 * name.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.MyWorksManageAdapter;
import com.yl.hsstudy.base.activity.BaseQuickAdapterListActivity;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.mvp.contract.MyWorksManageContract;
import com.yl.hsstudy.mvp.presenter.MyWorksManagePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class MyWorksManageActivity extends BaseQuickAdapterListActivity<MyWorksManageContract.Presenter> implements MyWorksManageContract.View {

    @Override
    protected void initMVP() {
        mPresenter = new MyWorksManagePresenter(this);
    }

    @Override
    protected void initRecyclerViewLayoutManager() {
        mRefreshLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Two spans, vertical: items fill two columns and scroll downward, each keeping its own
        // height.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView() {
        setTitle("作品管理");
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so initView must run once per instance.
        EventBus.getDefault().register(this);

        mPresenter.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The popup anchors on the row's popup_position view rather than on the tapped
                // icon.
                View locateView = adapter.getViewByPosition(position, R.id.popup_position);
                // Only the operate icon opens a popup; other child clicks are ignored.
                if (id == R.id.iv_operate) {
                    initOperatePop(locateView, position);
                }
            }
        });
    }

    /**
     * 更新被点击条目的点赞数和点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContentList contentList) {
        MyWorksManageAdapter adapter = mPresenter.getAdapter();
        if (adapter != null) {
            List<ContentList> data = mPresenter.getData();
            int position = adapter.getClickPosition();
            // Only the row recorded as last clicked is touched, and only when both id and title
            // match the event. For example, clicking position 3 and then receiving an event whose
            // id and title equal data[3]'s updates row 3, while an event for any other item
            // changes nothing.
            if (position >= 0 && position < data.size()) {
                ContentList localBean = data.get(position);
                if (localBean.getId().equals(contentList.getId()) && localBean.getTitle().equals(contentList.getTitle())) {
                    TextView cmtNumTv = (TextView) adapter.getViewByPosition(mRecyclerView, position, R.id.tv_like_num);
                    // A null view means no view is currently bound for that row, so the count and
                    // icon are left as they are.
                    if (cmtNumTv == null) {
                        return;
                    }
                    cmtNumTv.setText(String.valueOf(contentList.getLikeNum()));
                    ImageView imageView = (ImageView) adapter.getViewByPosition(mRecyclerView, position, R.id.iv_like);
                    // A liked item gets the "on" thumb icon, an unliked item the plain one.
                    imageView.setImageResource(contentList.isHasLike() ? R.mipmap.icon_thumb_like_on2x : R.mipmap.icon_thumb_like2x);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 作品运营
     */
    private void initOperatePop(View view, final int position) {
        // The item is read by position when the icon is tapped; the edit action keeps this object
        // and the delete action keeps the position.
        ContentList contentList = mPresenter.getData().get(position);
        String status = contentList.getStatus();
        // No popup opens when the status is null or empty.
        if (!TextUtils.isEmpty(status)) {
            //上线的作品只能删除
            int layoutId = status.contains("上线") ? R.layout.pop_operate_only_del : R.layout.pop_operate;
            // The popup slides in from one own height below its place (fromY 1 means 100% of its
            // height) to its place, and slides back out the same way.
            Animation anim_in = createVerticalAnimation(1f, 0f);
            Animation anim_out = createVerticalAnimation(0f, 1f);
            // Each click binding's trailing true makes the popup close once that item is clicked.
            // Edit opens the editor with the item, and delete hands the position to the presenter.
            QuickPopupBuilder.with(getBaseContext())
                    .contentView(layoutId)
                    .config(new QuickPopupConfig()
                            .clipChildren(true)
                            .withShowAnimation(anim_in)
                            .withDismissAnimation(anim_out)
                            .gravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                            .withClick(R.id.ll_edit, (v) -> {
                                contentList.getPath();

                                //跳转 作品编辑界面
                                EditImageContentActivity.launch(MyWorksManageActivity.this, contentList);
                            }, true)
                            .withClick(R.id.ll_delete, (v) -> mPresenter.delContent(position), true))
                    .show(view);
        }

    }

    /**
     * Moves only along Y, in fractions of the view's own height, over 300 ms with deceleration.
     */
    private Animation createVerticalAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Matches on the name after the last '/' only. For example, "/a/b/pic.jpg" queries
        // DISPLAY_NAME = "pic.jpg". A path with no '/' is used whole, since -1 + 1 = 0. Same-named
        // images in different folders cannot be told apart, and the first row returned wins.
        String temp = path.substring(path.lastIndexOf("/") + 1);
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{temp}, null);
        Uri uri = null;
        // Returns null when no image has that name. The cursor is closed whether or not a row was
        // found.
        if (cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(mediaUri,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        }
        cursor.close();
        return uri;
    }

}
