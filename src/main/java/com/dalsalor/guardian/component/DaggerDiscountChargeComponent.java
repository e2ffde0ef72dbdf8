/*
 * Builds the object graph that gives a DiscountChargeFragment its AccountBindPresenter, using
 * Dagger providers. A Builder must receive both a DiscountChargeModule and an AppComponent before
 * build() will create the component. initialize wires the providers in dependency order:
 * AppComponent services build an AccountModel, the module exposes it as the ChargeAccountContract
 * model and supplies the view, and these plus further AppComponent services construct the
 * presenter. DoubleCheck caching makes the model, view and presenter single instances for each
 * component. inject() runs the fragment's members injector against that cached presenter.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.DiscountChargeModule;
import com.dalsalor.guardian.di.module.DiscountChargeModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.DiscountChargeModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.ChargeAccountContract;
import com.dalsalor.guardian.mvp.model.AccountModel;
import com.dalsalor.guardian.mvp.model.AccountModelFactory;
import com.dalsalor.guardian.mvp.presenter.AccountBindPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountBindPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.DiscountChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.DiscountChargeFragmentMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerDiscountChargeComponent implements DiscountChargeComponent {
  /**
   * Supplies the IRepositoryManager from AppComponent.repositoryManager().
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<AccountModel> accountModelProvider;

  private Provider<ChargeAccountContract.ChargeAccountModel> provideModelProvider;

  private Provider<ChargeAccountContract.ChargeAccountView> provideViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> getErrorHandlerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  /**
   * Supplies the AppManager from AppComponent.appManager(), passed last to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> getExtrasProvider;

  /**
   * Because this is cached, repeated inject() calls on one component share a single
   * AccountBindPresenter.
   */
  private Provider<AccountBindPresenter> accountBindPresenterProvider;

  private MembersInjector<DiscountChargeFragment> discountChargeFragmentMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked both inputs. The assert has
   * effect only with JVM assertions enabled.
   */
  private DaggerDiscountChargeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the providers handed to it at creation time, so a provider must be assigned
   * before any line that passes it along. If the steps were reordered, a null provider would be
   * captured and would fail on its first get().
   */
  private void initialize(final Builder builder) {

    // These delegates are lazy: AppComponent is not queried until a get() call needs the value.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // This builds one AccountModel per component from the repository manager, Gson and
    // Application. The noOp injector means nothing is injected into it after construction.
    this.accountModelProvider =
        dagger.internal.DoubleCheck.provider(
            AccountModelFactory.create(
                MembersInjectors.<AccountModel>noOp(),
                appManagerProvider,
                gsonProvider,
                applicationProvider));

    // The module turns the shared AccountModel provider into the
    // ChargeAccountContract.ChargeAccountModel the presenter needs, cached as a single instance.
    this.provideModelProvider =
        dagger.internal.DoubleCheck.provider(
            DiscountChargeModule_ProvideModelFactory.create(builder.module, accountModelProvider));

    // The view needs nothing besides the module itself.
    this.provideViewProvider =
        dagger.internal.DoubleCheck.provider(DiscountChargeModule_ProvideViewFactory.create(builder.module));

    // These delegates are not cached, so each get() goes back to AppComponent.
    this.getErrorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.getExtrasProvider = new ExtrasProvider(builder.appComponent);

    // The arguments follow the factory's expected order: model, view, error handler, Application,
    // image loader, AppManager. The presenter is constructed on its first get() and kept
    // afterwards.
    this.accountBindPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AccountBindPresenter_Factory.create(
                MembersInjectors.<AccountBindPresenter>noOp(),
                provideModelProvider,
                provideViewProvider,
                getErrorHandlerProvider,
                applicationProvider,
                getImageLoaderProvider,
                getExtrasProvider));

    // The injector keeps only the presenter provider, so nothing is built at this point.
    this.discountChargeFragmentMembersInjector =
        DiscountChargeFragmentMembersInjector.create(accountBindPresenterProvider);
  }

  /**
   * Usually the first call that forces the lazy chain to run. A null from AppComponent appears
   * here as a NullPointerException carrying the provider's message.
   */
  @Override
  public void inject(DiscountChargeFragment discountChargeFragment) {
    discountChargeFragmentMembersInjector.injectMembers(discountChargeFragment);
  }

  public static final class Builder {
    private DiscountChargeModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so a builder given only appComponent throws an
     * IllegalStateException naming DiscountChargeModule followed by " must be set".
     */
    public DiscountChargeComponent build() {
      if (module == null) {
        throw new IllegalStateException(DiscountChargeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscountChargeComponent(this);
    }

    /**
     * A null argument throws a NullPointerException immediately. Setting the module again replaces
     * the earlier one.
     */
    public Builder module(DiscountChargeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected on the spot, so build() only reports a missing AppComponent when this
     * setter was never called.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager() as a Provider. The component is asked again on every
   * get(), and a null result throws a NullPointerException.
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
   * Same wrapping for AppComponent.gson().
   */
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

  /**
   * Same wrapping for AppComponent.application(); both the model and the presenter factory use
   * this provider.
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
   * Same wrapping for AppComponent.rxErrorHandler(), which only the presenter needs.
   */
  private static class ErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapping for AppComponent.imageLoader().
   */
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
   * Same wrapping for AppComponent.appManager(), assigned to the field named getExtrasProvider.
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
