/*
 * A photo editing screen that loads an image from a path argument, shows it in a GPU-filtered
 * view, and lets the user apply colour filters, add stickers, and place up to five text or address
 * labels on an overlay above the image. newInstance stores the path. onCreateView clears the label
 * and sticker lists, builds the views and starts two asynchronous loads: the full image for the
 * GPU view and a small copy used for the filter thumbnails. The filter dialog exists only once the
 * small image arrives, while the sticker dialog is built at once. A hidden placeholder label marks
 * where the next label goes: taps move it, the label selector offers text or address entry through
 * EditTextDialog, and addLabel places a real label at the placeholder's position.
 */
package com.yl.hsstudy.image.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imagezoom.ImageViewTouch;
import com.yl.hsstudy.R;
import com.yl.hsstudy.image.AppDelegate;
import com.yl.hsstudy.image.common.effect.FilterEffect;
import com.yl.hsstudy.image.common.model.Addon;
import com.yl.hsstudy.image.common.model.TagItem;
import com.yl.hsstudy.image.common.util.EffectUtil;
import com.yl.hsstudy.image.common.util.GPUImageFilterTools;
import com.yl.hsstudy.image.common.util.ImageUtils;
import com.yl.hsstudy.image.ui.adapter.FilterListAdapter;
import com.yl.hsstudy.image.ui.adapter.StickerAdapter;
import com.yl.hsstudy.image.ui.dialog.EditTextDialog;
import com.yl.hsstudy.image.ui.dialog.FilterDialog;
import com.yl.hsstudy.image.ui.dialog.FilterListDialog;
import com.yl.hsstudy.image.ui.dialog.StickerDialog;
import com.yl.hsstudy.image.view.LabelSelector;
import com.yl.hsstudy.image.view.LabelView;
import com.yl.hsstudy.image.view.MyHighlightView;
import com.yl.hsstudy.image.view.MyImageViewDrawableOverlay;

import it.sephiroth.android.library.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class PhotoProcessFragment extends Fragment {

    /**
     * Labels placed on the image, capped at five by addLabel; deleting one in wpEditListener frees
     * a slot.
     */
    private List<LabelView> mLabelList = new ArrayList<>();
    private MyImageViewDrawableOverlay mImageView;
    private Bitmap mCurrentBitmap;
    /**
     * Reduced copy of the image, given to the filter list adapter for thumbnails.
     */
    private Bitmap mSmallImageBackgroud;
    private ViewGroup mDrawArea;
    /**
     * Filters offered in the filter list; the list's click handler indexes this list by position,
     * so its order is the order shown.
     */
    private List<FilterEffect> mFilters;
    private FilterDialog mFilterDialog;
    private StickerDialog mStickerDialog;
    /**
     * Sticker highlight views filled by EffectUtil.addStickerImage; a CopyOnWriteArrayList can be
     * iterated while stickers are added or removed.
     */
    private List<MyHighlightView> mHightlistViews;
    private GPUImageView mGPUImageView;
    private LabelSelector labelSelector;
    /**
     * Invisible placeholder whose position becomes the spot for the next label; it is never put in
     * mLabelList.
     */
    private LabelView emptyLabelView;
    private FilterListDialog mFilterListDialog;
    public PhotoProcessFragment() {
        mFilters = new ArrayList<>();
        // Each entry pairs a display name with a filter type; the third argument is 0 for all
        // fifteen.
        mFilters.add(new FilterEffect("原始", GPUImageFilterTools.FilterType.NORMAL, 0));
        mFilters.add(new FilterEffect("暧昧", GPUImageFilterTools.FilterType.ACV_AIMEI, 0));
        mFilters.add(new FilterEffect("淡蓝", GPUImageFilterTools.FilterType.ACV_DANLAN, 0));
        mFilters.add(new FilterEffect("蛋黄", GPUImageFilterTools.FilterType.ACV_DANHUANG, 0));
        mFilters.add(new FilterEffect("复古", GPUImageFilterTools.FilterType.ACV_FUGU, 0));
        mFilters.add(new FilterEffect("高冷", GPUImageFilterTools.FilterType.ACV_GAOLENG, 0));
        mFilters.add(new FilterEffect("怀旧", GPUImageFilterTools.FilterType.ACV_HUAIJIU, 0));
        mFilters.add(new FilterEffect("胶片", GPUImageFilterTools.FilterType.ACV_JIAOPIAN, 0));
        mFilters.add(new FilterEffect("可爱", GPUImageFilterTools.FilterType.ACV_KEAI, 0));
        mFilters.add(new FilterEffect("落寞", GPUImageFilterTools.FilterType.ACV_LOMO, 0));
        mFilters.add(new FilterEffect("加强", GPUImageFilterTools.FilterType.ACV_MORENJIAQIANG, 0));
        mFilters.add(new FilterEffect("暖心", GPUImageFilterTools.FilterType.ACV_NUANXIN, 0));
        mFilters.add(new FilterEffect("清新", GPUImageFilterTools.FilterType.ACV_QINGXIN, 0));
        mFilters.add(new FilterEffect("日系", GPUImageFilterTools.FilterType.ACV_RIXI, 0));
        mFilters.add(new FilterEffect("温暖", GPUImageFilterTools.FilterType.ACV_WENNUAN, 0));
        mHightlistViews = new CopyOnWriteArrayList<>();
    }

    public static PhotoProcessFragment newInstance(String path) {

        Bundle args = new Bundle();
        // asyncInitImage reads the path back under this same key.
        args.putString("path", path);
        PhotoProcessFragment fragment = new PhotoProcessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_photo_process, null);
        // The fragment instance can outlive its view, so entries left from an earlier view are
        // cleared before the new views are built.
        mHightlistViews.clear();
        mLabelList.clear();
        initView(view);
        // Loading starts after initView, so mGPUImageView already exists when the callbacks run.
        asyncInitImage();
        return view;
    }

    private void initView(View view) {
        mGPUImageView = view.findViewById(R.id.gpuimage);
        mDrawArea = view.findViewById(R.id.drawing_view_container);
        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        View barcodeView =
                LayoutInflater.from(requireContext()).inflate(R.layout.view_drawable_overlay, null);
        mImageView = barcodeView.findViewById(R.id.drawable_overlay);
        // The overlay is a square whose side is the screen width, for example 1080 by 1080 on a
        // 1080-pixel wide screen; the label selector gets the same square so their touch
        // coordinates line up.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppDelegate.getInstance().getScreenWidth(), AppDelegate.getInstance().getScreenWidth());
        mImageView.setLayoutParams(params);
        barcodeView.setLayoutParams(params);
        mDrawArea.addView(barcodeView);

        RelativeLayout.LayoutParams labelsToImageParams = new RelativeLayout.LayoutParams(AppDelegate.getInstance().getScreenWidth(), AppDelegate.getInstance().getScreenWidth());
        labelSelector = new LabelSelector(requireContext());
        labelSelector.setLayoutParams(labelsToImageParams);
        mDrawArea.addView(labelSelector);
        labelSelector.hide();
        emptyLabelView = new LabelView(requireContext());
        emptyLabelView.setEmpty();
        // The placeholder is added before layout, so getWidth() may still be 0 and it starts at
        // the origin; addLabel checks for that case.
        EffectUtil.addLabelEditable(mImageView, mDrawArea, emptyLabelView, mImageView.getWidth() / 2, mImageView.getWidth() / 2);
        emptyLabelView.setVisibility(View.INVISIBLE);
        mImageView.setOnDrawableEventListener(wpEditListener);
        mImageView.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                // Moves the placeholder to the point last touched in the image view and raises the
                // selector so the user can choose a label type.
                emptyLabelView.updateLocation(
                        (int) mImageView.getmLastMotionScrollX(),
                        (int) mImageView.getmLastMotionScrollY()
                );
                emptyLabelView.setVisibility(View.VISIBLE);
                labelSelector.showToTop();
                mDrawArea.postInvalidate();
            }
        });
        labelSelector.setAddrClicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show() comes before setOnSubmitListener because the dialog only creates its
                // button in onCreate, which show() triggers.
                EditTextDialog editTextDialog = new EditTextDialog(requireContext());
                editTextDialog.show();
                editTextDialog.setOnSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String address = editTextDialog.getEditText().getText().toString().trim();
                        // Type 1 marks an address label; the text-label path below uses type 0.
                        final TagItem tagItem = new TagItem(1, address);
                        addLabel(tagItem);
                        editTextDialog.dismiss();
                    }
                });
            }
        });

        labelSelector.setTxtClicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextDialog editTextDialog = new EditTextDialog(requireContext());
                editTextDialog.show();
                editTextDialog.setOnSubmitListener(v -> {
                    addLabel(new TagItem(0, editTextDialog.getEditText().getText().toString().trim()));
                    editTextDialog.dismiss();
                });
            }
        });
        labelSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labelSelector.hide();
                // Tapping the selector itself closes it and moves the placeholder to the tap
                // point.
                emptyLabelView.updateLocation(
                        (int) labelSelector.getmLastTouchX(),
                        (int) labelSelector.getmLastTouchY()
                );
                emptyLabelView.setVisibility(View.VISIBLE);
            }
        });
        // Built now, unlike the filter dialog, because it needs no loaded image.
        initStickerDialog();
        TextView tvSticker = view.findViewById(R.id.tv_sticker);
        tvSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelSelector.hide();
                // Set to GONE here; addLabel later sets it back to INVISIBLE.
                emptyLabelView.setVisibility( View.GONE);
                showStickerDialog();
            }
        });
    }

    private void asyncInitImage() {
        // Both loads parse the same path, and their callbacks may arrive in either order.
        ImageUtils.asyncLoadImage(requireContext(), Uri.parse(getArguments().getString("path")), new ImageUtils.LoadImageCallback() {
            @Override
            public void callback(Bitmap bitmap) {
                mCurrentBitmap = bitmap;
                mGPUImageView.setImage(mCurrentBitmap);
            }
        });

        ImageUtils.asyncLoadSmallImage(requireContext(), Uri.parse(getArguments().getString("path")), new ImageUtils.LoadImageCallback() {
            @Override
            public void callback(Bitmap bitmap) {
                mSmallImageBackgroud = bitmap;
                // This is the only place the filter dialog is built, so showFilterDialog does
                // nothing until the small image has loaded.
                initFilterDialog(mSmallImageBackgroud);
            }
        });
    }

    private void initFilterDialog(Bitmap bitmap) {

        // requireContext throws IllegalStateException when the fragment is no longer attached,
        // which can happen if the load finishes after the user has left; the dialog is then simply
        // not built.
        try {
            FilterListAdapter adapter = new FilterListAdapter(requireContext(), mFilters, bitmap);
            mFilterListDialog = new FilterListDialog(requireContext(), adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter and this lookup share mFilters, so position 0 is the unfiltered
                    // entry.
                    FilterEffect filterEffect = mFilters.get(position);
                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(requireContext(), filterEffect.getType());
                    // Replaces any earlier filter on the full-size image, so filters do not stack.
                    mGPUImageView.setFilter(filter);
                    GPUImageFilterTools.FilterAdjuster adjuster = new GPUImageFilterTools.FilterAdjuster(filter);
                    adjuster.canAdjust();
                }
            });
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showFilterDialog() {
        // Stays null until the small-image callback has run.
        if (mFilterListDialog != null) {
            mFilterListDialog.show();
        }

    }

    private void initStickerDialog() {
        StickerAdapter adapter = new StickerAdapter(EffectUtil.addonList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                labelSelector.hide();
                // The position indexes the same addonList the adapter was built from.
                Addon addon = EffectUtil.addonList.get(position);
                EffectUtil.addStickerImage(
                        mHightlistViews,
                        mImageView,
                        requireContext(),
                        addon,
                        new EffectUtil.StickerCallback() {
                            @Override
                            public void onRemoveSticker(Addon addon) {
                                // Removing a sticker also closes the label selector.
                                labelSelector.hide();
                            }
                        }
                );
            }
        });
        mStickerDialog = new StickerDialog(requireContext(), adapter);
    }


    private void showStickerDialog() {
        if (mStickerDialog != null) {
            mStickerDialog.show();
        }
    }


    private MyImageViewDrawableOverlay.OnDrawableEventListener wpEditListener = new MyImageViewDrawableOverlay.OnDrawableEventListener() {
        @Override
        public void onDown(MyHighlightView view) {

        }

        @Override
        public void onClick(MyHighlightView view) {
            labelSelector.hide();
        }

        @Override
        public void onFocusChange(MyHighlightView newView, MyHighlightView oldView) {
        }

        @Override
        public void onMove(MyHighlightView view) {

        }

        @Override
        public void onClick(LabelView label) {
            // The placeholder is a LabelView on the overlay too; clicks on it are ignored so it
            // can never be deleted.
            if (label.equals(emptyLabelView)) {
                return;
            }
            AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).setTitle("温馨提示")
                    .setMessage("是否需要删除该标签!")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the label from both the overlay and mLabelList, so the count
                            // that addLabel checks drops by one.
                            EffectUtil.removeLabelEditable(mImageView, mDrawArea, label);
                            mLabelList.remove(label);
                        }
                    }).setNegativeButton("取消", null).show();
            // Not cancelable, so the dialog closes only through one of its buttons.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
    };

    private void addLabel(TagItem tagItem) {
        labelSelector.hide();
        emptyLabelView.setVisibility(View.INVISIBLE);
        // At five labels a notice is shown instead, and tagItem is dropped along with the text the
        // user typed.
        if (mLabelList.size() >= 5) {
            AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
                    .setTitle("温馨提示")
                    .setMessage("您只能添加5个标签！")
                    .setPositiveButton("确定", null).show();

            alertDialog.setCanceledOnTouchOutside(true);

            alertDialog.setCancelable(false);
        } else {
            // The new label takes the placeholder's current top-left corner, which was set by the
            // last tap.
            int x = emptyLabelView.getLeft();
            int y = emptyLabelView.getTop();
            // A position at the origin means the placeholder never moved, so the first label is
            // centred: with a 1080-pixel wide image view it goes to x 530, y 540. Once any label
            // exists, a later one at the origin stays at (0, 0).
            if (mLabelList.size() == 0 && x == 0 && y == 0) {
                x = mImageView.getWidth() / 2 - 10;
                y = mImageView.getWidth() / 2;
            }
            LabelView myLabelView = new LabelView(requireContext());
            myLabelView.init(tagItem);
            EffectUtil.addLabelEditable(mImageView, mDrawArea, myLabelView, x, y);
            // Stored so that it counts toward the five-label limit.
            mLabelList.add(myLabelView);
        }
    }
}
