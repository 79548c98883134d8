package com.samsung.android.sdk.sinstallreferrer.api;

/** Stand-in for the Galaxy Store install-referrer SDK: told how the connection to the store went. */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
