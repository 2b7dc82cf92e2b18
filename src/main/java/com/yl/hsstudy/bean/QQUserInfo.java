/*
 * Read-only QQ profile answer. Gson's SerializedName maps the JSON key figureurl_qq_2 onto
 * figureurlQq2, while nickname matches its key by field name.
 */
package com.yl.hsstudy.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * QQ user info answer.
 */
public class QQUserInfo implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    @SerializedName("figureurl_qq_2")
    private String figureurlQq2;

    public String getFigureurlQq2() {
        return figureurlQq2;
    }
}
