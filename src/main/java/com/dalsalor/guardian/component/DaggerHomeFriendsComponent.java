/*
 * Supplies a HomeFriendsFragment with its presenter. A FriendsModule and an AppComponent are
 * gathered by the Builder, and build() rejects either one being absent. initialize() creates
 * providers in dependency order: six that forward to AppComponent, then a ForumModel2, the
 * FriendContract.Model and FriendContract.View2 bindings, and a FriendsPresenter3. Each of the
 * last four is wrapped in DoubleCheck, so it is created once per component. inject() runs the
 * members injector, which obtains the presenter from that chain.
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
import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFriendsFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFriendsComponent implements HomeFriendsComponent {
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
    private MembersInjector<HomeFriendsFragment> friendsFragmentMembersInjector;

    /**
     * Private; Builder.build() has already rejected missing inputs before this runs, and the
     * assert applies only with JVM assertions on.
     */
    private DaggerHomeFriendsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Captures builder.appComponent once and defers the call to get(), so AppComponent is
        // consulted only when a dependent is first created, and again on each later get().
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

        // The factory captures the current values of the three AppComponent providers, so they
        // must be assigned first. DoubleCheck caches the ForumModel2 with thread-safe lazy
        // creation; noOp means no field injection follows.
        this.friendsModelProvider =
                DoubleCheck.provider(
                        ForumModelFactory2.create(
                                MembersInjectors.noOp(),
                                appDelegateProvider,
                                gsonProvider,
                                applicationProvider));

        // Feeds builder.friendsModule and the cached model to the factory; the resulting
        // FriendContract.Model is cached as well.
        this.friendsServiceProvider =
                DoubleCheck.provider(
                        FriendsServiceFactory.create(builder.friendsModule, friendsModelProvider));

        // Uses only the module and is cached once like the other scoped bindings.
        this.friendsCacheProvider =
                DoubleCheck.provider(FriendsCacheFactory.create(builder.friendsModule));

        // Combines the two module bindings with four AppComponent providers. Caching means every
        // fragment injected through this component shares one FriendsPresenter3.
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

        // Assigned after the presenter provider it depends on; nothing is instantiated until
        // injectMembers runs.
        this.friendsFragmentMembersInjector =
                HomeFriendsFragmentMembersInjector.create(friendsPresenterProvider);
    }

    @Override
    public void inject(HomeFriendsFragment fragment) {
        // Injects the cached presenter into the fragment's members; the first call builds the
        // whole model-to-presenter chain.
        friendsFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private FriendsModule friendsModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().build() with nothing set throws
         * IllegalStateException("com.dalsalor.guardian.di.module.FriendsModule must be set"),
         * because the module is checked before appComponent.
         */
        public HomeFriendsComponent build() {
            if (friendsModule == null) {
                throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeFriendsComponent(this);
        }

        public Builder friendsModule(FriendsModule friendsModule) {
            // Null is rejected at once with a NullPointerException; a repeat call keeps the newer
            // module.
            this.friendsModule = Preconditions.checkNotNull(friendsModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
