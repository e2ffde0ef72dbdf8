/*
 * Builds a cached chain of providers that ends in one SettingsPresenter per component and hands it
 * to a ChargeFragment. Builder collects a DownloadModule and an AppComponent, and build() checks
 * both before the constructor runs initialize. initialize turns the app component's getters into
 * providers and wraps a UserModel in the module's model contract. It takes the view contract from
 * the module and feeds all of these to the presenter factory. inject then passes the presenter
 * provider to the fragment's base-class injector, so build() must come before any inject call.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.DownloadModule;
import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.dalsalor.guardian.mvp.model.UserModel;
import com.dalsalor.guardian.mvp.model.UserModelFactory;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenter;
import com.dalsalor.guardian.mvp.presenter.SettingsPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component that wires one ChargeFragment to a SettingsPresenter. The model and view come from a
 * DownloadModule, the rest from the app component; build() needs both.
 */
public final class ChargeComponent implements ChargeFragmentInjector {
    /**
     * Message for the NullPointerException that checkNotNull throws when an app component getter
     * returns null.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Set once in initialize; DoubleCheck makes every get() return the same presenter for the life
     * of this component.
     */
    private Provider<SettingsPresenter> presenter;

    private ChargeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order; the model and presenter are cached per component.
    private void initialize(Builder builder) {
        // Held in final locals so the lambdas below can capture them. Nothing is read from app
        // here: each lambda calls app only when its get() runs.
        final AppComponent app = builder.appComponent;
        final DownloadModule module = builder.module;

        // These six providers are not cached. Each get() calls the app component again and checks
        // the result again.
        Provider<IRepositoryManager> repositoryManager =
                () -> Preconditions.checkNotNull(app.repositoryManager(), NON_NULL);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NON_NULL);
        Provider<Application> application =
                () -> Preconditions.checkNotNull(app.application(), NON_NULL);
        Provider<RxErrorHandler> errorHandler =
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NON_NULL);
        Provider<ImageLoader> imageLoader =
                () -> Preconditions.checkNotNull(app.imageLoader(), NON_NULL);
        Provider<AppManager> appManager =
                () -> Preconditions.checkNotNull(app.appManager(), NON_NULL);

        // The module receives the UserModel through model.get(), so the module's model contract
        // always wraps the single cached UserModel.
        final Provider<UserModel> model = DoubleCheck.provider(UserModelFactory.create(
                MembersInjectors.<UserModel>noOp(), repositoryManager, gson, application));
        Provider<SpareContract.SpareModel> modelContract =
                DoubleCheck.provider(() -> module.provideModel(model.get()));
        // A method reference to a no-argument method works as a Provider; DoubleCheck keeps the
        // first view it returns.
        Provider<SpareContract.SpareView> viewContract =
                DoubleCheck.provider(module::provideView);

        this.presenter = DoubleCheck.provider(SettingsPresenterFactory.create(
                MembersInjectors.<SettingsPresenter>noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    }

    // Sets the presenter field declared on BaseFragment; ChargeFragment has no injected fields of
    // its own.
    @Override
    public void inject(ChargeFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        private DownloadModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException for whichever of module or appComponent is still unset.
         */
        public ChargeComponent build() {
            // The module is checked first, so with neither field set the message names
            // DownloadModule.
            if (module == null) {
                throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargeComponent(this);
        }

        /**
         * checkNotNull throws at once on null, so build() only has to catch a setter that was
         * never called.
         */
        public Builder view(DownloadModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the app component; the providers are created later, when build() runs the
         * constructor.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
