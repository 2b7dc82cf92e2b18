package com.yl.hsstudy.widget.emoji;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar under a text input: the screen's own top view (addCustomKeyboardTopView) with an emoji
 * toggle at its right, and under it the emoji panel (setAdapter, see SimpleCommonUtils). Opening
 * the panel hides the soft keyboard; touching the input (setEditText) or reset() closes the panel.
 */
public class MyEmojiView extends LinearLayout {

    private final LinearLayout mTopBar;
    private final RecyclerView mPanel;
    private EditText mEditText;

    public MyEmojiView(Context context) {
        this(context, null);
    }

    public MyEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTopBar = new LinearLayout(context);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView toggle = new TextView(context);
        toggle.setText(new String(Character.toChars(0x1F600)));
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        toggle.setPadding(pad, pad, pad, pad);
        toggle.setOnClickListener(v -> togglePanel());
        mTopBar.addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPanel = new RecyclerView(context);
        mPanel.setLayoutManager(new GridLayoutManager(context, 8));
        mPanel.setVisibility(GONE);
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density)));
    }

    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mPanel.setAdapter(adapter);
    }

    /**
     * The screen's bar (e.g. the @ button) goes left of the emoji toggle.
     */
    public void addCustomKeyboardTopView(View view) {
        mTopBar.addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void togglePanel() {
        boolean open = mPanel.getVisibility() != VISIBLE;
        mPanel.setVisibility(open ? VISIBLE : GONE);
        if (open && mEditText != null) {
            hideSoftInput();
            // A touch on the input brings the keyboard back and closes the panel.
            mEditText.setOnClickListener(v -> mPanel.setVisibility(GONE));
        }
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mEditText != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Closes the panel and the soft keyboard, as when the screen leaves the foreground.
     */
    public void reset() {
        mPanel.setVisibility(GONE);
        hideSoftInput();
    }
}
