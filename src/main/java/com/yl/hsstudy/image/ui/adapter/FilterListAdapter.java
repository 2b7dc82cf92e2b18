/*
 * Backs a list of filter previews. Each row binds a FilterEffect's title and a GPUImageView that
 * shows the one shared thumbnail through a filter built for that effect's type. Item ids are
 * positions in the given list, which is kept by reference.
 */
package com.yl.hsstudy.image.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.common.effect.FilterEffect;
import com.yl.hsstudy.image.common.util.GPUImageFilterTools;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The horizontal filter list: each item previews the small photo under its filter, with the
 * filter's title below. Positions follow the given list.
 */
public class FilterListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FilterEffect> mFilters;
    /**
     * The same bitmap goes into every row; only the filter applied to it differs.
     */
    private Bitmap mBitmap;

    public FilterListAdapter(Context context, List<FilterEffect> filters, Bitmap bitmap) {
        mContext = context;
        mFilters = filters;
        mBitmap = bitmap;
    }

    @Override
    public int getCount() {
        return mFilters.size();
    }

    @Override
    public FilterEffect getItem(int position) {
        return mFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. The title, image and filter are all set
        // again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_list, parent, false);
        }
        FilterEffect item = getItem(position);
        GPUImageView smallImage = convertView.findViewById(R.id.small_filter);
        TextView tvTitle = convertView.findViewById(R.id.tv_image_type);
        tvTitle.setText(item.getTitle());
        // A reused item first drops its old image, as FilterAdapter does.
        smallImage.getGPUImage().deleteImage();
        smallImage.setImage(mBitmap);
        // A new filter object is built on every bind, so scrolling back to a row rebuilds it.
        // NORMAL gets a plain GPUImageFilter with no curve.
        smallImage.setFilter(GPUImageFilterTools.createFilterForType(mContext, item.getType()));
        return convertView;
    }
}
