/*
 * Collects registration details: name, phone, card id, a relation chosen from a picker, and a code
 * that is typed in or read from a QR scan. Relation options come from the presenter, which calls
 * showRelationDialog with them. The chosen option's text is shown, and its id is stored in the
 * relation field's tag. onBtnRegisterClicked reads that tag and passes it to the presenter with
 * the other fields. Scanning first asks for camera permission, then starts QrScanActivity and
 * reads its result in onActivityResult.
 */
package com.yl.hsstudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.contract.RegisterContract;
import com.yl.hsstudy.mvp.presenter.RegisterPresenter;
import com.yl.hsstudy.utils.KeyBoardUtils;
import com.yl.hsstudy.utils.PermissionsUtils;
import com.yl.hsstudy.widget.ClearEditViewSingle;

import java.util.List;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter>
        implements RegisterContract.View {

    /**
     * Request code that onActivityResult uses to recognise the scan activity's result.
     */
    private static final int REQUEST_CODE_SCAN = 502;

    protected FrameLayout rootView;
    protected ClearEditViewSingle mEtName;
    protected ClearEditViewSingle mEtPhone;
    protected ClearEditViewSingle mEtCardId;
    protected EditText mEtRelation;
    protected TextView mTvRelation;
    protected ClearEditViewSingle mEtCode;

    private OptionsPickerView mOptionsPickerView;

    @Override
    protected void initMVP() {
        mPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void initView() {
        // Limits card id input to the digits and a lowercase or uppercase x; the key listener
        // drops any other typed character.
        mEtCardId.getEditText().setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{
                        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                        'x', 'X'
                };
            }

            @Override
            public int getInputType() {
                return 4080;
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void onTvRelationClicked() {
        mPresenter.getRelationList();
    }

    public void onIvScanClicked() {
        new RxPermissions(this).request(PermissionsUtils.CAMERA)
                .subscribe(granted -> {
                    // If camera permission is denied, only a toast is shown and no scan starts.
                    if (granted) {
                        Intent intent = new Intent(this, QrScanActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    } else {
                        toast(R.string.t_per_camera);
                    }
                }, throwable -> {

                });
    }

    public void onBtnRegisterClicked() {
        // The relation value comes from the view tag, not the visible text, and the tag stays null
        // until a picker choice is made.
        mPresenter.register(mEtName.getText(), mEtPhone.getText(), mEtCardId.getText(),
                (String) mEtRelation.getTag(), mEtCode.getText());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no intent, is ignored, so the code field keeps its
        // current value.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    // The presenter pulls the scanned text out of the intent; an empty result
                    // leaves the code field unchanged.
                    String result = mPresenter.scanResult(data);
                    if (!TextUtils.isEmpty(result)) {
                        mEtCode.setText(result);
                    }
                    break;
            }
        }
    }

    @Override
    public void showRelationDialog(List<Option> list) {
        KeyBoardUtils.closeSoftInput(this);
        // The picker is built only on the first call and reused afterwards; later calls only
        // replace its options through setPicker.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                mEtRelation.setText(list.get(options1).getText());
                mEtRelation.setTag(list.get(options1).getId());
            }).isDialog(false)
                    .setDecorView(rootView)
                    .build();
        }
        mOptionsPickerView.setPicker(list);
        // Keeps show from being called again when the options are reloaded while the picker is
        // already open.
        if (!mOptionsPickerView.isShowing())
            mOptionsPickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }
}
