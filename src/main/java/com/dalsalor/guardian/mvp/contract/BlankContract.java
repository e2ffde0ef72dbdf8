package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.d.c;
import com.jess.arms.d.e;

/**
 * Contract with no members; its view and model add nothing to what they extend.
 */
public interface BlankContract {
    // 定义 View 接口，代表视图的抽象接口
    interface View extends e {
    }

    // 定义 Model 接口，代表数据的抽象接口
    interface Model extends c {
    }
}
