/*
 * Shows each PayRecords entry as a row with the goods title, the amount after a yuan sign, a
 * friendly pay time from DateUtil and a bracketed label for the payment method.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.PayRecords;
import com.yl.hsstudy.utils.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PayRecordsAdapter extends CommonAdapter<PayRecords> {
    public PayRecordsAdapter(Context context, List<PayRecords> datas) {
        super(context, R.layout.item_pay_records, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayRecords data, int position) {
        holder.setText(R.id.tv_payRecordName, data.getGoods_title())
                .setText(R.id.tv_amount,"￥"+ data.getTotal_amount())
                .setText(R.id.tv_payRecordTimes, DateUtil.getFriendlyTime(data.getPay_time()));
        String payType = data.getPay_type();
        String type;
        // Pay type "0" gives the Alipay label and "1" the WeChat Pay label. Any other value,
        // including null, falls through to the Apple Pay label.
        if("0".equals(payType))
             type="[支付宝支付]";
        else if("1".equals(payType))
            type="[微信支付]";
        else
            type="[苹果支付]";
        holder.setText(R.id.tv_payRecordType,type);

    }
}
