/*
 * Static configuration values: a token, a config URL and two empty ID arrays.
 */
package com.mirolor.carton_anamir_alwardi.config;

public class AppConfig {

    public static String token = "";

    public static String configUrl = "http://config.example/pub.json";

    public static final Integer[] primaryIds = {
    };

    public static final Integer[] secondaryIds = {
    };

}
