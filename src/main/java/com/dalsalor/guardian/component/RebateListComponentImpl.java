/*
 * Prepares the dependencies for RebateListActivity from a RebateListModule and an AppComponent.
 * Use builder(), set both inputs, call build() once, then inject(activity) for each activity to
 * fill. initialize() chains AppComponent adapters into a RebateListModel, the module's
 * RebateListContract.Model and RebateListContract.View2, and a RebateListPresenter, ending with
 * the activity's members injector. Every link wrapped in DoubleCheck is built on first use and
 * then reused for the life of that component instance.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RebateListModule;
import com.dalsalor.guardian.di.module.RebateListModuleModelFactory;
import com.dalsalor.guardian.di.module.RebateListModuleViewFactory;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.RebateListModel;
import com.dalsalor.guardian.mvp.model.RebateListModelFactory;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenter;
import com.dalsalor.guardian.mvp.presenter.RebateListPresenterModule3;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;
import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RebateListComponentImpl implements RebateListComponent {
  /**
   * The RebateListContract.Model the module makes from the cached RebateListModel.
   */
  private Provider<RebateListContract.Model> serviceProvider;

  private Provider<RebateListModel> modelProvider;

  /**
   * The module's RebateListContract.View2, built once per component.
   */
  private Provider<RebateListContract.View2> apiProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> cacheProvider;

  /**
   * Cached, so all activities injected by one component instance share a single
   * RebateListPresenter.
   */
  private Provider<RebateListPresenter> presenterProvider;

  private MembersInjector<RebateListActivity>
      injector;

  /**
   * Only build() calls this, after its null checks, so initialize() always sees both inputs set on
   * that path.
   */
  private RebateListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A factory gets each field's current value, so assignments must precede use; reversing the
   * model and service lines would pass a null provider into the module factory.
   */
  private void initialize(final Builder builder) {

    // The adapters hold the AppComponent and query it on each get() call; caching happens only in
    // the DoubleCheck wrappers.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The RebateListModel factory takes the repository manager, Gson and Application; noOp() means
    // no extra member injection, and DoubleCheck keeps the first model built.
    this.modelProvider =
        DoubleCheck.provider(RebateListModelFactory.create(
            MembersInjectors.noOp(),
            appManagerProvider,
            gsonProvider,
            applicationProvider));
    // The module derives the contract Model from modelProvider, so this line must follow it.
    this.serviceProvider = DoubleCheck.provider(RebateListModuleModelFactory.create(builder.module, modelProvider));
    // The view needs only the module.
    this.apiProvider = DoubleCheck.provider(RebateListModuleViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProvider(builder.appComponent);
    // RebateListPresenterModule3 builds the presenter from the six providers above, all of which
    // must already be assigned.
    this.presenterProvider =
        DoubleCheck.provider(RebateListPresenterModule3.create(
            MembersInjectors.noOp(),
            serviceProvider,
            apiProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            cacheProvider));
    // The injector pulls the presenter from presenterProvider, so it is assigned last.
    this.injector =
        RebateListActivity_MembersInjector
            .create(presenterProvider);
  }

  /**
   * Example: inject two RebateListActivity instances with one component and the second receives
   * the presenter created for the first.
   */
  @Override
  public void inject(RebateListActivity activity) {
    injector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs; setters throw NullPointerException on null and return this, and
   * repeated calls keep the last value.
   */
  public static final class Builder {
    private RebateListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so with neither input set the IllegalStateException names
     * RebateListModule.
     */
    public RebateListComponent build() {
      if (module == null) {
        throw new IllegalStateException(RebateListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RebateListComponentImpl(this);
    }

    public Builder setModule(RebateListModule module) {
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
     * A null from AppComponent becomes NullPointerException with this message instead of a null injection.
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

  /**
   * The same adapter goes to both the model factory and the presenter factory.
   */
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
   * Used only by the presenter factory.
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
   * Returns AppComponent.appManager(), the value the presenter receives through cacheProvider.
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
