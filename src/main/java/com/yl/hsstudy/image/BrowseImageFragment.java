/*
 * Shows the device's photos in a 4-column grid with a large preview, a folder picker popup and a
 * next button. onCreateView builds the views, the arrow animations and an adapter over
 * mPhotoItems. onActivityCreated asks MediaLoader for the photos, fills that shared list with all
 * of them, and builds the folder popup; picking a folder refills the list with that folder's
 * items. Tapping a grid image loads it into the preview. Next collects the paths of checked items
 * and launches EditMultipleImageActivity. The arrow turns to 180° when the popup opens and back
 * when it closes.
 */
package com.yl.hsstudy.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jiajunhui.xapp.medialoader.MediaLoader;
import com.jiajunhui.xapp.medialoader.bean.PhotoFolder;
import com.jiajunhui.xapp.medialoader.bean.PhotoItem;
import com.jiajunhui.xapp.medialoader.bean.PhotoResult;
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack;
import com.yl.hsstudy.R;
import com.yl.hsstudy.image.ui.activity.EditMultipleImageActivity;
import com.yl.hsstudy.widget.ImageDirectoryPopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BrowseImageFragment extends Fragment {
    private RecyclerView recyclerView;
    private BrowseImageAdapter mBrowseImageAdapter;
    /**
     * The adapter holds this same list. It is always refilled in place with clear and addAll,
     * because assigning a new list here would leave the adapter showing the old one.
     */
    private List<PhotoItem> mPhotoItems = new ArrayList<>();
    private LinearLayout mLlDir;
    private TextView mTvDir;
    private ImageView mIvDownArrow;
    private ImageDirectoryPopup mImageDirectoryPopup;
    private ImageView ivPreview;
    private RotateAnimation mShowArrowAnima;
    private RotateAnimation mDismissArrowAnima;

    public static BrowseImageFragment newInstance() {

        Bundle args = new Bundle();

        BrowseImageFragment fragment = new BrowseImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied.
        View inflate = inflater.inflate(R.layout.fragment_browse_image, null);
        recyclerView = inflate.findViewById(R.id.rv);
        View btNext = inflate.findViewById(R.id.bt_next);
        mIvDownArrow = inflate.findViewById(R.id.iv_down_arrow);
        mTvDir = inflate.findViewById(R.id.tv_dir);
        mLlDir = inflate.findViewById(R.id.ll_dir);
        buildShowArrowAnima();
        buildDismissArrowAnima();

        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items in the list shown at tap time are scanned. With nothing checked, an
                // empty list is still passed on.
                ArrayList<String> strings = new ArrayList<>();
                for (PhotoItem photoItem : mPhotoItems) {
                    if (photoItem.isChecked()) {
                        strings.add(photoItem.getPath());
                    }
                }
                EditMultipleImageActivity.launch(requireContext(), strings);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        ivPreview = inflate.findViewById(R.id.iv_preview);
        View llDir = inflate.findViewById(R.id.ll_dir);
        llDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is null until the loader callback has run, so taps on the folder row
                // before that do nothing.
                if (mImageDirectoryPopup != null) {
                    // The arrow animates only when the popup is closed, so taps while it is open
                    // do not restart the rotation.
                    if (!mImageDirectoryPopup.isShowing()) {
                        startShowArrowAnima();
                    }
                    mImageDirectoryPopup.showPopupWindow(mLlDir);
                }
            }
        });
        mBrowseImageAdapter = new BrowseImageAdapter(mPhotoItems);
        mBrowseImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mPhotoItems, the same list the adapter shows.
                PhotoItem photoItem = mPhotoItems.get(position);
                Glide.with(requireContext()).load(photoItem.getPath()).into(ivPreview);
            }
        });
        mBrowseImageAdapter.bindToRecyclerView(recyclerView);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MediaLoader.getLoader().loadPhotos(requireActivity(), new OnPhotoLoaderCallBack() {
            @Override
            public void onResult(PhotoResult result) {
                // Replaces the list with every photo the loader found, across all folders.
                mPhotoItems.clear();
                mPhotoItems.addAll(result.getItems());
                mBrowseImageAdapter.notifyDataSetChanged();
                ImageDirectoryPopup.ImageDirectoryAdapter adapter = new ImageDirectoryPopup.ImageDirectoryAdapter(result.getFolders());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                        mPhotoItems.clear();
                        // The position indexes result.getFolders(), the same list the popup
                        // adapter was built on. The grid adapter keeps its selected index, so that
                        // position stays highlighted in the new folder.
                        mPhotoItems.addAll(((PhotoFolder) result.getFolders().get(position)).getItems());
                        mBrowseImageAdapter.notifyDataSetChanged();
                    }
                });
                // Each callback builds a new popup that replaces any earlier one.
                mImageDirectoryPopup = new ImageDirectoryPopup(requireContext(), adapter);
                mImageDirectoryPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                mImageDirectoryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public boolean onBeforeDismiss() {
                        // Starts turning the arrow back before the popup closes, then keeps the
                        // superclass's return value.
                        startDismissArrowAnima();
                        return super.onBeforeDismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });

    }

    private void startShowArrowAnima() {
        if (mIvDownArrow == null) {
            return;
        }
        // Stops any running rotation so the new one starts from its own start angle.
        mIvDownArrow.clearAnimation();
        mIvDownArrow.startAnimation(mShowArrowAnima);
    }

    private void startDismissArrowAnima() {
        if (mIvDownArrow == null) {
            return;
        }
        mIvDownArrow.clearAnimation();
        mIvDownArrow.startAnimation(mDismissArrowAnima);
    }

    private void buildShowArrowAnima() {
        // Built only once; a second call keeps the existing animation.
        if (mShowArrowAnima != null) {
            return;
        }
        // Turns 0° to 180° about the view's centre (0.5 of its own width and height) over 450 ms.
        // setFillAfter holds the end angle, so the arrow stays turned until the dismiss animation
        // brings it from 180° back to 0°.
        mShowArrowAnima = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mShowArrowAnima.setDuration(450);
        mShowArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        mShowArrowAnima.setFillAfter(true);
    }

    private void buildDismissArrowAnima() {
        if (mDismissArrowAnima != null) {
            return;
        }
        mDismissArrowAnima = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mDismissArrowAnima.setDuration(450);
        mDismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        mDismissArrowAnima.setFillAfter(true);
    }
}
