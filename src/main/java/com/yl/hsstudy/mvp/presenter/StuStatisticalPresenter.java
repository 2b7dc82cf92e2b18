package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.bean.SignClass;
import com.yl.hsstudy.mvp.contract.StuStatisticalContract;
import com.yl.hsstudy.rx.Api;

import java.util.List;

public class StuStatisticalPresenter extends StuStatisticalContract.Presenter {
    private String mDate;

    public StuStatisticalPresenter(StuStatisticalContract.View view) {
        super(view);
    }

    @Override
    public void setDate(String date) {
        mDate = date;
    }

    /**
     * mDate is read each time the data source is built, so setDate must be called before the first
     * page load.
     */
    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getSignStatisticsAll(mDate));
    }

    @Override
    public void loadSuccessful(List<SignClass> data) {
        super.loadSuccessful(data);
        initStatisticsNumData(data);
    }

    /**
     * Adds up need and real over all rows. For example, rows (30, 28) and (25, 25) give 55 and 53.
     * A null or empty list resets the view's numbers to zero. If any row fails to parse, the
     * whole update is skipped rather than showing a partial sum.
     */
    private void initStatisticsNumData(List<SignClass> list) {
        if (list == null || list.isEmpty()) {
            mView.updateStatisticalNumberData(0, 0);
            return;
        }
        try {
            int need = 0;
            int real = 0;

            for (SignClass d : list) {
                int num_need = Integer.parseInt(d.getNeed());
                int num_real = Integer.parseInt(d.getReal());
                need += num_need;
                real += num_real;
            }

            mView.updateStatisticalNumberData(need, real);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
