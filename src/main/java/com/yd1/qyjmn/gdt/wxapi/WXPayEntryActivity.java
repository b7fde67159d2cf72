/*
 * Routes WeChat payment callbacks to the inherited pay handler unchanged.
 */
package com.yd1.qyjmn.gdt.wxapi;

import com.ssjjsy.sdk.wxapi.WXPayEventHandlerActivity;

public class WXPayEntryActivity extends WXPayEventHandlerActivity {

}
