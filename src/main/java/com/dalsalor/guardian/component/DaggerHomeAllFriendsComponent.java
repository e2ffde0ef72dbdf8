/*
 * Wires the dependencies of a HomeAllFriendsFragment from a FriendsModule and an AppComponent
 * supplied through the Builder. initialize() creates six providers that forward to AppComponent,
 * then builds a ForumModel2, the FriendContract.Model and FriendContract.View2 bindings and a
 * FriendsPresenter3 on top of them. Each of those last four is cached with DoubleCheck for the
 * life of the component. inject() then hands the cached presenter chain to the fragment through
 * its members injector.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FriendsCacheFactory;
import com.dalsalor.guardian.di.module.FriendsModule;
import com.dalsalor.guardian.di.module.FriendsServiceFactory;
import com.dalsalor.guardian.mvp.contract.FriendContract;
import com.dalsalor.guardian.mvp.model.ForumModel2;
import com.dalsalor.guardian.mvp.model.ForumModelFactory2;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenter3;
import com.dalsalor.guardian.mvp.presenter.FriendsPresenterFactory2;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeAllFriendsFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeAllFriendsComponent implements HomeAllFriendsComponent {
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> appDelegateProvider;
    private Provider<ForumModel2> friendsModelProvider;
    private Provider<FriendContract.Model> friendsServiceProvider;
    private Provider<FriendContract.View2> friendsCacheProvider;
    private Provider<FriendsPresenter3> friendsPresenterProvider;
    private MembersInjector<HomeAllFriendsFragment> homeAllFriendsFragmentMembersInjector;

    /**
     * Reachable only via Builder.build(), which guarantees both inputs are non-null; the assert is
     * checked only with JVM assertions enabled.
     */
    private DaggerHomeAllFriendsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // These six anonymous providers hold the AppComponent captured at construction and query
        // it on every get() without caching; any null return is turned into a
        // NullPointerException.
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

        // Order matters: appDelegateProvider, gsonProvider and applicationProvider are assigned
        // above, and their values are handed to the factory now, so moving this earlier would pass
        // null fields. DoubleCheck then limits this component to one ForumModel2.
        this.friendsModelProvider =
                DoubleCheck.provider(
                        ForumModelFactory2.create(
                                MembersInjectors.noOp(),
                                appDelegateProvider,
                                gsonProvider,
                                applicationProvider));

        // Combines builder.friendsModule with the cached model provider; the result is cached too,
        // so repeated gets return one FriendContract.Model.
        this.friendsServiceProvider =
                DoubleCheck.provider(
                        FriendsServiceFactory.create(builder.friendsModule, friendsModelProvider));

        // Depends only on the module; no AppComponent value is involved.
        this.friendsCacheProvider =
                DoubleCheck.provider(FriendsCacheFactory.create(builder.friendsModule));

        // Takes both module bindings and four AppComponent providers. Caching means every fragment
        // injected through this component receives the same FriendsPresenter3.
        this.friendsPresenterProvider =
                DoubleCheck.provider(
                        FriendsPresenterFactory2.create(
                                MembersInjectors.noOp(),
                                friendsServiceProvider,
                                friendsCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        // Needs friendsPresenterProvider, so it must come last; no presenter is built until a
        // fragment is injected.
        this.homeAllFriendsFragmentMembersInjector =
                HomeAllFriendsFragmentMembersInjector.create(friendsPresenterProvider);
    }

    @Override
    public void inject(HomeAllFriendsFragment fragment) {
        // Fills the fragment's injected members from the presenter provider; repeat calls reuse
        // the cached presenter.
        homeAllFriendsFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private FriendsModule friendsModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. Example: setting only friendsModule makes this throw
         * IllegalStateException naming com.jess.arms.di.component.AppComponent. With neither set,
         * the FriendsModule check fails first.
         */
        public HomeAllFriendsComponent build() {
            if (friendsModule == null) {
                throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeAllFriendsComponent(this);
        }

        public Builder friendsModule(FriendsModule friendsModule) {
            // Rejects null immediately with a NullPointerException; a second call overwrites the
            // first value.
            this.friendsModule = Preconditions.checkNotNull(friendsModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
