/*
 * Extra info of the words app (only parsed, not used by this app).
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class WHJYZInfo {
    private String q71_yhm;

    public String getQ71_yhm() {
        return q71_yhm;
    }

    public void setQ71_yhm(String q71_yhm) {
        this.q71_yhm = q71_yhm;
    }
}
