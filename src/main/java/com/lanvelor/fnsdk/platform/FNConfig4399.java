package com.lanvelor.fnsdk.platform;

/**
 * All fields are static and non-final, so one mutable value is shared process-wide.
 */
public class FNConfig4399 {
    ///////*必填项*///////
    //平台配置
    public static String fn_gameId = "YOUR_APP_ID";   //当前平台的游戏ID   fn_gameId
    public static String fn_platformId = "1"; //平台ID   fn_platformId
    public static String fn_platformTag = "4399"; //平台标识符   fn_platformTag

    public static String CLIENT_ID = "YOUR_APP_ID";   //登录平台游戏ID   CLIENT_ID
    public static String CLIENT_KEY = "YOUR_CLIENT_KEY";  //登录密匙   CLIENT_KEY

    ///////*不填则使用默认*///////
    public static String SWITCH_BTN_POSTION = "1";  //切换按钮默认显示位置  SWITCH_BTN_POSTION(1：右上角 2：右下角 3：悬浮按钮   默认1)
    /**
     * Channel names are separated by @, and empty means none.
     */
    public static String BAN_SHOW_ASSI = "";  //如果要屏蔽显示平台福利那个功能，就在这里填入渠道的名字（以@隔开）。
    /**
     * "all" covers every channel; otherwise list names as "a@b".
     */
    public static String HIDE_LOGO_CHANNELS = "all";   //格式： “渠道1@渠道2”  这里配置需要隐藏登录界面logo的渠道列表
    public static boolean SHOW_LOGIN_TOAST = true;    //true 显示登录成功的提示
    public static String VALUE_ASSISTANT_LOGO = "hongbao";    //hongbao@zhuanshi  根据需要设定游戏福利的logo，默认为红包图标，若需要改变为转盘图标则将本字段内容改为zhuanshi
}
