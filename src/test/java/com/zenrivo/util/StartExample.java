package com.zenrivo.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

/**
 * The start. Unity can't be had here, so this launches the app under Robolectric by its launch
 * intent, calls Util as the game's scripts would and prints each result, then opens the two WeChat
 * entry activities as WeChat does, and last reboots. The README's start command runs it; the test
 * command does not. Inputs: -Dclass, -Dshake, -Dfile, -Dmail.to, -Dmail.title, -Dmail.body, -Dreboot.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** Opens the activity that the intent resolves to, as Android does, created and resumed. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Launches the app as the home screen does. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The explicit intent with which WeChat opens one of the app's wxapi activities. */
    public static Intent wechat(String activity) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        return new Intent().setClassName(app, app + ".wxapi." + activity);
    }

    /** Calls Util.Reboot with the JVM's exit blocked, so the run goes on; returns the exit status, -1 for none. */
    public static int reboot(Context context, int millSecond) {
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Util.Reboot(context, millSecond);
        } finally {
            System.setSecurityManager(null);
        }
        return exitStatus[0];
    }

    @Test
    public void run() throws Exception {
        Activity activity = launch();
        Class<?> clazz = Class.forName(System.getProperty("class", "java.lang.Object"));
        System.out.println("GetClassMethodNames(" + clazz.getName() + "): " + Util.GetClassMethodNames(clazz));
        System.out.println("GetClassMethodInfos(" + clazz.getName() + "): " + Util.GetClassMethodInfos(clazz));
        System.out.println("GetDeviceId: " + Util.GetDeviceId(activity));
        System.out.println("GetOSVersion: " + Util.GetOSVersion());
        System.out.println("GetPhoneBrand: " + Util.GetPhoneBrand());
        System.out.println("GetPhoneType: " + Util.GetPhoneType());
        System.out.println("GetOperator: " + Util.GetOperator(activity));
        System.out.println("GetNetWorkType: " + Util.GetNetWorkType(activity));
        System.out.println("GetMacAddress: " + Util.GetMacAddress(activity));
        System.out.println("GetResolution: " + Util.GetResolution(activity));
        System.out.println("GetMemory: " + Util.GetMemory(activity));
        Util.Shake(Integer.getInteger("shake", 1));
        System.out.println("Shake: vibrated " + shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() + " ms");
        Util.RefreshMediaDir(activity, System.getProperty("file", "/sdcard/DCIM/shot.png"));
        Intent scan = shadowOf(activity).getBroadcastIntents().get(0);
        System.out.println("RefreshMediaDir: broadcast " + scan.getAction() + " " + scan.getDataString());
        Util.SendMailTo(System.getProperty("mail.to", "player@example.com"),
                System.getProperty("mail.title", "Feedback"), System.getProperty("mail.body", "Hello"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        System.out.println("SendMailTo: started " + mail.getAction() + " " + mail.getDataString() + " " + mail.getExtras());
        System.out.println("WXEntryActivity finished: " + open(wechat("WXEntryActivity")).isFinishing());
        Activity pay = open(wechat("WXPayEntryActivity"));
        System.out.println("WXPayEntryActivity finished: " + pay.isFinishing() + ", result cancelled (unpaid): "
                + (shadowOf(pay).getResultCode() == Activity.RESULT_CANCELED));
        int status = reboot(activity, Integer.getInteger("reboot", 1000));
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        System.out.println("Reboot: exit(" + status + "), alarm in " + (alarm.triggerAtTime - System.currentTimeMillis())
                + " ms for " + shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
