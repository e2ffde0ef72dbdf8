/*
 * Makes a new CoreModel each time it is asked, taking the repository manager, Gson and Application
 * from their providers, then running the members injector over the result. CoreModel stores the
 * last two until its onDestroy nulls them. The static create method is how callers get the
 * factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoreModelFactory implements Factory<CoreModel> {
    private final MembersInjector<CoreModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public CoreModelFactory(MembersInjector<CoreModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // assert only takes effect with assertions enabled; when they are off, a null provider
        // gets through and triggers a NullPointerException only at createInstance.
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
     * Every call returns a newly built model; this class does not keep or reuse earlier instances.
     */
    @Override
    public CoreModel get() {
        return this.createInstance();
    }

    public CoreModel createInstance() {
        // Constructor arguments come from one get call on each provider, in the order repository
        // manager, Gson, Application; the injected instance itself is what injectMembers returns.
        return MembersInjectors.injectMembers(this.membersInjector, new CoreModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<CoreModel> create(MembersInjector<CoreModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CoreModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
