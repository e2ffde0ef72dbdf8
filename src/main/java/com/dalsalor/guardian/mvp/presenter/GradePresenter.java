package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class GradePresenter extends com.jess.arms.d.b_2<MyGradeContract.Model, MyGradeContract.View2> {
    private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.c.c appManager;
    
    public GradePresenter(MyGradeContract.Model model, MyGradeContract.View2 rootView, me.jessyan.rxerrorhandler.a.a_2 handler, Application application, ImageLoader imageLoader,
        com.jess.arms.c.c manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = manager;
    }
    
    /**
     * 请求等级
     */
    public void loadGrade(String userId, String platform) {
        ((MyGradeContract.Model) c_3).getMyGrade(userId, "1", platform).subscribeOn(io.reactivex.e.a_2.b()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyGradeResult>() {
            @Override
            public void accept(MyGradeResult myGradeResult) throws Exception {
                // On a non-zero code the data field is turned into a string and shown as the error
                // text; "" + ... turns a null into "null".
                if (myGradeResult.getCode() == 0) {
                    ((MyGradeContract.View2) d).showGrade(myGradeResult.getData());
                } else {
                    ((MyGradeContract.View2) d).showError("" + myGradeResult.getData());
                }
            }
        }, new Consumer<Throwable>() {
            // On failure the view is asked to show loading, and only while it is attached.
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (d != null) {
                    ((MyGradeContract.View2) d).showLoading();
                }
            }
        });
    }
    
    /**
     * Releases the extra references after the base class teardown.
     */
    @Override
    public void a() {
        super.a();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
