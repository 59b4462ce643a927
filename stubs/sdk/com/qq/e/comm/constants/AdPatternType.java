// Stand-in for the GDT ad SDK (com.qq.e): no ad service, so no ad is ever delivered.
package com.qq.e.comm.constants;

public final class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;

    private AdPatternType() {
    }
}
