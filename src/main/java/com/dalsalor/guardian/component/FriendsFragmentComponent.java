/*
 * Builds a MyFriendsPagerPresenter eagerly, in the constructor that build() calls. The presenter
 * gets a SimpleModel over app component services, passed through a MyFriendsPagerModule, and the
 * module's view. inject hands the fragment's base-class injector a lambda that returns that one
 * presenter.
 */
package com.dalsalor.guardian.component;

import com.dalsalor.guardian.di.module.MyFriendsPagerModule;
import com.dalsalor.guardian.mvp.model.SimpleModel;
import com.dalsalor.guardian.mvp.presenter.MyFriendsPagerPresenter;
import com.dalsalor.guardian.mvp.ui.fragment.MyFriendsPagerFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger component of MyFriendsPagerFragment: a MyFriendsPagerPresenter over SimpleModel.
 */
public final class FriendsFragmentComponent implements MyFriendsPagerComponent {
    /**
     * Final and created once per component, so every inject call shares the same presenter.
     */
    private final MyFriendsPagerPresenter presenter;

    private FriendsFragmentComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        // The app getters and both module methods run here, during build(), not at injection. If
        // one of them throws, build() throws too.
        presenter = new MyFriendsPagerPresenter(
                builder.module.provideModel(new SimpleModel(app.repositoryManager(), app.gson(), app.application())),
                builder.module.provideView());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MyFriendsPagerFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, () -> presenter);
    }

    public static final class Builder {
        private MyFriendsPagerModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the app component; success returns the
         * MyFriendsPagerComponent interface.
         */
        public MyFriendsPagerComponent build() {
            if (module == null) {
                throw new IllegalStateException(MyFriendsPagerModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FriendsFragmentComponent(this);
        }

        /**
         * Stores the app component and throws at once on null; nothing is built until build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder myFriendsPagerModule(MyFriendsPagerModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
