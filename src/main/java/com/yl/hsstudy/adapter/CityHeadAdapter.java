/*
 * Shows groups of cities, each as a title plus a nested list built with CityAdapter. Picking a
 * city posts its name as a String on the default EventBus and finishes the hosting Activity, so
 * the choice reaches any subscriber registered for String events.
 */
package com.yl.hsstudy.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.City;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityHeadAdapter extends BaseQuickAdapter<City, BaseViewHolder> {


    public CityHeadAdapter(List<City> data) {
        super(R.layout.item_city_head, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, City item) {
        final List<String> cities = item.getLists();
        helper.setText(R.id.tv_title, item.getTitle());

        RecyclerView rv = helper.getView(R.id.rv);

        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // shows only its own group's cities.
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        final CityAdapter cityAdapter = new CityAdapter(cities);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // CityAdapter forwards clicks from tv_city, so this check passes for those taps;
                // position indexes the inner adapter's data.
                if (view.getId() == R.id.tv_city) {
                    String city = cityAdapter.getData().get(position);

                    EventBus.getDefault().post(city);
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }


                }
            }
        });
        cityAdapter.bindToRecyclerView(rv);


    }
}
