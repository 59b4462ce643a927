/*
 * One local coupon row of YHQBEntity: the coupon code (jym), its rule as JSON (yhqlx), its expiry
 * date in ms (dqrq) and whether the first and second "expires soon" notices were shown.
 */
package app.dravato;

public final class OptionItem {
    public String jym;

    public String yhqlx;

    public long dqrq;

    public boolean hasNotifyJjdq1st;

    public boolean hasNotifyJjdq2nd;
}
