/*
 * Wires the objects a ClassifyFragment needs and injects them into it, taking shared app-level
 * objects from an AppComponent and screen-specific ones from an UpdateModule. Builder collects
 * both inputs, refuses to build until both are set, and passes itself to the private constructor,
 * which wires every provider once in initialize. App-level objects come through small providers
 * that delegate to appComponent on each get(). The CommonModel, contract model, view and
 * ClassifyPresenter are each memoized with DoubleCheck, so this component creates at most one of
 * each. inject hands a fragment to a members injector that is backed by the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.UpdateModelProvideFactory;
import com.dalsalor.guardian.di.module.UpdateModule;
import com.dalsalor.guardian.di.module.UpdateViewProvideFactory;
import com.dalsalor.guardian.mvp.contract.GameCategoryContract;
import com.dalsalor.guardian.mvp.model.CommonModel;
import com.dalsalor.guardian.mvp.model.CommonModelFactory;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;
import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType", "Guava"})
public final class DaggerClassifyComponent implements ClassifyFragmentInjector {
  // A plain delegating provider: each get() asks appComponent again, so whether the repository
  // manager is reused is decided by appComponent, not here.
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized in initialize, so the contract model below and every later lookup share one
  // CommonModel for the life of this component.
  private Provider<CommonModel> classifyModelProvider;

  private Provider<GameCategoryContract.GameCategoryModel> classifyServiceProvider;

  private Provider<GameCategoryContract.GameCategoryView> classifyViewModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private Provider<ClassifyPresenter> classifyPresenterProvider;

  private MembersInjector<ClassifyFragment> classifyFragmentInjector;

  private DaggerClassifyComponent(Builder builder) {
    // Only evaluated when the JVM runs with assertions enabled; build() is the sole caller and
    // passes itself, so the builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MoveFieldAssignmentToInitializer")
  private void initialize(final Builder builder) {
    // builder.appComponent is non-null here because build() checked it; these providers only store
    // it and call it when get() runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Order matters: each factory receives the current provider field values, so a field must be
    // assigned before any factory that uses it, or that factory would capture null; noOp means no
    // field injection runs on the new model.
    this.classifyModelProvider =
        DoubleCheck.provider(
            CommonModelFactory.create(
                MembersInjectors.<CommonModel>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The contract model comes from the module's factory fed by the memoized CommonModel provider,
    // and is memoized again, so it is built at most once per component.
    this.classifyServiceProvider =
        DoubleCheck.provider(
            UpdateModelProvideFactory.create(builder.classifyModule, classifyModelProvider));
    // The view depends only on the module, so no other provider is needed.
    this.classifyViewModuleProvider =
        DoubleCheck.provider(UpdateViewProvideFactory.create(builder.classifyModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The first get() builds the presenter from the contract model, the view and four app-level
    // objects; later calls return that same instance.
    this.classifyPresenterProvider =
        DoubleCheck.provider(
            ClassifyPresenterFactory.create(
                MembersInjectors.<ClassifyPresenter>noOp(),
                classifyServiceProvider,
                classifyViewModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Created last because it needs the finished presenter provider.
    this.classifyFragmentInjector =
        ClassifyFragmentMembersInjector.create(classifyPresenterProvider);
  }

  @Override
  public void inject(ClassifyFragment fragment) {
    // The presenter provider behind this injector is memoized, so any presenter obtained through
    // this component is the same instance.
    classifyFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private UpdateModule classifyModule;

    private Builder() {}

    public ClassifyFragmentInjector build() {
      // The module is checked before appComponent, so when both are missing the exception names
      // UpdateModule.
      if (classifyModule == null) {
        throw new IllegalStateException(UpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassifyComponent(this);
    }

    public Builder setClassifyModule(UpdateModule classifyModule) {
      // checkNotNull throws NullPointerException right away, so build() only catches a setter that
      // was never called; calling a setter twice keeps the last value.
      this.classifyModule = Preconditions.checkNotNull(classifyModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from appComponent becomes a NullPointerException with this message instead of a
      // null reaching the model or presenter.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
