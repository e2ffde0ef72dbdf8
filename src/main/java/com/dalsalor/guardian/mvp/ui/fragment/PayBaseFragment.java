/*
 * Base for pay fragments that share AccountBindPresenter and the ChargeAccountView contract. It
 * gives subclasses a lookup of stored Platform records keyed by their id as a string, filled on
 * demand by loadPlatforms.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.manager.PlatformManager;
import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.presenter.AccountBindPresenter;
import com.jess.arms.base.BaseFragment;

import java.util.HashMap;
import java.util.List;

public abstract class PayBaseFragment extends BaseFragment<AccountBindPresenter> implements ChargeAccountContract.ChargeAccountView {

    protected PlatformManager platformManager;
    protected HashMap<String, Platform> platformMap;

    /**
     * Rebuilds both fields on every call from PlatformManager.loadAll. For example, a platform
     * with id 7 is stored under "7", and records sharing an id keep only the last one loaded.
     */
    protected void loadPlatforms() {
        platformMap = new HashMap<>();
        platformMap.clear();
        platformManager = new PlatformManager();
        List<Platform> gamePlatforms = platformManager.loadAll();
        for (Platform platform : gamePlatforms) {
            platformMap.put("" + platform.getId(), platform);
        }
    }

    /** A pay fragment has nothing of its own to close. */
    @Override
    public void killMyself() {
    }

}
