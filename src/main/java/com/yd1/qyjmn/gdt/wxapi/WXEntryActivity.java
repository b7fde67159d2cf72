/*
 * Gives the WeChat SDK's callback entry its handling from the inherited handler.
 */
package com.yd1.qyjmn.gdt.wxapi;

import com.ssjjsy.sdk.wxapi.WXEventHandlerActivity;

public class WXEntryActivity extends WXEventHandlerActivity
{
	
}
