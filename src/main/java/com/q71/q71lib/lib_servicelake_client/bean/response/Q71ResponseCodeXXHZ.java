/*
 * Reply to the message-box query: a JSON list of XiaoXiHeZiInfov2 and the server's latest message timestamp.
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCodeXXHZ extends Q71ResponseCode {
    private String q71_xxhzinfo_json;
    private String q71_latest_timestamp;

    public String getQ71_xxhzinfo_json() {
        return q71_xxhzinfo_json;
    }

    public void setQ71_xxhzinfo_json(String q71_xxhzinfo_json) {
        this.q71_xxhzinfo_json = q71_xxhzinfo_json;
    }

    public String getQ71_latest_timestamp() {
        return q71_latest_timestamp;
    }

    public void setQ71_latest_timestamp(String q71_latest_timestamp) {
        this.q71_latest_timestamp = q71_latest_timestamp;
    }
}
