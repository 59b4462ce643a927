/*
 * Reply to the user info query: user name, the app (package) the info belongs to and the user info as a JSON string.
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCodeUserInfoTy extends Q71ResponseCode {
    private String q71_yhm;
    private String q71_yw;
    private String q71_userinfo_json;
    private String q71_jyzinfo_json;

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public String getQ71_yw() {
        return q71_yw;
    }

    public void setQ71_yw(String q71_yw) {
        this.q71_yw = q71_yw;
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
