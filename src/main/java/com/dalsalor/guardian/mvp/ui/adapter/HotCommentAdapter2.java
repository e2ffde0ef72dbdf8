/*
 * Binds hot-comment entries into rows showing the game name, a short description, a score tag on
 * the icon and the game picture. The image loader is fetched once from the application's
 * component. convert casts each raw item and passes it to bindItem. Failures while setting the
 * text are logged and swallowed, so the picture still loads.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class HotCommentAdapter2 extends BaseQuickAdapter {
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public HotCommentAdapter2(Context context, @LayoutRes int layoutResId, @Nullable List<HotCommentResult.DataBeanX.DataBean> data){
        super(layoutResId,data);
        appComponent = ((App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader() ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(HotCommentResult.DataBeanX.DataBean) item);
    }

    protected void bindItem(BaseViewHolder holder, final HotCommentResult.DataBeanX.DataBean itemInfo){
        SimpleTagImageView imgHotCommentGameIcon = (SimpleTagImageView) holder.getView(R.id.rcv_hotcomment_game_icon);
        // Any exception while setting the texts or the score tag is printed and logged, and
        // binding continues with the image below.
        try{
            holder.setText(R.id.rcv_hotcomment_game_name,itemInfo.getGamename())
                    .setText(R.id.rcv_hotcomment_game_describe,itemInfo.getShortdesc());

            // The tag shows the score followed by 分 (points); for example, a score of 9 shows as
            // 9分.
            imgHotCommentGameIcon.setTagText(itemInfo.getScore()+"分");
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.getInstance().d("","设置出错！！！！！");
        }

        // The placeholder and the error image are the same default drawable, so a slow or failed
        // load looks the same as a missing picture.
        if(!TextUtils.isEmpty(itemInfo.getPictures())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig.builder()
                            .url(itemInfo.getPictures())
                            .placeholder(R.drawable.ic_hotcomment_default_bg)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3) //缓存类型
                            .imageView(imgHotCommentGameIcon)
                            .build());
        }else{
            // Set explicitly so that a recycled row does not keep the previous game's picture.
            imgHotCommentGameIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

    }


}
