/*
 * Builds FriendsPresenter2 for dependency injection. It keeps one provider per constructor
 * argument, plus a members injector. Each get() call constructs a new presenter from the
 * providers' current values and runs the members injector on it. create is a static shortcut that
 * passes its arguments straight to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FriendsFeedContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendsPresenter_Factory implements Factory<FriendsPresenter2> {
  /**
   * Run on every presenter after construction, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<FriendsPresenter2> membersInjector;

  /**
   * This and the providers below are each read once per get() call, in the presenter's constructor
   * order.
   */
  private final Provider<FriendsFeedContract.FriendsFeedModel> modelProvider;

  private final Provider<FriendsFeedContract.FriendsFeedView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * The asserts only run when Java assertions are enabled. Otherwise a null argument is stored,
   * and a null provider fails only when get() calls it.
   */
  public FriendsPresenter_Factory(
      MembersInjector<FriendsPresenter2> membersInjector,
      Provider<FriendsFeedContract.FriendsFeedModel> modelProvider,
      Provider<FriendsFeedContract.FriendsFeedView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FriendsPresenter2 get() {
    // Providers are read in constructor order: model, view, error handler, application, image
    // loader, app manager. The result is a new instance on every call, returned after the members
    // injector has been applied.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendsPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * The arguments go in the same order as the constructor's; nothing is checked beyond the
   * constructor's asserts.
   */
  public static Factory<FriendsPresenter2> create(
      MembersInjector<FriendsPresenter2> membersInjector,
      Provider<FriendsFeedContract.FriendsFeedModel> modelProvider,
      Provider<FriendsFeedContract.FriendsFeedView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new FriendsPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
