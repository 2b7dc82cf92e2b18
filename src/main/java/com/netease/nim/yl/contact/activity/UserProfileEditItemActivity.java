/*
 * Edits the user's own nickname or signature, prefilled from the launch intent, and saves it to
 * the IM profile through UserUpdateHelper. A cancelled result is set up front, so leaving without
 * saving reports that result. Only a successful save replaces it with RESULT_OK and closes the
 * screen. A failed save keeps the screen open with a toast so the user can try again.
 */
package com.netease.nim.yl.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.yl.R;
import com.netease.nim.yl.contact.helper.UserUpdateHelper;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

/**
 * Edits one field of the user's IM profile: key 1 the nickname, 6 the signature. Started for result
 * (request code 1000); the result's "Cancel" extra is false after a save, true when the user left
 * without saving.
 */
public class UserProfileEditItemActivity extends UI {
    public static final int KEY_NICKNAME = 1;
    public static final int KEY_SIGNATURE = 6;
    private static final int REQUEST_CODE = 1000;
    private static final String EXTRA_KEY = "EXTRA_KEY";
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private int mKey;
    private EditText mEtItem;

    public static void startActivity(Activity activity, int key, String data) {
        Intent intent = new Intent(activity, UserProfileEditItemActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_edit_item_activity);
        // A missing key defaults to the nickname, so any key other than 6 edits the name, both in
        // the title and in the saved field.
        mKey = getIntent().getIntExtra(EXTRA_KEY, KEY_NICKNAME);
        setTitle(mKey == KEY_SIGNATURE ? "修改签名" : "修改昵称");
        mEtItem = findViewById(R.id.et_edit_item);
        mEtItem.setText(getIntent().getStringExtra(EXTRA_DATA));
        setResult(RESULT_CANCELED, new Intent().putExtra("Cancel", true));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The value is trimmed first, so "  " counts as empty. A blank nickname is refused below,
        // while a blank signature is saved as an empty string.
        String value = mEtItem.getText().toString().trim();
        if (mKey == KEY_NICKNAME && TextUtils.isEmpty(value)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoFieldEnum field = mKey == KEY_SIGNATURE ? UserInfoFieldEnum.SIGNATURE : UserInfoFieldEnum.Name;
        UserUpdateHelper.update(field, value, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // finish runs only after success, so the cancelled result set in onCreate stays in
                // place for every other way out.
                if (code == ResponseCode.RES_SUCCESS) {
                    setResult(RESULT_OK, new Intent().putExtra("Cancel", false));
                    finish();
                } else {
                    Toast.makeText(UserProfileEditItemActivity.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
