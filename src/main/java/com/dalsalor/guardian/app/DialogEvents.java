package com.dalsalor.guardian.app;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.EventBusTags;
import com.dalsalor.common.utils.NetworkUtils;
import com.dalsalor.guardian.mvp.ui.dialogs.GameLoadingDialog;
import com.dalsalor.guardian.mvp.ui.dialogs.NetworkErrorDialog;
import com.jess.arms.integration.AppManager;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * App-wide openers of the static dialogs, for events posted where no screen is at hand (e.g. by
 * SubPackageService): "show_game_loading" shows the game-loading dialog over the current screen,
 * or the "网络未连接" dialog when there is no network; "network_close_dialog" takes the
 * game-loading dialog and the loader down. One instance for the process, registered once.
 */
public final class DialogEvents {

    /**
     * The only instance, so register() always subscribes this same object.
     */
    private static final DialogEvents INSTANCE = new DialogEvents();

    private DialogEvents() {
    }

    public static void register() {
        EventBus.getDefault().register(INSTANCE);
    }

    /** tip: the text to show, or "" for the layout's default. */
    @Subscriber(mode = ThreadMode.MAIN, tag = EventBusTags.SHOW_GAME_LOADING)
    private void showGameLoading(String tip) {
        // AppManager can be null or have no current activity. The event is then dropped, as it is
        // for a finishing activity, because there is no screen to show a dialog over.
        Activity activity = AppManager.getAppManager() == null ? null : AppManager.getAppManager().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An empty network state string counts as no connection.
        if (TextUtils.isEmpty(NetworkUtils.getNetWorkStates(activity))) {
            NetworkErrorDialog.show(activity, "网络未连接");
        } else {
            GameLoadingDialog.show(activity, tip);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = EventBusTags.NETWORK_CLOSE_DIALOG)
    private void closeLoading(String ignored) throws Exception {
        GameLoadingDialog.dismiss();
        UpingLoader.stopLoading();
    }
}
