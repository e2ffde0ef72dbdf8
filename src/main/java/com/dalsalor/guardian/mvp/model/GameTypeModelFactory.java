/*
 * Dagger factory that turns three providers and a members injector into new GameTypeModel
 * instances. Each get() constructs one model from the current provider values and injects into it
 * before returning it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GameTypeModelFactory implements Factory<GameTypeModel> {
    private final MembersInjector<GameTypeModel> membersInjector;
    /**
     * Supplies the IRepositoryManager used as GameTypeModel's first constructor argument.
     */
    private final Provider<IRepositoryManager> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GameTypeModelFactory(
            MembersInjector<GameTypeModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These asserts only check for null when assertions are enabled at runtime; otherwise a
        // null shows up later as a NullPointerException inside newInstance.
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
    public GameTypeModel get() {
        return newInstance();
    }

    /**
     * Nothing is cached, so repeated calls yield separate models, each injected once after
     * construction.
     */
    public GameTypeModel newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new GameTypeModel(
                        contextProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    /**
     * Static creator equivalent to calling the constructor.
     */
    public static Factory<GameTypeModel> create(
            MembersInjector<GameTypeModel> membersInjector,
            Provider<IRepositoryManager> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new GameTypeModelFactory(
                membersInjector, contextProvider, gsonProvider, applicationProvider);
    }
}
