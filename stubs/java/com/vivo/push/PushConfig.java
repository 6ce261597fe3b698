// Stand-in for the vivo push SDK (not available here): init settings.
package com.vivo.push;

public class PushConfig {
    private PushConfig() {
    }

    public static class Builder {
        public Builder agreePrivacyStatement(boolean agree) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
