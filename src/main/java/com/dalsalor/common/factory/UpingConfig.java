/*
 * init ignores its Context and returns null instead of a Configurator.
 */
package com.dalsalor.common.factory;

import android.content.Context;

public class UpingConfig {

    public static Configurator init(Context context) {

        return null;
    }

}
