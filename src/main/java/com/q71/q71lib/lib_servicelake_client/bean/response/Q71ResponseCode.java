/*
 * Common part of every server reply (read with Gson): a result code and a status such as "success" or "failure".
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCode {
    private String code;
    private String status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
