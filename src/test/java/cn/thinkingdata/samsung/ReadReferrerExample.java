package cn.thinkingdata.samsung;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

/** Plays the loading library's part: the store answers with one sample referrer, and its JSON is printed. */
@RunWith(RobolectricTestRunner.class)
public class ReadReferrerExample {
    /**
     * The stub client needs install_referrer among these names, or it reports feature not
     * supported.
     */
    static final String[] COLUMNS = {
        "install_referrer", "install_begin_timestamp_seconds", "referrer_click_timestamp_seconds"};

    /** Has the device's ContentResolver answer as the Galaxy Store would, with these columns and rows. */
    static void playStore(Context context, String[] columns, Object[]... rows) {
        RoboCursor answer = new RoboCursor();
        answer.setColumnNames(Arrays.asList(columns));
        answer.setResults(rows);
        // The stub client queries this ContentResolver, so it reads the cursor set here.
        shadowOf(context.getContentResolver()).setCursor(answer);
    }

    @Test
    public void main() {
        Context context = RuntimeEnvironment.getApplication();
        // The click is 60 seconds before install begins: 1765500000 - 1765499940.
        playStore(context, COLUMNS, new Object[] {"utm_source=galaxy&utm_campaign=winter", 1765500000L, 1765499940L});
        System.out.println(((SamsungPlatform) SamsungPlatform.getInstance())
                .getReferrerInfo(context).getReferrer().toJsonString());
    }
}
