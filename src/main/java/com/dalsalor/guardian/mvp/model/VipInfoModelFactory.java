/*
 * Builds a new VipInfoModel for each request from the repository manager, Gson and Application
 * providers, then applies the members injector to it. The model keeps Gson and Application until
 * its onDestroy clears them. Callers obtain this factory through the static create method.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipInfoModelFactory implements Factory<VipInfoModel> {
    private final MembersInjector<VipInfoModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VipInfoModelFactory(MembersInjector<VipInfoModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts are skipped unless assertions are enabled, so a null provider may be
        // stored and fail only once createInstance calls it.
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
     * Each get constructs and injects a new model; earlier instances are not reused.
     */
    @Override
    public VipInfoModel get() {
        return this.createInstance();
    }

    public VipInfoModel createInstance() {
        // The providers are read once each, in the constructor's order; injectMembers returns the
        // same model after injection.
        return MembersInjectors.injectMembers(this.membersInjector, new VipInfoModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<VipInfoModel> create(MembersInjector<VipInfoModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new VipInfoModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
