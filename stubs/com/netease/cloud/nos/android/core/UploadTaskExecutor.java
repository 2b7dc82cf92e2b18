// Stand-in for the NetEase NOS upload SDK core.UploadTaskExecutor: a running upload, to wait for or
// cancel.
package com.netease.cloud.nos.android.core;

public class UploadTaskExecutor {
    private final Thread thread;
    private volatile boolean canceled;

    UploadTaskExecutor(Runnable task) {
        thread = new Thread(task, "nos-upload");
        thread.setDaemon(true);
    }

    void start() {
        thread.start();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    /** Waits until the upload has finished and its callback has run. */
    public void join() throws InterruptedException {
        thread.join();
    }
}
