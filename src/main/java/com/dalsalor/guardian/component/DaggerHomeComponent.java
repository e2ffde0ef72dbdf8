/*
 * Provides the dependencies of a HomeFragment. The Builder takes a HomeModule and an AppComponent,
 * and build() refuses to proceed unless both are set. initialize() first creates six providers
 * that delegate to AppComponent. It then layers a cached HomeModel2, the HomeContract.Model and
 * HomeContract.View bindings and a HomePresenter on them, each created at most once per component.
 * inject() passes the fragment to its members injector, which draws the presenter from that chain.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.HomeCacheFactory;
import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.di.module.HomeServiceFactory;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel2;
import com.dalsalor.guardian.mvp.model.HomeModel_Factory;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.presenter.HomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> appDelegateProvider;
    private Provider<HomeModel2> homeModelProvider;
    private Provider<HomeContract.Model> homeServiceProvider;
    private Provider<HomeContract.View> homeCacheProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    /**
     * Only Builder.build() calls this, after both null checks; the assert has effect only when
     * assertions are enabled.
     */
    private DaggerHomeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Holds the AppComponent from the builder and calls application() on each get(); a null
        // return fails with the message shown instead of propagating.
        this.applicationProvider = new Provider<Application>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imageLoaderProvider = new Provider<ImageLoader>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public ImageLoader get() {
                return Preconditions.checkNotNull(
                        appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appManagerProvider = new Provider<com.jess.arms.integration.AppManager>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public com.jess.arms.integration.AppManager get() {
                return Preconditions.checkNotNull(
                        appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.errorHandlerProvider = new Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
                return Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.gsonProvider = new Provider<Gson>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appDelegateProvider = new Provider<com.jess.arms.integration.IRepositoryManager>() {
            private final com.jess.arms.di.component.AppComponent appComponent = builder.appComponent;

            @Override
            public com.jess.arms.integration.IRepositoryManager get() {
                return Preconditions.checkNotNull(
                        appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Cached by DoubleCheck, so one HomeModel2 serves this component; noOp injects no fields
        // after construction. It relies on the three AppComponent providers already being
        // assigned, since their current field values are captured here.
        this.homeModelProvider =
                DoubleCheck.provider(
                        HomeModel_Factory.create(
                                MembersInjectors.noOp(), appDelegateProvider, gsonProvider, applicationProvider));

        // Built from builder.homeModule and the cached model provider, and cached itself.
        this.homeServiceProvider =
                DoubleCheck.provider(HomeServiceFactory.create(builder.homeModule, homeModelProvider));

        // Uses the module alone, with no AppComponent input.
        this.homeCacheProvider = DoubleCheck.provider(HomeCacheFactory.create(builder.homeModule));

        // Draws on the two module bindings and four AppComponent providers. Being cached, the same
        // HomePresenter is returned to every HomeFragment injected through this component
        // instance.
        this.homePresenterProvider =
                DoubleCheck.provider(
                        HomePresenterFactory.create(
                                MembersInjectors.noOp(),
                                homeServiceProvider,
                                homeCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        // Last step because it depends on homePresenterProvider; the presenter chain is still
        // unbuilt at this point.
        this.homeFragmentMembersInjector = HomeFragmentMembersInjector.create(homePresenterProvider);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        // The first call triggers creation of the model, the bindings and the presenter through
        // the cached providers; later calls reuse them.
        homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().homeModule(m).build() throws
         * IllegalStateException("com.jess.arms.di.component.AppComponent must be set"). The module
         * check runs first when both inputs are missing.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeComponent(this);
        }

        public Builder homeModule(HomeModule homeModule) {
            // A null module fails here with a NullPointerException; calling again replaces the
            // stored module.
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
