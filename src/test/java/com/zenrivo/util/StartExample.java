package com.zenrivo.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. Unity can't be had here, so this launches the app under Robolectric by its launch
 * intent, calls Util as the game's scripts would and prints each result, then opens the two WeChat
 * entry activities as WeChat does. The README's start command runs it; the test command does not.
 * Inputs: -Dclass, -Dshake, -Dfile, -Dmail.to, -Dmail.title, -Dmail.body.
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
        System.out.println("WXPayEntryActivity finished: " + pay.isFinishing() + ", result "
                + (shadowOf(pay).getResultCode() == Activity.RESULT_CANCELED ? "cancelled (unpaid)" : shadowOf(pay).getResultCode()));
    }
}
