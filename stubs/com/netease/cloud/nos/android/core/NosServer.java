// Stand-in for NetEase's storage and video cloud, which the real NOS SDK uploads to (no class of
// this name exists in the SDK). An upload is first granted to a logged-in IM user (the account and
// token the IM stand-in accepted, see com.netease.nimlib.sdk.NimServer): that gives an upload token
// for bucket "vod" and a new object "<vid>.<ext>". The bytes are then written to the store folder
// (system property nos.store.dir, default java.io.tmpdir/nos-store) as <store>/vod/<vid>.<ext>;
// the vid names the video to the app's backend.
package com.netease.cloud.nos.android.core;

import com.netease.nimlib.sdk.NimServer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class NosServer {
    public static final String BUCKET = "vod";
    private static final AtomicLong NEXT_VID = new AtomicLong(System.currentTimeMillis());
    /** upload token -> "bucket/object" it allows. */
    private static final Map<String, String> GRANTS = new HashMap<>();

    private NosServer() {
    }

    public static File storeDir() {
        return new File(System.getProperty("nos.store.dir", System.getProperty("java.io.tmpdir") + "/nos-store"));
    }

    /** {token, bucket, object}, or null when accid/imToken is not the logged-in IM pair. */
    public static synchronized String[] grantUpload(String accid, String imToken, String fileName) {
        if (accid == null || imToken == null || !NimServer.get().isLoggedIn(accid, imToken)) {
            return null;
        }
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String object = NEXT_VID.incrementAndGet() + (dot < 0 ? "" : fileName.substring(dot));
        String token = UUID.randomUUID().toString();
        GRANTS.put(token, BUCKET + "/" + object);
        return new String[]{token, BUCKET, object};
    }

    static synchronized boolean allows(String token, String bucket, String object) {
        return token != null && (bucket + "/" + object).equals(GRANTS.get(token));
    }

    static File objectFile(String bucket, String object) {
        return new File(new File(storeDir(), bucket), object);
    }

    static String vidOf(String object) {
        int dot = object.lastIndexOf('.');
        return dot < 0 ? object : object.substring(0, dot);
    }
}
