/*
 * Builds UserModel objects on demand. get() forwards to newInstance(), which fetches the
 * repository manager, Gson and Application from their providers, calls the UserModel constructor
 * with them and runs the members injector on the result. Each call makes a new model, and nothing
 * is shared between calls.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserModelFactory2 implements Factory<UserModel> {
    private final MembersInjector<UserModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The asserts are active only when assertions are enabled; otherwise a null provider is
     * accepted and throws a NullPointerException once newInstance() uses it.
     */
    public UserModelFactory2(MembersInjector<UserModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserModel get() {
        return newInstance();
    }

    /**
     * Static factory method with the same effect as the constructor.
     */
    public static Factory<UserModel> create(MembersInjector<UserModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserModelFactory2(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public UserModel newInstance() {
        // Providers are read in constructor-argument order, and member injection follows
        // construction.
        return MembersInjectors.injectMembers(membersInjector, new UserModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
