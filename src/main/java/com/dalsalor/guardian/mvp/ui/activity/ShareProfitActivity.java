/*
 * Runs the share-for-commission screen: it loads the share status and share link from the
 * presenter, shows the commission rates, and lets the user copy the link or share it to QQ, QZone,
 * WeChat or WeChat Moments through ShareSDK. Presenter callbacks put the link into mTvShowLink
 * (showShareResult) and mark it usable (hideShareLoading). showShareStatus picks between
 * placeholder text and asking for the rates, which then arrive in showShareProfit. Each share tap
 * sets shareType. The platform listener either sends that value to the presenter at once or stores
 * it in SharedPreferences under "ShareType", and onRestart sends and clears it. A PeriodicTimer
 * started in initData keeps refetching the link until onDestroy stops it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dalsalor.common.monitor.ReportManager;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.ANJBaseActivity;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.app.utils.PeriodicTimer;
import com.dalsalor.guardian.component.DaggerShareProfitComponent;
import com.dalsalor.guardian.di.module.ShareProfitModule;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.presenter.ShareProfitPresenter;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ShareProfitActivity extends ANJBaseActivity<ShareProfitPresenter> implements ShareProfitContract.ShareProfitView {
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;//顶部标题
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.layout_right_title)
    LinearLayout mRightLayout;
    @BindView(R.id.tv_show_link)
    TextView mTvShowLink;
    @BindView(R.id.tv_paste_link)
    TextView mTvPasteLink;
    @BindView(R.id.rl_qq)
    RelativeLayout mRlQq;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.rl_kj)
    RelativeLayout mRlKj;
    @BindView(R.id.tv_first_money)
    TextView mTvFirstMoney;
    @BindView(R.id.tv_second_money)
    TextView mTvSecondMoney;
    @BindView(R.id.tv_hot_money)
    TextView mTvHotMoney;
    @BindView(R.id.rl_first)
    RelativeLayout mRlFirst;
    @BindView(R.id.rl_second)
    RelativeLayout mRlSecond;
    @BindView(R.id.rl_thrid)
    RelativeLayout mRlThrid;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_text_charge)
    TextView mTextTv;
    @BindView(R.id.tv_profit_tips)
    TextView mTipsTv;
    @BindView(R.id.layou_profit_values)
    LinearLayout mProfitLayout;
    @BindView(R.id.rl_pyq)
    RelativeLayout mRlpyq;
    private IWXAPI wxApi;
    /**
     * Read from SharedPreferences key "rechargeStatus" in initData; "1" selects the charge tip
     * text for QQ/QZone shares, and "2" hides the right-hand title link.
     */
    private String rechargeStatus;
    /**
     * Created in every initData call and stopped in onDestroy.
     */
    private PeriodicTimer timer;
    /**
     * Becomes true only in hideShareLoading and is never reset. Copy, QQ and QZone taps check it;
     * the two WeChat buttons do not.
     */
    private boolean linkReady = false;
    /**
     * Counts timer runs and is only written to the log.
     */
    int refreshCount = 0;
    /**
     * "4" for QQ and WeChat, "3" for QZone and Moments. The latest tap overwrites it, and the
     * listener reads it when the platform calls back, so a callback reports the most recent tap's
     * type.
     */
    private String shareType = "3";

    // QQ/QZone report the share right away, other platforms are reported in onRestart
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                mPresenter.sendShareNotice(shareType);
            } else {
                // Deferred value; onRestart sends it once the user comes back to this activity.
                SpUtils.putString(ShareProfitActivity.this, "ShareType", shareType);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                mPresenter.sendShareNotice(shareType);
            } else {
                SpUtils.putString(ShareProfitActivity.this, "ShareType", shareType);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                mPresenter.sendShareNotice(shareType);
            } else {
                SpUtils.putString(ShareProfitActivity.this, "ShareType", shareType);
            }
        }
    };//社交分享

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injecting this activity is what fills mPresenter, which initData, the timer and the
        // listener all call.
        DaggerShareProfitComponent //如发现您找不到 DaggerShareProfitComponent 类,请 Rebuild Project 后重试
                .builder()
                .setAppComponent(appComponent)
                .setModule(new ShareProfitModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; the ButterKnife bindings below look up their views in
        // it.
        return R.layout.activity_share_profit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        mTopTitleTv.setText("\u5206\u4eab\u8d5a");
        // Visible by default; the switch below can only hide it for status "2".
        mRightLayout.setVisibility(View.VISIBLE);
        // Status and link are requested independently, and their results come back through
        // showShareStatus and showShareResult.
        mPresenter.getShareStatus();
        mPresenter.getShareLink();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        rechargeStatus = SpUtils.getString(ShareProfitActivity.this, "rechargeStatus");
        LogUtils.getInstance();
        LogUtils.d(TAG, "rechargeStatus==" + rechargeStatus);
        // A missing or empty status skips the switch, leaving the right layout visible. Values
        // other than "1", "2" and "3" also change nothing.
        if (!TextUtils.isEmpty(rechargeStatus) && null != rechargeStatus) {

            switch (rechargeStatus) {
                case "1":
                    mRightLayout.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mRightLayout.setVisibility(View.GONE);
                    break;
                case "3":
                    mRightLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // linkReady is always false here because initData runs before any result can arrive, so
        // the timer is always started. It refetches the link every minute until onDestroy stops it.
        if (!linkReady) {
            timer = new PeriodicTimer(2, 1);
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    // Each run asks for a new link; showShareResult ignores empty results, so a
                    // good link is not wiped by a failed refetch.
                    mPresenter.getShareLink();
                    LogUtils.getInstance();
                    LogUtils.d("1111", "" + refreshCount);
                    refreshCount++;
                }
            }, 0l, 1, TimeUnit.MINUTES);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        checkNotNull(message);
        Toasty.success(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of passing it to startActivity.
        checkNotNull(intent);
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; they must be bound before initData
        // touches mTopTitleTv or mRightLayout.
        ButterKnife.bind(this);
    }


    /**
     * Every bound click first builds the QQ/QZone share parameters, even for back, copy and the
     * right-hand link, and then branches on the view id. The link in every parameter is whatever
     * text mTvShowLink currently holds.
     */
    @OnClick({R.id.top_back_btn, R.id.tv_paste_link, R.id.rl_qq, R.id.rl_weixin, R.id.rl_kj, R.id.layout_right_title, R.id.rl_pyq})
    public void onViewClicked(View view) {
        Platform.ShareParams sp = new Platform.ShareParams();
        String share_title = "";
        try {
            // Uses the app's label as the share title. A lookup failure is only logged and leaves
            // the title empty, which triggers the fixed fallback below.
            share_title = getPackageManager().getApplicationLabel(getApplicationInfo()).toString();//app名称
        } catch (Exception e) {
            LogUtils.d(TAG, "");

        }

        if (TextUtils.isEmpty(share_title)) {
            share_title = "\u624b\u6e38\u6298\u6263\u5145\u503c\u5e73\u53f0";
        }
        // Only status "1" gets the charge tip; empty, null and every other status get the uncharge
        // tip.
        String sharb = "1".equals(rechargeStatus) ? getResources().getString(R.string.stirng_share_charge_tips) : getResources().getString(R.string.stirng_share_uncharge_tips);

        sp.setTitle(share_title);
        sp.setText(sharb);
        sp.setTitleUrl(mTvShowLink.getText().toString()); // 点击URL跳转
        sp.setSite(mTvShowLink.getText().toString());
        sp.setSiteUrl(mTvShowLink.getText().toString());
        sp.setUrl(mTvShowLink.getText().toString());
        // Fixed text followed by the link; used only as the text of the WeChat and Moments
        // parameters.
        String weiContent = "\u6d77\u91cf\u6e38\u620f\u6298\u6263\u5145\u503c\uff0c\u4e0b\u8f7dAPP\u5373\u4eab" + mTvShowLink.getText().toString();
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_paste_link:  //复制链接
                ReportManager.sendAppEvent("Share", "cikCopyUrl", fromTag, "");
                // Returns before copying, so nothing reaches the clipboard until a link has been
                // confirmed.
                if (!linkReady) {
                    Toasty.info(this, "\u6b63\u5728\u83b7\u53d6\u5206\u4eab\u94fe\u63a5").show();
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText(mTvShowLink.getText().toString());
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, mTvShowLink.getText().toString()));
                }
                Toast.makeText(getApplicationContext(), "\u5df2\u590d\u5236\u5230\u7c98\u8d34\u677f",
                        Toast.LENGTH_SHORT).show();

                break;
            case R.id.rl_qq:

                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "QQ", fromTag));
                if (!linkReady) {
                    Toasty.info(this, "\u6b63\u5728\u83b7\u53d6\u5206\u4eab\u94fe\u63a5").show();
                    return;
                }
                // Set before share() so the listener callback reports "4" for this share.
                shareType = "4";
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                platform.setPlatformActionListener(platformActionListener);
                platform.share(sp);
                break;
            case R.id.rl_kj:
                ReportManager.sendAppEvent(statistics.setHasFrom("Share", "Qzone", fromTag));
                if (!linkReady) {
                    Toasty.info(this, "\u6b63\u5728\u83b7\u53d6\u5206\u4eab\u94fe\u63a5").show();
                    return;
                }
                // QZone uses the same parameters as QQ but reports "3".
                shareType = "3";
                sp.setUrl(mTvShowLink.getText().toString());
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(platformActionListener);
                qzone.share(sp);
                break;
            case R.id.rl_pyq:
            case R.id.rl_weixin:
                // WeChat and Moments build their own parameters with a fixed title and weiContent,
                // instead of the app-label title and tip text in sp.
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle("\u624b\u6e38\u6298\u6263\u5145\u503c\u5e73\u53f0");
                params.setText(weiContent);
                params.setTitleUrl(mTvShowLink.getText().toString()); // 点击URL跳转
                params.setSite(mTvShowLink.getText().toString());
                params.setSiteUrl(mTvShowLink.getText().toString());
                params.setUrl(mTvShowLink.getText().toString());
                if (view.getId() == R.id.rl_pyq) {
                    ReportManager.sendAppEvent(statistics.setHasFrom("Share", "WMoments", fromTag));
                    shareType = "3";
                    Platform platMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    platMoments.setPlatformActionListener(platformActionListener);
                    platMoments.SSOSetting(false);
                    // Decoded on every Moments tap, including when the image file already exists
                    // and the bitmap goes unused.
                    Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guid_view4);
                    File file = Environment.getExternalStorageDirectory();
                    File newFile = new File(file, "share" + AppUtils2.getFileTag() + ".png");

                    // The image file name comes from AppUtils2.getFileTag(). When the file is
                    // missing, this tap only starts saving it, through an asynchronous permission
                    // request, and the share waits for the next tap.
                    if (!newFile.exists()) {
                        // The first tap only starts saving the image and shows a notice; nothing
                        // is shared on this tap.
                        Toast.makeText(getApplicationContext(), "\u6b63\u5728\u751f\u6210\u5206\u4eab\uff0c\u8bf7\u7a0d\u540e", Toast.LENGTH_SHORT).show();
                        saveBitmapToFile(newBitmap);
                        break;
                    }
                    // Moments shares the saved file by path; the path must match the one
                    // saveBitmapToFile writes.
                    params.setImagePath(newFile.getAbsolutePath());
                    params.setShareType(4);
                    platMoments.share(params);

                } else {
                    ReportManager.sendAppEvent(statistics.setHasFrom("Share", "wechat", fromTag));
                    shareType = "4";
                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                    plat.setPlatformActionListener(platformActionListener);
                    plat.share(params);
                }
                break;
            case R.id.layout_right_title:
                // Opens MyShareActivity and closes this screen, which also stops the timer in
                // onDestroy.
                launchActivity(new Intent(ShareProfitActivity.this, MyShareActivity.class));
                finish();
                break;

        }
    }
    @Override
    public void showShareResult(BaseResult baseResult) {
        // Only a non-empty result replaces the shown link, so an earlier link stays in place when
        // a refetch returns nothing.
        if (!TextUtils.isEmpty(baseResult.getData())) {
            mTvShowLink.setText(baseResult.getData());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns from another app such as WeChat. The stored type is sent once
        // and then cleared to "", so a later restart does not report it again.
        if (!TextUtils.isEmpty(SpUtils.getString(ShareProfitActivity.this, "ShareType", ""))) {
            mPresenter.sendShareNotice(SpUtils.getString(ShareProfitActivity.this, "ShareType"));
            SpUtils.putString(ShareProfitActivity.this, "ShareType", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps it from calling the presenter after the activity is gone.
        if (timer != null) {
            timer.stop();
        }
        super.onDestroy();
    }

    @Override
    public void showShareProfit(ShareProfitResult shareProfitResult) {
        // Shows each rate with "%" and puts the largest rate in red in the summary line. Example:
        // first 5, refill 3, comment 8 gives collect_temp 5, then collect 8, displayed as "8.0%".
        // A null result changes nothing.
        if (shareProfitResult != null) {
            mTvFirstMoney.setText(shareProfitResult.getData().getFirstpay_commision() + "%");
            mTvSecondMoney.setText(shareProfitResult.getData().getRefillpay_commision() + "%");
            mTvHotMoney.setText(shareProfitResult.getData().getComment_commision() + "%");
            float collect_temp;
            if (shareProfitResult.getData().getFirstpay_commision() > shareProfitResult.getData().getRefillpay_commision()) {
                collect_temp = shareProfitResult.getData().getFirstpay_commision();
            } else {
                collect_temp = shareProfitResult.getData().getRefillpay_commision();
            }
            float collect = collect_temp > shareProfitResult.getData().getComment_commision() ? collect_temp : shareProfitResult.getData().getComment_commision();
            mTextTv.setText(Html.fromHtml("\u60a8\u7684\u6536\u76ca=\u5206\u4eab\u7528\u6237\u7684\u5145\u503c\u91d1\u989d\u7684" + "<font color=red>" + collect + "%" + "</font>"));

            // Any rate at or below 0.0000001, including zero or a negative value, hides its row.
            // The top block is hidden only when all three rates are hidden.
            if (shareProfitResult.getData().getFirstpay_commision() <= 0.0000001) {
                mRlFirst.setVisibility(View.GONE);
            } else {
                mRlFirst.setVisibility(View.VISIBLE);
            }
            if (shareProfitResult.getData().getRefillpay_commision() <= 0.0000001) {
                mRlSecond.setVisibility(View.GONE);
            } else {
                mRlSecond.setVisibility(View.VISIBLE);
            }
            if (shareProfitResult.getData().getComment_commision() <= 0.0000001) {
                mRlThrid.setVisibility(View.GONE);
            } else {
                mRlThrid.setVisibility(View.VISIBLE);
            }
            if (shareProfitResult.getData().getFirstpay_commision() <= 0.0000001 && shareProfitResult.getData().getRefillpay_commision() <= 0.0000001
                    && shareProfitResult.getData().getComment_commision() <= 0.0000001) {
                mLlTop.setVisibility(View.GONE);
            } else {
                mLlTop.setVisibility(View.VISIBLE);
            }


        }
    }
    @Override
    public void hideShareLoading() {
        // Called when the link request finishes; from then on the copy, QQ and QZone buttons work.
        linkReady = true;
    }

    @Override
    public void showShareError(String msg) {
        Toasty.info(this, msg).show();
    }

    @Override
    public void showShareStatus(int status, String mes) {
        // Status 0 puts dashes in the three rates, hides the tips and rate block, and shows fixed
        // contact text. Any other status requests the rates, which arrive in showShareProfit.
        if (status == 0) {
            mTvFirstMoney.setText("\u2014\u2014");
            mTvSecondMoney.setText("\u2014\u2014");
            mTvHotMoney.setText("\u2014\u2014");
            mTipsTv.setVisibility(View.GONE);
            mProfitLayout.setVisibility(View.GONE);
            mTextTv.setText("\u63a8\u5e7f\u6536\u76ca\u8bf7\u54a8\u8be2\u60a8\u7684\u5bf9\u63a5\u4eba");
        } else {
            mPresenter.getShareProfit();
        }
    }

    /**
     * bitmap 转字节流
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asks for external storage write permission and, if it is granted, writes the bitmap to the
     * same path the Moments branch checks. The request is asynchronous, so the file only exists
     * for a later tap.
     */
    protected void saveBitmapToFile(final Bitmap bitmap) {
        new RxPermissions(ShareProfitActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // RxPermissions emits the grant result as a Boolean, which is cast back
                        // here.
                        onPermissionResult((Boolean) value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onPermissionResult(Boolean state) {
                        if (state) {
                            // Must build the same name as onViewClicked, from the same
                            // AppUtils2.getFileTag() value, or the Moments tap will never find the
                            // file.
                            File file = Environment.getExternalStorageDirectory();
                            File newFile = new File(file, "share" + AppUtils2.getFileTag() + ".png");
                            try {
                                FileOutputStream out = new FileOutputStream(newFile);
                                // Any write failure is only printed, so the Moments tap keeps
                                // asking for a new save as long as the file is missing.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Denial only shows a message; the next Moments tap will ask for
                            // permission again.
                            Toast.makeText(ShareProfitActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void showShareNotice(String data) {
        // Shows the presenter's reply to sendShareNotice; it uses the application context, so the
        // toast does not depend on this activity still being alive.
        Toasty.info(getApplicationContext(), data).show();
    }
}
