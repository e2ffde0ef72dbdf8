/*
 * Builds a new MyAccountModel for each request, feeding it the repository manager, Gson and
 * Application from providers and then running the members injector over it. The model keeps Gson
 * and Application in fields until onDestroy clears them. Callers obtain this factory through the
 * static create method.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAccountModelFactory implements Factory<MyAccountModel> {
    private final MembersInjector<MyAccountModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public MyAccountModelFactory(MembersInjector<MyAccountModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // assert runs only when assertions are enabled, so these checks cannot be relied on to
        // reject a null provider; that null would instead fail inside createInstance.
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
     * No caching takes place: each call to get constructs and injects a separate MyAccountModel.
     */
    @Override
    public MyAccountModel get() {
        return this.createInstance();
    }

    public MyAccountModel createInstance() {
        // Each provider is asked once per model, in the constructor's parameter order;
        // injectMembers returns the instance it was given.
        return MembersInjectors.injectMembers(this.membersInjector, new MyAccountModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<MyAccountModel> create(MembersInjector<MyAccountModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new MyAccountModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
