/*
 * Wires a CommentPresenter2 into a GongLueFragment, taking application-wide objects from an
 * AppComponent and the model and view from a FragmentModule. The Builder requires both before
 * build(); the constructor then calls initialize, which links providers in dependency order but
 * creates no objects. The comment model, contract model, view and presenter are each built on the
 * first get() of their DoubleCheck wrapper and kept for this component's life. The nested adapters
 * call the AppComponent on every get() and throw on a null result.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.FragmentModule;
import com.dalsalor.guardian.di.module.FragmentModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.FragmentModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.dalsalor.guardian.mvp.model.CommentModel;
import com.dalsalor.guardian.mvp.model.CommentModelFactory;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter2;
import com.dalsalor.guardian.mvp.presenter.CommentPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GongLueFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GongLueComponent implements GongLueComponent2 {
  /**
   * The adapter over repositoryManager(); it and the next two are not memoized.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> cacheProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  /**
   * commentModelProvider gives the concrete CommentModel, and modelProvider passes it through the
   * module to yield the contract type for the presenter.
   */
  private Provider<CommentModel> commentModelProvider;
  private Provider<CommentContract2.Model> modelProvider;
  private Provider<CommentContract2.View2> viewProvider;
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Memoized, so repeated get() calls return one CommentPresenter2.
   */
  private Provider<CommentPresenter2> commentPresenter2Provider;
  private MembersInjector<GongLueFragment> gongLueFragmentMembersInjector;

  /**
   * Called only from Builder.build() once both inputs are set; the assert runs only when
   * assertions are enabled.
   */
  private GongLueComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Sole way to get a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each factory captures provider fields by their current value, so dependencies are assigned
   * first; reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // CommentModelFactory takes this adapter and the next two.
    this.cacheProvider = new com_jess_arms_di_component_AppComponent_cache(builder.appComponent);


    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);


    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);

    // The no-op injector skips field injection on the model; DoubleCheck keeps a single instance.
    this.commentModelProvider = DoubleCheck.provider(CommentModelFactory.create(MembersInjectors.<CommentModel>noOp(), cacheProvider, gsonProvider, applicationProvider));


    // Uses the module stored as gongLueModule and must follow commentModelProvider.
    this.modelProvider = DoubleCheck.provider(FragmentModule_ProvideModelFactory.create(builder.gongLueModule, commentModelProvider));


    // The view comes from the module with no other input.
    this.viewProvider = DoubleCheck.provider(FragmentModule_ProvideViewFactory.create(builder.gongLueModule));


    // This adapter and the next two serve only the presenter.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);


    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);


    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);

    // CommentPresenter_Factory builds the CommentPresenter2 from the contract model and view plus
    // four AppComponent objects.
    this.commentPresenter2Provider = DoubleCheck.provider(CommentPresenter_Factory.create(MembersInjectors.<CommentPresenter2>noOp(), modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    // Needs the finished presenter provider, so it comes last.
    this.gongLueFragmentMembersInjector = GongLueFragmentMembersInjector.create(commentPresenter2Provider);
  }

  /**
   * Presenters reach the fragment through the memoized provider, so every fragment injected by one
   * component shares one presenter.
   */
  @Override
  public void inject(GongLueFragment fragment) {
    gongLueFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters reject null immediately; calling one twice keeps the last value.
   */
  public static final class Builder {
    private FragmentModule gongLueModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes first, so with both inputs missing the message names FragmentModule.
     */
    public GongLueComponent2 build() {
      if (gongLueModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GongLueComponent(this);
    }

    public Builder setGongLueModule(FragmentModule gongLueModule) {
      this.gongLueModule = Preconditions.checkNotNull(gongLueModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards application() on every get() without caching; null throws NullPointerException with
   * the given message.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards repositoryManager(), the first dependency of CommentModelFactory.
   */
  private static class com_jess_arms_di_component_AppComponent_cache implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_cache(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern: no caching, and a null rxErrorHandler() throws.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
