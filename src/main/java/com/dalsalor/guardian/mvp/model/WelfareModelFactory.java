/*
 * Provides WelfareModel instances. get() calls newInstance(), which reads the repository manager,
 * Gson and Application providers, constructs a WelfareModel from them and completes it with the
 * members injector. Every call creates a new model, since the factory holds only its four final
 * references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelfareModelFactory implements Factory<WelfareModel> {
    private final MembersInjector<WelfareModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * With assertions disabled these checks are skipped, so a null provider is stored and only
     * fails, with a NullPointerException, when newInstance() calls it.
     */
    public WelfareModelFactory(MembersInjector<WelfareModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public WelfareModel get() {
        return newInstance();
    }

    /**
     * Static form of the constructor, returning the factory through its Factory interface.
     */
    public static Factory<WelfareModel> create(MembersInjector<WelfareModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WelfareModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public WelfareModel newInstance() {
        // The model is fully constructed before member injection, and the value injectMembers
        // returns is what get() yields.
        return MembersInjectors.injectMembers(membersInjector, new WelfareModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
