/*
 * Shows a centered dialog holding a single image loaded through ImageManager, with a close icon as
 * its only way out. The constructor does all the work in order: it inflates the layout, wires the
 * close icon to dismiss, loads the image, sets the content view, and then sizes the window
 * relative to the screen width.
 */
package com.yl.hsstudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.utils.ImageManager;

public class AdDialog extends Dialog {


    private ImageView mIvAd;


    public AdDialog(Context context) {
        super(context, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ad_dialog, null);
        mIvAd = view.findViewById(R.id.iv_ad);

        // Because the dialog is made non-cancelable below, neither the back key nor a touch
        // outside closes it, so this icon is the only route to dismiss.
        view.findViewById(R.id.iv_close).setOnClickListener(v ->{
            dismiss();

        });

        ImageManager.getInstance().loadImage(context, R.mipmap.welcome, mIvAd);

        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //去除Dialog默认的Padding,达到内容填充效果
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Despite its name, scale holds the raw screen width in pixels: on a 1080-pixel-wide
        // screen the dialog becomes 864 wide and 1209 tall (864 × 1.4 = 1209.6, truncated).
        float scale = context.getResources().getDisplayMetrics().widthPixels;
        // 宽为屏幕宽度的80%，高为宽的1.4倍
        lp.width = (int) (scale * 0.8f);
        lp.height = (int) ((scale *0.8f) *1.4);
        window.setAttributes(lp);
        //设置点击外部Dialog不消失
        setCancelable(false);


    }

    private void setOnClickListener() {



        mIvAd.setOnClickListener(view -> {



        });




    }

}
