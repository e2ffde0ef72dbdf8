/*
 * Builds a cached chain of providers that ends in one AccountPresenter per component and gives it
 * to a MyGameAccountActivity. Builder collects a MyGameAccountModule and an AppComponent; build()
 * checks both, then the constructor runs initialize. initialize wraps the app component's getters
 * in null-checked providers and passes a cached MyAccountModel through the module to get the model
 * contract. It caches the module's view and hands everything to the presenter factory. inject must
 * follow build().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyGameAccountModule;
import com.dalsalor.guardian.mvp.contract.MyAccountContract;
import com.dalsalor.guardian.mvp.model.MyAccountModel;
import com.dalsalor.guardian.mvp.model.MyAccountModelFactory;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MyGameAccountActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that wires one MyGameAccountActivity to a AccountPresenter. The model and view come from a MyGameAccountModule, the
 * rest from the app component; build() needs both.
 */
public final class DaggerMyGameAccountComponent implements MyGameAccountComponent2 {
    /**
     * Message for the NullPointerException that checkNotNull throws when an app component getter
     * returns null.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Assigned once in initialize; DoubleCheck makes every get() return the same AccountPresenter.
     */
    private Provider<AccountPresenter> presenter;

    private DaggerMyGameAccountComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order; the model and presenter are cached per component.
    private void initialize(Builder builder) {
        // Final locals let the lambdas capture them. No app getter runs here; each runs inside its
        // lambda's get().
        final AppComponent app = builder.appComponent;
        final MyGameAccountModule module = builder.module;

        // These six providers are not cached, so each get() calls the app component again and
        // repeats the null check.
        Provider<IRepositoryManager> repositoryManager =
                () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
        Provider<Application> application =
                () -> Preconditions.checkNotNull(app.application(), NON_NULL);
        Provider<RxErrorHandler> errorHandler =
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
        Provider<ImageLoader> imageLoader =
                () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
        Provider<AppManager> appManager =
                () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);

        // Cached, so provideModel below always receives the same MyAccountModel.
        final Provider<MyAccountModel> model = DoubleCheck.provider(MyAccountModelFactory.create(
                MembersInjectors.<MyAccountModel>noOp(), repositoryManager, gson, application));
        // The lambda defers provideModel until the first get(); DoubleCheck keeps that first
        // result.
        Provider<MyAccountContract.Model> modelContract =
                DoubleCheck.provider(() -> module.provideModel(model.get()));
        // provideView takes no arguments, so its method reference serves as the Provider;
        // DoubleCheck keeps the first view.
        Provider<MyAccountContract.View2> viewContract =
                DoubleCheck.provider(module::provideView);

        this.presenter = DoubleCheck.provider(AccountPresenter_Factory.create(
                MembersInjectors.<AccountPresenter>noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    }

    @Override
    public void inject(MyGameAccountActivity activity) {
        // The base class receives the cached provider rather than a new presenter, so repeated
        // injection shares the one instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private MyGameAccountModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException for whichever of module or appComponent is still unset.
         */
        public DaggerMyGameAccountComponent build() {
            // The module is checked first, so with neither field set the message names
            // MyGameAccountModule.
            if (module == null) {
                throw new IllegalStateException(MyGameAccountModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyGameAccountComponent(this);
        }

        /**
         * checkNotNull throws immediately on null, so build() only catches a setter that was never
         * called.
         */
        public Builder module(MyGameAccountModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
