/*
 * Read-only WeChat answer holding openid and nickname as strings, null unless assigned.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * WeChat user info answer.
 */
public class WeChatUser implements Serializable {
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
