/*
 * Wires the dependencies for MyUserFragment. A Builder takes a MyUserModule and an AppComponent,
 * and build() runs initialize(), which links AppComponent-backed providers into a
 * ShareRegistModel, then the module's ShareUserContract Model and View2 bindings, then a
 * ShareEarningsPresenter2. inject() passes the fragment to a members injector fed by the presenter
 * provider. DoubleCheck wrapping makes the model, Model, View2 and presenter single per component,
 * while the providers that read the AppComponent call it again on every get().
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyUserModule;
import com.dalsalor.guardian.di.module.MyUserModuleModelFactory;
import com.dalsalor.guardian.di.module.MyUserModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.ShareUserContract;
import com.dalsalor.guardian.mvp.model.ShareRegistModel;
import com.dalsalor.guardian.mvp.model.ShareRegistModelFactory;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenter2;
import com.dalsalor.guardian.mvp.presenter.ShareEarningsPresenterFactory2;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;
import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragmentMembersInjector;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every provider field is assigned exactly once, inside initialize(), which the constructor calls
 * before the instance escapes.
 */
public final class DaggerMyUserComponent implements MyUserComponent {
  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Supplies the IRepositoryManager taken from the AppComponent, one input to the ShareRegistModel
   * factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> extraProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<ShareRegistModel> modelProvider;

  private Provider<ShareUserContract.Model> repositoryProvider;

  /**
   * Supplies the ShareUserContract.View2 that the MyUserModule provides, passed to the presenter
   * factory as its second provider.
   */
  private Provider<ShareUserContract.View2> localRepositoryProvider;

  private Provider<ShareEarningsPresenter2> presenterProvider;

  private MembersInjector<MyUserFragment> injector;

  private DaggerMyUserComponent(Builder builder) {
    // This check has effect only with assertions enabled; the single caller, build(), passes
    // itself, so null cannot arrive.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned before the ShareRegistModel factory call because Java copies each field's current
    // value into the call; a field left unassigned would be passed as null.
    this.extraProvider = new ExtraProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The ShareRegistModel is created lazily once per component, and the noOp injector adds no
    // member injection after construction.
    this.modelProvider =
        DoubleCheck.provider(
            ShareRegistModelFactory.create(
                MembersInjectors.<ShareRegistModel>noOp(),
                extraProvider,
                gsonProvider,
                applicationProvider));
    // Needs modelProvider already assigned; the first request for the Model also builds the
    // ShareRegistModel it wraps.
    this.repositoryProvider =
        DoubleCheck.provider(MyUserModuleModelFactory.create(builder.module, modelProvider));
    // The View2 comes from the module alone and is kept as one instance per component.
    this.localRepositoryProvider =
        DoubleCheck.provider(MyUserModuleViewFactory.create(builder.module));
    // These providers are only consumed by the presenter factory below, so they just need to be
    // assigned before that call.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // ShareEarningsPresenter2 is built on first request from six providers in this order: Model,
    // View2, RxErrorHandler, Application, ImageLoader, AppManager, and is then reused for the life
    // of this component.
    this.presenterProvider =
        DoubleCheck.provider(
            ShareEarningsPresenterFactory2.create(
                MembersInjectors.<ShareEarningsPresenter2>noOp(),
                repositoryProvider,
                localRepositoryProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
    // The fragment injector draws from presenterProvider; since that provider is memoized, every
    // inject() on this component receives the same presenter.
    this.injector =
        MyUserFragmentMembersInjector.create(
            presenterProvider);
  }

  @Override
  public void inject(MyUserFragment fragment) {
    // The first call here triggers creation of the presenter and, through it, the Model, View2 and
    // ShareRegistModel; later calls reuse them.
    injector.injectMembers(fragment);
  }

  /**
   * module() and appComponent() must both be called before build(), and a repeated call overwrites
   * the stored value.
   */
  public static final class Builder {
    private MyUserModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MyUserComponent build() {
      // Checked before the AppComponent, so if both are missing the exception names MyUserModule.
      if (module == null) {
        throw new IllegalStateException(MyUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyUserComponent(this);
    }

    public Builder module(MyUserModule module) {
      // Rejects null immediately with NullPointerException instead of deferring the failure to
      // build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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

  private static class ExtraProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ExtraProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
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

  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
