/*
 * Runs two phone-based requests for its view. One sends a verification code to a phone number. The
 * other submits a new password along with that phone number and code. Each public method checks
 * its inputs in a fixed order and stops at the first failure, showing one error on the view and
 * making no request. Once the checks pass, the model's request runs on the RxJava io scheduler and
 * its result is delivered on the Android main thread. There a result code of 0 counts as success,
 * and any other code shows the server's own message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.guardian.app.utils.ValidatorUtils;
import com.dalsalor.guardian.mvp.contract.ForumPostContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class BindPhonePresenter
  extends com.jess.arms.mvp.BasePresenter<ForumPostContract.ForumPostModel, ForumPostContract.ForumPostView>
{
  /**
   * The constructor sets these four references and onDestroy sets them back to null; the request
   * methods do not read them.
   */
  private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
  private com.jess.arms.integration.AppManager appManager;
  private ImageLoader imageLoader;
  private Application application;
  
  public BindPhonePresenter(ForumPostContract.ForumPostModel model, ForumPostContract.ForumPostView view, me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager)
  {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }
  
  /**
   * The empty check comes before the mobile-number check so each case gets its own message. An
   * empty string gets "phone number cannot be empty". A non-empty string that
   * ValidatorUtils.isMobileNumber rejects gets "invalid number, please re-enter".
   */
  public void sendVerificationCode(String phone)
  {
    if (TextUtils.isEmpty(phone))
    {
      mRootView.showForumPostError("电话号码不能为空");
      return;
    }
    if (!ValidatorUtils.isMobileNumber(phone))
    {
      mRootView.showForumPostError("非法号码，请重新输入");
      return;
    }
    // The request is subscribed on the io scheduler so the network call stays off the UI thread.
    // observeOn(mainThread) makes both consumers below touch the view on the UI thread.
    mModel.loadForumPost(phone).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>()
    {
      @Override
      public void accept(BaseResult result)
        throws Exception
      {
        // On code 0 the view's progress is hidden and a "code sent" message is shown. Any other
        // code passes result.getMsg() straight to showForumPostError.
        if (result.getCode() == 0)
        {
          BindPhonePresenter.this.mRootView.hideForumPostProgress();
          BindPhonePresenter.this.mRootView.showMessage("发送验证码成功");
          return;
        }
        BindPhonePresenter.this.mRootView.showForumPostError(result.getMsg());
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public void accept(Throwable throwable)
        throws Exception
      {
        // A failed stream is treated as a network error. The view is only called if mRootView is
        // still non-null, since the view may already be detached when the error arrives.
        throwable.printStackTrace();
        if (BindPhonePresenter.this.mRootView != null) {
          BindPhonePresenter.this.mRootView.showForumPostError("网络异常");
        }
      }
    });
  }
  
  /**
   * The checks run in order: userId, password, confirmPassword, equality, phone, verificationCode.
   * Only the first failure is reported. For example, password "12345" stops at the length check.
   * The pair "123456" / "123457" passes both length checks and stops at the equality check.
   */
  public void changePayPwd(String userId, String password, String confirmPassword, String phone, String verificationCode)
  {
    if (TextUtils.isEmpty(userId))
    {
      mRootView.showForumPostError("获取用户ID失败");
      return;
    }
    if ((TextUtils.isEmpty(password)) || (password.length() < 6))
    {
      mRootView.showForumPostError("请输入6-16位新密码");
      return;
    }
    if ((TextUtils.isEmpty(confirmPassword)) || (confirmPassword.length() < 6))
    {
      mRootView.showForumPostError("请输入6-16位新密码");
      return;
    }
    // Both strings have already passed the emptiness and length checks, so equals here never sees
    // null.
    if (!password.equals(confirmPassword))
    {
      mRootView.showForumPostError("输入的新密码不一致");
      return;
    }
    if (TextUtils.isEmpty(phone))
    {
      mRootView.showForumPostError("电话号码不能为空");
      return;
    }
    if (TextUtils.isEmpty(verificationCode))
    {
      mRootView.showForumPostError("验证码不能为空");
      return;
    }
    // the password is sent RSA-encrypted with the server's public key
    mModel.submitForumPost(userId, Rsa.encrypt(password, Constant.key), phone, verificationCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>()
    {
      @Override
      public void accept(BaseResult result)
        throws Exception
      {
        // On code 0 the view is told to finish through finishForumPost; otherwise the server's
        // message is shown as an error.
        if (result.getCode() == 0)
        {
          BindPhonePresenter.this.mRootView.finishForumPost();
          return;
        }
        BindPhonePresenter.this.mRootView.showForumPostError(result.getMsg());
      }
    }, new Consumer<Throwable>()
    {
      @Override
      public void accept(Throwable throwable)
        throws Exception
      {
        // This handler mirrors the one in sendVerificationCode: it prints the stack trace and
        // shows a network error only while the view is attached.
        throwable.printStackTrace();
        if (BindPhonePresenter.this.mRootView != null) {
          BindPhonePresenter.this.mRootView.showForumPostError("网络异常");
        }
      }
    });
  }
  
  /**
   * super.onDestroy() runs first, then the four references are cleared so this presenter no longer
   * holds them.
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
