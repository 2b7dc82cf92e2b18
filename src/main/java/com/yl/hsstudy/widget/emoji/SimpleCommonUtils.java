/*
 * Builds the emoji panel's adapter and handles text deletion. getCommonAdapter makes 32 emoji
 * beans from consecutive code points and reserves one more position after them for the delete key.
 * Each bound cell passes its bean, or the delete flag, to a listener taken once from the context.
 * delClick edits an EditText's Editable in place, removing either the selected range or the single
 * code point before the cursor.
 */
package com.yl.hsstudy.widget.emoji;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * The emoji panel's content and the delete key's action. getCommonAdapter lists Unicode emoji
 * (U+1F600 to U+1F61F) followed by a delete key; a tap goes to the context when it is an
 * EmoticonClickListener: onEmoticonClick(EmojiBean, 0, false), or (null, 0, true) for delete.
 */
public class SimpleCommonUtils {

    /**
     * Label shown in the delete cell.
     */
    private static final String DEL = "\u232B";

    public static RecyclerView.Adapter getCommonAdapter(Context context) {
        final List<EmojiBean> emojis = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F61F; cp++) {
            // Character.toChars turns each of these code points, all above U+FFFF, into a
            // surrogate pair, so each emoji string is two chars long.
            emojis.add(new EmojiBean(0, new String(Character.toChars(cp))));
        }
        // The listener is looked up only once. If the context is not an EmoticonClickListener, the
        // panel still shows, but taps do nothing.
        final EmoticonClickListener listener = context instanceof EmoticonClickListener ? (EmoticonClickListener) context : null;
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // Rows are 44dp high, e.g. 88 px at a density of 2.
                int h = (int) (44 * parent.getResources().getDisplayMetrics().density);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The position one past the last emoji is the delete key, which is why
                // getItemCount adds one.
                final boolean isDel = position == emojis.size();
                final EmojiBean bean = isDel ? null : emojis.get(position);
                ((TextView) holder.itemView).setText(isDel ? DEL : bean.emoji);
                // The click listener is set again on every bind because recycled views move
                // between positions.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEmoticonClick(bean, 0, isDel);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.size() + 1;
            }
        };
    }

    /**
     * The delete key: removes the selection, or else the character (a whole emoji) before the
     * cursor.
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative start means the input has no cursor, so nothing is deleted.
        if (start < 0) {
            return;
        }
        if (start != end) {
            // min and max handle a selection made backwards, where start is larger than end.
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            // Stepping back one code point removes both halves of a surrogate pair, so one press
            // deletes a whole panel emoji. At position 0 nothing is deleted.
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }
}
