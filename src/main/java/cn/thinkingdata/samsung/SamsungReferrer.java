/*
 * Holds the Galaxy Store referrer string and its install-begin and click timestamps in the fields
 * of BaseReferrer, and serializes them as a three-key JSON object.
 */
package cn.thinkingdata.samsung;

import cn.thinkingdata.installReferrer.model.BaseReferrer;
import cn.thinkingdata.installReferrer.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The Referrer object of Galaxy Store. */
public class SamsungReferrer extends BaseReferrer {
    /**
     * Both timestamps are stored exactly as given, with no validation or unit conversion.
     */
    public SamsungReferrer(String referrer, long  installBeginTimestampSeconds, long referrerClickTimestampSeconds) {
        super(referrer);
        super.installBeginTimestampSeconds = installBeginTimestampSeconds;
        super.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
    }

    public String toJsonString() {
        final String referrer = "referrer";
        final String installBeginTimestampSecondsString = "installBeginTimestampSeconds";
        final String referrerClickTimestampSecondsString = "referrerClickTimestampSeconds";
        JSONObject object = new JSONObject();
        // If a put throws, the error is logged and any keys added before it remain, so the output
        // can be partial, for example "{}" when the first put fails.
        try {
            object.put(referrer, super.referrer);
            object.put(installBeginTimestampSecondsString, super.installBeginTimestampSeconds);
            object.put(referrerClickTimestampSecondsString, super.referrerClickTimestampSeconds);
        } catch (JSONException e) {
            LogUtils.e("SamsungReferrer", " toJson error: " + e.getMessage());
        }
        return object.toString();
    }
}
