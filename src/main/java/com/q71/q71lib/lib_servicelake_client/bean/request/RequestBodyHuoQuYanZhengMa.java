/*
 * SMS code request (sent as JSON in form field q71mcj): the app package and the phone number.
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

import android.content.Context;

public class RequestBodyHuoQuYanZhengMa {
    private String q71_yw;
    private String q71_sjh;

    public RequestBodyHuoQuYanZhengMa(Context context, String q71_sjh) {
        this.q71_yw = context.getPackageName();
        this.q71_sjh = q71_sjh;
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
}
