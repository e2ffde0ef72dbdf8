/*
 * Supplies WithdrawalModel instances. get() runs newInstance(), which reads one value each from
 * the repository manager, Gson and Application providers, constructs the model and passes it
 * through the members injector before returning it. Nothing is retained between calls, so each
 * call yields a new model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithdrawalModelFactory implements Factory<WithdrawalModel> {
    private final MembersInjector<WithdrawalModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The null checks are asserts, active only when assertions are enabled; a null provider stored
     * otherwise throws a NullPointerException when newInstance() first calls it.
     */
    public WithdrawalModelFactory(MembersInjector<WithdrawalModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public WithdrawalModel get() {
        return newInstance();
    }

    /**
     * Static method equivalent to the constructor, returning the factory as
     * Factory<WithdrawalModel>.
     */
    public static Factory<WithdrawalModel> create(MembersInjector<WithdrawalModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WithdrawalModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public WithdrawalModel newInstance() {
        // Providers are queried in constructor order, and member injection happens only after
        // construction finishes.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawalModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
