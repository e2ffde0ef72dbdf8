package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SpareContract;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 * Presenter for settings. It holds the injected collaborators, has no actions of its own, and
 * exists for wiring and teardown.
 */
public class SettingsPresenter
  extends com.jess.arms.d.b_2<SpareContract.SpareModel, SpareContract.SpareView>
{
  private me.jessyan.rxerrorhandler.a.a_2 errorHandler;
  private com.jess.arms.c.c appManager;
  private ImageLoader imageLoader;
  private Application application;
  
  public SettingsPresenter(SpareContract.SpareModel model, SpareContract.SpareView view, me.jessyan.rxerrorhandler.a.a_2 errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.c.c appManager)
  {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }
  
  /**
   * Parent teardown runs first, then the references are cleared so the presenter does not keep
   * them alive.
   */
  @Override
  public void a()
  {
    super.a();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    application = null;
  }
}
