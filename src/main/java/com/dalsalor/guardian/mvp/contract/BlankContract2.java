/*
 * Pairs a view interface and a model interface that add no members to IView and IModel.
 */
package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BlankContract2 {

  interface BlankView extends IView {
  }

  interface BlankModel extends IModel {
  }
}
