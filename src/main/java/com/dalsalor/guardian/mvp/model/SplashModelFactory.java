/*
 * Supplies SplashModel instances. Each get() asks all three providers for a value, passes them to
 * the constructor in repository-manager, Gson, Application order, and returns the model after the
 * members injector has processed it, so every call yields a distinct model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory that builds a SplashModel from the three providers and then runs member injection
 * on it.
 */
public final class SplashModelFactory implements Factory<SplashModel> {
    private final MembersInjector<SplashModel> membersInjector;

    private final Provider<com.jess.arms.integration.IRepositoryManager> managerProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public SplashModelFactory(
            MembersInjector<SplashModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Null checks only take effect when assertions are enabled; without them a null provider
        // is accepted here and surfaces as a NullPointerException inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SplashModel get() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new SplashModel(managerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static entry point that returns the same factory the public constructor would build, typed
     * as the Factory interface.
     */
    public static Factory<SplashModel> create(
            MembersInjector<SplashModel> membersInjector,
            Provider<com.jess.arms.integration.IRepositoryManager> managerProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new SplashModelFactory(membersInjector, managerProvider, gsonProvider, applicationProvider);
    }
}
