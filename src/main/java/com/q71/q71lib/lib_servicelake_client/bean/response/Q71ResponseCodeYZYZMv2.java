/*
 * Reply to the phone + SMS code login: tokens, user name and the user info as a JSON string.
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

/**
 * Has the same fields and getter names as Q71ResponseCodeDSFDLv2, but the two share no type beyond
 * Q71ResponseCode. Code that reads tokens or user info from both replies must therefore handle
 * each class on its own.
 */
public class Q71ResponseCodeYZYZMv2 extends Q71ResponseCode {
    private String q71_acToken;
    private String q71_rfToken;
    private String q71_yhm;
    /**
     * JSON text that needs its own Gson parse before use.
     */
    private String q71_userinfo_json;
    private String q71_jyzinfo_json;

    public String getQ71_acToken() {
        return q71_acToken;
    }

    public void setQ71_acToken(String q71_acToken) {
        this.q71_acToken = q71_acToken;
    }

    public String getQ71_rfToken() {
        return q71_rfToken;
    }

    public void setQ71_rfToken(String q71_rfToken) {
        this.q71_rfToken = q71_rfToken;
    }

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public String getQ71_userinfo_json() {
        return q71_userinfo_json;
    }

    public void setQ71_userinfo_json(String q71_userinfo_json) {
        this.q71_userinfo_json = q71_userinfo_json;
    }

    public String getQ71_jyzinfo_json() {
        return q71_jyzinfo_json;
    }

    public void setQ71_jyzinfo_json(String q71_jyzinfo_json) {
        this.q71_jyzinfo_json = q71_jyzinfo_json;
    }
}
