package com.samsung.android.sdk.sinstallreferrer.api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

/**
 * Stand-in for the Galaxy Store install-referrer SDK: instead of binding to the store's service, it
 * asks the store through the Context's ContentResolver for this app's referrer.
 */
public class InstallReferrerClient {
    private static final Uri CONTENT_URI = Uri.parse("content://com.sec.android.app.samsungapps/install_referrer");
    private static final String INSTALL_REFERRER = "install_referrer";
    private final Context context;
    private Cursor answer;

    private InstallReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        answer = context.getContentResolver().query(
                CONTENT_URI, null, null, new String[] {context.getPackageName()}, null);
        if (answer == null) {
            listener.onInstallReferrerSetupFinished(1); // service unavailable
        } else if (answer.getColumnIndex(INSTALL_REFERRER) < 0) {
            endConnection();
            listener.onInstallReferrerSetupFinished(2); // feature not supported
        } else {
            listener.onInstallReferrerSetupFinished(0); // OK
        }
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!answer.moveToFirst()) {
            throw new RemoteException("no install referrer from the store");
        }
        return new ReferrerDetails(answer.getString(answer.getColumnIndex(INSTALL_REFERRER)),
                answer.getLong(answer.getColumnIndex("install_begin_timestamp_seconds")),
                answer.getLong(answer.getColumnIndex("referrer_click_timestamp_seconds")));
    }

    public void endConnection() {
        if (answer != null) {
            answer.close();
            answer = null;
        }
    }

    /** Stand-in for the SDK's builder of a client. */
    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }
}
