/*
 * Assembles the dependencies injected into a GameFragment, combining app-wide objects from an
 * AppComponent with the model and view bindings of a GameFragmentModule. The builder must receive
 * both before build(), which otherwise throws; the private constructor then links the providers
 * once in initialize. A HomeModel built from the repository manager, Gson and Application feeds
 * the module's RecommendContract.Model binding. That binding, the RecommendContract.View2 binding
 * and three more AppComponent objects feed a single RecommendPresenter, and inject passes the
 * fragment to a members injector wrapped around that presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameFragmentModule;
import com.dalsalor.guardian.di.module.RecommendModulePresenterFactory;
import com.dalsalor.guardian.di.module.RecommendModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.RecommendContract;
import com.dalsalor.guardian.mvp.model.HomeModel;
import com.dalsalor.guardian.mvp.model.HomeModelFactory;
import com.dalsalor.guardian.mvp.presenter.RecommendPresenter;
import com.dalsalor.guardian.mvp.presenter.RecommendPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragmentMembersInjector;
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
 * Provider fields are written only in initialize; the module-backed, model and presenter providers
 * cache per component, while the AppComponent wrappers do not.
 */
public final class DaggerGameFragmentComponent implements GameComponent {
    private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * One HomeModel per component instance, created on the first get and reused after.
     */
    private Provider<HomeModel> gameModelProvider;

    /**
     * Built through the module from the cached HomeModel provider.
     */
    private Provider<RecommendContract.Model> gameApiProvider;

    /**
     * View2 binding from the module; it needs nothing else from the graph.
     */
    private Provider<RecommendContract.View2> gameCacheProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<com.jess.arms.integration.AppManager> extrasCacheProvider;

    /**
     * Cached RecommendPresenter provider that the fragment injector is built from.
     */
    private Provider<RecommendPresenter> gamePresenterProvider;

    private MembersInjector<GameFragment> gameFragmentInjector;

    /**
     * Reachable only through build(), which makes sure both builder fields are non-null before
     * initialize reads them.
     */
    private DaggerGameFragmentComponent(DaggerGameFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static DaggerGameFragmentComponentBuilder builder() {
        return new DaggerGameFragmentComponentBuilder();
    }

    /**
     * Each create call captures the current field values, so the sequence is fixed: AppComponent
     * wrappers, then the model, then the module bindings, then the presenter, then the injector.
     * Moving a line above the provider it reads would hand null to the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerGameFragmentComponentBuilder builder) {

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The noOp injector means the model gets no member injection beyond what its factory does.
        this.gameModelProvider =
                DoubleCheck.provider(
                        HomeModelFactory.create(
                                MembersInjectors.<HomeModel>noOp(),
                                appManagerProvider,
                                gsonProvider,
                                applicationProvider));
        // The module and the cached HomeModel provider go into this factory, whose result is
        // cached as well.
        this.gameApiProvider =
                DoubleCheck.provider(
                        RecommendModulePresenterFactory.create(builder.gameFragmentModule, gameModelProvider));
        this.gameCacheProvider =
                DoubleCheck.provider(RecommendModuleViewFactory.create(builder.gameFragmentModule));
        // Uncached pass-through wrappers; whether these objects are shared is up to the
        // AppComponent.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.extrasCacheProvider = new ExtrasCacheProvider(builder.appComponent);
        // Arguments must follow the factory's parameter order; the result is cached, so repeated
        // gets return one presenter per component.
        this.gamePresenterProvider =
                DoubleCheck.provider(
                        RecommendPresenterFactory.create(
                                MembersInjectors.<RecommendPresenter>noOp(),
                                gameApiProvider,
                                gameCacheProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                extrasCacheProvider));
        // Created after the presenter provider exists, since it captures that field's value.
        this.gameFragmentInjector = GameFragmentMembersInjector.create(gamePresenterProvider);
    }

    /**
     * Needs a component from build(); runs the fragment through the injector prepared in
     * initialize.
     */
    @Override
    public void inject(GameFragment fragment) {
        gameFragmentInjector.injectMembers(fragment);
    }

    /**
     * Mutable holder for the two inputs; nothing is validated until a setter or build runs.
     */
    public static final class DaggerGameFragmentComponentBuilder {
        private GameFragmentModule gameFragmentModule;

        private AppComponent appComponent;

        private DaggerGameFragmentComponentBuilder() {
        }

        /**
         * Returns the GameComponent interface, checking the module before the AppComponent and
         * throwing IllegalStateException for whichever is missing first.
         */
        public GameComponent build() {
            if (gameFragmentModule == null) {
                throw new IllegalStateException(
                        GameFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameFragmentComponent(this);
        }

        /**
         * checkNotNull turns a null module into an immediate NullPointerException.
         */
        public DaggerGameFragmentComponentBuilder gameFragmentModule(
                GameFragmentModule gameFragmentModule) {
            this.gameFragmentModule = Preconditions.checkNotNull(gameFragmentModule);
            return this;
        }

        /**
         * Rejects null the same way and returns this for chaining.
         */
        public DaggerGameFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.repositoryManager() into the graph, calling it anew on each get.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A null from the AppComponent surfaces here as a NullPointerException carrying this
            // message, at the moment the provider is read.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Bridges the app-wide Gson, with the same null check.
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
     * Bridges the Application, read by both the HomeModel and the presenter factories.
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
     * Bridges the RxErrorHandler used by the presenter factory.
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
     * Bridges the ImageLoader used by the presenter factory.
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
     * Bridges AppComponent.appManager(), the AppManager rather than the repository manager.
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
