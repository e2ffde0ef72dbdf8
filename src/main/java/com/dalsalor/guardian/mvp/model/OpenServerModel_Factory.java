package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import dagger.internal.MembersInjectors;

/**
 * Factory for OpenServerModel. It keeps the providers and builds a new model each time it is
 * asked.
 */
public final class OpenServerModel_Factory implements dagger.internal.b_2 {
    private final dagger.a_2<OpenServerModel> membersInjector;
    private final javax.a.a_2<com.jess.arms.c.f> appManagerProvider;
    private final javax.a.a_2<com.google.gson.d> gsonProvider;
    private final javax.a.a_2<Application> applicationProvider;

    public OpenServerModel_Factory(
            dagger.a_2<OpenServerModel> membersInjector,
            javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
            javax.a.a_2<com.google.gson.d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        // These only run with assertions enabled. Without them, a null provider surfaces as an
        // exception when an instance is first built.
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
        return provideInstance();
    }

    /**
     * Fetches all three dependencies now, constructs the model, and then injects members into it.
     * That order means fields set by injection are not yet set inside the constructor.
     */
    public OpenServerModel provideInstance() {
        return MembersInjectors.a(
                membersInjector,
                new OpenServerModel(appManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static dagger.internal.b_2<OpenServerModel> create(
            dagger.a_2<OpenServerModel> membersInjector,
            javax.a.a_2<com.jess.arms.c.f> appManagerProvider,
            javax.a.a_2<com.google.gson.d> gsonProvider,
            javax.a.a_2<Application> applicationProvider) {
        return new OpenServerModel_Factory(membersInjector, appManagerProvider, gsonProvider, applicationProvider);
    }
}
