package com.eldatia.issueSDK.api;

/**
 * 
 * Title: Url.java
 * Description: 远程调用接口地址类
 */
public class Url {
    /**
     * 地址
     */
    public static String BASE_URL = "https://rsservice.example/";
    /**
     * 登录接口地址
     */
    public static final String LOGIN_URL = "account/login";
    /**
     * 退出接口地址
     */
    public static final String QUIT_URL = "account/quit";

    /**
     * 角色创建接口地址
     */
    public static final String ROLE_ESTABLISH_URL = "account/role/establish";
    /**
     * 生成订单号的接口地址
     */
    public static final String ORDER_GENERATE_URL = "account/order/generate";
    /**
     * 注销接口地址
     */
    public static final String LOGOUT_URL = "account/logout";
    /**
     * 在线心跳接口名称
     */
    public static final String HEARTBEAT_URL = "account/heartbeat";

    /**
     * 获取用户基本信息
     */
    public static final String GET_USERINFO_URL = "platform/liulian/session";
    /**
     * 初始化接口地址
     */
    public static String INIT_URL = "account/initial";

}
