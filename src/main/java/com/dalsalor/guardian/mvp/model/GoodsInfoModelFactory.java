/*
 * Creates a GoodsInfoModel per request, using the repository manager, Gson and Application from
 * three providers, then applies the members injector to the new object. The model keeps Gson and
 * Application until its onDestroy. The static create method hands out this factory typed as a
 * Factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsInfoModelFactory implements Factory<GoodsInfoModel> {
    private final MembersInjector<GoodsInfoModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GoodsInfoModelFactory(MembersInjector<GoodsInfoModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These asserts are active only with assertions enabled; otherwise a null provider passes
        // and fails later with a NullPointerException in createInstance.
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
     * Each get returns a newly built model; this factory keeps no reference to earlier instances.
     */
    @Override
    public GoodsInfoModel get() {
        return this.createInstance();
    }

    public GoodsInfoModel createInstance() {
        // The providers are read once each, in constructor order, and injectMembers returns the
        // same model after it has been injected.
        return MembersInjectors.injectMembers(this.membersInjector, new GoodsInfoModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<GoodsInfoModel> create(MembersInjector<GoodsInfoModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GoodsInfoModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
