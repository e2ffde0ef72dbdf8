/*
 * Binds the SearchHotView passed to its constructor and an injected SearchModel, typed as
 * SearchHotModel, for Dagger; both provides methods are public, so code outside this package can
 * call them directly.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchHotContract;
import com.dalsalor.guardian.mvp.model.SearchModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies SearchHotCommentActivity as the view and SearchModel as the model of SearchHotContract.
 */
@Module
public class SearchHotModule {
    /**
     * Not checked for null; whatever is passed is returned by provideView.
     */
    private SearchHotContract.SearchHotView view;

    public SearchHotModule(SearchHotContract.SearchHotView view) {
        this.view = view;
    }

    @Provides
    public SearchHotContract.SearchHotView provideView() {
        return this.view;
    }

    @Provides
    public SearchHotContract.SearchHotModel provideModel(SearchModel model) {
        return model;
    }
}
