/*
 * A presenter with no request methods of its own. It passes the model and view to its base class
 * and keeps four framework references that it clears in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.jess.arms.widget.imageloader.ImageLoader;

public class SettingsPresenter
  extends com.jess.arms.mvp.BasePresenter<SpareContract.SpareModel, SpareContract.SpareView>
{
  private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
  private com.jess.arms.integration.AppManager appManager;
  private ImageLoader imageLoader;
  private Application application;
  
  public SettingsPresenter(SpareContract.SpareModel model, SpareContract.SpareView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager)
  {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }
  
  /**
   * Base-class teardown runs first, then the four stored references are set to null.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    application = null;
  }
}
