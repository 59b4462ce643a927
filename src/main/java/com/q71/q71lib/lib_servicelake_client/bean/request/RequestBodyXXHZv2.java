/*
 * Message-box query (sent as JSON in form field q71mcj): the app package, the user name (may be empty) and the latest message timestamp already received.
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

import android.content.Context;

public class RequestBodyXXHZv2 {
    private String q71_yw;
    private String q71_yhm;
    private String q71_latest_timestamp;

    public RequestBodyXXHZv2(Context context, String q71_yhm, String q71_latest_timestamp) {
        this.q71_yw = context.getPackageName();
        this.q71_yhm = q71_yhm;
        this.q71_latest_timestamp = q71_latest_timestamp;
    }

    public String getQ71_yw() {
        return q71_yw;
    }

    public void setQ71_yw(String q71_yw) {
        this.q71_yw = q71_yw;
    }

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public String getQ71_latest_timestamp() {
        return q71_latest_timestamp;
    }

    public void setQ71_latest_timestamp(String q71_latest_timestamp) {
        this.q71_latest_timestamp = q71_latest_timestamp;
    }
}
