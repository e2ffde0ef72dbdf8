/*
 * Builds an AVLoadingIndicatorView for a style name by loading the indicator class by reflection
 * and caching one Indicator per name, so every view made for the same name gets that same
 * instance. Names without a dot are looked up in the library's indicators subpackage, and dotted
 * names are used as full class names.
 */
package com.dalsalor.common.loader;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;

import java.util.WeakHashMap;

final class LoaderCreator {
    private static final WeakHashMap<String, Indicator> LOADING_MAP = new WeakHashMap<>();

    static AVLoadingIndicatorView create(String type, Context context) {
        final AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        // A failed lookup is stored as null, so get returns null again and the reflective lookup
        // is retried on the next call.
        if (LOADING_MAP.get(type) == null) {
            final Indicator indicator = getIndicator(type);
            LOADING_MAP.put(type, indicator);
        }
        avLoadingIndicatorView.setIndicator(LOADING_MAP.get(type));
        return avLoadingIndicatorView;
    }

    private static Indicator getIndicator(String name) {
        Indicator indicator = null;
        if (name == null || name.isEmpty()) {
            return indicator;
        }
        final StringBuilder drawableClassName = new StringBuilder();
        // For example, LineScalePulseOutRapidIndicator becomes
        // com.wang.avi.indicators.LineScalePulseOutRapidIndicator.
        if (!name.contains(".")) {
            final String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName
                    .append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(name);
        try {
            final Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // newInstance needs a public no-argument constructor. Any failure, including a class
            // that is not an Indicator, is printed and yields null.
            indicator = (Indicator) drawableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return indicator;
    }
}
