/*
 * Shows the IM user whose account came in the launch intent and offers to add them as a friend or
 * open a one-to-one chat. onCreate fills in the account line at once and sets the buttons from the
 * local friend state. It then asks the UIKit user-info provider for the rest and fills in the
 * name, avatar and signature when the provider answers. After a successful add, the buttons are
 * recomputed from the contact provider.
 */
package com.netease.nim.yl.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.netease.nim.yl.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * An IM user's profile (avatar, nickname, account, signature), with "添加好友" while the user is not
 * yet a friend and "发消息" to chat.
 */
public class UserProfileActivity extends UI {
    private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    private String mAccount;
    private HeadImageView mIvHead;
    private TextView mTvName;
    private TextView mTvAccount;
    private TextView mTvSignature;
    private Button mBtnAddFriend;
    private Button mBtnChat;

    /**
     * account is the IM account to show; it is the only extra the screen reads.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_activity);
        setTitle("个人资料");
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        mIvHead = findViewById(R.id.iv_user_head);
        mTvName = findViewById(R.id.tv_user_name);
        mTvAccount = findViewById(R.id.tv_user_account);
        mTvSignature = findViewById(R.id.tv_user_signature);
        mBtnAddFriend = findViewById(R.id.btn_add_friend);
        mBtnChat = findViewById(R.id.btn_chat);
        mTvAccount.setText("帐号：" + mAccount);
        mBtnChat.setOnClickListener(v -> SessionHelper.startP2PSession(this, mAccount));
        mBtnAddFriend.setOnClickListener(v -> addFriend());
        // This runs before the profile arrives, because button visibility depends only on the
        // account and not on the fetched info.
        updateButtons();
        // On failure or a null info, nothing more is filled in, and the name, avatar and signature
        // stay as the layout has them.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(mAccount, (success, info, code) -> {
            if (success && info != null) {
                showUser(info);
            }
        });
    }

    private void showUser(NimUserInfo info) {
        mIvHead.loadBuddyAvatar(mAccount);
        // An empty nickname falls back to the account: account "abc" with no name shows "abc".
        mTvName.setText(TextUtils.isEmpty(info.getName()) ? mAccount : info.getName());
        mTvSignature.setText(TextUtils.isEmpty(info.getSignature()) ? "" : info.getSignature());
    }

    private void updateButtons() {
        // Compares with the logged-in UIKit account; a null mAccount counts as not me.
        boolean isMe = mAccount != null && mAccount.equals(NimUIKit.getAccount());
        boolean isFriend = NimUIKit.getContactProvider().isMyFriend(mAccount);
        // When viewing oneself, both buttons are hidden. For a friend only chat shows, and for
        // anyone else both buttons show.
        mBtnAddFriend.setVisibility(isMe || isFriend ? View.GONE : View.VISIBLE);
        mBtnChat.setVisibility(isMe ? View.GONE : View.VISIBLE);
    }

    private void addFriend() {
        NIMClient.getService(FriendService.class).addFriend(mAccount).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // Any other code appears raw in the toast, and the buttons stay as they were.
                if (code == ResponseCode.RES_SUCCESS) {
                    Toast.makeText(UserProfileActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                    updateButtons();
                } else {
                    Toast.makeText(UserProfileActivity.this, "添加好友失败:" + code, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
