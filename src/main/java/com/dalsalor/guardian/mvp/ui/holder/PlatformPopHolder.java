/*
 * Binds one CategoryResult.DataBean to a checkbox chip in a category popup: the chip shows the
 * category name, takes the parsed category id as its view id, and gets a background and text color
 * pair chosen by that name. The constructor stores the application context for resource lookups,
 * the AppComponent with its ImageLoader, and the list the caller passes in; setData reads only the
 * item it is given.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.List;

public class PlatformPopHolder extends BaseHolder<CategoryResult.DataBean> {
    Context context;
    private ImageLoader imageLoader;
    private AppComponent  appComponent;
    private List<CategoryResult.DataBean> dataList;



    @BindView(R.id.game_tab_btn)
    CheckBox gameType;
    public PlatformPopHolder(View itemView,List<CategoryResult.DataBean> dataList) {
        super(itemView);
        context = itemView.getContext().getApplicationContext();
        this.appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.dataList=dataList;
    }



    /**
     * TargetApi silences the lint warning for View.setBackground, which exists from API 16 onward.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void setData(CategoryResult.DataBean data, int position) {
        gameType.setText(data.getCategory_name());
        // The category id string is parsed and becomes the checkbox's view id, replacing the
        // game_tab_btn id from the layout; a null or non-numeric id throws NumberFormatException
        // out of setData.
        gameType.setId(Integer.parseInt(data.getId()));
        // A switch on a String compares with equals, so a null category name throws
        // NullPointerException here; five exact names get their own drawable and color pair,
        // numbered 1 to 5, and every other name falls through to the pair numbered 0.
        switch (data.getCategory_name()) {
            case "策略":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop1));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx1));
                break;
            case "卡牌":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop2));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx2));
                break;
            case "BT游戏":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop3));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx3));
                break;
            case "传奇":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop4));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx4));
                break;
            case "仙侠":
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop5));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx5));
                break;
            default:
                gameType.setBackground(context.getResources().getDrawable(R.drawable.game_category_pop0));
                gameType.setTextColor(context.getResources().getColorStateList(R.color.txt_color_game_pop_cbx0));
                break;
        }
    }
}
