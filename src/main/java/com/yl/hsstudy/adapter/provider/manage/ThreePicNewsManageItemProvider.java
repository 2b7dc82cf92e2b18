/*
 * Binds the view-type-400 article row, which shows three thumbnails and a picture count. setData
 * splits the item's path into entries and sends entries 0, 1 and 2 to loadImage for the three
 * image views. It then labels the count view with the total number of entries followed by 图.
 */
package com.yl.hsstudy.adapter.provider.manage;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ContentList;
import com.yl.hsstudy.utils.ImageFormat;
import com.yl.hsstudy.widget.GlideCircleTransform;

import java.util.List;

public class ThreePicNewsManageItemProvider extends BaseNewsMangeItemProvider {
   @Override
   protected void setData(BaseViewHolder helper, ContentList data) {

      List<String> strings = ImageFormat.split(data.getPath());
      // Each index is read directly, so the split path must hold at least three entries. With five
      // entries, only the first three show, while the count reads 5图.
      for (int i=0; i<3; i++){
         if(i==0){
            loadImage(strings.get(i), helper.getView(R.id.iv_img1));
         }else if(i==1){
            loadImage(strings.get(i), helper.getView(R.id.iv_img2));
         }else if(i==2){
            loadImage(strings.get(i), helper.getView(R.id.iv_img3));
         }
      }
      helper.setText(R.id.tv_img_count, strings.size()+"图");
   }


   private void loadImage(String url, ImageView imageView){
      GlideCircleTransform transform = new GlideCircleTransform(mContext, ContextCompat.getColor(mContext, R.color.white_2), 10.0F);
      transform.setExceptCorner(false, false, false, false);
      RequestOptions options = new RequestOptions()
              .transforms(transform);

      Glide.with(mContext)
              .asBitmap()
              .load(url)
              .apply(options)
              .into(imageView);
   }

   @Override
   public int layout() {
      return R.layout.item_three_pics_news;
   }


   @Override
   public int viewType() {
      return 400;
   }
}
