/*
 * Shows a plain list of city names and forwards a click on each name to the adapter's item-click
 * listener, passing that city's index in the data.
 */
package com.yl.hsstudy.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CityAdapter(List<String> data) {
        super(R.layout.item_city, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_city, item);

        TextView tvCity = helper.getView(R.id.tv_city);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener onItemClickListener = CityAdapter.this.getOnItemClickListener();
                if(onItemClickListener != null){
                    // The index comes from indexOf on mData rather than from the bound position,
                    // so duplicate names all report the index of the first match.
                    onItemClickListener.onItemClick(CityAdapter.this, view,mData.indexOf(item));
                }
            }
        });
    }
}
