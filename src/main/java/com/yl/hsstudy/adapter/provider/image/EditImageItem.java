/*
 * Binds rows for images already picked in the editor, and holds helpers that fetch a picture as a
 * bitmap, turn a bitmap into PNG bytes and write bytes to a folder on external storage. convert
 * loads the item's real path into the thumbnail through ImageManager. It also registers the delete
 * button's click, so the adapter's child-click listener handles deletion. The helpers depend only
 * on the context and on the holder passed to them.
 */
package com.yl.hsstudy.adapter.provider.image;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yl.hsstudy.R;
import com.yl.hsstudy.adapter.EditImageAdapter;
import com.yl.hsstudy.bean.EditImage;
import com.yl.hsstudy.utils.ImageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class EditImageItem extends BaseItemProvider<EditImage, BaseViewHolder> {



    @Override
    public int viewType() {
        return EditImageAdapter.EDIT;
    }

    @Override
    public void convert(BaseViewHolder helper, EditImage data, int position) {
        ImageManager.getInstance().loadImage(mContext,data.getRealPath(),helper.getView(R.id.iv_edit));
        helper.addOnClickListener(R.id.iv_delete);
    }

    @Override
    public int layout() {
        return R.layout.item_edit_image;
    }


    public void savePicture(BaseViewHolder helper, String title, String url) {
        // Loading is asynchronous: the bitmap arrives later in onResourceReady, where it is put
        // straight into this holder's thumbnail view instead of going through ImageManager.
        Glide.with(mContext).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        bitmap2Bytes(bitmap);
                        ((ImageView)helper.getView(R.id.iv_edit)).setImageBitmap(bitmap);
                    }
                });
    }

    public byte[] bitmap2Bytes(Bitmap bm) {
        // PNG is lossless and ignores the quality argument, so the array holds the whole image at
        // full size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 把bitmap 100%高质量压缩 到 output对象里
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }



    public void savaFileToSD(String filename, byte[] bytes) throws Exception{//这里定义的是一个文件保存的方法，写入到文件中，所以是输出流
        //如果手机已插入sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Files go into a folder named A1 at the root of external storage; mkdirs creates it
            // and any missing parents on first use.
            String filePath = Environment.getExternalStorageDirectory()+ File.separator+"A1";
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }
            String fullPath = filePath + "/"+filename;
            // Opened without append, so an existing file with the same name is overwritten.
            FileOutputStream output=new FileOutputStream(fullPath);//运用FileOutputStream
            try {
                output.write(bytes);//将bytes写入到指定法的文件中
            } finally {
                output.close();//关闭输出流
            }
            // Reached only if the write and the close succeed; any IOException goes to the caller,
            // and then no toast is shown.
            Toast.makeText(mContext,"图片已成功保存到"+filePath,Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(mContext,"SD卡不存在或者不可读写",Toast.LENGTH_SHORT).show();
        }
    }

}
