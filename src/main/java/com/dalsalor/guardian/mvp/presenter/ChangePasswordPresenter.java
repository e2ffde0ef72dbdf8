/*
 * Validates a password-change form and, if every check passes, sends the encrypted passwords
 * through the model and reports the outcome to its view. Validation runs top to bottom and returns
 * at the first failure with a message through showActionResult. The checks run in this order:
 * non-empty user id, minimum lengths, the old password against the stored digest, new-password
 * confirmation, and old differing from new. The request runs on the io scheduler with results on
 * the Android main thread. Code 0 finishes the view, and any other code or failure shows a
 * message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.PasswordDigest;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ChangePasswordPresenter
  extends com.jess.arms.mvp.BasePresenter<ActionContract.ActionModel, ActionContract.ActionView>
{
  private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
  private com.jess.arms.integration.AppManager appManager;
  private ImageLoader imageLoader;
  private Application application;
  
  public ChangePasswordPresenter(ActionContract.ActionModel model, ActionContract.ActionView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager)
  {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }
  
  /**
   * currentPassword is the stored digest of the password (PasswordDigest) that oldPassword is
   * checked against; if it is null, the check throws NullPointerException once the length checks pass.
   */
  public void changePassword(String userId, String currentPassword, String oldPassword, String newPassword, String confirmPassword)
  {
    // userId only has to be non-empty; each of the three password fields must be non-null with
    // length at least 6. These length checks come before PasswordDigest.matches, so oldPassword is
    // never null or shorter than 6 when it is compared.
    if (TextUtils.isEmpty(userId))
    {
      mRootView.showActionResult("获取用户ID失败");
      return;
    }
    if ((TextUtils.isEmpty(oldPassword)) || (oldPassword.length() < 6))
    {
      mRootView.showActionResult("请输入6-16位旧密码");
      return;
    }
    if ((TextUtils.isEmpty(newPassword)) || (newPassword.length() < 6))
    {
      mRootView.showActionResult("请输入6-16位新密码");
      return;
    }
    if ((TextUtils.isEmpty(confirmPassword)) || (confirmPassword.length() < 6))
    {
      mRootView.showActionResult("请输入6-16位新密码");
      return;
    }
    if (!PasswordDigest.matches(currentPassword, oldPassword))
    {
      mRootView.showActionResult("输入的旧密码不一致");
      return;
    }
    // Example: new "abc1234" with confirm "abc1235" passes every length check and the digest
    // check, and is rejected here.
    if (!newPassword.equals(confirmPassword))
    {
      mRootView.showActionResult("输入的新密码不一致");
      return;
    }
    // Runs last among the checks: old "abc123" with new and confirm both "abc123" gets through the
    // equality check and is rejected here as unchanged.
    if (oldPassword.equals(newPassword))
    {
      mRootView.showActionResult("新密码不能与旧密码相同");
      return;
    }
    // both passwords are sent RSA-encrypted with the server's public key
    mModel.submitAction(Rsa.encrypt(oldPassword, Constant.key), Rsa.encrypt(newPassword, Constant.key), Rsa.encrypt(confirmPassword, Constant.key)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>()
    {
      @Override
      public void accept(BaseResult result)
        throws Exception
      {
        // Code 0 ends the screen through finishAction; any other code shows the server's message
        // through showActionResult.
        if (result.getCode() == 0)
        {
          ChangePasswordPresenter.this.mRootView.finishAction();
          return;
        }
        ChangePasswordPresenter.this.mRootView.showActionResult(result.getMsg());
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public void accept(Throwable throwable)
        throws Exception
      {
        // Prints the stack trace and shows a network error, skipping the view call if mRootView
        // has already been cleared.
        throwable.printStackTrace();
        if (ChangePasswordPresenter.this.mRootView != null) {
          ChangePasswordPresenter.this.mRootView.showActionResult("网络异常");
        }
      }
    });
  }
  
  /**
   * super.onDestroy() is called before the presenter's own references are cleared.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    errorHandler = null;
    appManager = null;
    imageLoader = null;
    application = null;
  }
}
