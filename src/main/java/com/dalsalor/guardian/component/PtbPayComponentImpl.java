/*
 * Assembles and applies the dependencies of PtbPayActivity. The Builder requires a PtbPayModule
 * and an AppComponent; build() then runs initialize(), which wires adapters over AppComponent into
 * a RechargeModel. The module turns that model into the WechatPayContract.Model and supplies the
 * WechatPayContract.View2; these and further AppComponent objects build an AccountPresenter2.
 * inject(activity) hands the activity to the members injector, which takes the presenter from its
 * provider; DoubleCheck limits the model, contract model, view and presenter to one instance per
 * component.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PtbPayModule;
import com.dalsalor.guardian.di.module.PtbPayModuleModelFactory;
import com.dalsalor.guardian.di.module.PtbPayModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.WechatPayContract;
import com.dalsalor.guardian.mvp.model.RechargeModel;
import com.dalsalor.guardian.mvp.model.RechargeModelFactory_;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter2;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter2Factory;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PtbPayComponentImpl implements PtbPayComponent {
  /**
   * The WechatPayContract.Model the module produces from modelProvider's RechargeModel, cached per
   * component.
   */
  private Provider<WechatPayContract.Model> serviceProvider;

  private Provider<RechargeModel> modelProvider;

  /**
   * The module's WechatPayContract.View2, created once per component.
   */
  private Provider<WechatPayContract.View2> apiProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Because of DoubleCheck, every activity injected through one component instance receives the
   * same AccountPresenter2.
   */
  private Provider<AccountPresenter2> presenterProvider;

  private MembersInjector<PtbPayActivity>
      injector;

  /**
   * Invoked only by build(), so builder and both of its fields are non-null here.
   */
  private PtbPayComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture field values when created, so every provider must already be assigned before
   * a factory takes it; moving the presenter line above the model lines would give its factory
   * null providers.
   */
  private void initialize(final Builder builder) {

    // Each adapter keeps the AppComponent and asks it again on every get(); nothing is stored
    // here.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // RechargeModelFactory_ builds the RechargeModel from the repository manager, Gson and
    // Application; noOp() adds no member injection and DoubleCheck reuses the first instance.
    this.modelProvider =
        DoubleCheck.provider(RechargeModelFactory_.create(
            MembersInjectors.noOp(),
            appManagerProvider,
            gsonProvider,
            applicationProvider));
    // Must follow the modelProvider assignment, since the module derives the contract Model from
    // it.
    this.serviceProvider = DoubleCheck.provider(PtbPayModuleModelFactory.create(builder.module, modelProvider));
    // The view factory depends only on the module.
    this.apiProvider = DoubleCheck.provider(PtbPayModuleViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // Needs all six providers above; the Application adapter is the same one given to the model
    // factory.
    this.presenterProvider =
        DoubleCheck.provider(AccountPresenter2Factory.create(
            MembersInjectors.noOp(),
            serviceProvider,
            apiProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            cacheProvider));
    // Created after presenterProvider because it reads from it.
    this.injector =
        PtbPayActivity_MembersInjector
            .create(presenterProvider);
  }

  /**
   * Fills PtbPayActivity's fields; a second activity injected by the same component gets the
   * presenter built for the first.
   */
  @Override
  public void inject(PtbPayActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Setters reject null immediately with NullPointerException, return this, and let a later call
   * overwrite an earlier one.
   */
  public static final class Builder {
    private PtbPayModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks module first, so with nothing set the IllegalStateException names PtbPayModule.
     */
    public PtbPayComponent build() {
      if (module == null) {
        throw new IllegalStateException(PtbPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PtbPayComponentImpl(this);
    }

    public Builder setModule(PtbPayModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Turns a null from AppComponent into NullPointerException with this message instead of injecting null.
     */
    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns AppComponent.appManager(), which the presenter receives as cacheProvider.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
