package com.yl.hsstudy.im;

/**
 * Lets one contact-list reload run at a time. A request made while one runs is remembered (with
 * its delay flag, a delayed request winning over an immediate one) so it can be replayed when the
 * running one completes.
 */
public class ReloadFrequencyControl {
    private boolean isReloading;
    private boolean needReload;
    private boolean reloadParam;

    /** True when the reload may start now; false when one is running (the request is queued). */
    public boolean canDoReload(boolean param) {
        if (isReloading) {
            needReload = true;
            reloadParam = reloadParam || param;
            return false;
        }
        isReloading = true;
        reloadParam = param;
        return true;
    }

    /** Whether a request was queued while the last reload ran. */
    public boolean continueDoReloadWhenCompleted() {
        return needReload;
    }

    public boolean getReloadParam() {
        return reloadParam;
    }

    public void resetStatus() {
        isReloading = false;
        needReload = false;
        reloadParam = false;
    }
}
