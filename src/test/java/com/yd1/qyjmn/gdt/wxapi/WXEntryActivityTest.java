/*
 * Opens the app's two wxapi activities with the explicit intent WeChat sends. It first checks that
 * the manifest exports each one, then asserts that both finish at once, the pay one with a
 * cancelled result.
 */
package com.yd1.qyjmn.gdt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenrivo.util.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Opens the activity by WeChat's explicit intent, checking that the manifest exports it. */
    private static Activity openFromWeChat(String name) throws Exception {
        Intent intent = StartExample.wechat(name);
        // WeChat runs as another app, so the resolved manifest entry must be exported for its
        // intent to be allowed.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        return StartExample.open(intent);
    }

    @Test
    public void entryActivityClosesAfterCallback() throws Exception {
        assertTrue(openFromWeChat("WXEntryActivity").isFinishing());
    }

    @Test
    public void payEntryActivityClosesUnpaid() throws Exception {
        Activity pay = openFromWeChat("WXPayEntryActivity");
        assertTrue(pay.isFinishing());
        // The shadow records the code given to setResult, here RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }
}
