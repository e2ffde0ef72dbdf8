/*
 * Creates a new ShareLinkModel for each request, taking the repository manager, Gson and
 * Application from providers, then applying the members injector. The model keeps Gson and
 * Application until its onDestroy. The static create method is how callers obtain the factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareLinkModelFactory implements Factory<ShareLinkModel> {
    private final MembersInjector<ShareLinkModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ShareLinkModelFactory(MembersInjector<ShareLinkModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // These checks run only with assertions enabled; when they are off, a null provider is
        // stored and only fails with a NullPointerException inside createInstance.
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
     * Each get builds a new model; this class holds no instance between calls.
     */
    @Override
    public ShareLinkModel get() {
        return this.createInstance();
    }

    public ShareLinkModel createInstance() {
        // Each provider is read once, in the constructor's order, and injectMembers returns the
        // same ShareLinkModel it received.
        return MembersInjectors.injectMembers(this.membersInjector, new ShareLinkModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<ShareLinkModel> create(MembersInjector<ShareLinkModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ShareLinkModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
