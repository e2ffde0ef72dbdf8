/*
 * Creates a fresh ChargeHistoryModel for each request from the repository manager, Gson and
 * Application providers and then applies the members injector to it. The model hands the
 * repository manager to its base class and keeps the other two in fields until its onDestroy runs.
 * Callers obtain the factory through the static create method.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargeHistoryModelFactory implements Factory<ChargeHistoryModel> {
    private final MembersInjector<ChargeHistoryModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ChargeHistoryModelFactory(MembersInjector<ChargeHistoryModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts are skipped unless assertions are turned on, so a null provider can be
        // stored and surface only later, as a NullPointerException inside createInstance.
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
     * Nothing is cached: every get builds and injects a new model, so each caller that asks gets
     * its own instance.
     */
    @Override
    public ChargeHistoryModel get() {
        return this.createInstance();
    }

    public ChargeHistoryModel createInstance() {
        // The provider values are read in the same order as ChargeHistoryModel's constructor takes
        // them; whether the Gson or Application is shared with other objects depends only on what
        // those providers return.
        return MembersInjectors.injectMembers(this.membersInjector, new ChargeHistoryModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<ChargeHistoryModel> create(MembersInjector<ChargeHistoryModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ChargeHistoryModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
