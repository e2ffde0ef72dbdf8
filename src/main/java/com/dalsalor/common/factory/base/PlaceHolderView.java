package com.dalsalor.common.factory.base;

import android.support.annotation.StringRes;

/**
 * Placeholder shown in place of a screen's content while it loads or after an error; the presenter
 * bases switch it through these calls.
 */
public interface PlaceHolderView {
    void triggerLoading();

    /**
     * strId is a string resource id, not the text itself.
     */
    void triggerError(@StringRes int strId);

    void triggerOk();
}
