/*
 * Builds a new GameGiftModel each time it is asked, passing the repository manager, Gson and
 * Application taken from its providers, and then runs the members injector over it. The model
 * keeps Gson and Application until its onDestroy. The static create method returns this factory
 * typed as a Factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GameGiftModelFactory implements Factory<GameGiftModel> {
    private final MembersInjector<GameGiftModel> membersInjector;
    private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GameGiftModelFactory(MembersInjector<GameGiftModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        // Java asserts are off unless enabled, so these checks may not run; a null provider would
        // then fail only when createInstance calls get on it.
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
     * get caches nothing: each call returns a separate model with its own lifecycle, and each must
     * be destroyed on its own.
     */
    @Override
    public GameGiftModel get() {
        return this.createInstance();
    }

    public GameGiftModel createInstance() {
        // The three providers are asked in the order the GameGiftModel constructor takes them;
        // injectMembers returns the same instance after injection.
        return MembersInjectors.injectMembers(this.membersInjector, new GameGiftModel(this.repositoryManagerProvider.get(), this.gsonProvider.get(), this.applicationProvider.get()));
    }

    public static Factory<GameGiftModel> create(MembersInjector<GameGiftModel> membersInjector, Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new GameGiftModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
