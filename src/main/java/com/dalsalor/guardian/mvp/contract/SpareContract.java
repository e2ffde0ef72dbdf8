package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.d.c;
import com.jess.arms.d.e;

/**
 * Contract with no methods; only the base view and model interfaces are kept.
 */
public interface SpareContract {

  interface SpareView extends e {
  }

  interface SpareModel extends c {
  }
}
