/*
 * Creates the dependencies for MessageCenterActivity. MessageCenterComponentBuilder stores a
 * MessageCenterModule through module() and an AppComponent through initialize(...), and build()
 * rejects a missing one before constructing the component. The component's own initialize then
 * links the AppComponent adapters, the MessageModel, the module's model and view, and the
 * MessageCenterPresenter. All but the adapters are DoubleCheck-cached, so one instance of each is
 * made on first request. inject passes the activity to an injector built over the presenter
 * provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.component.MessageCenterComponent2;
import com.dalsalor.guardian.di.module.MessageCenterModule;
import com.dalsalor.guardian.di.module.MessageCenterModule_ProvideModelFactory;
import com.dalsalor.guardian.di.module.MessageCenterModule_ProvideViewFactory;
import com.dalsalor.guardian.mvp.contract.MessageCenterContract;
import com.dalsalor.guardian.mvp.model.MessageModel;
import com.dalsalor.guardian.mvp.model.MessageModel_Factory;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter;
import com.dalsalor.guardian.mvp.presenter.MessageCenterPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivityInjector;
import com.google.gson.Gson;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMessageCenterComponent implements MessageCenterComponent2 {
  /**
   * Adapter over repositoryManager(). Every get() queries the AppComponent anew.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> armsConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * The MessageModel, built once from the repository manager, Gson and Application providers.
   */
  private Provider<MessageModel> messageModelProvider;

  /**
   * The module's model binding, typed as MessageCenterContract.Model and shared through
   * DoubleCheck.
   */
  private Provider<MessageCenterContract.Model> provideMessageModelProvider;

  /**
   * The module's view binding, cached after its first get() and passed to the presenter.
   */
  private Provider<MessageCenterContract.View> provideMessageViewProvider;

  private Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * A single MessageCenterPresenter per component, read by the activity injector.
   */
  private Provider<MessageCenterPresenter> messageCenterPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityMembersInjector;

  private DaggerMessageCenterComponent(MessageCenterComponentBuilder builder) {
    // The assert is skipped unless assertions are enabled. In that case a null builder would fail
    // when initialize reads its fields.
    assert builder != null;
    initialize(builder);
  }

  public static MessageCenterComponentBuilder builder() {
    return new MessageCenterComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MessageCenterComponentBuilder builder) {
    // These adapters must be assigned first, because the factories below capture whatever the
    // fields hold when create() runs.
    this.armsConfigProvider = new ArmsConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // noOp means nothing is injected into the MessageModel's fields after construction.
    this.messageModelProvider =
        DoubleCheck.provider(
            MessageModel_Factory.create(
                MembersInjectors.<MessageModel>noOp(),
                armsConfigProvider,
                gsonProvider,
                applicationProvider));
    // Passes the module that the builder stored through module().
    this.provideMessageModelProvider =
        DoubleCheck.provider(
            MessageCenterModule_ProvideModelFactory.create(
                builder.messageCenterModule, messageModelProvider));
    this.provideMessageViewProvider =
        DoubleCheck.provider(
            MessageCenterModule_ProvideViewFactory.create(builder.messageCenterModule));
    // Created here because only the presenter factory consumes them.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order is fixed: model, view, error handler, Application, image loader, app manager.
    // It must match MessageCenterPresenter_Factory.create.
    this.messageCenterPresenterProvider =
        DoubleCheck.provider(
            MessageCenterPresenter_Factory.create(
                MembersInjectors.<MessageCenterPresenter>noOp(),
                provideMessageModelProvider,
                provideMessageViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.messageCenterActivityMembersInjector =
        MessageCenterActivityInjector.create(messageCenterPresenterProvider);
  }

  @Override
  public void inject(MessageCenterActivity activity) {
    // Every call uses the one injector made in initialize, which is backed by the cached presenter
    // provider.
    messageCenterActivityMembersInjector.injectMembers(activity);
  }

  public static final class MessageCenterComponentBuilder {
    private MessageCenterModule messageCenterModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MessageCenterComponentBuilder() {}

    /**
     * The module check runs first. With neither input set, the message is
     * "com.dalsalor.guardian.di.module.MessageCenterModule must be set".
     */
    public MessageCenterComponent2 build() {
      if (messageCenterModule == null) {
        throw new IllegalStateException(
            MessageCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCenterComponent(this);
    }

    /**
     * Sets the module. It is named module rather than following a setter pattern, and null is
     * rejected immediately with NullPointerException.
     */
    public MessageCenterComponentBuilder module(
        MessageCenterModule messageCenterModule) {
      this.messageCenterModule = Preconditions.checkNotNull(messageCenterModule);
      return this;
    }

    /**
     * This builder method only stores the AppComponent. It is distinct from the component's
     * private initialize(builder), which performs the wiring once build() succeeds.
     */
    public MessageCenterComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested adapter forwards get() to one AppComponent accessor, and checkNotNull throws
   * NullPointerException with this message if the accessor returns null when requested.
   */
  private static class ArmsConfigProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ArmsConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the AppComponent's Gson to the MessageModel factory.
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
   * Supplies the presenter's RxErrorHandler argument.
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
   * Last forwarding adapter, reading appManager() with the same null check.
   */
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
