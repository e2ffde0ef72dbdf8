/*
 * Creates one ClassifyPresenter per component for a ClassifyActivity from an UpdateModule and an
 * AppComponent. initialize caches a CommonModel and lets the module turn it into the model the
 * presenter factory takes. It caches the module's view, then caches the presenter built from these
 * and the app component's services. inject hands that cached provider to the activity's base-class
 * injector.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.di.module.UpdateModelProvideFactory;
import com.dalsalor.guardian.di.module.UpdateModule;
import com.dalsalor.guardian.di.module.UpdateViewProvideFactory;
import com.dalsalor.guardian.mvp.model.CommonModel;
import com.dalsalor.guardian.mvp.model.CommonModelFactory;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenter;
import com.dalsalor.guardian.mvp.presenter.ClassifyPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ClassifyActivity to one ClassifyPresenter built on CommonModel, as DaggerClassifyComponent
 * does for ClassifyFragment; the app-level objects come from the AppComponent set on the builder.
 */
public final class DaggerClassifyActivityComponent implements ClassifyActivityInjector {
    /**
     * Written only in initialize; DoubleCheck returns the same presenter on every get().
     */
    private Provider<ClassifyPresenter> presenterProvider;

    private DaggerClassifyActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // The app getters go in as method references, so they are called only when a provider's
        // get() runs, and their results are not checked for null.
        Provider<CommonModel> modelProvider = DoubleCheck.provider(CommonModelFactory.create(
                MembersInjectors.<CommonModel>noOp(), app::repositoryManager, app::gson, app::application));
        // Both module factories are wrapped in DoubleCheck, so each factory's get() runs at most
        // once per component and the presenter sees a single model and view.
        this.presenterProvider = DoubleCheck.provider(ClassifyPresenterFactory.create(
                MembersInjectors.<ClassifyPresenter>noOp(),
                DoubleCheck.provider(UpdateModelProvideFactory.create(builder.classifyModule, modelProvider)),
                DoubleCheck.provider(UpdateViewProvideFactory.create(builder.classifyModule)),
                app::rxErrorHandler, app::application, app::imageLoader, app::appManager));
    }

    @Override
    public void inject(ClassifyActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider);
    }

    public static final class Builder {
        private UpdateModule classifyModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Returns the interface type. classifyModule is checked before appComponent, so with
         * neither set the UpdateModule message is thrown.
         */
        public ClassifyActivityInjector build() {
            if (classifyModule == null) {
                throw new IllegalStateException(UpdateModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerClassifyActivityComponent(this);
        }

        /**
         * Null is rejected here at once, which leaves build() to catch only a setter that was
         * never called.
         */
        public Builder setClassifyModule(UpdateModule classifyModule) {
            this.classifyModule = Preconditions.checkNotNull(classifyModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
