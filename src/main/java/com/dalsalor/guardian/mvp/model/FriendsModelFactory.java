/*
 * Creates FriendsModel instances for Dagger. Construction and member injection both happen in
 * newInstance, which get() calls, so every request for the model goes through both steps in that
 * order.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FriendsModelFactory implements Factory<FriendsModel> {
    private final MembersInjector<FriendsModel> membersInjector;
    /**
     * Supplies the IRepositoryManager passed as FriendsModel's first constructor argument.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public FriendsModelFactory(
            MembersInjector<FriendsModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Guards against null arguments only when assertions are enabled. With them off, the first
        // get() is where a missing provider shows up.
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
    public FriendsModel get() {
        return newInstance();
    }

    /**
     * Makes three provider lookups per call, one per constructor argument.
     * MembersInjectors.injectMembers returns the same instance it was given after injecting into
     * it.
     */
    public FriendsModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new FriendsModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator that only calls the constructor.
     */
    public static Factory<FriendsModel> create(
            MembersInjector<FriendsModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FriendsModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
