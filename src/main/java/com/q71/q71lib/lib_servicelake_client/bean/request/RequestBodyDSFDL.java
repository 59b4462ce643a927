/*
 * Third-party login request (sent as JSON in form field q71mcj): the app package, the login channel ("QQ", "XLWB", ...), the channel's open id and its access token.
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

import android.content.Context;

public class RequestBodyDSFDL {
    private String q71_yw;
    private String q71_category;
    private String q71_oid;
    private String q71_tk;

    public RequestBodyDSFDL(Context context) {
        this.q71_yw = context.getPackageName();
    }

    public String getQ71_yw() {
        return q71_yw;
    }

    public void setQ71_yw(String q71_yw) {
        this.q71_yw = q71_yw;
    }

    public String getQ71_category() {
        return q71_category;
    }

    public void setQ71_category(String q71_category) {
        this.q71_category = q71_category;
    }

    public String getQ71_oid() {
        return q71_oid;
    }

    public void setQ71_oid(String q71_oid) {
        this.q71_oid = q71_oid;
    }

    public String getQ71_tk() {
        return q71_tk;
    }

    public void setQ71_tk(String q71_tk) {
        this.q71_tk = q71_tk;
    }
}
