/*
 * Wires the Dagger object graph that supplies a WithdrawalsActivity with a BalancePresenter. A
 * Builder collects a WithdrawalsModule and an AppComponent, and build() refuses to continue until
 * both are set. The constructor then runs initialize(), which chains providers: the AppComponent
 * services feed a WithdrawalModel, the module turns that into the contract objects, and those plus
 * more AppComponent services feed the presenter. The model, both contract objects and the
 * presenter are cached once per component instance. inject() hands the activity to a members
 * injector that is given only the presenter provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WithdrawalsModelModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.WithdrawalsModule;
import com.dalsalor.guardian.di.module.WithdrawalsViewModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.AccountBindContract;
import com.dalsalor.guardian.mvp.model.WithdrawalModel;
import com.dalsalor.guardian.mvp.model.WithdrawalModelFactory;
import com.dalsalor.guardian.mvp.presenter.BalancePresenter;
import com.dalsalor.guardian.mvp.presenter.BalancePresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. Callers see the
 * WithdrawalsActivityInjector type that build() returns.
 */
public final class WithdrawalsComponent implements WithdrawalsActivityInjector {
  /**
   * Each field below is assigned exactly once, in initialize(), and is read afterwards by the
   * providers built later in that method or by inject().
   */
  private Provider<IRepositoryManager> appConfigProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<WithdrawalModel> withdrawalsModel;
  /**
   * Holds the AccountBindModel produced by the module's model factory from withdrawalsModel,
   * despite the field name.
   */
  private Provider<AccountBindContract.AccountBindModel> withdrawalsView;
  /**
   * Holds the AccountBindView produced by the module's view factory, despite the field name.
   */
  private Provider<AccountBindContract.AccountBindView> withdrawalsRepository;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<BalancePresenter> withdrawalsPresenter;
  /**
   * Built from withdrawalsPresenter alone, so the presenter is the only dependency it can set on
   * an activity.
   */
  private MembersInjector<WithdrawalsActivity> withdrawalsInjector;

  private WithdrawalsComponent(Builder builder) {
    // Java checks assert only when assertions are enabled. Either way, build() has already ensured
    // that both builder fields are non-null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters. Each provider is assigned before it is passed to a factory, so any later
   * reordering must keep dependencies above their users.
   */
  private void initialize(final Builder builder) {

    // These adapters read the AppComponent on every get() and are not cached here, so any reuse of
    // the returned objects depends on the AppComponent.
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the model and return that same instance afterwards.
    // MembersInjectors.noOp() means no extra fields are injected into it.
    this.withdrawalsModel = DoubleCheck.provider(WithdrawalModelFactory.create(MembersInjectors.noOp(), appConfigProvider, gsonProvider, applicationProvider));

    // This takes the module and the cached model provider, so the contract model is derived from
    // the one WithdrawalModel instance.
    this.withdrawalsView = DoubleCheck.provider(WithdrawalsModelModule_ProvideModelFactory.create(builder.module, withdrawalsModel));

    // The view comes from the module only. It has no other dependencies here.
    this.withdrawalsRepository = DoubleCheck.provider(WithdrawalsViewModule_ProvideViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The presenter gets six providers, and the order of the arguments must match what
    // BalancePresenterFactory.create expects. Because it is wrapped in DoubleCheck, injecting two
    // activities through the same component gives both of them one shared presenter.
    this.withdrawalsPresenter = DoubleCheck.provider(BalancePresenterFactory.create(MembersInjectors.noOp(), withdrawalsView, withdrawalsRepository, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    this.withdrawalsInjector = WithdrawalsActivity_MembersInjector.create(withdrawalsPresenter);

  }

  /**
   * This delegates entirely to the members injector. A new component, and so a new presenter, is
   * needed per activity if sharing is unwanted.
   */
  @Override
  public void inject(WithdrawalsActivity activity) {
    withdrawalsInjector.injectMembers(activity);
  }

  /**
   * Adapts an AppComponent accessor to a Provider. The five sibling classes below follow the same
   * pattern for other services.
   */
  private static class AppConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull throws NullPointerException with this message if the AppComponent returns
      // null. The failure surfaces at get() time, not at build time.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build(). Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private WithdrawalsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public WithdrawalsActivityInjector build() {
      // A missing module or AppComponent fails with IllegalStateException naming the class, for
      // example "com.dalsalor.guardian.di.module.WithdrawalsModule must be set".
      if (module == null) {
        throw new IllegalStateException(WithdrawalsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalsComponent(this);
    }

    public Builder setModule(WithdrawalsModule module) {
      // A null argument throws immediately in the setter, so build() only ever sees the unset case
      // as null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }


  }
}
