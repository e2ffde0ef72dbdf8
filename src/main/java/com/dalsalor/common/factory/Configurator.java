/*
 * Keeps app-wide settings in one static map keyed by ConfigKey. Building the lazy singleton stores
 * CONFIG_READY as false along with a shared Handler, and configure() sets the flag to true.
 */
package com.dalsalor.common.factory;

import android.os.Handler;

import java.util.HashMap;

public class Configurator {

    private static final HashMap<Object, Object> CONFIGS = new HashMap<>();

    /**
     * Built with the no-argument Handler, which binds to the Looper of the thread that loads this
     * class, so loading fails on a thread with no Looper.
     */
    private static final Handler HANDLER = new Handler();

    private Configurator() {
        CONFIGS.put(ConfigKey.CONFIG_READY, false);
        CONFIGS.put(ConfigKey.HANDLER, HANDLER);
    }

    public static Configurator getConfigurator() {
        return Holder.INSTANCE;
    }

    /**
     * Returns the live map, so callers can change it directly.
     */
    public static HashMap<Object, Object> getCONFIGS() {
        return CONFIGS;
    }

    public void configure() {
        CONFIGS.put(ConfigKey.CONFIG_READY, true);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getConfiguration(Object key) {
        // makes sure the default entries are in place
        getConfigurator();
        // Unchecked cast: a missing key gives null, and asking for the wrong type throws
        // ClassCastException where the caller uses the value.
        return (T) CONFIGS.get(key);
    }

    /**
     * The JVM builds INSTANCE the first time getConfigurator is called.
     */
    private static class Holder {
        private static Configurator INSTANCE = new Configurator();
    }

}
