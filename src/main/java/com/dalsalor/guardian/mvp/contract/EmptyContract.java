package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.d.c;
import com.jess.arms.d.e;

/**
 * Contract with no members, for screens that need neither data calls nor view callbacks.
 */
public interface EmptyContract {
    /**
     * Left empty on purpose; adding methods here obliges every implementing class to supply them.
     */
    interface Model extends c {
    }

    interface View extends e {
    }
}
