/*
 * Produces a new NicknameEditModel each time it is called, passing the repository manager, Gson
 * and Application obtained from three providers and then running the members injector over the
 * result. The model keeps Gson and Application until its onDestroy nulls them. The static create
 * method returns the factory typed as a Factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NicknameEditModelFactory implements Factory<NicknameEditModel> {
    private final MembersInjector<NicknameEditModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public NicknameEditModelFactory(MembersInjector<NicknameEditModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // With assertions disabled, as they usually are at run time, these checks are skipped, and
        // a null provider fails only when createInstance calls get on it.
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
     * get returns a newly constructed model each time; no instance is kept for later calls.
     */
    @Override
    public NicknameEditModel get() {
        return this.createInstance();
    }

    public NicknameEditModel createInstance() {
        // Provider values are read in the order repository manager, Gson, Application to match the
        // constructor; the same injected object is returned.
        return MembersInjectors.injectMembers(this.membersInjector, new NicknameEditModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<NicknameEditModel> create(MembersInjector<NicknameEditModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new NicknameEditModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
