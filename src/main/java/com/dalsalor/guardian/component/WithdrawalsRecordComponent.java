/*
 * Wires the Dagger object graph that supplies a WithdrawalsRecordActivity with a
 * WithdrawalsListPresenter, using the same structure as the withdrawals component. A Builder takes
 * a WithdrawalsRecordModule and an AppComponent, and build() rejects a missing one. initialize()
 * then chains providers: AppComponent services build a WithdrawalListModel, the module derives the
 * WithdrawalsListContract model and view from it, and these plus further AppComponent services
 * build the presenter. The model, both contract objects and the presenter are each created once
 * per component. inject() passes the activity to a members injector that holds only the presenter
 * provider.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WithdrawalsRecordModelModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.WithdrawalsRecordModule;
import com.dalsalor.guardian.di.module.WithdrawalsRecordViewModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalListModel;
import com.dalsalor.guardian.mvp.model.WithdrawalListModelFactory;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsListPresenter;
import com.dalsalor.guardian.mvp.presenter.WithdrawalsListPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity_MembersInjector;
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
 * The private constructor forces creation through Builder.build(), which exposes the instance as a
 * WithdrawalsRecordActivityInjector.
 */
public final class WithdrawalsRecordComponent implements WithdrawalsRecordActivityInjector {
  /**
   * Each provider field is set once in initialize() and is never reassigned.
   */
  private Provider<IRepositoryManager> appConfigProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<WithdrawalListModel> recordModel;
  /**
   * Holds the WithdrawalsListModel produced by the module's model factory from recordModel,
   * despite the field name.
   */
  private Provider<WithdrawalsListContract.WithdrawalsListModel> recordView;
  /**
   * Holds the WithdrawalsListView produced by the module's view factory, despite the field name.
   */
  private Provider<WithdrawalsListContract.WithdrawalsListView> recordRepository;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<WithdrawalsListPresenter> recordPresenter;
  /**
   * This is created with recordPresenter only, so the presenter is the one dependency it can place
   * on the activity.
   */
  private MembersInjector<WithdrawalsRecordActivity> recordInjector;

  private WithdrawalsRecordComponent(Builder builder) {
    // The assert runs only with assertions enabled. build() has already checked both fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies must be assigned before the factories that take them. Moving a line above the
   * provider it uses would pass a null field into that factory.
   */
  private void initialize(final Builder builder) {

    // These wrappers call the AppComponent on each get() without caching, so whether repeated
    // calls return the same object is decided by the AppComponent.
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The DoubleCheck wrapper caches the first model it builds for this component. The no-op
    // members injector adds nothing after construction.
    this.recordModel = DoubleCheck.provider(WithdrawalListModelFactory.create(MembersInjectors.noOp(), appConfigProvider, gsonProvider, applicationProvider));

    // This combines the module with the cached model provider, so the contract model wraps that
    // single WithdrawalListModel.
    this.recordView = DoubleCheck.provider(WithdrawalsRecordModelModule_ProvideModelFactory.create(builder.module, recordModel));

    // The view needs only the module, and it is also cached per component.
    this.recordRepository = DoubleCheck.provider(WithdrawalsRecordViewModule_ProvideViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The six providers are passed positionally in the order
    // WithdrawalsListPresenterFactory.create takes them. The result is cached, so every activity
    // injected by this component receives the same presenter.
    this.recordPresenter = DoubleCheck.provider(WithdrawalsListPresenterFactory.create(MembersInjectors.noOp(), recordView, recordRepository, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));

    this.recordInjector = WithdrawalsRecordActivity_MembersInjector.create(recordPresenter);

  }

  /**
   * This only forwards to recordInjector. It depends on initialize() having already run, which the
   * constructor guarantees.
   */
  @Override
  public void inject(WithdrawalsRecordActivity activity) {
    recordInjector.injectMembers(activity);
  }

  /**
   * Bridges one AppComponent accessor to the Provider interface. The other five nested providers
   * repeat this pattern for their own service.
   */
  private static class AppConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent throws NullPointerException with this message when get() is
      // called, not when the component is built.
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
   * Both setters must be called before build(), and a repeated call overwrites the previous value.
   */
  public static final class Builder {
    private WithdrawalsRecordModule module;

    private AppComponent appComponent;

    private Builder() {
    }


    public WithdrawalsRecordActivityInjector build() {
      // If the module or the AppComponent was never set, this throws IllegalStateException with
      // the class's canonical name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(WithdrawalsRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WithdrawalsRecordComponent(this);
    }
    public Builder setModule(WithdrawalsRecordModule module) {
      // A null argument is rejected here with NullPointerException, so a field can be null only if
      // its setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
