/*
 * Reply to a reward-VIP claim: user name and whether the reward was granted ("1").
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCodeJLHY extends Q71ResponseCode {
    private String q71_yhm;
    private String q71_sfff;

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public String getQ71_sfff() {
        return q71_sfff;
    }

    public void setQ71_sfff(String q71_sfff) {
        this.q71_sfff = q71_sfff;
    }
}
