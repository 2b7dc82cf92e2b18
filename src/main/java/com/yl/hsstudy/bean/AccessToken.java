package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * WeChat OAuth access token answer (access_token, openid).
 */
public class AccessToken implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
