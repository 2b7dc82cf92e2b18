// Stand-in for the NetEase NOS upload SDK core.AcceleratorConf: uploader settings. The stand-in
// uses the chunk size (progress is reported per chunk); the rest are checked and kept.
package com.netease.cloud.nos.android.core;

import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

public class AcceleratorConf {
    private int chunkSize = 32 * 1024;
    /**
     * Unlike these fields here, the NOS SDK applies its retry counts and timeouts to its HTTP
     * requests.
     */
    private int chunkRetryCount = 2;
    private int connectionTimeout = 10000;
    private int soTimeout = 30000;
    private int lbsConnectionTimeout = 10000;
    private int lbsSoTimeout = 10000;
    private long refreshInterval = 2 * 60 * 60 * 1000;
    private long monitorInterval = 2 * 60 * 1000;
    private boolean monitorThread;
    private int queryRetryCount = 2;

    private static int positive(String name, long value) throws InvalidParameterException {
        if (value <= 0) {
            throw new InvalidParameterException("invalid " + name + ": " + value);
        }
        return (int) value;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    /** 4 KB to 4 MB. */
    public void setChunkSize(int chunkSize) throws InvalidChunkSizeException {
        if (chunkSize < 4 * 1024 || chunkSize > 4 * 1024 * 1024) {
            throw new InvalidChunkSizeException("invalid chunk size: " + chunkSize);
        }
        this.chunkSize = chunkSize;
    }

    public void setChunkRetryCount(int count) throws InvalidParameterException {
        chunkRetryCount = positive("chunkRetryCount", count);
    }

    public void setConnectionTimeout(int timeout) throws InvalidParameterException {
        connectionTimeout = positive("connectionTimeout", timeout);
    }

    public void setSoTimeout(int timeout) throws InvalidParameterException {
        soTimeout = positive("soTimeout", timeout);
    }

    public void setLbsConnectionTimeout(int timeout) throws InvalidParameterException {
        lbsConnectionTimeout = positive("lbsConnectionTimeout", timeout);
    }

    public void setLbsSoTimeout(int timeout) throws InvalidParameterException {
        lbsSoTimeout = positive("lbsSoTimeout", timeout);
    }

    public void setRefreshInterval(long interval) throws InvalidParameterException {
        positive("refreshInterval", interval);
        refreshInterval = interval;
    }

    public void setMonitorInterval(long interval) throws InvalidParameterException {
        positive("monitorInterval", interval);
        monitorInterval = interval;
    }

    public void setMonitorThread(boolean monitorThread) {
        this.monitorThread = monitorThread;
    }

    public void setQueryRetryCount(int count) throws InvalidParameterException {
        queryRetryCount = positive("queryRetryCount", count);
    }
}
