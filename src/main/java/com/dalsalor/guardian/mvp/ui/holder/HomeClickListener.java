package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;

/**
 * Taps inside a home plate row: data is the plate key for header taps, the tapped game
 * (HomeDataResult.DataBean.ListBean) or the plate's advert for the others; position is the
 * holder's click type (headerClickType, itemClickType, ...).
 */
public interface HomeClickListener {
    /**
     * position carries the holder's click type, not a list index; compare it with that holder's
     * constants.
     */
    void onClick(View view, Object data, int position);
}
