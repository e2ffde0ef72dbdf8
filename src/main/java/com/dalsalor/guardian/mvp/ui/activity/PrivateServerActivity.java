/*
 * Shows one product from values passed in the starting Intent and lets the user buy it through a
 * separately loaded pay plugin. initData wires the buttons, then asks the presenter for the
 * product and for the customer service contact. From the product response only its type is used,
 * to pick the label. Name, server, price and stock are always read from the Intent extras, both
 * for the info text and for the purchase Intent. Buying needs the plugin to be loaded, so a tap
 * can end up only starting that load.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.plugin.UpingPluginManager;
import com.dalsalor.common.utils.StatusBarCompat;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils2;
import com.dalsalor.guardian.component.PrivateServerComponentImpl;
import com.dalsalor.guardian.di.module.PrivateServerModule;
import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.presenter.ProductNamePresenter;
import com.dalsalor.guardian.mvp.ui.dialogs.KefuPopup;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

/**
 * One product (extras goodsId, goodsName, gameName, goodsmoney, stock, server): its kind, price
 * and stock, the customer service, and "购买", which goes to the pay plugin's goods charge screen
 * like GoodsFragment (only once the plugin is loaded).
 */
public class PrivateServerActivity extends BaseActivity<ProductNamePresenter> implements ProductNameContract.View2 {

    private TextView mInfoTv;
    /**
     * Null until the presenter delivers the contact; the service button is ignored until then.
     */
    private UserServiceResult.DataBean mService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects the presenter from a component built over the app component and this screen's
        // module. initData relies on it being in place.
        PrivateServerComponentImpl.builder()
                .setModule(new PrivateServerModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_private_server;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarCompat.compat(this);
        ((TextView) findViewById(R.id.top_title_tv)).setText(getIntent().getStringExtra("goodsName"));
        mInfoTv = (TextView) findViewById(R.id.tv_goods_info);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_goods_kefu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mService != null) {
                    KefuPopup.getInstance().show(PrivateServerActivity.this, mService);
                }
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // The product is looked up by the goodsId extra. The contact is requested with the uid
        // from AppUtils2, with no sign-in check on this screen.
        mPresenter.requestProductName(getIntent().getStringExtra("goodsId"));
        mPresenter.requestUserService(AppUtils2.getUid());
    }

    /**
     * If the pay plugin is not loaded yet, this tells the user to retry, starts the load and
     * returns. A later tap launches the charge screen once isPluginLoad reports the plugin as
     * loaded.
     */
    private void buy() {
        UpingPluginManager plugins = UpingPluginManager.getInstance(this);
        if (!plugins.isPluginLoad("com.dalsalor.pay")) {
            showMessage("正在加载，请重试");
            plugins.loadPlugin("com.dalsalor.pay");
            return;
        }
        Intent intent = new Intent();
        // The target activity is named by package and class strings, so nothing checks at compile
        // time that it exists.
        intent.setClassName("com.dalsalor.pay", "com.dalsalor.pay.charge.goods.GoodsChargeActivity");
        // These are the extras the charge screen receives. goodsName is sent as platformName, and
        // goodstype and pid are fixed strings.
        intent.putExtra("goodstype", "1");
        intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
        intent.putExtra("pid", "100");
        intent.putExtra("gameName", getIntent().getStringExtra("gameName"));
        intent.putExtra("platformName", getIntent().getStringExtra("goodsName"));
        intent.putExtra("stock", getIntent().getStringExtra("stock"));
        intent.putExtra("goodsmoney", getIntent().getStringExtra("goodsmoney"));
        intent.putExtra("server", getIntent().getStringExtra("server"));
        launchActivity(intent);
    }

    @Override
    public void showProductName(ProductNameResult.DataBean product) {
        // Type "1" gives 游戏币; any other value, null included, gives 装备. For example, type "2",
        // server S1, price 30 and stock 5 yield four lines starting 装备：. A missing extra prints as
        // "null".
        mInfoTv.setText(("1".equals(product.getType()) ? "游戏币" : "装备") + "：" + getIntent().getStringExtra("goodsName")
                + "\n区服：" + getIntent().getStringExtra("server")
                + "\n价格：¥" + getIntent().getStringExtra("goodsmoney")
                + "\n库存：" + getIntent().getStringExtra("stock"));
    }

    @Override
    public void showUserService(UserServiceResult.DataBean service) {
        mService = service;
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Errors also arrive here, so they appear as info toasts rather than error toasts.
        Toasty.info(this, message).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
