/*
 * Presenter for a course category list whose node id comes from the "String1" bundle entry; page
 * loading is left to the base presenter.
 */
package com.yl.hsstudy.mvp.presenter;

import android.os.Bundle;

import com.yl.hsstudy.mvp.contract.CourseCategoryContract;

public class CourseCategoryPresenter extends CourseCategoryContract.Presenter {

    private String mNodeId;

    public CourseCategoryPresenter(CourseCategoryContract.View view, Bundle bundle) {
        super(view);
        if (bundle != null) {
            // Defaults to an empty string when the key is missing; a null bundle leaves it null.
            mNodeId = bundle.getString("String1", "");
        }
    }

    @Override
    public void getPageData(boolean isAppendMore) {
        super.getPageData(isAppendMore);
    }
}
