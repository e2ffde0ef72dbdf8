/*
 * Builds the providers for a MyFansFragment in its constructor and caches one FansPresenter per
 * component. The model provider runs FansModelFactory once and passes its model through the
 * FansModule. The view comes straight from the module, and the app services come from method
 * references on the AppComponent. inject gives the cached presenter provider to the fragment's own
 * members injector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.component.MyFansComponent;
import com.dalsalor.guardian.di.module.FansModule;
import com.dalsalor.guardian.mvp.contract.FansContract;
import com.dalsalor.guardian.mvp.model.FansModelFactory;
import com.dalsalor.guardian.mvp.presenter.FansPresenter;
import com.dalsalor.guardian.mvp.presenter.FansPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyFansFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of MyFansFragment: FansModel as FansContract.Model, the module's view,
 * and one FansPresenter per component.
 */
public final class DaggerFansComponent implements MyFansComponent {
    /**
     * Final and assigned in the constructor; the provider itself returns the same presenter on
     * every get().
     */
    private final Provider<FansPresenter> presenter;

    private DaggerFansComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<Application> application = app::application;
        Provider<RxErrorHandler> errorHandler = app::rxErrorHandler;
        Provider<ImageLoader> imageLoader = app::imageLoader;
        Provider<AppManager> appManager = app::appManager;
        // DoubleCheck caches the lambda's result, so the factory is created and read once, on the
        // first get(), and provideModel runs once.
        Provider<FansContract.Model> model = DoubleCheck.provider(() -> builder.module.provideModel(
                FansModelFactory.create(MembersInjectors.noOp(),
                        app::repositoryManager, app::gson, application).get()));
        // Not cached, unlike the model: every get() on this provider calls provideView again.
        Provider<FansContract.View2> view = builder.module::provideView;
        // MembersInjectors.noOp() takes its type from the factory's parameter; the presenter is
        // cached, so all injections share one FansPresenter.
        this.presenter = DoubleCheck.provider(FansPresenterFactory.create(MembersInjectors.noOp(),
                model, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFansFragment fragment) {
        // A new members injector is made on each call, around the same presenter provider.
        MyFansFragment_MembersInjector.create(presenter).injectMembers(fragment);
    }

    public static final class Builder {
        private FansModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component, so with neither set the FansModule
         * message is thrown.
         */
        public DaggerFansComponent build() {
            if (module == null) {
                throw new IllegalStateException(FansModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFansComponent(this);
        }

        public Builder fansModule(FansModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
