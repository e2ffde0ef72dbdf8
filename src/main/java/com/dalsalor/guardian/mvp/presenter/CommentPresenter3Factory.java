/*
 * Supplies CommentPresenter3 instances to Dagger. Six providers, one for each constructor
 * argument, and a MembersInjector are fixed at construction. On each get() the factory pulls one
 * value from every provider, builds the presenter and passes it through member injection before
 * handing it back. create is a static shortcut to the constructor.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenter3Factory implements Factory {
  private final MembersInjector<CommentPresenter3> membersInjector;
  private final Provider<CommentContract.Model> modelProvider;
  private final Provider<CommentContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public CommentPresenter3Factory(
      MembersInjector<CommentPresenter3> membersInjector,
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The null checks are asserts, so they take effect only when assertions are enabled at
    // runtime.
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

  /**
   * Arguments are drawn from the providers in the CommentPresenter3 constructor's order, so
   * reordering either side would pass values into the wrong parameters. Member injection runs
   * after construction on the same object.
   */
  public CommentPresenter3 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CommentPresenter3(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that returns a new factory typed as Factory<CommentPresenter3>.
   */
  public static Factory<CommentPresenter3> create(
      MembersInjector<CommentPresenter3> membersInjector,
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentPresenter3Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
