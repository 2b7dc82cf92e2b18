/*
 * Binds notices into item_notice rows that show the content, the sender with the formatted publish
 * time, and an optional validity time. Tapping a row opens the content in a simple web view titled
 * 通知消息. The delete button is visible only to the notice's sender, and it reports the row index to
 * a NoticeOnclickBack set by the host.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Notice;
import com.yl.hsstudy.bean.WebDetails;
import com.yl.hsstudy.utils.DateUtil;
import com.yl.hsstudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NoticeAdapter extends CommonAdapter<Notice> {

    /**
     * Optional; delete taps do nothing until the host sets it.
     */
    private NoticeOnclickBack noticeOnclickBack;

    public void setNoticeOnclickBack(NoticeOnclickBack noticeOnclickBack) {
        this.noticeOnclickBack = noticeOnclickBack;
    }

    public NoticeAdapter(Context context, List<Notice> datas) {
        super(context, R.layout.item_notice, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final Notice notice, final int i) {
        String createTime = notice.getCreate_time();

        // Both the creation time and the last time are reformatted to yyyy-MM-dd HH:mm before
        // display.
        createTime = DateUtil.str2Str(createTime, "yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_content, notice.getContent());
        holder.setText(R.id.tv_publishTime, String.format("%s发布于%s", notice.getSender_name(), createTime));
        String last_time = notice.getLast_time();
        // An empty last_time hides the validity line.
        if (!TextUtils.isEmpty(last_time)) {
            holder.setVisible(R.id.tv_lastTime, true);
            holder.setText(R.id.tv_lastTime, "有效时间：" + DateUtil.str2Str(last_time, "yyyy-MM-dd HH:mm"));
        } else {
            holder.setVisible(R.id.tv_lastTime, false);
        }


        holder.getConvertView().setOnClickListener(v -> {
            WebDetails webDetails = new WebDetails("通知消息", notice.getContent());
            JumpUtils.gotoSimpleWebViewActivity(mContext, webDetails);

        });


        String sender_uuid = notice.getSender_uuid();
        // Delete is shown only when the current user's uuid equals the sender's uuid.
        if (Config.getInstance().getUser().getUuid().equals(sender_uuid)) {
            holder.setVisible(R.id.tv_delete, true);
        } else {
            holder.setVisible(R.id.tv_delete, false);
        }

        // The listener is attached even when the button is hidden, and it passes the position i
        // captured when the row was bound.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                    if (noticeOnclickBack != null) {
                        noticeOnclickBack.onNoticeOnclickBack(i);
                    }
                }
        );

    }

    /**
     * Callback that receives the position of the notice whose delete button was tapped.
     */
    public interface NoticeOnclickBack {
        void onNoticeOnclickBack(int i);
    }
}
