/*
 * Shows a WebDetails passed as the serializable "bean" extra, using its title as the screen title
 * and its content as HTML; the screen closes when the Intent or the bean is absent.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;

import com.yl.hsstudy.base.activity.BaseWebViewActivity;
import com.yl.hsstudy.bean.WebDetails;

public class SimpleWebViewActivity extends BaseWebViewActivity {
    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent1 = getIntent();
        if (intent1 == null) {
            finish();
        } else {
            WebDetails webBean = (WebDetails) intent1.getSerializableExtra("bean");
            if (webBean == null) {
                finish();
            }else{
                setTitle(webBean.getTitle());
                // Newlines become <br> so line breaks survive HTML rendering; for example, "a\nb"
                // shows as two lines.
                setHtml(webBean.getContent().replaceAll("\n", "<br>"));
            }
        }
    }
}
