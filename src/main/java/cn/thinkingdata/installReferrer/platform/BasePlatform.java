/*
 * Base for reading one store's install referrer: a subclass implements getReferrer, and the
 * protected helpers only write a fixed error message to the log through LogUtils. They all log
 * under one tag and leave any return value to the caller.
 */
package cn.thinkingdata.installReferrer.platform;

import android.content.Context;

import cn.thinkingdata.installReferrer.model.ReferrerInfo;
import cn.thinkingdata.installReferrer.utils.LogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A store whose install referrer the library reads. */
public abstract class BasePlatform {
    /**
     * Built from BasePlatform's own simple name, so every subclass logs under this same tag.
     */
    private static final String TAG = "ThinkingdataInstallReferrer_" + BasePlatform.class.getSimpleName();
    protected final BlockingQueue<ReferrerInfo> referrerDetailsHolder = new LinkedBlockingQueue<>();

    public abstract ReferrerInfo getReferrer(Context context);

    /**
     * Hands the argument back unchanged so a caller can return through it; a null is logged but
     * still returned, not replaced.
     */
    protected ReferrerInfo checkReferrer(ReferrerInfo referrerInfo) {
        if (referrerInfo == null) {
            LogUtils.e(TAG, "no referrer info");
        }
        return referrerInfo;
    }

    protected void serviceUnavailable() {
        LogUtils.e(TAG, "service unavailable");
    }

    protected void featureNotSupported() {
        LogUtils.e(TAG, "feature not supported");
    }

    protected void getInstallReferrerError(String msg) {
        LogUtils.e(TAG, "get install referrer error: " + msg);
    }

    protected void onInstallReferrerSetupError(String msg) {
        LogUtils.e(TAG, "install referrer setup error: " + msg);
    }
}
