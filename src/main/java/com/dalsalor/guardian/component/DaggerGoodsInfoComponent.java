/*
 * Assembles the object graph for a GoodsInfoFragment. A Builder collects a GoodsInfoModule and an
 * AppComponent, build() checks that both are present, and the private constructor wires providers
 * in dependency order. The first six providers forward to AppComponent on each get(). The model,
 * the EmptyContract.Model and EmptyContract.View2 bindings and the ClearablePresenter are each
 * wrapped in DoubleCheck, so each is created at most once per component instance. inject() hands a
 * fragment to the members injector, which pulls the presenter from that cached chain.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GoodsCacheFactory;
import com.dalsalor.guardian.di.module.GoodsInfoModule;
import com.dalsalor.guardian.di.module.GoodsServiceFactory;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.model.PlaceholderModel;
import com.dalsalor.guardian.mvp.model.PlaceholderModelFactory;
import com.dalsalor.guardian.mvp.presenter.ClearablePresenter;
import com.dalsalor.guardian.mvp.presenter.ClearablePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GoodsInfoFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsInfoComponent implements GoodsInfoComponent {
    private Provider<Application> applicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<com.jess.arms.integration.IRepositoryManager> appDelegateProvider;
    private Provider<PlaceholderModel> goodsInfoModelProvider;
    private Provider<EmptyContract.Model> goodsServiceProvider;
    private Provider<EmptyContract.View2> goodsCacheProvider;
    private Provider<ClearablePresenter> goodsInfoPresenterProvider;
    private MembersInjector<GoodsInfoFragment> goodsInfoFragmentMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected missing
     * inputs; the assert runs only when JVM assertions are enabled.
     */
    private DaggerGoodsInfoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Each AppComponent-backed provider copies builder.appComponent when it is created but
        // calls it only inside get(), so nothing is fetched here; a null result becomes a
        // NullPointerException carrying the message below.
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

        // DoubleCheck caches the first result with thread-safe lazy creation, so one
        // PlaceholderModel exists per component; noOp injects no members after construction. The
        // three providers passed in must already be assigned above, because their current field
        // values are captured here.
        this.goodsInfoModelProvider =
                DoubleCheck.provider(
                        PlaceholderModelFactory.create(
                                MembersInjectors.noOp(),
                                appDelegateProvider,
                                gsonProvider,
                                applicationProvider));

        // Receives the module from the builder and the cached model provider, so this binding is
        // built from the same model instance as any other user of goodsInfoModelProvider.
        this.goodsServiceProvider =
                DoubleCheck.provider(
                        GoodsServiceFactory.create(builder.goodsInfoModule, goodsInfoModelProvider));

        // Needs only the module, not AppComponent, and is cached like the others.
        this.goodsCacheProvider =
                DoubleCheck.provider(GoodsCacheFactory.create(builder.goodsInfoModule));

        // The presenter gets the two module bindings plus four AppComponent values. Because it is
        // cached, later inject() calls on this component reuse the same ClearablePresenter.
        this.goodsInfoPresenterProvider =
                DoubleCheck.provider(
                        ClearablePresenter_Factory.create(
                                MembersInjectors.noOp(),
                                goodsServiceProvider,
                                goodsCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));

        // Built last because it needs the presenter provider; the presenter itself is not created
        // until injectMembers first calls get().
        this.goodsInfoFragmentMembersInjector =
                GoodsInfoFragmentMembersInjector.create(goodsInfoPresenterProvider);
    }

    @Override
    public void inject(GoodsInfoFragment fragment) {
        goodsInfoFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private GoodsInfoModule goodsInfoModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(c).build() with no module throws
         * IllegalStateException("com.dalsalor.guardian.di.module.GoodsInfoModule must be set").
         * The module is checked first, so if neither input is set, that is the message thrown.
         */
        public GoodsInfoComponent build() {
            if (goodsInfoModule == null) {
                throw new IllegalStateException(GoodsInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsInfoComponent(this);
        }

        public Builder goodsInfoModule(GoodsInfoModule goodsInfoModule) {
            // A null argument fails here with a NullPointerException, before build(); calling a
            // setter twice keeps the last value.
            this.goodsInfoModule = Preconditions.checkNotNull(goodsInfoModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
