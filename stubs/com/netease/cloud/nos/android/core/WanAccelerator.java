// Stand-in for the NetEase NOS upload SDK core.WanAccelerator: uploads a file, chunk by chunk, into
// the NOS stand-in's store (see NosServer) on a thread of its own. An upload context
// ("bucket/object") lets a broken upload go on from the bytes already stored.
package com.netease.cloud.nos.android.core;

import android.content.Context;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WanAccelerator {
    private static AcceleratorConf conf = new AcceleratorConf();

    public static void setConf(AcceleratorConf acceleratorConf) {
        conf = acceleratorConf;
    }

    public static AcceleratorConf getConf() {
        return conf;
    }

    public static UploadTaskExecutor putFileByHttp(Context context, File file, Object fileParam, String uploadContext,
                                                   WanNOSObject obj, Callback callback) throws InvalidParameterException {
        if (file == null || !file.isFile() || obj == null || callback == null) {
            throw new InvalidParameterException("nothing to upload");
        }
        final UploadTaskExecutor[] executor = new UploadTaskExecutor[1];
        executor[0] = new UploadTaskExecutor(() -> upload(file, fileParam, uploadContext, obj, callback, executor[0]));
        executor[0].start();
        return executor[0];
    }

    private static void upload(File file, Object fileParam, String uploadContext, WanNOSObject obj, Callback callback,
                               UploadTaskExecutor executor) {
        String bucket = obj.getNosBucketName();
        String object = obj.getNosObjectName();
        if (!NosServer.allows(obj.getUploadToken(), bucket, object)) {
            callback.onFailure(new CallRet(403, null));
            return;
        }
        File target = NosServer.objectFile(bucket, object);
        String context = bucket + "/" + object;
        long offset = 0;
        if (context.equals(uploadContext) && target.isFile() && target.length() <= file.length()) {
            offset = target.length();
        } else {
            target.delete();
            callback.onUploadContextCreate(fileParam, uploadContext, context);
        }
        long total = file.length();
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target, offset > 0)) {
            in.skip(offset);
            byte[] chunk = new byte[conf.getChunkSize()];
            while (offset < total) {
                if (executor.isCanceled()) {
                    callback.onCanceled(new CallRet(0, null));
                    return;
                }
                int n = in.read(chunk);
                if (n < 0) {
                    break;
                }
                out.write(chunk, 0, n);
                offset += n;
                callback.onProcess(fileParam, offset, total);
            }
        } catch (IOException e) {
            callback.onFailure(new CallRet(500, null));
            return;
        }
        // Here the message is built locally (object 12345.mp4 gives vid 12345); with the NOS SDK
        // it is the body returned by the service's upload callback.
        callback.onSuccess(new CallRet(200, "{\"code\":200,\"ret\":{\"vid\":\"" + NosServer.vidOf(object)
                + "\",\"objectName\":\"" + object + "\"}}"));
    }
}
