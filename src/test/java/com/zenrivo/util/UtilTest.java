/*
 * Launches the app before each test and checks each Util call against Robolectric's shadow
 * services. The calls covered are reflection listing, the reboot alarm, device and network values,
 * vibration, the media-scan broadcast and the mailto intent. Each test sets shadow state, calls
 * Util, then reads back what the shadows recorded. Launching first matters because
 * UnityPlayerActivity stores itself in UnityPlayer.currentActivity, and Shake and SendMailTo take
 * no Context; their effects are read from that launched activity.
 */
package com.zenrivo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private Activity activity;

    @Before
    public void launch() throws Exception {
        activity = StartExample.launch();
    }

    /** Plain public methods are listed; static, final, private ones are not. */
    @SuppressWarnings("unused")
    static class Sample {
        public void plain() {}
        public String value() { return ""; }
        public static void shared() {}
        public final int fixed() { return 0; }
        private void hidden() {}
    }

    @Test
    public void classMethodNamesAndInfosKeepOnlyPlainPublicMethods() {
        assertEquals(Set.of("plain", "value"), new HashSet<>(Util.GetClassMethodNames(Sample.class)));
        // The map holds exactly the two plain methods, each with the value the test pins for it.
        assertEquals(Map.of("plain", "0", "value", "1"), Util.GetClassMethodInfos(Sample.class));
    }

    @Test
    public void rebootSetsOneShotAlarmForLaunchActivityThenExits() {
        long before = System.currentTimeMillis();
        // Status 0 is the code Util.Reboot passed to System.exit, caught by the blocking security
        // manager; -1 would mean exit was never called.
        assertEquals(0, StartExample.reboot(activity, 5000));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.type);
        // The trigger is 5000 ms after some moment during the call: with before = 1000 and an end
        // time of 1003, anything from 6000 to 6003 passes.
        assertTrue(alarm.triggerAtTime >= before + 5000 && alarm.triggerAtTime <= System.currentTimeMillis() + 5000);
        // Masking checks only the one-shot bit, so other flags on the PendingIntent don't affect
        // the result.
        assertEquals(PendingIntent.FLAG_ONE_SHOT, shadowOf(alarm.operation).getFlags() & PendingIntent.FLAG_ONE_SHOT);
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void deviceIdIsFixedText() {
        assertEquals("another method", Util.GetDeviceId(activity));
    }

    @Test
    public void buildValuesWithEmptyForNull() {
        assertEquals(Build.VERSION.RELEASE, Util.GetOSVersion());
        ShadowBuild.setBrand("brand");
        // A null model must come back as empty text rather than null.
        ShadowBuild.setModel(null);
        assertEquals("brand", Util.GetPhoneBrand());
        assertEquals("", Util.GetPhoneType());
    }

    @Test
    public void operatorFromSimNameElseImsiPrefixElseEmpty() {
        TelephonyManager tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tel).setSimOperatorName("SIM");
        shadowOf(tel).setSubscriberId("460030000000000");
        assertEquals("SIM", Util.GetOperator(activity));
        // With the SIM name empty, the operator is taken from the subscriber id's prefix; with no
        // subscriber id either, the result is empty text.
        shadowOf(tel).setSimOperatorName("");
        assertEquals("中国电信", Util.GetOperator(activity));
        shadowOf(tel).setSubscriberId(null);
        assertEquals("", Util.GetOperator(activity));
    }

    @Test
    public void networkTypeOfActiveNetworkElseEmpty() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity service has a default active network; setting its private
        // type-name field makes its reported type WIFI.
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "WIFI");
        assertEquals("WIFI", Util.GetNetWorkType(activity));
        // With no active network, empty text is returned rather than null.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", Util.GetNetWorkType(activity));
    }

    @Test
    public void macAddressOfWifiConnection() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("11:22:33:44:55:66");
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("11:22:33:44:55:66", Util.GetMacAddress(activity));
    }

    @Test
    public void resolutionOfDefaultDisplay() {
        // Width*height of the default display under Robolectric's default device configuration.
        assertEquals("320*470", Util.GetResolution(activity));
    }

    @Test
    public void memoryIsFormattedMemTotal() throws Exception {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            // The first line reads like "MemTotal: 8000 kB"; token 1 is the kB count, so 8000 *
            // 1024 = 8192000 bytes is what gets formatted.
            long kb = Long.parseLong(reader.readLine().split("\\s+")[1]);
            assertEquals(Formatter.formatFileSize(activity, kb * 1024), Util.GetMemory(activity));
        }
    }

    @Test
    public void shakeVibratesCurrentActivityForSeconds() {
        Util.Shake(2);
        // Seconds become milliseconds: 2 gives 2000.
        assertEquals(2000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void refreshMediaDirBroadcastsScanOfFile() {
        Util.RefreshMediaDir(activity, "/sdcard/DCIM/shot.png");
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file:///sdcard/DCIM/shot.png", scan.getDataString());
    }

    @Test
    public void sendMailToOpensMailtoFromUnityActivity() {
        Util.SendMailTo("player@example.com", "Title", "Body");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:player@example.com", mail.getDataString());
        assertEquals("Title", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendMailToWithNoMailAppStartsNothing() {
        // With activity checking on, starting an intent that no installed activity handles throws;
        // the test expects SendMailTo to start nothing and let no exception out.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Util.SendMailTo("player@example.com", "Title", "Body");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
