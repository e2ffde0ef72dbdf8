/*
 * Creates and injects the objects a CommitRebateActivity depends on, drawing shared services from
 * an AppComponent and the welfare-validation contract from a CommitRebateModule. Builder enforces
 * that both are supplied before the private constructor runs. initialize assigns providers in
 * dependency order: app-level delegates, the memoized WelfareModel2, the module's contract model
 * and view, then the memoized WelfarePresenter. inject forwards the activity to a members injector
 * created from the presenter provider, so presenters obtained through one component instance are
 * the same object.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.CommitRebateModelProvideFactory;
import com.dalsalor.guardian.di.module.CommitRebateModule;
import com.dalsalor.guardian.di.module.CommitRebateViewProvideFactory;
import com.dalsalor.guardian.mvp.contract.WelfareValidateContract;
import com.dalsalor.guardian.mvp.model.WelfareModel2;
import com.dalsalor.guardian.mvp.model.WelfareModelFactory2;
import com.dalsalor.guardian.mvp.presenter.WelfarePresenter;
import com.dalsalor.guardian.mvp.presenter.WelfarePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommitRebateActivityMembersInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "OptionalUsedAsFieldOrParameterType", "Guava"})
public final class DaggerCommitRebateActivityComponent implements CommitRebateActivityInjector {
  // A delegate provider with no caching; each get() calls appComponent.repositoryManager() again.
  private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  // Memoized, so one WelfareModel2 is shared by the contract-model provider for the life of this
  // component.
  private Provider<WelfareModel2> commitRebateModelProvider;

  private Provider<WelfareValidateContract.Model> commitRebateServiceProvider;

  // Memoized view from the module, built on the first get() and reused afterwards.
  private Provider<WelfareValidateContract.View> commitRebateViewModuleProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // Created once on the first get() through DoubleCheck and reused afterwards.
  private Provider<WelfarePresenter> commitRebatePresenterProvider;

  private MembersInjector<CommitRebateActivity> commitRebateActivityInjector;

  private DaggerCommitRebateActivityComponent(Builder builder) {
    assert builder != null;
    // Runs only when assertions are enabled; build() always passes a non-null builder.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MoveFieldAssignmentToInitializer")
  private void initialize(final Builder builder) {
    // Stores appComponent without calling it; nothing is requested from it until a provider's
    // get() runs.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory receives the current values of the three fields above, so they must already be
    // assigned; noOp means no member injection follows construction.
    this.commitRebateModelProvider =
        DoubleCheck.provider(
            WelfareModelFactory2.create(
                MembersInjectors.<WelfareModel2>noOp(),
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider));
    // The module factory adapts the memoized WelfareModel2 to the contract's Model, and the result
    // is memoized so it is built at most once.
    this.commitRebateServiceProvider =
        DoubleCheck.provider(
            CommitRebateModelProvideFactory.create(
                builder.commitRebateModule, commitRebateModelProvider));
    // Depends only on the module, with no other provider.
    this.commitRebateViewModuleProvider =
        DoubleCheck.provider(CommitRebateViewProvideFactory.create(builder.commitRebateModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Placed after all six providers it consumes, because those fields are read now and a later
    // assignment would pass null.
    this.commitRebatePresenterProvider =
        DoubleCheck.provider(
            WelfarePresenter_Factory.create(
                MembersInjectors.<WelfarePresenter>noOp(),
                commitRebateServiceProvider,
                commitRebateViewModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Last step, since it needs the finished presenter provider.
    this.commitRebateActivityInjector =
        CommitRebateActivityMembersInjector.create(commitRebatePresenterProvider);
  }

  @Override
  public void inject(CommitRebateActivity activity) {
    // One injector and one memoized presenter provider are reused on every call, so any presenter
    // obtained through this component is the same instance.
    commitRebateActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private CommitRebateModule commitRebateModule;

    private Builder() {}

    public CommitRebateActivityInjector build() {
      // The module is checked first, so with both inputs missing the exception names
      // CommitRebateModule.
      if (commitRebateModule == null) {
        throw new IllegalStateException(
            CommitRebateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitRebateActivityComponent(this);
    }

    public Builder setCommitRebateModule(CommitRebateModule commitRebateModule) {
      // Rejects null at once with NullPointerException; calling again replaces the earlier module.
      this.commitRebateModule = Preconditions.checkNotNull(commitRebateModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Same rule as the module setter: null fails here, and the last value set wins.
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
      // If appComponent returns null, this throws a NullPointerException with the message instead
      // of passing null on.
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
      // A null AppManager from appComponent fails here in the same way as the other delegates.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
