// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): no ad service, so no ad is ever delivered.
package com.bytedance.sdk.openadsdk;

/**
 * Builder collects a code id, deep-link flag and image size, and build copies them into the slot's
 * final public fields.
 */
public final class AdSlot {
    public final String codeId;
    public final boolean supportDeepLink;
    public final int imageWidth;
    public final int imageHeight;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.supportDeepLink = builder.supportDeepLink;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
