/*
 * Builds a cached chain of providers that ends in one GiftPresenter per component and injects it
 * into a MyGiftActivity. Builder gathers a MyGiftModule and an AppComponent, and build() checks
 * both before initialize runs. initialize wraps the app component's getters in null-checked
 * providers and turns a cached GameGiftModel into the module's model contract. It takes the
 * module's view and passes everything to the presenter factory. inject uses the activity's own
 * members injector, so build() must run first.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyGiftModule;
import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.GameGiftModel;
import com.dalsalor.guardian.mvp.model.GameGiftModelFactory;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter;
import com.dalsalor.guardian.mvp.presenter.GiftPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGiftActivityMembersInjector;
import com.google.gson.Gson;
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
 * Component that wires one MyGiftActivity to a GiftPresenter. The model and view come from a MyGiftModule, the
 * rest from the app component; build() needs both.
 */
public final class DaggerMyGiftComponent implements MyGiftComponent2 {
    /**
     * Message for the NullPointerException that checkNotNull throws when an app component getter
     * returns null.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Set once in initialize; DoubleCheck makes every get() return the same GiftPresenter.
     */
    private Provider<GiftPresenter> presenter;

    private DaggerMyGiftComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order; the model and presenter are cached per component.
    private void initialize(Builder builder) {
        // Captured by the lambdas below. app is not called here, only later inside each provider's
        // get().
        final AppComponent app = builder.appComponent;
        final MyGiftModule module = builder.module;

        // Not cached: every get() calls the app component again and checks the result for null.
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

        // One GameGiftModel per component; the model-contract lambda reads it through get().
        final Provider<GameGiftModel> model = DoubleCheck.provider(GameGiftModelFactory.create(
                MembersInjectors.<GameGiftModel>noOp(), repositoryManager, gson, application));
        // provideModel runs on first get() only, and DoubleCheck returns that result afterwards.
        Provider<MyGiftContract.Model> modelContract =
                DoubleCheck.provider(() -> module.provideModel(model.get()));
        // DoubleCheck keeps the first view returned by the module's no-argument provideView.
        Provider<MyGiftContract.View2> viewContract =
                DoubleCheck.provider(module::provideView);

        this.presenter = DoubleCheck.provider(GiftPresenter_Factory.create(
                MembersInjectors.<GiftPresenter>noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    }

    @Override
    public void inject(MyGiftActivity activity) {
        // A new MyGiftActivityMembersInjector is made on each call, but every one receives this
        // component's cached presenter provider.
        MyGiftActivityMembersInjector.create(presenter).injectMembers(activity);
    }

    public static final class Builder {
        private MyGiftModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException for whichever of module or appComponent is still unset.
         */
        public DaggerMyGiftComponent build() {
            // The module is checked first, so with neither field set the MyGiftModule message is
            // thrown.
            if (module == null) {
                throw new IllegalStateException(MyGiftModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyGiftComponent(this);
        }

        /**
         * Null throws here at once, leaving build() to catch only a setter that was never called.
         */
        public Builder module(MyGiftModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
