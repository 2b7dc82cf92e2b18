// Stand-in for the NetEase IM SDK (nimlib) nos.NosService: uploads a file to the IM stand-in's
// file store and answers its URL (see NimServer.upload).
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

import java.io.File;

public class NosService {
    public InvocationFuture<String> upload(File file, String mimeType) {
        return NimServer.get().upload(file, mimeType);
    }
}
