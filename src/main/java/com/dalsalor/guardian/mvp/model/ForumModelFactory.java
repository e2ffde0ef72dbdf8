/*
 * Dagger factory for ForumModel. get() delegates to newInstance, which reads the repository
 * manager, Gson and Application from their providers, calls the ForumModel constructor and passes
 * the result through the members injector before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ForumModelFactory implements Factory<ForumModel> {
    private final MembersInjector<ForumModel> membersInjector;
    /**
     * Supplies the IRepositoryManager handed to ForumModel's first constructor parameter.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ForumModelFactory(
            MembersInjector<ForumModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Assertions are off unless enabled at runtime, so these checks may not run. A null here
        // would then fail only when newInstance dereferences it.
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
    public ForumModel get() {
        return newInstance();
    }

    public ForumModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ForumModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator returning the same factory typed as the Factory interface. It adds no
     * scoping, so each get() still yields a new ForumModel.
     */
    public static Factory<ForumModel> create(
            MembersInjector<ForumModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new ForumModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
