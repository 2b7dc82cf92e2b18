package com.yl.hsstudy.event;

import android.telephony.TelephonyManager;

/**
 * Phone call state change, sent over RxBus; players stop when the phone is no longer idle.
 */
public class EventPhoneCall {
    private int state;

    /**
     * state is one of TelephonyManager.CALL_STATE_IDLE / RINGING / OFFHOOK.
     */
    public EventPhoneCall(int state) {
        this.state = state;
    }

    public boolean isIDLE() {
        return state == TelephonyManager.CALL_STATE_IDLE;
    }
}
