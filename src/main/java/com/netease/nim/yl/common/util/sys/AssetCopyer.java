package com.netease.nim.yl.common.util.sys;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the assets named in the asset "assets.lst" (one path a line) to the app's external files
 * folder (its internal files folder when there is none), skipping files already there. Without an
 * "assets.lst" there is nothing to copy.
 */
public class AssetCopyer {
    private static final String ASSET_LIST = "assets.lst";
    private final Context mContext;

    public AssetCopyer(Context context) {
        mContext = context;
    }

    public List<File> copy() throws IOException {
        List<File> copied = new ArrayList<>();
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        List<String> names = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(ASSET_LIST)))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    names.add(line.trim());
                }
            }
        } catch (FileNotFoundException e) {
            return copied;
        }
        for (String name : names) {
            File target = new File(dir, name);
            if (target.exists()) {
                continue;
            }
            target.getParentFile().mkdirs();
            try (InputStream in = mContext.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            copied.add(target);
        }
        return copied;
    }
}
