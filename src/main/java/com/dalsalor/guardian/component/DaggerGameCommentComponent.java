/*
 * Builds the object graph that fills a GameCommentActivity's injected members. It draws app-wide
 * objects from an AppComponent and the comment screen's model and view bindings from a
 * GameCommentModule. Callers chain builder(), both setters and build(); build refuses to go on
 * unless both were set, and the private constructor then wires the providers once in initialize.
 * Data runs from the repository manager, Gson and Application into an ArticleCommentModel, through
 * the module into the contract's model and view types, and from those plus the error handler,
 * image loader and AppManager into one GameCommentPresenter. inject hands the activity to a
 * members injector built around that presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.di.module.GameCommentModuleModelFactory;
import com.dalsalor.guardian.di.module.GameCommentModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.GameCommentReplyContract;
import com.dalsalor.guardian.mvp.model.ArticleCommentModel;
import com.dalsalor.guardian.mvp.model.ArticleCommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameCommentActivityInjector;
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
 * Holds one Provider per dependency plus the activity's members injector; all are assigned in
 * initialize and none are reassigned afterwards.
 */
public final class DaggerGameCommentComponent implements GameCommentComponent {
    /**
     * Wraps the AppComponent's IRepositoryManager; each get calls through, with no caching at this
     * level.
     */
    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Wrapped by DoubleCheck, so the first get builds an ArticleCommentModel and every later get
     * on this component returns that same one.
     */
    private Provider<ArticleCommentModel> gameCommentModelProvider;

    /**
     * Contract model-type binding supplied through the module, which is handed the cached
     * ArticleCommentModel provider.
     */
    private Provider<GameCommentReplyContract.GameCommentReplyModel> gameCommentApiProvider;

    /**
     * Contract view-type binding from the module, likewise cached once per component.
     */
    private Provider<GameCommentReplyContract.GameCommentReplyView> gameCommentCacheProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<com.jess.arms.integration.AppManager> extrasCacheProvider;

    private Provider<GameCommentPresenter> gameCommentPresenterProvider;

    private MembersInjector<GameCommentActivity> gameCommentActivityInjector;

    /**
     * Private, so a component only comes from build(), after both inputs have been checked; the
     * assert only runs when JVM assertions are enabled.
     */
    private DaggerGameCommentComponent(DaggerGameCommentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerGameCommentComponentBuilder builder() {
        return new DaggerGameCommentComponentBuilder();
    }

    /**
     * Order matters here: every factory call receives the provider fields as they stand at that
     * moment, so a provider must be assigned before any line that passes it on, or null would be
     * captured. No object is constructed yet; construction waits until something calls get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerGameCommentComponentBuilder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The noOp members injector applies no extra member injection to the model; the repository
        // manager, Gson and Application providers are handed to its factory.
        this.gameCommentModelProvider =
                DoubleCheck.provider(
                        ArticleCommentModelFactory.create(
                                MembersInjectors.<ArticleCommentModel>noOp(),
                                appManagerProvider,
                                gsonProvider,
                                applicationProvider));
        this.gameCommentApiProvider =
                DoubleCheck.provider(
                        GameCommentModuleModelFactory.create(builder.gameCommentModule, gameCommentModelProvider));
        // Needs only the module, so no provider has to precede it.
        this.gameCommentCacheProvider =
                DoubleCheck.provider(GameCommentModuleViewFactory.create(builder.gameCommentModule));
        // These three wrappers are not passed through DoubleCheck, so every get asks the
        // AppComponent again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.extrasCacheProvider = new ExtrasCacheProvider(builder.appComponent);
        // Arguments are matched by position to the factory's create: contract model, contract
        // view, error handler, Application, image loader, AppManager. DoubleCheck keeps one
        // presenter per component.
        this.gameCommentPresenterProvider =
                DoubleCheck.provider(
                        GameCommentPresenter_Factory.create(
                                MembersInjectors.<GameCommentPresenter>noOp(),
                                gameCommentApiProvider,
                                gameCommentCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extrasCacheProvider));
        // Assigned last because it needs the finished presenter provider.
        this.gameCommentActivityInjector =
                GameCommentActivityInjector.create(gameCommentPresenterProvider);
    }

    /**
     * Only valid on a component from build(); each call passes the activity to the one injector
     * created in initialize.
     */
    @Override
    public void inject(GameCommentActivity activity) {
        gameCommentActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs; setters can be called in any order and repeated, with the
     * last value kept.
     */
    public static final class DaggerGameCommentComponentBuilder {
        private GameCommentModule gameCommentModule;

        private AppComponent appComponent;

        private DaggerGameCommentComponentBuilder() {
        }

        /**
         * The module is checked first, so with neither input set the IllegalStateException names
         * GameCommentModule.
         */
        public GameCommentComponent build() {
            if (gameCommentModule == null) {
                throw new IllegalStateException(GameCommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameCommentComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException instead of waiting for build.
         */
        public DaggerGameCommentComponentBuilder gameCommentModule(GameCommentModule gameCommentModule) {
            this.gameCommentModule = Preconditions.checkNotNull(gameCommentModule);
            return this;
        }

        /**
         * Same null rejection as the module setter; returning the builder lets calls be chained.
         */
        public DaggerGameCommentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to a Provider, keeping only the component reference.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message, so
            // the failure appears when the provider is read.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the app-wide Gson instance.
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
     * Same pattern for the Application, which feeds both the model and the presenter factories.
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
     * Same pattern for the RxErrorHandler passed to the presenter.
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
     * Same pattern for the ImageLoader passed to the presenter.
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
     * Same pattern for AppComponent.appManager(), which returns an AppManager rather than the
     * IRepositoryManager above.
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
