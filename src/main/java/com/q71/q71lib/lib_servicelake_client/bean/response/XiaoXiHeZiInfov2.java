/*
 * One message-box entry: addressee user name (empty for everybody), title and content.
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

/**
 * Gson bean whose keys carry no q71_ prefix, unlike the other reply beans.
 */
public class XiaoXiHeZiInfov2 {
    /**
     * Null when the key is absent, which is a different value from an empty string.
     */
    private String yhm;
    private String xxhzbt;
    private String xxhznr;

    public String getYhm() {
        return yhm;
    }

    public void setYhm(String yhm) {
        this.yhm = yhm;
    }

    public String getXxhzbt() {
        return xxhzbt;
    }

    public void setXxhzbt(String xxhzbt) {
        this.xxhzbt = xxhzbt;
    }

    public String getXxhznr() {
        return xxhznr;
    }

    public void setXxhznr(String xxhznr) {
        this.xxhznr = xxhznr;
    }
}
