/*
 * Builds a new GameCommentModel2 on every request, passing it the repository manager, Gson and
 * Application taken from three providers, then running the members injector over the new object.
 * The static create method returns this factory typed as a plain Factory, and get and
 * createInstance perform the same construction.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseModelFactory implements Factory<GameCommentModel2> {
    private final MembersInjector<GameCommentModel2> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BaseModelFactory(MembersInjector<GameCommentModel2> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // The assert checks run only when Java assertions are enabled; otherwise a null provider
        // is stored here and fails with a NullPointerException only once createInstance calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    /**
     * get keeps nothing between calls, so two calls give two separate models; any reuse has to
     * come from whoever holds this factory.
     */
    @Override
    public GameCommentModel2 get() {
        return this.createInstance();
    }

    public GameCommentModel2 createInstance() {
        // Each provider is asked once per call, in the constructor's parameter order of repository
        // manager, Gson, Application; injectMembers hands back the same instance it was given, now
        // injected.
        return MembersInjectors.injectMembers(this.membersInjector, new GameCommentModel2(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<GameCommentModel2> create(MembersInjector<GameCommentModel2> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new BaseModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
