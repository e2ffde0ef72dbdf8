package com.dalsalor.common.loader;

/**
 * Loading indicator styles; each name is a class in com.wang.avi.indicators (see LoaderCreator).
 */
public enum LoaderStyle {
    /**
     * Looked up by name as an indicator class, so a renamed constant needs a class of the same
     * name.
     */
    LineScalePulseOutRapidIndicator
}
