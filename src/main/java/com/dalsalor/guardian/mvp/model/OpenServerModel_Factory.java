/*
 * Creates OpenServerModel instances for Dagger. provideInstance reads one value from each of the
 * repository-manager, Gson and Application providers, passes them to the OpenServerModel
 * constructor, and then hands the new model to the members injector. The static create method and
 * the constructor accept the same four dependencies in the same order.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

public final class OpenServerModel_Factory implements dagger.internal.Factory {
    private final dagger.MembersInjector<OpenServerModel> membersInjector;
    private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public OpenServerModel_Factory(
            dagger.MembersInjector<OpenServerModel> membersInjector,
            javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            javax.inject.Provider<com.google.gson.Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        // The null checks are assert statements, so they run only when assertions are enabled;
        // without them a null provider surfaces later, when provideInstance calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // get returns Object because the class implements the raw Factory, and each call builds a
        // new OpenServerModel.
        return provideInstance();
    }

    public OpenServerModel provideInstance() {
        // The providers are asked on every call, so the model receives their current values, and
        // member injection follows construction.
        return MembersInjectors.injectMembers(
                membersInjector,
                new OpenServerModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static dagger.internal.Factory<OpenServerModel> create(
            dagger.MembersInjector<OpenServerModel> membersInjector,
            javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
            javax.inject.Provider<com.google.gson.Gson> gsonProvider,
            javax.inject.Provider<Application> applicationProvider) {
        // This is the same as calling the constructor directly, but the result is typed as a
        // Factory of OpenServerModel.
        return new OpenServerModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
    }
}
