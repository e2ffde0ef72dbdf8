/*
 * Builds WithdrawalListModel objects for Dagger. Each get() delegates to newInstance(), which
 * draws the repository manager, Gson and Application from their providers, constructs the model
 * and runs the members injector on it. The factory caches nothing, so separate calls return
 * separate models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WithdrawalListModelFactory implements Factory<WithdrawalListModel> {
    private final MembersInjector<WithdrawalListModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Asserts guard against null only when assertions are enabled; otherwise a null provider is
     * stored and throws a NullPointerException at its first use in newInstance().
     */
    public WithdrawalListModelFactory(MembersInjector<WithdrawalListModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public WithdrawalListModel get() {
        return newInstance();
    }

    /**
     * Static counterpart of the constructor, returning the factory typed as its interface.
     */
    public static Factory<WithdrawalListModel> create(MembersInjector<WithdrawalListModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WithdrawalListModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public WithdrawalListModel newInstance() {
        // Member injection runs after the constructor, on the model it produced, and its return
        // value is passed back to the caller.
        return MembersInjectors.injectMembers(membersInjector, new WithdrawalListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
