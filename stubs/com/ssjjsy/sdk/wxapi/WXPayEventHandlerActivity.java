// Stand-in for the outside SDK's WeChat pay callback, which no registry serves:
// it takes the intent that WeChat delivers and always answers unpaid (a cancelled result), then closes.
package com.ssjjsy.sdk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXPayEventHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayEventHandler", "WeChat pay callback, unpaid: " + getIntent());
        setResult(RESULT_CANCELED);
        finish();
    }
}
