/*
 * Declares the single injection entry point that fills a BuyActivity's dependencies.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.activity.BuyActivity;

public interface BuyActivityComponent {
    void inject(BuyActivity buyActivity);
}
