/*
 * Dagger factory for VipModel. It holds a members injector and three providers. get() constructs a
 * new VipModel from the providers' current values and injects into it before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VipModelFactory implements Factory<VipModel> {
    private final MembersInjector<VipModel> membersInjector;
    /**
     * Supplies the IRepositoryManager for VipModel's first constructor argument.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VipModelFactory(
            MembersInjector<VipModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These null checks run only with assertions enabled. When they are off, a null argument
        // surfaces as a NullPointerException during newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VipModel get() {
        return newInstance();
    }

    /**
     * There is no caching, so every call produces a separately constructed and injected model.
     */
    public VipModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new VipModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator equivalent to the constructor, typed as Factory.
     */
    public static Factory<VipModel> create(
            MembersInjector<VipModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new VipModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
