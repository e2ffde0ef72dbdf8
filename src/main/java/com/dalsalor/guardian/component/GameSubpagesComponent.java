/*
 * Interface with three overloaded inject methods, one each for GameDetailFragment, GameVipFragment
 * and GameWelfareFragment, chosen by the argument's static type.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameVipFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameWelfareFragment;

public interface GameSubpagesComponent {
  void inject(GameDetailFragment fragment);
  void inject(GameVipFragment fragment);
  void inject(GameWelfareFragment fragment);
}
