/*
 * Supplies an AllCommentFragment with its CommentPresenter3 provider: create wraps the provider in
 * this injector, and injectMembers rejects a null fragment and then passes the provider on to the
 * base fragment's presenter injection.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.CommentPresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCommentFragment_MembersInjector implements MembersInjector<AllCommentFragment> {
  private final Provider<CommentPresenter3> presenterProvider;

  public AllCommentFragment_MembersInjector(Provider<CommentPresenter3> presenterProvider) {
    // A null provider is caught here only when Java assertions are enabled; otherwise it is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllCommentFragment> create(
      Provider<CommentPresenter3> presenterProvider) {
    return new AllCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's injector does all the work, and this class adds no fields of its own to
    // inject.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
