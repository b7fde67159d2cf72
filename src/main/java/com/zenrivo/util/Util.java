/*
 * Static helpers for an Android app hosting a Unity player: they read device facts (OS version,
 * brand, model, carrier, network type, resolution, total memory), list a class's public methods by
 * reflection, and trigger actions such as restarting, vibrating, media scanning and composing
 * mail. Methods are independent and share only the cached vibrator. Context-taking methods use it
 * to reach system services, while Shake and SendMailTo rely on UnityPlayer.currentActivity being
 * set before they run.
 */
package com.zenrivo.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Util {

    /**
     * Null until the first Shake call fetches the vibrator service, then reused by every later
     * call.
     */
    public static Vibrator _vibrator = null;

    /**
     * Schedules the app's launch intent with AlarmManager millSecond ms from now, then
     * System.exit(0) ends the process so the alarm relaunches it; the alarm must be set before
     * exiting, and if any step throws, the trace is printed and the process keeps running.
     */
    public static void Reboot(Context context, int millSecond) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + millSecond, restartIntent);
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获得所有的public的方法名
     */
    public static List<String> GetClassMethodNames(Class clazz) {
        List<String> retList = new ArrayList<String>();
        try
        {
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods)
            {
                String name = method.getName();
                // The modifier string must equal exactly "public", so public static or public
                // final methods are left out; getDeclaredMethods also omits inherited methods.
                if ( Modifier.toString( method.getModifiers() ).equals("public") )
                    retList.add(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retList;
    }
    /**
     * 获得所有的public方法的信息.  key 方法名; value  0 无返回值 1有返回值
     */
    public static HashMap<String, String> GetClassMethodInfos(Class clazz){
        HashMap<String, String> ret = new HashMap<String, String>();
        try
        {
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods)
            {
                String name = method.getName();
                if ( Modifier.toString( method.getModifiers() ).equals("public") )
                {
                    // A void return type maps to "0" and anything else to "1"; overloads share one
                    // name key, so the last one visited sets the value.
                    if ( method.getGenericReturnType().toString().equals("void") )
                        ret.put(name, "0");
                    else
                        ret.put(name, "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String GetDeviceId(Context context) {
        return "another method";
    }

    /**
     * A null Build field becomes "", so this and the next two getters never return null.
     */
    public static String GetOSVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String GetPhoneBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String GetPhoneType() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String GetOperator(Context context) {
        String operator = "";
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            operator = tel.getSimOperatorName();
            // With no SIM operator name, the IMSI's first five digits (country and network code)
            // pick a carrier name; an IMSI matching none of the listed prefixes leaves operator as
            // the SIM lookup returned it, which may be null.
            if (null == operator || "".equals(operator)) {
                String IMSI = tel.getSubscriberId();
                if (IMSI == null) {
                    operator = "";
                } else if (IMSI.startsWith("46000")) {
                    operator = "中国移动";
                } else if (IMSI.startsWith("46002")) {
                    operator = "中国移动";
                } else if (IMSI.startsWith("46001")) {
                    operator = "中国联通";
                } else if (IMSI.startsWith("46003")) {
                    operator = "中国电信";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return operator;
    }

    public static String GetNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network yields ""; otherwise the system's type name, such as "WIFI" or
        // "MOBILE".
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            return info.getTypeName();
        }
        return "";
    }

    public static String GetMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public static String GetResolution(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // For example, a 1080 by 1920 display gives "1080*1920".
        return width + "*" + height;
    }

    public static String GetMemory(Context context) {
        String memInfoPath = "/proc/meminfo";
        long totalMemory = 0;
        try {
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo reads "MemTotal: <n> kB"; the second token is in kB
            // and is multiplied by 1024L as a long, so 3882312 kB becomes 3975487488 bytes without
            // int overflow.
            totalMemory = Integer.parseInt(bufferedReader.readLine().split("\\s+")[1]) * 1024L;
            bufferedReader.close();
        } catch (IOException e) {
        }

        // If reading fails with IOException, totalMemory stays 0 and a formatted zero size is
        // returned.
        return Formatter.formatFileSize(context, totalMemory);// Byte转换为KB或者MB，内存大小规范化
    }

    public static void Shake(int seconds) {
        if (_vibrator == null)
            _vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Seconds convert to milliseconds, so 2 vibrates for 2000 ms.
        _vibrator.vibrate(seconds*1000);
    }

    public static void RefreshMediaDir(Context context, String filePath) {
        // Asks the media scanner to index this one file so media apps list it without a full
        // rescan.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(scanIntent);
    }

    public static void SendMailTo(String address, String title, String content) {
        try {
            // The address goes into the mailto URI unencoded.
            Uri uri = Uri.parse(String.format("mailto:%s", address));
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // Only ActivityNotFoundException, raised when no app handles mailto, is caught; the
            // log line runs only after startActivity returns.
            UnityPlayer.currentActivity.startActivity(intent);
            Log.e("Unity", String.format("SendMailTo:%s,%s,%s", address, title, content));
        } catch (ActivityNotFoundException ex) {
            Log.e("Unity", String.format("SendMailTo Exception:%s", ex.getMessage()));
        }
    }
}
