/*
 * Wires MyFollowGameFragment to a single FollowGamePresenter without building anything up front.
 * The builder holds a FollowGameModule and an AppComponent, and build() checks both before the
 * constructor links providers. When the presenter is first requested, GameFollowModelFactory makes
 * the model from the AppComponent's repository manager, Gson and application. The module then
 * turns it into the contract model, and the presenter receives it along with the module's view,
 * error handler, application, image loader and app manager.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.component.MyFollowGameComponent;
import com.dalsalor.guardian.di.module.FollowGameModule;
import com.dalsalor.guardian.mvp.contract.FollowGameContract;
import com.dalsalor.guardian.mvp.model.GameFollowModelFactory;
import com.dalsalor.guardian.mvp.presenter.FollowGamePresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFollowGameFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of MyFollowGameFragment: GameFollowModel as FollowGameContract.Model, the module's view,
 * and one FollowGamePresenter per component.
 */
public final class DaggerFollowGameComponent implements MyFollowGameComponent {
    /**
     * Memoized through DoubleCheck, so repeated get() calls and repeated injections share one
     * presenter.
     */
    private final Provider<FollowGamePresenter> presenter;

    private DaggerFollowGameComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<Application> application = app::application;
        Provider<RxErrorHandler> errorHandler = app::rxErrorHandler;
        Provider<ImageLoader> imageLoader = app::imageLoader;
        Provider<AppManager> appManager = app::appManager;
        // Built at most once and only on the first request. builder.module is looked up inside the
        // lambda when it runs, not when the constructor runs.
        Provider<FollowGameContract.Model> model = DoubleCheck.provider(() -> builder.module.provideModel(
                GameFollowModelFactory.create(MembersInjectors.noOp(),
                        app::repositoryManager, app::gson, application).get()));
        // Calls the module on each get(), with no caching; it is reached only through the memoized
        // presenter lambda.
        Provider<FollowGameContract.View2> view = builder.module::provideView;
        this.presenter = DoubleCheck.provider(() -> new FollowGamePresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFollowGameFragment fragment) {
        MyFollowGameFragment_MembersInjector.create(presenter).injectMembers(fragment);
    }

    public static final class Builder {
        private FollowGameModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerFollowGameComponent build() {
            // Module first, then AppComponent: a builder missing both fails with the
            // FollowGameModule message.
            if (module == null) {
                throw new IllegalStateException(FollowGameModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFollowGameComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws at once on null; a second call replaces the earlier
         * module.
         */
        public Builder followGameModule(FollowGameModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
