// Stand-in for KLog (com.socks.library): tagged logging that prints to android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private KLog() {}

    /**
     * Arguments are only joined by spaces. KLog also prefixes the caller's file, line and method.
     */
    private static String join(Object... msg) {
        if (msg == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) { if (sb.length() > 0) sb.append(' '); sb.append(o); }
        return sb.toString();
    }

    public static void d(String tag, Object... msg) { Log.d(tag, join(msg)); }

    public static void e(String tag, Object... msg) { Log.e(tag, join(msg)); }

    public static void i(String tag, Object... msg) { Log.i(tag, join(msg)); }
}
