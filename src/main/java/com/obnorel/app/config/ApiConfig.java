package com.obnorel.app.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * The back-end addresses of the environment chosen in the environment switch (EnvSwitchDialogFragment
 * stores its label under switch_env / select_env_key): the API, the shop web app (H5) and the web
 * host. Nothing stored means the online environment, or the test environment when the system
 * property obnorel.env is "test". The test environment is this machine, at the port of the system
 * property obnorel.backend.port (18080 when unset).
 */
public class ApiConfig {
    public static final String ENV_ONLINE = "线上环境";
    public static final String ENV_TEST = "测试环境";

    public static String apiUrl;
    public static String appUrl;
    public static String webUrl;

    /**
     * Reads the chosen environment; the application calls it when it starts.
     */
    public static void load() {
        if (ENV_TEST.equals(getSelectedEnv())) {
            String host = "http://localhost:" + Integer.getInteger("obnorel.backend.port", 18080);
            apiUrl = host + "/";
            appUrl = host + "/h5/#";
            webUrl = host + "/";
        } else {
            apiUrl = "https://api.shop.example/";
            appUrl = "https://m.shop.example/#";
            webUrl = "https://www.shop.example/";
        }
    }

    /**
     * The stored environment label; when none was chosen, the test label if obnorel.env is "test",
     * else "".
     */
    public static String getSelectedEnv() {
        String stored = SPUtils.getInstance("switch_env").getString("select_env_key");
        return stored.isEmpty() && "test".equals(System.getProperty("obnorel.env")) ? ENV_TEST : stored;
    }
}
