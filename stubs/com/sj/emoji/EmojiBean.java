// Stand-in for XhsEmoticonsKeyboard's emoji module (com.sj.emoji.EmojiBean): one emoji, its icon
// resource and its Unicode text.
package com.sj.emoji;

public class EmojiBean {
    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
