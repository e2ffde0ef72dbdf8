/*
 * Produces a new SimpleModel for each request, handing its constructor the repository manager,
 * Gson and Application read from three providers, then applying the members injector. The static
 * create method is the way to obtain this factory typed as a Factory, and get simply forwards to
 * createInstance.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataModelFactory implements Factory<SimpleModel> {
    private final MembersInjector<SimpleModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public DataModelFactory(MembersInjector<SimpleModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // With assertions disabled these checks do nothing, so a null provider is accepted here
        // and fails with a NullPointerException when createInstance first uses it.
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
     * A new model is built on every call; repeated calls never return the same SimpleModel.
     */
    @Override
    public SimpleModel get() {
        return this.createInstance();
    }

    public SimpleModel createInstance() {
        // Each provider is read exactly once per instance, in the constructor's order;
        // injectMembers returns the same object after filling its injected members.
        return MembersInjectors.injectMembers(this.membersInjector, new SimpleModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<SimpleModel> create(MembersInjector<SimpleModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new DataModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
