// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): no ad service, so no ad is ever delivered.
package com.kwad.sdk.api;

public final class KsScene {
    public final long posId;
    public final String backUrl;
    public final int adNum;
    public final int screenOrientation;

    KsScene(Builder builder) {
        this.posId = builder.posId;
        this.backUrl = builder.backUrl;
        this.adNum = builder.adNum;
        this.screenOrientation = builder.screenOrientation;
    }

    public static final class Builder {
        private final long posId;
        private String backUrl;
        private int adNum = 1;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder screenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
