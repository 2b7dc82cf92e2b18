/*
 * Finds the count TextView and the RecyclerView and stores them in the activity's fields, after
 * the base bindings. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls both fields and then calls the base unbind.
 */
package com.yl.hsstudy.mvp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity_ViewBinding;

public class MyLittleRedFlowerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyLittleRedFlowerActivity target;

    public MyLittleRedFlowerActivity_ViewBinding(MyLittleRedFlowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyLittleRedFlowerActivity_ViewBinding(MyLittleRedFlowerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvRedFlowerNum = Utils.findRequiredViewAsType(source, R.id.tv_redFlowerNum, "field \'mTvRedFlowerNum\'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field \'mRv\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyLittleRedFlowerActivity target = this.target;
        // Throws on a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTvRedFlowerNum = null;
        target.mRv= null;

        super.unbind();
    }
}
