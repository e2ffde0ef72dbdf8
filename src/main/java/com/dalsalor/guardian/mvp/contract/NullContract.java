/*
 * Pairs a view interface and a model interface that add nothing to IView and IModel.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface NullContract {

  interface NullView extends IView {
  }

  interface NullModel extends IModel {
  }
}
