package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract with no members; its view and model add nothing to what they extend.
 */
public interface StubContract {
    // 定义 View 接口，代表视图的抽象接口
    interface View2 extends IView {
    }

    // 定义 Model 接口，代表数据的抽象接口
    interface Model extends IModel {
    }
}
