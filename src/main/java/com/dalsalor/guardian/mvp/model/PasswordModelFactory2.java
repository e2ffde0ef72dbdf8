/*
 * Creates PasswordModel2 instances on demand. get() delegates to newInstance(), which reads the
 * repository manager, Gson and Application providers, constructs the model, and passes it through
 * the members injector. Each call produces a new object, and the factory keeps no instance.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PasswordModelFactory2 implements Factory<PasswordModel2> {
    private final MembersInjector<PasswordModel2> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * The assert checks run only with assertions enabled, so without them a null provider surfaces
     * later as a NullPointerException inside newInstance().
     */
    public PasswordModelFactory2(MembersInjector<PasswordModel2> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public PasswordModel2 get() {
        return newInstance();
    }

    /**
     * Same effect as the constructor, exposed as a static method that returns the Factory
     * interface type.
     */
    public static Factory<PasswordModel2> create(MembersInjector<PasswordModel2> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PasswordModelFactory2(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public PasswordModel2 newInstance() {
        // Members are injected after construction, so the constructor sees only its three
        // arguments.
        return MembersInjectors.injectMembers(membersInjector, new PasswordModel2(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
