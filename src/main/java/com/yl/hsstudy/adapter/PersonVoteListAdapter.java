/*
 * Binds VoteInfo items to rows that show a picture and a title. The picture path is formatted
 * through ImageFormat before ImageManager loads it, and the bundled default icon is shown when
 * there is no picture.
 */
package com.yl.hsstudy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.VoteInfo;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.utils.ImageManager;

import java.util.List;

public class PersonVoteListAdapter extends BaseQuickAdapter<VoteInfo,BaseViewHolder>{

    public PersonVoteListAdapter(List<VoteInfo> data) {
        super(R.layout.item_person_vote_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteInfo item) {
        // The image is handed to ImageManager before the title is set. The title does not wait for
        // the image to finish loading.
        ImageView imageView=helper.getView(R.id.iv_img);
        String url=item.getPic();
        // A null picture shows the default icon. An empty string is still
        // formatted and passed on.
        if(url!=null){
            url= ImageFormat.formatUrl(url);
            ImageManager.getInstance().loadImage(mContext,url,imageView);
        }else{
            ImageManager.getInstance().loadImage(mContext,R.mipmap.default_item_icon,imageView);
        }
        helper.setText(R.id.tv_title,item.getTitle());
    }
}
