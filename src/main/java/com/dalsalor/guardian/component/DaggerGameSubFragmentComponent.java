/*
 * Injects three fragment types, GameDetailFragment, GameWelfareFragment and GameVipFragment, from
 * one shared graph built on an AppComponent and a GameSubModule. The builder must hold both before
 * build(); the private constructor then runs initialize, which links providers in dependency
 * order. A VipModel from the repository manager, Gson and Application feeds the module's
 * WelfareContract.Model binding. That binding, the WelfareContract.View2 binding and three further
 * AppComponent objects produce a VipPresenter, and all three fragment injectors are built from
 * that single cached presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameSubModule;
import com.dalsalor.guardian.di.module.GameSubModulePresenterFactory;
import com.dalsalor.guardian.di.module.GameSubModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.WelfareContract;
import com.dalsalor.guardian.mvp.model.VipModel;
import com.dalsalor.guardian.mvp.model.VipModelFactory;
import com.dalsalor.guardian.mvp.presenter.VipPresenter;
import com.dalsalor.guardian.mvp.presenter.VipPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameDetailFragmentMembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.GameVipFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameVipFragmentMembersInjector;
import com.dalsalor.guardian.mvp.ui.fragment.GameWelfareFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameWelfareFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are set once in initialize; the model, module bindings and presenter are cached per
 * component instance.
 */
public final class DaggerGameSubFragmentComponent implements GameSubpagesComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached VipModel provider: one VipModel per component, made on the first get.
     */
    private Provider<VipModel> gameSubModelProvider;

    /**
     * Module binding for WelfareContract.Model, drawing on the cached VipModel provider.
     */
    private Provider<WelfareContract.Model> gameSubApiProvider;

    /**
     * Module binding for WelfareContract.View2; being cached, every get on this component yields
     * the same instance.
     */
    private Provider<WelfareContract.View2> gameSubCacheProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<com.jess.arms.integration.AppManager> extrasCacheProvider;

    /**
     * The one presenter provider all three injectors share.
     */
    private Provider<VipPresenter> gameSubPresenterProvider;

    /**
     * One injector per fragment type, each matching an inject overload below.
     */
    private MembersInjector<GameDetailFragment> detailInjector;

    private MembersInjector<GameWelfareFragment> welfareInjector;

    private MembersInjector<GameVipFragment> vipInjector;

    /**
     * Only build() calls this, after confirming both inputs are set.
     */
    private DaggerGameSubFragmentComponent(DaggerGameSubFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerGameSubFragmentComponentBuilder builder() {
        return new DaggerGameSubFragmentComponentBuilder();
    }

    /**
     * Each factory receives the field values current at the call, so providers are set before
     * anything that reads them; the three injectors come last because they all need the presenter
     * provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerGameSubFragmentComponentBuilder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // noOp applies no member injection to the VipModel; its factory gets the three
        // AppComponent wrappers.
        this.gameSubModelProvider =
                DoubleCheck.provider(
                        VipModelFactory.create(
                                MembersInjectors.<VipModel>noOp(),
                                appManagerProvider,
                                gsonProvider,
                                applicationProvider));
        // The module plus the cached VipModel provider, cached again at this level.
        this.gameSubApiProvider =
                DoubleCheck.provider(
                        GameSubModulePresenterFactory.create(builder.gameSubModule, gameSubModelProvider));
        this.gameSubCacheProvider =
                DoubleCheck.provider(GameSubModuleViewFactory.create(builder.gameSubModule));
        // Uncached wrappers; each get calls the AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.extrasCacheProvider = new ExtrasCacheProvider(builder.appComponent);
        // Positional arguments follow the factory's order: contract model, contract view, error
        // handler, Application, image loader, AppManager.
        this.gameSubPresenterProvider =
                DoubleCheck.provider(
                        VipPresenter_Factory.create(
                                MembersInjectors.<VipPresenter>noOp(),
                                gameSubApiProvider,
                                gameSubCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extrasCacheProvider));
        // All three injectors are built from the same cached provider, so any presenter they
        // obtain from it within this component is one VipPresenter instance.
        this.detailInjector = GameDetailFragmentMembersInjector.create(gameSubPresenterProvider);
        this.welfareInjector = GameWelfareFragmentMembersInjector.create(gameSubPresenterProvider);
        this.vipInjector = GameVipFragmentMembersInjector.create(gameSubPresenterProvider);
    }

    /**
     * Java picks among the three inject overloads by the argument's declared type; this one uses
     * the detail injector.
     */
    @Override
    public void inject(GameDetailFragment fragment) {
        detailInjector.injectMembers(fragment);
    }

    /**
     * Overload for GameWelfareFragment, routed to the welfare injector.
     */
    @Override
    public void inject(GameWelfareFragment fragment) {
        welfareInjector.injectMembers(fragment);
    }

    /**
     * Overload for GameVipFragment, routed to the vip injector.
     */
    @Override
    public void inject(GameVipFragment fragment) {
        vipInjector.injectMembers(fragment);
    }

    /**
     * Holds the module and AppComponent until build(); repeated setter calls keep the last value.
     */
    public static final class DaggerGameSubFragmentComponentBuilder {
        private GameSubModule gameSubModule;

        private AppComponent appComponent;

        private DaggerGameSubFragmentComponentBuilder() {
        }

        /**
         * The module is checked before the AppComponent; the first one missing raises
         * IllegalStateException naming its class.
         */
        public GameSubpagesComponent build() {
            if (gameSubModule == null) {
                throw new IllegalStateException(GameSubModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameSubFragmentComponent(this);
        }

        /**
         * A null module fails immediately with a NullPointerException.
         */
        public DaggerGameSubFragmentComponentBuilder gameSubModule(GameSubModule gameSubModule) {
            this.gameSubModule = Preconditions.checkNotNull(gameSubModule);
            return this;
        }

        /**
         * Same null rejection for the AppComponent; returns this for chaining.
         */
        public DaggerGameSubFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Passes AppComponent.repositoryManager() through on every get.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // Turns a null from the AppComponent into a NullPointerException with this message
            // when the provider is read.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through the app-wide Gson with the same null check.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through the Application, which both the VipModel and presenter factories receive.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through the RxErrorHandler for the presenter.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through the ImageLoader for the presenter.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through AppComponent.appManager(), the AppManager rather than the repository manager.
     */
    private static class ExtrasCacheProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        ExtrasCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
