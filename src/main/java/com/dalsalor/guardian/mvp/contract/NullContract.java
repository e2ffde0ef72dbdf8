package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.d.c;
import com.jess.arms.d.e;

/**
 * Contract with no methods; only the base view and model interfaces are kept.
 */
public interface NullContract {

  interface NullView extends e {
  }

  interface NullModel extends c {
  }
}
