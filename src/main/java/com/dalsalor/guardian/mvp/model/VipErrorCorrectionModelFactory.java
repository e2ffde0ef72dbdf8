/*
 * Supplies VipErrorCorrectionModel instances. Calling get() runs newInstance(), which reads one
 * value from each of the repository manager, Gson and Application providers, builds the model and
 * passes it through the members injector before returning it. Because no instance is stored, every
 * call creates a separate model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VipErrorCorrectionModelFactory implements Factory<VipErrorCorrectionModel> {
    private final MembersInjector<VipErrorCorrectionModel> membersInjector;
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Assert statements check the arguments only with assertions enabled; otherwise nulls are
     * stored, and a null provider throws at its first get() call inside newInstance().
     */
    public VipErrorCorrectionModelFactory(MembersInjector<VipErrorCorrectionModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
    public VipErrorCorrectionModel get() {
        return newInstance();
    }

    /**
     * Static alternative to the constructor, returning the factory by its interface type.
     */
    public static Factory<VipErrorCorrectionModel> create(MembersInjector<VipErrorCorrectionModel> membersInjector, Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new VipErrorCorrectionModelFactory(membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public VipErrorCorrectionModel newInstance() {
        // Construction comes before member injection, so injected members are unavailable inside
        // the constructor.
        return MembersInjectors.injectMembers(membersInjector, new VipErrorCorrectionModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }
}
