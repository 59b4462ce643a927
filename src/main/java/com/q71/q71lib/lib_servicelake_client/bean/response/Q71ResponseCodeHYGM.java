/*
 * Reply to a VIP purchase order: user name and the pay request (WXPayDQZFRequestBody JSON).
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCodeHYGM extends Q71ResponseCode {
    private String q71_yhm;
    private String q71_request_string;

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public String getQ71_request_string() {
        return q71_request_string;
    }

    public void setQ71_request_string(String q71_request_string) {
        this.q71_request_string = q71_request_string;
    }
}
