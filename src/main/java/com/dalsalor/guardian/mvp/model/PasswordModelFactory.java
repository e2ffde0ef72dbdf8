/*
 * Dagger factory for PasswordModel. get() calls newInstance, which pulls the repository manager,
 * Gson and Application from their providers, builds the model and then runs the members injector
 * on it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PasswordModelFactory implements Factory<PasswordModel> {
    private final MembersInjector<PasswordModel> membersInjector;
    /**
     * Provides the IRepositoryManager for PasswordModel's first constructor parameter.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PasswordModelFactory(
            MembersInjector<PasswordModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These asserts are skipped unless assertions are enabled. A null argument then stays
        // stored until newInstance calls through it and throws a NullPointerException.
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
    public PasswordModel get() {
        return newInstance();
    }

    /**
     * A new model per call: each provider is queried once and the injected instance is returned
     * directly.
     */
    public PasswordModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new PasswordModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator that returns the factory typed as the Factory interface.
     */
    public static Factory<PasswordModel> create(
            MembersInjector<PasswordModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PasswordModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
