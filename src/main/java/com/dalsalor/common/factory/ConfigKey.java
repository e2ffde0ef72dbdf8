/*
 * Keys for Configurator's settings map: API host, context, readiness flag, handler.
 */
package com.dalsalor.common.factory;

public enum ConfigKey {
    /**
     * API
     */
    API_HOST,
    /**
     * Context
     */
    APPLICATION_CONTEXT,
    /**
     * 初始化是否完成
     */
    CONFIG_READY,
    /**
     * Handle
     */
    HANDLER

}
