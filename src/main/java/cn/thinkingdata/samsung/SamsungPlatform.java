/*
 * Fetches the Galaxy Store install referrer through the Samsung referrer client and returns it to
 * the caller synchronously. getReferrer opens an asynchronous connection. The listener converts
 * ReferrerDetails with getSamsungReferrer and offers the result into the holder inherited from
 * BasePlatform, while the calling thread waits on that same holder. getReferrerInfo wraps this
 * call and passes its result through checkReferrer.
 */
package cn.thinkingdata.samsung;

import android.content.Context;

import cn.thinkingdata.installReferrer.model.ReferrerInfo;
import cn.thinkingdata.installReferrer.platform.BasePlatform;
import cn.thinkingdata.installReferrer.utils.LogUtils;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient;
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;
import com.samsung.android.sdk.sinstallreferrer.api.ReferrerDetails;

import java.util.concurrent.TimeUnit;

/** Implementation of {@link BasePlatform} for Galaxy Store. */
public class SamsungPlatform extends BasePlatform {

    private static final String TAG = "ThinkingdataInstallReferrer_" + SamsungPlatform.class.getSimpleName();
    /**
     * Volatile so that a thread seeing a non-null value in the unsynchronized first check also
     * sees a fully constructed object.
     */
    private static volatile SamsungPlatform instance;
    private SamsungPlatform() {}

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static BasePlatform getInstance() {
        if (instance == null) {
            synchronized (BasePlatform.class) {
                if (instance == null) {
                    instance = new SamsungPlatform();
                }
            }
        }
        return instance;
    }

    @Override
    public ReferrerInfo getReferrer(Context context) {
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient
                    .newBuilder(context)
                    .build();

            // The callback runs asynchronously, and its only way to hand data back to getReferrer
            // is the offer into referrerDetailsHolder.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Codes other than 0, 1 and 2 match no case, so nothing is offered and the
                    // poll below waits out its full timeout.
                    switch (responseCode) {
                        case 0: // OK
                            try {
                                // The inner try reports read failures through
                                // getInstallReferrerError, and its finally ends the connection in
                                // either outcome. The outer catch sends anything thrown by those
                                // steps to onInstallReferrerSetupError.
                                try {
                                    ReferrerDetails referrerDetails =
                                            referrerClient.getInstallReferrer();
                                    SamsungPlatform.super.referrerDetailsHolder.offer(getSamsungReferrer(referrerDetails));
                                } catch (Exception e) {
                                    getInstallReferrerError(e.getMessage());
                                } finally {
                                    referrerClient.endConnection(); // 结束客户端连接
                                }
                            } catch (Exception e) {
                                onInstallReferrerSetupError(e.getMessage());
                            }
                            break;
                        case 1: // service unavailable
                            try {
                                serviceUnavailable();
                            } catch (Exception e) {
                                onInstallReferrerSetupError(e.getMessage());
                            }
                            break;
                        case 2: // feature not supported
                            try {
                                featureNotSupported();
                            } catch (Exception e) {
                                onInstallReferrerSetupError(e.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    referrerClient.endConnection();
                }
            });
            // Blocks the calling thread for up to 3000 ms while waiting for the callback's offer.
            // The 1 and 2 responses offer nothing here.
            return super.referrerDetailsHolder.poll(
                    3000L, TimeUnit.MILLISECONDS); // get referrerInfo by blocking
        } catch (Exception e) {
            // Any exception from building the client, connecting or waiting is logged and turned
            // into a null result.
            LogUtils.e(TAG, TAG + " unPredict exception: " + e.getMessage());
            return null;
        }
    }

    public ReferrerInfo getReferrerInfo(Context context) {
        ReferrerInfo referrerInfo = getInstance().getReferrer(context);
        return checkReferrer(referrerInfo);
    }

    /**
     * Copies the referrer string and both second-based timestamps from the client's details into a
     * SamsungReferrer wrapped in a ReferrerInfo.
     */
    private static ReferrerInfo getSamsungReferrer(ReferrerDetails referrerDetails) {
        SamsungReferrer samsungReferrer = new SamsungReferrer(referrerDetails.getInstallReferrer(),
                referrerDetails.getInstallBeginTimestampSeconds(),
                referrerDetails.getReferrerClickTimestampSeconds());
        return new ReferrerInfo(samsungReferrer);
    }
}
