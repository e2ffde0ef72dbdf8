/*
 * Builds a cached chain of providers that ends in one GradePresenter per component and injects it
 * into a MyGradeActivity. Builder gathers a MyGradeModule and an AppComponent; build() checks both
 * and the constructor runs initialize. initialize wraps the app component's getters in
 * null-checked providers and passes a cached VipInfoModel through the module for the model
 * contract. It caches the module's view and feeds all of them to the presenter factory. inject
 * relies on the activity's own members injector and needs build() first.
 */
package com.dalsalor.guardian.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.MyGradeModule;
import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.VipInfoModel;
import com.dalsalor.guardian.mvp.model.VipInfoModelFactory;
import com.dalsalor.guardian.mvp.presenter.GradePresenter;
import com.dalsalor.guardian.mvp.presenter.GradePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyGradeActivityMembersInjector;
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
 * Component that wires one MyGradeActivity to a GradePresenter. The model and view come from a MyGradeModule, the
 * rest from the app component; build() needs both.
 */
public final class DaggerMyGradeComponent implements MyGradeComponent {
    /**
     * Message for the NullPointerException that checkNotNull throws when an app component getter
     * returns null.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Set once in initialize; DoubleCheck makes every get() return the same GradePresenter.
     */
    private Provider<GradePresenter> presenter;

    private DaggerMyGradeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order; the model and presenter are cached per component.
    private void initialize(Builder builder) {
        // Final locals so the lambdas can capture them; app is not called until a lambda's get()
        // runs.
        final AppComponent app = builder.appComponent;
        final MyGradeModule module = builder.module;

        // Not cached: each get() calls the app component again and repeats the null check.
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

        // Cached, so the model contract below always wraps the same VipInfoModel.
        final Provider<VipInfoModel> model = DoubleCheck.provider(VipInfoModelFactory.create(
                MembersInjectors.<VipInfoModel>noOp(), repositoryManager, gson, application));
        // The lambda delays provideModel to the first get(); DoubleCheck returns that result on
        // later calls.
        Provider<MyGradeContract.Model> modelContract =
                DoubleCheck.provider(() -> module.provideModel(model.get()));
        // A method reference to the no-argument provideView acts as the Provider; only its first
        // result is kept.
        Provider<MyGradeContract.View2> viewContract =
                DoubleCheck.provider(module::provideView);

        this.presenter = DoubleCheck.provider(GradePresenter_Factory.create(
                MembersInjectors.<GradePresenter>noOp(),
                modelContract,
                viewContract,
                errorHandler,
                application,
                imageLoader,
                appManager));
    }

    @Override
    public void inject(MyGradeActivity activity) {
        // Each call creates a new MyGradeActivityMembersInjector around the same cached presenter
        // provider.
        MyGradeActivityMembersInjector.create(presenter).injectMembers(activity);
    }

    public static final class Builder {
        private MyGradeModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException for whichever of module or appComponent is still unset.
         */
        public DaggerMyGradeComponent build() {
            // The module is checked first, so with neither field set the MyGradeModule message is
            // thrown.
            if (module == null) {
                throw new IllegalStateException(MyGradeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyGradeComponent(this);
        }

        /**
         * Null throws here immediately; build() only catches a setter that was never called.
         */
        public Builder module(MyGradeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
