package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.d.c;
import com.jess.arms.d.e;

/**
 * Contract with no methods; the view and model only carry the base interfaces.
 */
public interface BlankContract2 {

  interface BlankView extends e {
  }

  interface BlankModel extends c {
  }
}
