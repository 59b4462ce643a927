/*
 * Reward-VIP claim (sent as JSON in form field q71mcj): the amount of VIP time to add.
 */
package com.q71.q71lib.lib_servicelake_client.bean.request;

public class RequestBodyJLHY {
    private String q71_zjsc;

    public RequestBodyJLHY(String q71_zjsc) {
        this.q71_zjsc = q71_zjsc;
    }

    public String getQ71_zjsc() {
        return q71_zjsc;
    }

    public void setQ71_zjsc(String q71_zjsc) {
        this.q71_zjsc = q71_zjsc;
    }
}
