/*
 * Builds ReplyFriendsActivity's presenter eagerly. The constructor makes a FriendReplyModel right
 * away from the AppComponent's repository manager, Gson and application, and pairs it with the
 * view supplied to the builder. There is no module: the view is set directly on the builder, and
 * build() checks the view before the AppComponent. Every inject call hands over that same
 * presenter.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.component.ReplyFriendsActivityInjector;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.FriendReplyModelFactory;
import com.dalsalor.guardian.mvp.presenter.ReplyFriendsPresenter;
import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Dagger component of ReplyFriendsActivity: FriendReplyModel as FriendDefaultGameContract's model
 * and the activity as its view.
 */
public final class DaggerReplyFriendsComponent implements ReplyFriendsActivityInjector {
    /**
     * Created in the constructor, so building the component already builds the model and
     * presenter.
     */
    private final ReplyFriendsPresenter presenter;

    private DaggerReplyFriendsComponent(Builder builder) {
        AppComponent app = builder.appComponent;
        // The factory's get() is called immediately, unlike the lazy providers in the other
        // components.
        presenter = new ReplyFriendsPresenter(FriendReplyModelFactory.create(MembersInjectors.noOp(),
                app::repositoryManager, app::gson, app::application).get(), builder.view);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ReplyFriendsActivity activity) {
        // The lambda always returns the one presenter built in the constructor.
        BaseActivity_MembersInjector.injectMPresenter(activity, () -> presenter);
    }

    public static final class Builder {
        private FriendDefaultGameContract.FriendDefaultGameView view;
        private AppComponent appComponent;

        private Builder() {
        }

        public ReplyFriendsActivityInjector build() {
            // Checked before the AppComponent; the message is the fixed text "view must be set",
            // not a class name.
            if (view == null) {
                throw new IllegalStateException("view must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerReplyFriendsComponent(this);
        }

        public Builder view(FriendDefaultGameContract.FriendDefaultGameView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
