/*
 * Builds BuyModel objects for Dagger: each get() call constructs a fresh BuyModel from the current
 * values of three providers, then runs the members injector on it before returning it. Nothing is
 * cached here, so every call yields a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModelFactory implements Factory<BuyModel> {
    private final MembersInjector<BuyModel> membersInjector; // 用来注入的
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The asserts only take effect when assertions are enabled. Otherwise a null provider is
     * stored, and the first get() throws a NullPointerException when it calls that provider.
     */
    public ModelFactory(MembersInjector<BuyModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public BuyModel get() {
        return newInstance();
    }

    /**
     * Static shortcut equivalent to the constructor, returning the factory under its
     * Factory<BuyModel> interface.
     */
    public static Factory<BuyModel> create(MembersInjector<BuyModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public BuyModel newInstance() {
        // Provider values are taken in the order repository manager, Gson, Application, and member
        // injection runs only after the constructor returns.
        return MembersInjectors.injectMembers(membersInjector, new BuyModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
