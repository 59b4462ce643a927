/*
 * VIP price table: original and discounted prices (month, quarter, half year, year) and the days of each period, all as strings.
 */
package com.q71.q71lib.lib_servicelake_client.bean.response;

public class Q71ResponseCodeHYJGB extends Q71ResponseCode {
    /**
     * The fields fall into three groups of four, ending in o, ending in d, and q71_am to q71_ay.
     * The single q71_discount sits between the first two groups. Gson ignores declaration order,
     * so moving fields here changes nothing in parsing.
     */
    private String q71_pamo;
    private String q71_paqo;
    private String q71_phyo;
    private String q71_payo;
    /**
     * A single value beside the grouped fields. It is not tied to any one period, and it stays
     * null when the reply omits it.
     */
    private String q71_discount;
    private String q71_pamd;
    private String q71_paqd;
    private String q71_phyd;
    private String q71_payd;
    private String q71_am;
    private String q71_aq;
    private String q71_hy;
    private String q71_ay;

    public String getQ71_pamo() {
        return q71_pamo;
    }

    public void setQ71_pamo(String q71_pamo) {
        this.q71_pamo = q71_pamo;
    }

    public String getQ71_paqo() {
        return q71_paqo;
    }

    public void setQ71_paqo(String q71_paqo) {
        this.q71_paqo = q71_paqo;
    }

    public String getQ71_phyo() {
        return q71_phyo;
    }

    public void setQ71_phyo(String q71_phyo) {
        this.q71_phyo = q71_phyo;
    }

    public String getQ71_payo() {
        return q71_payo;
    }

    public void setQ71_payo(String q71_payo) {
        this.q71_payo = q71_payo;
    }

    public String getQ71_discount() {
        return q71_discount;
    }

    public void setQ71_discount(String q71_discount) {
        this.q71_discount = q71_discount;
    }

    public String getQ71_pamd() {
        return q71_pamd;
    }

    public void setQ71_pamd(String q71_pamd) {
        this.q71_pamd = q71_pamd;
    }

    public String getQ71_paqd() {
        return q71_paqd;
    }

    public void setQ71_paqd(String q71_paqd) {
        this.q71_paqd = q71_paqd;
    }

    public String getQ71_phyd() {
        return q71_phyd;
    }

    public void setQ71_phyd(String q71_phyd) {
        this.q71_phyd = q71_phyd;
    }

    public String getQ71_payd() {
        return q71_payd;
    }

    public void setQ71_payd(String q71_payd) {
        this.q71_payd = q71_payd;
    }

    public String getQ71_am() {
        return q71_am;
    }

    public void setQ71_am(String q71_am) {
        this.q71_am = q71_am;
    }

    public String getQ71_aq() {
        return q71_aq;
    }

    public void setQ71_aq(String q71_aq) {
        this.q71_aq = q71_aq;
    }

    public String getQ71_hy() {
        return q71_hy;
    }

    public void setQ71_hy(String q71_hy) {
        this.q71_hy = q71_hy;
    }

    public String getQ71_ay() {
        return q71_ay;
    }

    public void setQ71_ay(String q71_ay) {
        this.q71_ay = q71_ay;
    }
}
