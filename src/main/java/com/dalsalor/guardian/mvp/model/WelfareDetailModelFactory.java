/*
 * Creates WelfareDetailModel objects. get() hands off to newInstance(), which builds the model
 * from the current repository manager, Gson and Application provider values, runs the members
 * injector on it and returns the injected model. No instance is kept, so repeated calls give
 * distinct models.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelfareDetailModelFactory implements Factory<WelfareDetailModel> {
    private final MembersInjector<WelfareDetailModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The asserts do nothing unless assertions are enabled; a null provider accepted here throws a
     * NullPointerException the first time newInstance() calls it.
     */
    public WelfareDetailModelFactory(MembersInjector<WelfareDetailModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public WelfareDetailModel get() {
        return newInstance();
    }

    /**
     * Static method doing exactly what the constructor does, typed as Factory<WelfareDetailModel>.
     */
    public static Factory<WelfareDetailModel> create(MembersInjector<WelfareDetailModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WelfareDetailModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public WelfareDetailModel newInstance() {
        // Provider values are fetched fresh on every call, in constructor order: repository
        // manager, Gson, Application.
        return MembersInjectors.injectMembers(membersInjector, new WelfareDetailModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
