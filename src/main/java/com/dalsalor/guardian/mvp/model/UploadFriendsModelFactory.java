/*
 * Exposes only a static create that returns a Factory lambda; each get() on it reads the three
 * providers, builds a new UploadFriendsModel and returns it after member injection. The private
 * constructor prevents instances, and no null checks are made.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds an UploadFriendsModel from the providers.
 */
public final class UploadFriendsModelFactory {
    private UploadFriendsModelFactory() {
    }

    public static Factory<UploadFriendsModel> create(MembersInjector<UploadFriendsModel> membersInjector,
                                                     Provider<IRepositoryManager> repositoryManager,
                                                     Provider<Gson> gson, Provider<Application> application) {
        return () -> MembersInjectors.injectMembers(membersInjector,
                new UploadFriendsModel(repositoryManager.get(), gson.get(), application.get()));
    }
}
