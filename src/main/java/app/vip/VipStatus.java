/*
 * Serializable VIP level and expiry time, both zero by default.
 */
package app.vip;

import java.io.Serializable;

public final class VipStatus implements Serializable {
    public int level = 0;
    public long expireTime = 0L;
}
