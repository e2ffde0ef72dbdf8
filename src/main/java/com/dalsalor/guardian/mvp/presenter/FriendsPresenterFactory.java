/*
 * Builds a FriendsPresenter on request. Each get call takes one value from each of six providers
 * and passes them to the constructor in its order: model, view, error handler, application, image
 * loader, app manager. It then applies the members injector to that new instance and returns it.
 * The static create method only forwards to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FriendsListContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendsPresenterFactory implements Factory<FriendsPresenter> {
  /**
   * Runs after the presenter is constructed, so members it injects cannot be read inside the
   * presenter's constructor.
   */
  private final MembersInjector<FriendsPresenter> membersInjector;

  private final Provider<FriendsListContract.FriendsListModel> friendsModelProvider;

  private final Provider<FriendsListContract.FriendsListView> friendsViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FriendsPresenterFactory(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListContract.FriendsListModel> friendsModelProvider,
      Provider<FriendsListContract.FriendsListView> friendsViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts catch null arguments only when Java assertions are enabled; otherwise a null
    // provider is stored and fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert friendsModelProvider != null;
    this.friendsModelProvider = friendsModelProvider;
    assert friendsViewProvider != null;
    this.friendsViewProvider = friendsViewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * A fresh presenter is built on each call. Whether the model, view and helpers are shared
   * between presenters depends on the providers' own behaviour.
   */
  @Override
  public FriendsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FriendsPresenter(
            friendsModelProvider.get(),
            friendsViewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its seven arguments unchanged, in constructor order, and returns the new factory
   * typed as Factory<FriendsPresenter>.
   */
  public static Factory<FriendsPresenter> create(
      MembersInjector<FriendsPresenter> membersInjector,
      Provider<FriendsListContract.FriendsListModel> friendsModelProvider,
      Provider<FriendsListContract.FriendsListView> friendsViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendsPresenterFactory(
        membersInjector,
        friendsModelProvider,
        friendsViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
