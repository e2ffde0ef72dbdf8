/*
 * Dagger factory that builds a fresh ArticleCommentModel on every get(). It keeps one Provider per
 * constructor argument plus a MembersInjector. newInstance pulls the repository manager, Gson and
 * Application from those providers, constructs the model, then runs member injection on it before
 * returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ArticleCommentModelFactory implements Factory<ArticleCommentModel> {
    /**
     * Runs after the constructor, so any injected members see the constructor arguments already
     * set.
     */
    private final MembersInjector<ArticleCommentModel> membersInjector;
    /**
     * Supplies the IRepositoryManager passed as the model's first constructor argument.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ArticleCommentModelFactory(
            MembersInjector<ArticleCommentModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null argument is stored
        // and shows up as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ArticleCommentModel get() {
        return newInstance();
    }

    /**
     * Every call asks each provider again and nothing is cached, so two get() calls return two
     * distinct models.
     */
    public ArticleCommentModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ArticleCommentModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<ArticleCommentModel> create(
            MembersInjector<ArticleCommentModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ArticleCommentModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
