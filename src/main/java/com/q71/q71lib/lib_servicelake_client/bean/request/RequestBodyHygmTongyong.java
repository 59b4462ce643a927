/*
 * VIP purchase order (sent as JSON in form field q71mcj): the app package, the price to pay, the days bought and the coupon code used (empty for none).
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

import android.content.Context;

public class RequestBodyHygmTongyong {
    private String q71_yw;
    private String q71_dgjg;
    private String q71_dgts;
    private String q71_yhqjym;

    public RequestBodyHygmTongyong(Context context) {
        this.q71_yw = context.getPackageName();
        this.q71_yhqjym = "";
    }

    public String getQ71_yw() {
        return q71_yw;
    }

    public void setQ71_yw(String q71_yw) {
        this.q71_yw = q71_yw;
    }

    public String getQ71_dgjg() {
        return q71_dgjg;
    }

    public void setQ71_dgjg(String q71_dgjg) {
        this.q71_dgjg = q71_dgjg;
    }

    public String getQ71_dgts() {
        return q71_dgts;
    }

    public void setQ71_dgts(String q71_dgts) {
        this.q71_dgts = q71_dgts;
    }

    public String getQ71_yhqjym() {
        return q71_yhqjym;
    }

    public void setQ71_yhqjym(String q71_yhqjym) {
        this.q71_yhqjym = q71_yhqjym;
    }
}
