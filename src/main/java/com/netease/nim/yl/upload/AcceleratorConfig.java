/*
 * Wraps the NOS SDK's AcceleratorConf. The constructor hands a fresh conf to
 * WanAccelerator.setConf, and each setter writes into that same conf object. Constructing another
 * instance installs a new conf in place of the earlier one.
 */
package com.netease.nim.yl.upload;

import com.netease.cloud.nos.android.core.AcceleratorConf;
import com.netease.cloud.nos.android.core.WanAccelerator;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;

/**
 * The uploader settings. A new one becomes the settings of every following NOS upload; each setter
 * throws when the SDK refuses the value.
 */
public class AcceleratorConfig {
    /**
     * One conf per instance, created with the SDK's defaults before any setter runs.
     */
    private final AcceleratorConf mConf = new AcceleratorConf();

    public AcceleratorConfig() {
        WanAccelerator.setConf(mConf);
    }

    /**
     * The wrapper does no checking of its own; values the SDK rejects surface as its checked
     * exceptions to the caller.
     */
    public void setChunkSize(int chunkSize) throws InvalidChunkSizeException {
        mConf.setChunkSize(chunkSize);
    }

    public void setChunkRetryCount(int count) throws InvalidParameterException {
        mConf.setChunkRetryCount(count);
    }

    public void setConnectionTimeout(int timeout) throws InvalidParameterException {
        mConf.setConnectionTimeout(timeout);
    }

    public void setSoTimeout(int timeout) throws InvalidParameterException {
        mConf.setSoTimeout(timeout);
    }

    public void setLbsConnectionTimeout(int timeout) throws InvalidParameterException {
        mConf.setLbsConnectionTimeout(timeout);
    }

    public void setLbsSoTimeout(int timeout) throws InvalidParameterException {
        mConf.setLbsSoTimeout(timeout);
    }

    public void setRefreshInterval(long interval) throws InvalidParameterException {
        mConf.setRefreshInterval(interval);
    }

    public void setMonitorInterval(long interval) throws InvalidParameterException {
        mConf.setMonitorInterval(interval);
    }

    /**
     * This is the only setter that declares no checked exception, matching the SDK method it
     * calls.
     */
    public void setMonitorThread(boolean monitorThread) {
        mConf.setMonitorThread(monitorThread);
    }

    public void setQueryRetryCount(int count) throws InvalidParameterException {
        mConf.setQueryRetryCount(count);
    }
}
