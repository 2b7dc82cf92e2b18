/*
 * Presents a comment dialog with a text field, a clickable star rating that starts at one star, a
 * close icon and a commit button. Views are looked up and wired in onCreate, so the fields stay
 * null until the dialog is first created. A commit reaches the caller's listener only when the
 * trimmed text is non-empty; otherwise a toast asks for content.
 */
package com.yl.hsstudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.yl.hsstudy.R;

public class CommentVideoDialog extends Dialog {

    private EditText mEtContent;
    private RatingBarView mRatingBarView;
    private Button mBtCommit;
    /**
     * Supplied only through the constructor that takes a listener.
     */
    private View.OnClickListener mCommitListener;

    public CommentVideoDialog(Context context, View.OnClickListener listener) {
        this(context, R.style.dialog_comment_video);
        mCommitListener = listener;
    }

    /**
     * 构造方法
     *
     * @param context
     * @param themeResId 主题Id
     */
    public CommentVideoDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment_video);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBtCommit = findViewById(R.id.commit);

        mEtContent = findViewById(R.id.et_content);

        mRatingBarView = findViewById(R.id.ratingBar);
        mRatingBarView.setStarClickable(true);
        mRatingBarView.setStar(1);
        mRatingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object object, int rating) {

            }
        });


        mBtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty because getEtContent trims.
                if (TextUtils.isEmpty(getEtContent())) {
                    Toast.makeText(getContext(), "请输入内容！", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is not dismissed here; the listener gets the button view and can
                    // read the text and rating through the getters.
                    mCommitListener.onClick(view);
                }


            }
        });

    }

    public String getEtContent() {
        return mEtContent.getText().toString().trim();
    }

    public RatingBarView getRatingBarView() {
        return mRatingBarView;
    }

}
