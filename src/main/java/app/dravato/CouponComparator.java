/*
 * Order of the coupons in the VIP order dialog (kind 2): the larger saving first, then the one
 * that expires first.
 */
package app.dravato;

import app.model.CouponInfo;

import java.math.BigDecimal;
import java.util.Comparator;

public final class CouponComparator implements Comparator<CouponInfo> {
    public final int kind;

    public CouponComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CouponInfo a, CouponInfo b) {
        BigDecimal savingA = a.saving == null ? BigDecimal.ZERO : a.saving;
        BigDecimal savingB = b.saving == null ? BigDecimal.ZERO : b.saving;
        int bySaving = savingB.compareTo(savingA);
        if (bySaving != 0) {
            return bySaving;
        }
        return Long.compare(a.expireAt, b.expireAt);
    }
}
