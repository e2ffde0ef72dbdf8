/*
 * Supplies UserCenterModel instances. Each get() draws one value from each provider, constructs a
 * new model and returns it after the members injector has run on it. create wraps the public
 * constructor.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new UserCenterModel from its providers on each get().
 */
public final class UserCenterModelFactory implements Factory<UserCenterModel> {
    private final MembersInjector<UserCenterModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserCenterModelFactory(MembersInjector<UserCenterModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        // No null checks are made, so a null provider is only noticed as a NullPointerException
        // when get() first calls it.
        this.membersInjector = membersInjector;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserCenterModel get() {
        // Callers receive the value returned by the members injector, and the providers are read
        // in the constructor's parameter order: repository manager, Gson, then Application.
        return MembersInjectors.injectMembers(membersInjector,
                new UserCenterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<UserCenterModel> create(MembersInjector<UserCenterModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserCenterModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
