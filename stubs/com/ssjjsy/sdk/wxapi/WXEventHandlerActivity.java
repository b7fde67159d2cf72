// Stand-in for the outside SDK's WeChat login/share callback, which no registry serves:
// it takes the intent that WeChat delivers, logs it and closes itself.
package com.ssjjsy.sdk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXEventHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXEventHandler", "WeChat callback: " + getIntent());
        finish();
    }
}
