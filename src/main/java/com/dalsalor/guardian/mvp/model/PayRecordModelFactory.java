/*
 * Supplies PayRecordModel instances. Every get() call runs newInstance(), which reads the
 * repository manager, Gson and Application providers once each, constructs the model and completes
 * it through the members injector. The factory's references are final and it caches nothing, so
 * callers receive a new model each time.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayRecordModelFactory implements Factory<PayRecordModel> {
    private final MembersInjector<PayRecordModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Java asserts guard the arguments only when assertions are enabled; with them off, a null
     * provider is kept and fails at its first use in newInstance().
     */
    public PayRecordModelFactory(MembersInjector<PayRecordModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public PayRecordModel get() {
        return newInstance();
    }

    /**
     * Convenience static method that builds the factory exactly as the constructor does.
     */
    public static Factory<PayRecordModel> create(MembersInjector<PayRecordModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PayRecordModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public PayRecordModel newInstance() {
        // Members are injected into the fully constructed model, and the value injectMembers
        // returns is what callers get.
        return MembersInjectors.injectMembers(membersInjector, new PayRecordModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
