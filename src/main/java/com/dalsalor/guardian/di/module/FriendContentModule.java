package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.MyFriendContract;
import com.dalsalor.guardian.mvp.model.ForumModel3;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the my-posts tabs (MyFriendAllContentFragment and its siblings) as the view and ForumModel3 as the model of MyFriendContract.
 */
@Module
public class FriendContentModule {
    private MyFriendContract.View2 view;

    /**
     * Each fragment passes itself, so one module instance serves exactly one view. The view is
     * stored without a null check.
     */
    public FriendContentModule(MyFriendContract.View2 view) {
        this.view = view;
    }

    @Provides
    public MyFriendContract.View2 provideView() {
        return view;
    }

    @Provides
    public MyFriendContract.Model provideModel(ForumModel3 model) {
        return model;
    }
}
