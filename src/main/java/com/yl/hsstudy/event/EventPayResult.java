/*
 * Holds one PayResp set at construction and returns it unchanged from getPayResp.
 */
package com.yl.hsstudy.event;

import com.tencent.mm.opensdk.modelpay.PayResp;

public class EventPayResult {
    private PayResp payResp;

    public EventPayResult(PayResp payResp) {
        this.payResp = payResp;
    }

    public PayResp getPayResp() {
        return payResp;
    }
}
