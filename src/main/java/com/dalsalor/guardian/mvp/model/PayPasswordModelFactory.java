/*
 * Produces PayPasswordModel objects for Dagger. get() and newInstance() do the same work: they
 * read one value from each of the three providers, build the model with them, hand it to the
 * members injector and return the injected object. No instance is retained, so each call gives a
 * new model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPasswordModelFactory implements Factory<PayPasswordModel> {
    private final MembersInjector<PayPasswordModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The null checks here are Java asserts, which are skipped unless assertions are switched on;
     * a null provider then throws only when newInstance() calls it.
     */
    public PayPasswordModelFactory(MembersInjector<PayPasswordModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public PayPasswordModel get() {
        return newInstance();
    }

    /**
     * Static equivalent of the constructor, typed as Factory<PayPasswordModel>.
     */
    public static Factory<PayPasswordModel> create(MembersInjector<PayPasswordModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PayPasswordModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public PayPasswordModel newInstance() {
        // Constructor injection happens first and member injection second, so any injected fields
        // are still unset inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new PayPasswordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
