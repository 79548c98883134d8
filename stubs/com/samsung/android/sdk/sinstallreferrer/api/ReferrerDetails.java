package com.samsung.android.sdk.sinstallreferrer.api;

/** Stand-in for the Galaxy Store install-referrer SDK: the referrer that the store recorded. */
public class ReferrerDetails {
    private final String installReferrer;
    private final long installBeginTimestampSeconds;
    private final long referrerClickTimestampSeconds;

    ReferrerDetails(String installReferrer, long installBeginTimestampSeconds, long referrerClickTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }
}
