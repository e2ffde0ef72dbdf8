/*
 * Dagger factory that builds UserModel from a repository manager, Gson and Application, each taken
 * from its provider. It runs member injection on the new instance before returning it, and a new
 * instance is made on every get().
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
    private final MembersInjector<UserModel> membersInjector;
    /**
     * Supplies the IRepositoryManager passed first to the UserModel constructor.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserModelFactory(
            MembersInjector<UserModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These are assertions, so they only reject nulls when assertions are enabled; otherwise
        // the failure moves to the first newInstance call.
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
    public UserModel get() {
        return newInstance();
    }

    /**
     * Each call reads all three providers again and caches nothing; injectMembers returns the
     * instance it was given.
     */
    public UserModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new UserModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator that just wraps the constructor.
     */
    public static Factory<UserModel> create(
            MembersInjector<UserModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new UserModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
