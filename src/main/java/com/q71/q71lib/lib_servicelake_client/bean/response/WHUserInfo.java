/*
 * User info of the words app (only parsed, not used by this app).
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

/**
 * Same keys and types as CAUserInfo and IMUserInfo, yet a separate class with no shared supertype.
 * A missing key gives null, false or 0.
 */
public class WHUserInfo {
    private String q71_yhm;
    private boolean q71_isvip;
    /**
     * long, so values above the int range parse without loss.
     */
    private long q71_vip_dqsjc;

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }

    public boolean isQ71_isvip() {
        return q71_isvip;
    }

    public void setQ71_isvip(boolean q71_isvip) {
        this.q71_isvip = q71_isvip;
    }

    public long getQ71_vip_dqsjc() {
        return q71_vip_dqsjc;
    }

    public void setQ71_vip_dqsjc(long q71_vip_dqsjc) {
        this.q71_vip_dqsjc = q71_vip_dqsjc;
    }
}
