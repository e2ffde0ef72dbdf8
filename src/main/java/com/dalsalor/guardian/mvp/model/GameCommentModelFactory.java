/*
 * Dagger factory producing GameCommentModel. The constructor keeps four collaborators, and get()
 * builds a new model from the current values of the three providers, then applies the members
 * injector to it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameCommentModelFactory implements Factory<GameCommentModel> {
    private final MembersInjector<GameCommentModel> membersInjector;
    /**
     * Provides the IRepositoryManager for the model's first constructor parameter.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GameCommentModelFactory(
            MembersInjector<GameCommentModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These null checks are Java assertions, which do nothing unless enabled. Otherwise a null
        // provider or injector reaches newInstance and throws a NullPointerException there.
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
    public GameCommentModel get() {
        return newInstance();
    }

    /**
     * The model is created first and injected second; MembersInjectors.injectMembers hands back
     * the same object it injected.
     */
    public GameCommentModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new GameCommentModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static entry that just calls the constructor and returns the result as a Factory.
     */
    public static Factory<GameCommentModel> create(
            MembersInjector<GameCommentModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new GameCommentModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
