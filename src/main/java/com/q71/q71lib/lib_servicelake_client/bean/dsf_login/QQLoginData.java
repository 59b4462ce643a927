/*
 * The part of the QQ sign-in result (JSON) that the login request needs: the open id and the
 * access token.
 */
package com.q71.q71lib.lib_servicelake_client.bean.dsf_login;

import com.google.gson.annotations.SerializedName;

public class QQLoginData {
    @SerializedName("openid")
    private String qOid;
    @SerializedName("access_token")
    private String qTk;

    public String getqOid() {
        return qOid;
    }

    public void setqOid(String qOid) {
        this.qOid = qOid;
    }

    public String getqTk() {
        return qTk;
    }

    public void setqTk(String qTk) {
        this.qTk = qTk;
    }
}
