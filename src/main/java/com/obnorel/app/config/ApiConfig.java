package com.obnorel.app.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * The back-end addresses of the environment chosen in the environment switch (EnvSwitchDialogFragment
 * stores its label under switch_env / select_env_key): the API, the shop web app (H5) and the web
 * host. Nothing stored means the online environment. The test environment is this machine, at the
 * port of the system property obnorel.backend.port (18080 when unset).
 */
public class ApiConfig {
    public static final String ENV_ONLINE = "线上环境";
    public static final String ENV_TEST = "测试环境";

    public static String apiUrl;
    public static String appUrl;
    public static String webUrl;

    static {
        load();
    }

    /**
     * Reads the chosen environment again; the application calls it when it starts.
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
     * The stored environment label, or "" when none was chosen.
     */
    public static String getSelectedEnv() {
        return SPUtils.getInstance("switch_env").getString("select_env_key");
    }
}
