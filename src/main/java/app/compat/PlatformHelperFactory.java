/*
 * Returns LegacyHelper when BuildInfo.sdkVersion is known and below 34; otherwise, including when
 * it is unknown, returns ModernHelper.
 */
package app.compat;

import helper.LegacyHelper;
import helper.PlatformHelper;
import modern.ModernHelper;

import platform.PlatformHelperBase;

public class PlatformHelperFactory extends PlatformHelperBase {
    @Override
    public final PlatformHelper createHelper() {
        Integer version = BuildInfo.sdkVersion;
        return version != null && version < 34 ? new LegacyHelper() : new ModernHelper();
    }
}
