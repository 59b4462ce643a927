/*
 * Phone + SMS code login (sent as JSON in form field q71mcj): the app package, the phone number and the code received.
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

import android.content.Context;

public class RequestBodyYZYZM {
    private String q71_yw;
    private String q71_sjh;
    private String q71_yzm;

    public RequestBodyYZYZM(Context context, String q71_sjh, String q71_yzm) {
        this.q71_yw = context.getPackageName();
        this.q71_sjh = q71_sjh;
        this.q71_yzm = q71_yzm;
    }

    public String getQ71_yw() {
        return q71_yw;
    }

    public void setQ71_yw(String q71_yw) {
        this.q71_yw = q71_yw;
    }

    public String getQ71_sjh() {
        return q71_sjh;
    }

    public void setQ71_sjh(String q71_sjh) {
        this.q71_sjh = q71_sjh;
    }

    public String getQ71_yzm() {
        return q71_yzm;
    }

    public void setQ71_yzm(String q71_yzm) {
        this.q71_yzm = q71_yzm;
    }
}
