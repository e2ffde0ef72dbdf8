/*
 * Supplies HomeContract.Model for injection. Each get() takes a HomeModel2 from the provider and
 * passes it through HomeModule.provideModel, which returns it unchanged.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the HomeModel2 from the provider to the module and returns it as the contract model.
 */
public final class HomeServiceFactory implements Factory<HomeContract.Model> {
    private final HomeModule module;

    private final Provider<HomeModel2> modelProvider;

    public HomeServiceFactory(HomeModule module, Provider<HomeModel2> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HomeContract.Model get() {
        // Throws NullPointerException with this message only if the provider yields null. Whether
        // calls share one model follows the HomeModel2 binding's scope.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<HomeContract.Model> create(HomeModule module, Provider<HomeModel2> modelProvider) {
        return new HomeServiceFactory(module, modelProvider);
    }
}
