/*
 * Builds the graph behind the my-posts fragments on demand. The builder collects a
 * FriendContentModule and an AppComponent, and build() fails fast if either is absent. The
 * constructor only chains providers: the first presenter request makes ForumModel3 from the
 * AppComponent's repository manager, Gson and application and routes it through the module. It
 * then builds one FriendContentPresenter from that model, the module's view and four app services.
 * Injection goes through BaseFragment's injector, so it accepts the base fragment type and any
 * subclass.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.component.MyFriendAllContentComponent;
import com.dalsalor.guardian.di.module.FriendContentModule;
import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.ForumModelFactory3;
import com.dalsalor.guardian.mvp.presenter.FriendContentPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendAllContentFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of the my-posts tabs (MyFriendAllContentFragment and its subclasses):
 * ForumModel3 as MyFriendContract.Model, the module's view, and one FriendContentPresenter per
 * component.
 */
public final class DaggerFriendContentComponent implements MyFriendAllContentComponent {
    /**
     * Caches its first result, so one FriendContentPresenter serves every fragment injected by
     * this component.
     */
    private final Provider<FriendContentPresenter> presenter;

    private DaggerFriendContentComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        Provider<Application> application = app::application;
        Provider<RxErrorHandler> errorHandler = app::rxErrorHandler;
        Provider<ImageLoader> imageLoader = app::imageLoader;
        Provider<AppManager> appManager = app::appManager;
        // Memoized. The module is read from the builder when the lambda first runs, not when the
        // constructor runs.
        Provider<MyFriendContract.Model> model = DoubleCheck.provider(() -> builder.module.provideModel(
                ForumModelFactory3.create(MembersInjectors.noOp(),
                        app::repositoryManager, app::gson, application).get()));
        Provider<MyFriendContract.View2> view = builder.module::provideView;
        // Java evaluates arguments left to right, so the model is built before the view is fetched
        // and before the app services are read.
        this.presenter = DoubleCheck.provider(() -> new FriendContentPresenter(model.get(), view.get(),
                errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFriendAllContentFragment fragment) {
        // Passes the memoized provider to BaseFragment's injector, so any presenter the fragment
        // obtains from it is this component's single instance.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        private FriendContentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerFriendContentComponent build() {
            // Checked in order: with both missing, the exception names FriendContentModule.
            if (module == null) {
                throw new IllegalStateException(FriendContentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFriendContentComponent(this);
        }

        public Builder friendContentModule(FriendContentModule module) {
            // Null is rejected here rather than at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
