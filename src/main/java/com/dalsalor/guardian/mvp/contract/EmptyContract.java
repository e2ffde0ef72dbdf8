/*
 * Declares empty Model and View2 interfaces with no members of their own.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface Model extends IModel {
    }

    interface View2 extends IView {
    }
}
