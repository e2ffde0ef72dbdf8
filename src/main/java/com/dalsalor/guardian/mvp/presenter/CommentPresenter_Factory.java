/*
 * Dagger factory that builds CommentPresenter2 instances from the CommentContract2 model and view.
 * The constructor, or the static create method, keeps one provider per presenter constructor
 * argument plus a members injector. Each get() call pulls a fresh value from every provider,
 * builds a new presenter with them in declaration order, then runs the members injector on it. No
 * instance is kept, so each get() returns a new presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract2;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter2> {
  private final MembersInjector<CommentPresenter2> membersInjector;

  private final Provider<CommentContract2.Model> modelProvider;

  private final Provider<CommentContract2.View2> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter2> membersInjector,
      Provider<CommentContract2.Model> modelProvider,
      Provider<CommentContract2.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // These asserts take effect only with JVM assertions enabled; without them a null provider is
    // stored and fails only on the first get() call.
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
  public CommentPresenter2 get() {
    // injectMembers runs the members injector on the newly constructed presenter and returns that
    // same object, so field injection follows constructor injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentPresenter2(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<CommentPresenter2> create(
      MembersInjector<CommentPresenter2> membersInjector,
      Provider<CommentContract2.Model> modelProvider,
      Provider<CommentContract2.View2> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    // Static entry point that does the same as the constructor; the result is returned as the
    // Factory interface.
    return new CommentPresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
