/*
 * Wraps the input_view layout as one text field with an optional leading icon, a hint, an input
 * type, an optional length cap, an underline tinted by focus, and a show/hide toggle for password
 * input. Attributes are read into fields during construction. They are applied to the child views
 * only in onFinishInflate, so the fields carry values between the two steps. getText returns the
 * trimmed content.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.yl.hsstudy.R;

public class InputView extends ConstraintLayout {

    private Drawable drawable;
    private ImageView iconImageView;
    private String hint = "";
    private EditText editText;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * A maxLength of 0 or less means no cap.
     */
    private int maxLength = 0;
    private View line;

    private ImageView passwordToggleImageView;
    private boolean passwordIsVisible = false;


    public InputView(Context context) {
        super(context);
        init(context, null);
        // onFinishInflate only fires after XML inflation, so the code-only constructor calls it
        // itself to find the children and apply the defaults.
        onFinishInflate();
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.input_view, this, true);
        // 如果没有设置属性，使用默认属性
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        // 获取参数
        drawable = typedArray.getDrawable(1);
        // getString returns null when the hint attribute is absent, replacing the empty default.
        hint = typedArray.getString(0);
        inputType = typedArray.getInteger(4, inputType);
        maxLength = typedArray.getInteger(3, maxLength);
        typedArray.recycle();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text; this is skipped for null or empty text,
        // where there is nothing to move past.
        if (!TextUtils.isEmpty(text)) editText.setSelection(text.length());
    }

    public String getText() {
        return editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconImageView = findViewById(R.id.inputIcon);
        editText = findViewById(R.id.inputContent);
        passwordToggleImageView = findViewById(R.id.inputVisible);
        line = findViewById(R.id.inputLine);

        if (drawable == null) {
            iconImageView.setVisibility(View.GONE);// 如果没有设置图标，隐藏图标
        } else {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageDrawable(drawable);
        }

        editText.setHint(hint);

        // Only an exact password variation value counts as password input; the field then also
        // gets the text class flag and shows the visibility toggle.
        if(InputType.TYPE_TEXT_VARIATION_PASSWORD == inputType) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            passwordToggleImageView.setVisibility(View.VISIBLE);
            setPasswordToggleListener();
        } else {
            editText.setInputType(inputType);
            passwordToggleImageView.setVisibility(View.GONE);
        }

        setEditTextListener();
        setPasswordToggleListener();
    }

    /**
     * 设置文字监听
     */
    private void setEditTextListener() {
        // 设置文本框最大长度
        if (maxLength > 0) {
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Truncating with setText fires this watcher again, but the new length equals
                    // maxLength, so it stops there. For example, with maxLength 5, pasting
                    // "abcdefg" leaves "abcde" with the cursor at 5.
                    if (s.length() > maxLength) {
                        String newStr = s.toString().substring(0, maxLength);
                        editText.setText(newStr);
                        editText.setSelection(maxLength);
                    }
                }
            });
        }

        // 设置焦点变化监听
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            int color = hasFocus? ContextCompat.getColor(getContext(), R.color.input_focus_line) : ContextCompat.getColor(getContext(), R.color.input_blur_line);
            line.setBackgroundColor(color);
        });
    }

    /**
     * 设置显示/隐藏密码按钮点击事件
     */
    private void setPasswordToggleListener() {
        passwordToggleImageView.setOnClickListener(v -> {
            // The cursor is saved before the transformation method is swapped and restored
            // afterwards.
            int index = editText.getSelectionEnd(); // 光标位置

            // The flag still holds the state before the click, so a visible password gets masked
            // again and a hidden one is shown plainly, with the toggle icon switched to match.
            if (passwordIsVisible) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordToggleImageView.setImageResource(R.mipmap.ic_password_invisible);
            } else {
                editText.setTransformationMethod(null);
                passwordToggleImageView.setImageResource(R.mipmap.ic_password_visible);
            }
            passwordIsVisible = !passwordIsVisible;

            editText.setSelection(index);// 重新设置光标位置
        });
    }
}
