/*
 * Assembles the providers that give an AllCommentFragment its CommentPresenter3. A builder gathers
 * an AllCommentModule and the framework AppComponent, and build checks that both are set. The
 * private constructor then runs initialize, which links application-wide services to a
 * GameCommentModel2, then to the comment contract's model and View2, and finally to the presenter.
 * After construction, inject is the only operation. It draws on providers that cache their first
 * result, so one component instance hands the same presenter to every fragment it injects. Nested
 * provider classes turn AppComponent getters into Provider objects.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.AllCommentModelFactory;
import com.dalsalor.guardian.di.module.AllCommentModule;
import com.dalsalor.guardian.di.module.AllCommentViewFactory;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.BaseModelFactory;
import com.dalsalor.guardian.mvp.model.GameCommentModel2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter3Factory;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;
import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment_MembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerAllCommentComponent implements AllCommentComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Holds one GameCommentModel2 per component, created by BaseModelFactory on first request.
   */
  private Provider<GameCommentModel2> allCommentModelProvider;

  /**
   * CommentContract.Model derived from the GameCommentModel2 with the AllCommentModule's help.
   */
  private Provider<CommentContract.Model> allCommentContractModelProvider;

  /**
   * The View2 side of the contract, as produced by AllCommentViewFactory from the module.
   */
  private Provider<CommentContract.View2> allCommentContractViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent and is passed as the presenter factory's final
   * argument.
   */
  private Provider<com.jess.arms.integration.AppManager> extrasProvider;

  /**
   * The first get builds the presenter from the contract model, the view and the shared services;
   * later gets return that same instance.
   */
  private Provider<CommentPresenter3> allCommentPresenterProvider;

  /**
   * Assigned as the last step of initialize and used by every inject call.
   */
  private MembersInjector<AllCommentFragment> allCommentMembersInjector;

  /**
   * Only build calls this, after its null checks; the assert is active only when assertions are
   * enabled at runtime.
   */
  private DaggerAllCommentComponent(AllCommentComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call yields a new builder with neither input set.
   */
  public static AllCommentComponentBuilder builder() {
    return new AllCommentComponentBuilder();
  }

  /**
   * Assignment order matters here. Each factory is handed the current value of the provider fields
   * it depends on, so a step placed before its dependency's assignment would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AllCommentComponentBuilder builder) {

    // The model factory below needs all three of these AppComponent adapters, so they come first.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck delays the factory call until the model is first requested, then keeps that
    // instance; noOp injects nothing further into it.
    this.allCommentModelProvider =
        dagger.internal.DoubleCheck.provider(
            BaseModelFactory.create(
                MembersInjectors.noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // Reads allCommentModelProvider, so it must stay after that assignment; the module from the
    // builder is passed along too.
    this.allCommentContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            AllCommentModelFactory.create(builder.allCommentModule, allCommentModelProvider));

    // Unlike the model step, this needs only the module; the first view obtained is kept for the
    // component's life.
    this.allCommentContractViewProvider =
        dagger.internal.DoubleCheck.provider(AllCommentViewFactory.create(builder.allCommentModule));

    // These three adapters are consumed only by the presenter factory, so they are created just
    // ahead of it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.extrasProvider = new ExtrasProvider(builder.appComponent);

    // The positional arguments must match the factory's parameter order: contract model, View2,
    // error handler, Application, image loader, AppManager.
    this.allCommentPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            CommentPresenter3Factory.create(
                MembersInjectors.noOp(),
                allCommentContractModelProvider,
                allCommentContractViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                extrasProvider));

    // Wraps the presenter provider; nothing is injected until inject is called.
    this.allCommentMembersInjector =
        AllCommentFragment_MembersInjector.create(allCommentPresenterProvider);
  }

  /**
   * Repeated calls reuse the cached presenter, so fragments injected through one component share a
   * presenter instance.
   */
  @Override
  public void inject(AllCommentFragment fragment) {
    allCommentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs until build; both setters reject null immediately.
   */
  public static final class AllCommentComponentBuilder {
    private AllCommentModule allCommentModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AllCommentComponentBuilder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the message is
     * "com.dalsalor.guardian.di.module.AllCommentModule must be set".
     */
    public AllCommentComponent build() {
      if (allCommentModule == null) {
        throw new IllegalStateException(AllCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllCommentComponent(this);
    }

    /**
     * Throws NullPointerException on null via checkNotNull. A second call overwrites the first,
     * and the method returns this for chaining.
     */
    public AllCommentComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Follows the same contract as setAppComponent, for the module that shapes the contract model
     * and view.
     */
    public AllCommentComponentBuilder setAllCommentModule(AllCommentModule allCommentModule) {
      this.allCommentModule = Preconditions.checkNotNull(allCommentModule);
      return this;
    }
  }

  /**
   * Asks the AppComponent each time get runs and does not cache; a null answer raises
   * NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern for Gson, which only the model factory consumes.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application is used twice, by the model factory and by the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only when the presenter is first built, since the presenter provider caches its result.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's AppManager under the name extrasProvider; only the presenter
   * factory consumes it.
   */
  private static class ExtrasProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
