/*
 * Wires the members of a GameInfoActivity from two sources: an AppComponent for app-wide objects
 * and a GameInfoModule for the screen's contract bindings. After the builder holds both, build()
 * creates the component and initialize connects the providers once, in dependency order. A
 * GameModel made from the repository manager, Gson and Application reaches the module's
 * GameInfoContract.Model binding. That binding, the GameInfoContract.View2 binding, the error
 * handler, Application, image loader and AppManager feed one GamePresenter, which the activity
 * injector is built around.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameInfoModule;
import com.dalsalor.guardian.di.module.GameInfoModulePresenterFactory;
import com.dalsalor.guardian.di.module.GameInfoModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.GameInfoContract;
import com.dalsalor.guardian.mvp.model.GameModel;
import com.dalsalor.guardian.mvp.model.GameModelFactory;
import com.dalsalor.guardian.mvp.presenter.GamePresenter;
import com.dalsalor.guardian.mvp.presenter.GamePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivityInjector;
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
 * All providers are set once in initialize; only those wrapped by DoubleCheck hold on to an
 * instance.
 */
public final class DaggerGameInfoComponent implements GameInfoComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Cached GameModel provider: the first get creates it, and later gets on this component reuse
     * it.
     */
    private Provider<GameModel> gameInfoModelProvider;

    /**
     * Module binding for the contract's model type, fed by the cached GameModel provider.
     */
    private Provider<GameInfoContract.Model> gameInfoApiProvider;

    /**
     * Module binding for the contract's view type, cached per component.
     */
    private Provider<GameInfoContract.View2> gameInfoCacheProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<com.jess.arms.integration.AppManager> extrasCacheProvider;

    /**
     * Cached GamePresenter provider used by the activity injector.
     */
    private Provider<GamePresenter> gameInfoPresenterProvider;

    private MembersInjector<GameInfoActivity> gameInfoActivityInjector;

    /**
     * Private so that build() and its two checks always come first.
     */
    private DaggerGameInfoComponent(DaggerGameInfoComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerGameInfoComponentBuilder builder() {
        return new DaggerGameInfoComponentBuilder();
    }

    /**
     * No instance is created here, only providers. Each line may only use fields set above it,
     * because create receives the field's current value and an unset field is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerGameInfoComponentBuilder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository manager, Gson and Application wrappers go to the GameModel factory; noOp
        // adds no member injection on top.
        this.gameInfoModelProvider =
                DoubleCheck.provider(
                        GameModelFactory.create(
                                MembersInjectors.<GameModel>noOp(),
                                appManagerProvider,
                                gsonProvider,
                                applicationProvider));
        // Passes the module and the cached GameModel provider, and caches what the factory yields.
        this.gameInfoApiProvider =
                DoubleCheck.provider(
                        GameInfoModulePresenterFactory.create(builder.gameInfoModule, gameInfoModelProvider));
        this.gameInfoCacheProvider =
                DoubleCheck.provider(GameInfoModuleViewFactory.create(builder.gameInfoModule));
        // Plain wrappers that call the AppComponent on every get.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.extrasCacheProvider = new ExtrasCacheProvider(builder.appComponent);
        // Positional order must match the factory: contract model, contract view, error handler,
        // Application, image loader, AppManager.
        this.gameInfoPresenterProvider =
                DoubleCheck.provider(
                        GamePresenterFactory.create(
                                MembersInjectors.<GamePresenter>noOp(),
                                gameInfoApiProvider,
                                gameInfoCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extrasCacheProvider));
        // Depends on the presenter provider, so it is assigned last.
        this.gameInfoActivityInjector = GameInfoActivityInjector.create(gameInfoPresenterProvider);
    }

    /**
     * Call only on an instance from build(); the activity goes to the injector created in
     * initialize.
     */
    @Override
    public void inject(GameInfoActivity activity) {
        gameInfoActivityInjector.injectMembers(activity);
    }

    /**
     * Holds the module and AppComponent until build(); each setter replaces any earlier value.
     */
    public static final class DaggerGameInfoComponentBuilder {
        private GameInfoModule gameInfoModule;

        private AppComponent appComponent;

        private DaggerGameInfoComponentBuilder() {
        }

        /**
         * Throws IllegalStateException with the canonical name of the first missing input, the
         * module being checked before the AppComponent.
         */
        public GameInfoComponent build() {
            if (gameInfoModule == null) {
                throw new IllegalStateException(GameInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameInfoComponent(this);
        }

        /**
         * Fails fast on null with a NullPointerException.
         */
        public DaggerGameInfoComponentBuilder gameInfoModule(GameInfoModule gameInfoModule) {
            this.gameInfoModule = Preconditions.checkNotNull(gameInfoModule);
            return this;
        }

        /**
         * Same null rejection; returns the builder to allow chaining.
         */
        public DaggerGameInfoComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Exposes AppComponent.repositoryManager() as a Provider, without caching.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // If the AppComponent yields null, this throws a NullPointerException with the message
            // rather than returning null.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the app-wide Gson the same way.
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
     * Exposes the Application, used by both the model and the presenter factories.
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
     * Exposes the RxErrorHandler for the presenter.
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
     * Exposes the ImageLoader for the presenter.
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
     * Exposes AppComponent.appManager(), an AppManager distinct from the repository manager above.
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
