package com.lanvelor.fnsdk.tool.gdt_action;

/**
 * Every setting is static and non-final, so it can be changed at runtime.
 */
public class FNToolConfig {
	///////*********必填项*********///////
	public static String fn_pluginId = "124";
	public static String fn_pluginTag = "gdt_action";
	
	public static boolean useCreateRoleReplaceRegister = false;	//是否使用创建角色替换注册事件
	public static boolean isLogRegAuto = true;	//是否自动上报注册事件 (true：进入游戏后，走登录成功回调上传注册事件。 false：不上传注册事件。)
	public static boolean isLogLoginAuto = false;	//是否自动上报登录事件 (true：进入游戏后，走登录成功回调上传登录事件。 false：不上传登录事件。)
	public static boolean isLogPayAuto = false;		//是否自动上报付费事件 (true：进入游戏后，走支付回调回调上传付费事件。 false：不上传付费事件。)
	public static boolean isRegOnlyOnce = false;		//是否注册事件仅上报一次 (true：少部分注册事件走登录成功回调不上传，再调用CreateRole[创建角色]上传注册事件。 false：注册事件按正常流程上传。当游戏的注册事件上报量严重少于大盘时，再开启此功能补充注册事件)
	public static boolean isLogPayJustFirstDay = false;	//是否只上报首日付费 (true：第一月付费上报首日[当日]付费事件。 false：不上报首日付费事件。)
	public static boolean isLogPayJustOneCount = false;	//是否只上报首笔付费事件 (true：第一次充值，上报首笔付费事件，此时只判断充值次数，不判断充值时间。 false：不上报首笔付费事件 )

	/**
	 * Empty leaves this level trigger unset.
	 */
	public static String upRegByLevel = "";		//达到该等级上传注册事件
	public static String upLevelChangeYD = "";		//上传变化到的等级事件(需要终端登录上传一次事件id)
	/**
	 * Numeric settings such as this one, upPayByPrice and logPayPriceRate are stored as strings.
	 */
	public static String openPluginRate = "100";
	public static boolean isReOpenActivePlugin = false;
	public static String upPayByPrice = "0";	//上传达到指定付费额度上传付费事件(非常重要)

	public static String gdtActionSetID = "YOUR_GDT_ACTION_SET_ID";	//数据源ID (SDK接入指南的基本信息中查询)
	public static String gdtAppSecretKey = "YOUR_GDT_APP_SECRET_KEY";	//App密钥 (SDK接入指南的基本信息中查询)
	
	///////*********不填则使用默认*********///////
	public static int upPayByHours = 0;	//会话时长
	public static String logPayPriceRate = "1";	//付费事件上传的比率
	public static boolean isNeedUploadUid = false;	//是否上传uid
}
