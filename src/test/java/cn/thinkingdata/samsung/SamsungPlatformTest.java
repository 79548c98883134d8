/*
 * Checks under Robolectric how SamsungPlatform.getReferrerInfo turns the ContentResolver's answer
 * into a ReferrerInfo: playStore installs a cursor with the given columns and rows, read() goes
 * through the shared instance, and the resulting JSON is parsed or compared whole.
 */
package cn.thinkingdata.samsung;

import static cn.thinkingdata.samsung.ReadReferrerExample.COLUMNS;
import static cn.thinkingdata.samsung.ReadReferrerExample.playStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.thinkingdata.installReferrer.model.ReferrerInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SamsungPlatformTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ReferrerInfo read() {
        return ((SamsungPlatform) SamsungPlatform.getInstance()).getReferrerInfo(context);
    }

    @Test
    public void storeAnswerReachesReferrerInfo() throws Exception {
        playStore(context, COLUMNS, new Object[] {"utm_source=a", 100L, 90L});
        JSONObject json = new JSONObject(read().getReferrer().toJsonString());
        assertEquals("utm_source=a", json.getString("referrer"));
        assertEquals(100L, json.getLong("installBeginTimestampSeconds"));
        assertEquals(90L, json.getLong("referrerClickTimestampSeconds"));
    }

    @Test
    public void failedReadsGiveNull() {
        assertNull("no store", read());
        // A cursor whose only column is other; each playStore call replaces the previous cursor,
        // so these steps must stay in this order.
        playStore(context, new String[] {"other"});
        assertNull("feature not supported", read());
        // The expected columns but zero rows.
        playStore(context, COLUMNS);
        assertNull("no row", read());
    }

    @Test
    public void toJsonStringHasTheThreeKeys() {
        // Compared as one string, so key order and unquoted numbers both matter.
        assertEquals("{\"referrer\":\"r\",\"installBeginTimestampSeconds\":1,\"referrerClickTimestampSeconds\":2}",
                new SamsungReferrer("r", 1, 2).toJsonString());
    }
}
