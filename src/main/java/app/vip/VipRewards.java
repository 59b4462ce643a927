/*
 * The free VIP time that one watched reward ad earns, in minutes: it grows with the streak level
 * of consecutive days (VipBaseActivity.level, 1 to 6), an hour per level.
 */
package app.vip;

public final class VipRewards {
    private VipRewards() {
    }

    public static int rewardAmount(VipBaseActivity activity) {
        int level = Math.max(1, Math.min(6, activity.level));
        return level * 60;
    }
}
