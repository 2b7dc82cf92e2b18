package com.yl.hsstudy.utils;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese text, from the GB2312 area-position code of each character (level-1
 * characters are ordered by pinyin there). Letters and digits stay as they are; other characters
 * are kept unchanged.
 */
public class PinYinUtils {
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * Lower-case initials of every character, e.g. "张三" gives "zs".
     */
    public static String getFirstSpell(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    public static String getPinYinHeadChar(String text) {
        return getFirstSpell(text);
    }

    private static char initial(char c) {
        if (c < 128) return Character.toLowerCase(c);
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length < 2) return c;
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return LETTERS[i];
        }
        return c;
    }
}
