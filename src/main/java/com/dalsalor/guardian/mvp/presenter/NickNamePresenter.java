package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.mvp.contract.CommandContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import org.simple.eventbus.EventBus;

/**
 * 修改昵称
 */

public class NickNamePresenter extends com.jess.arms.d.b_2<CommandContract.Model, CommandContract.View2> {

    private me.jessyan.rxerrorhandler.a.a_2 mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private com.jess.arms.c.c mAppManager;

    public NickNamePresenter(CommandContract.Model model, CommandContract.View2 rootView,
            me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader,
            com.jess.arms.c.c appManager) {
        super(model, rootView);
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Checks run in order: token, then an empty nickname, then length. Only the first failure
     * reaches the view.
     */
    public void updateNickName(String token, final String nickName) {
        if (TextUtils.isEmpty(token)) {
            d.a("获取用户id失败，请重新登录");
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            d.a("昵称不能为空");
            return;
        }

        // The limit counts Java chars, not visible characters. Five is the largest accepted
        // length; six chars are rejected.
        if (nickName.length() > 5) {
            d.a("昵称长度不能超过5个字符");
            return;
        }

        // token and nickName are sent as they are, with no trimming.
        c_3.submitAction(token, nickName)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new io.reactivex.b.f<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            // The local copy is changed only after the server accepts the name.
                            // When getUserData() returns null nothing is stored or posted, and the
                            // view does not get showLoading.
                            UserDataBean userDataBean = GuardianApplication.getUserData();
                            if (userDataBean != null) {
                                userDataBean.setNickname(nickName);
                                // The whole user object is stored again under the "user" key, in
                                // its toString() form.
                                SpUtils.putString(AppUtils2.getContext(), "user", userDataBean.toString());
                                // Subscribers of the "update_nick_name" tag get the new name as a
                                // plain String.
                                EventBus.getDefault().post(nickName, "update_nick_name");

                                d.showLoading();
                            }
                        } else {
                            d.showError("修改昵称失败");
                        }
                    }

                }, new io.reactivex.b.f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures are printed and shown. The local nickname is left
                        // unchanged.
                        throwable.printStackTrace();

                        if (d != null) {
                            d.showError("网络异常");
                        }
                    }
                });

    }

    @Override
    public void a() {
        super.a();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
