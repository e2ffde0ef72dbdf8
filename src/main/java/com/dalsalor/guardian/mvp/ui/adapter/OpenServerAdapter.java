/*
 * Lists game server openings with two row types: each KaifuEntity's getType() picks a header
 * layout (0) or a content layout (1), and bindEntity fills whichever holder it gets. Content rows
 * set the timeline connector lines, server name, date and time, highlighting today's servers. They
 * then rebuild the platform icon strip inside ll_content from the entity's platform list, loading
 * icons through the app component's ImageLoader.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.List;

/**
 * Desc:开服列表
 */
public class OpenServerAdapter extends BaseQuickAdapter<KaifuEntity, BaseViewHolder> {

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public OpenServerAdapter(Context context) {
        // The adapter starts with no data and no single layout; each row's layout comes from the
        // multi-type delegate registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<KaifuEntity>() {
            @Override
            protected int getItemType(KaifuEntity newsListEntity) {
                return getEntityType(newsListEntity);
            }

            protected int getEntityType(KaifuEntity newsListEntity) {
                // The entity's own type value is the view type, so it must be 0 or 1 to match a
                // registered layout.
                return newsListEntity.getType();
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.rcv_kaifu_title)
                .registerItemType(1, R.layout.rcv_kaifu_content);
        // The cast needs the application to be an App; the loader fetched here is reused for every
        // platform icon.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, KaifuEntity item) {
        bindEntity(helper, item);
    }

    protected void bindEntity(BaseViewHolder baseViewHolder, KaifuEntity kaifuEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                baseViewHolder.setText(R.id.tv_kaifu_title, kaifuEntity.getTitle());
                break;
            case 1:
                // Line type 0 hides the top connector, 1 shows both, 2 hides the bottom and 3
                // hides both. Cases 0 and 2 show the other line.
                switch (kaifuEntity.getLine_type()){
                    case 0:
                        baseViewHolder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        baseViewHolder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        baseViewHolder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        baseViewHolder.getView(R.id.line_bottom).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        baseViewHolder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        baseViewHolder.getView(R.id.line_top).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        baseViewHolder.getView(R.id.line_bottom).setVisibility(View.INVISIBLE);
                        baseViewHolder.getView(R.id.line_top).setVisibility(View.INVISIBLE);
                        break;
                }
                // A line_type outside 0 to 3 matches no case and leaves both connectors as the
                // recycled row had them.
                baseViewHolder.setText(R.id.tv_server,kaifuEntity.getData().getServername());
                // Both branches set the date visibility, the time colour and the row's selected
                // state, so a recycled row never keeps a stale highlight.
                if (kaifuEntity.getData().getToday()==1){
                    baseViewHolder.getView(R.id.tv_date).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.tv_time,kaifuEntity.getData().getOpentime());
                    ((TextView) baseViewHolder.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.kaifu));
                    baseViewHolder.getView(R.id.ll_content).setSelected(true);
                }else {
                    baseViewHolder.getView(R.id.ll_content).setSelected(false);
                    ((TextView) baseViewHolder.getView(R.id.tv_time)).setTextColor(mContext.getResources().getColor(R.color.kaifu_normal));
                    baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    // This drops the first five characters of the date: a ten-character value
                    // keeps its last five, and a value shorter than five throws
                    // StringIndexOutOfBoundsException.
                    baseViewHolder.setText(R.id.tv_date,kaifuEntity.getData().getDatetime().substring(5))
                            .setText(R.id.tv_time,kaifuEntity.getData().getOpentime());
                }
                //处理平台图标
                LinearLayout linearLayout= (LinearLayout) baseViewHolder.getView(R.id.ll_content);
                // Children from index 2 onward are icons added by earlier binds of this recycled
                // row, so both branches clear them before deciding what to show.
                if (kaifuEntity.getData().getAllplatform()==1){
                    baseViewHolder.getView(R.id.tv_all_platform).setVisibility(View.VISIBLE);
                    // With five children this removes three, starting at index 2; with two or
                    // fewer children nothing is removed.
                    if (linearLayout!=null&&linearLayout.getChildCount()>2){
                        linearLayout.removeViews(2,linearLayout.getChildCount()-2);
                    }
                }else {
                    baseViewHolder.getView(R.id.tv_all_platform).setVisibility(View.GONE);
                    List<OpenServerResult.Result.Data.PlatformBean> platform = kaifuEntity.getData().getPlatform();
                    // The strip is cleared before icons are re-added, so icons never pile up
                    // across rebinds.
                    linearLayout.removeViews(2,linearLayout.getChildCount()-2);
                    // Each icon is 16dp square with an 8dp left gap, converted to pixels; one
                    // params object is shared by all icons in this row.
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenTools.dip2px(mContext,16),ScreenTools.dip2px(mContext,16));
                    layoutParams.leftMargin=ScreenTools.dip2px(mContext,8);
                    for (OpenServerResult.Result.Data.PlatformBean PlatformBean:platform) {
                        RoundImageView roundImageView=new RoundImageView(mContext);
                        roundImageView.setLayoutParams(layoutParams);
                        // An icon with an empty URL is neither loaded nor added, so the strip
                        // shows only platforms that have one.
                        if (!TextUtils.isEmpty(PlatformBean.getIcon())){
                            // The current activity is the context when there is one, otherwise the
                            // application; failed loads show ic_hotcomment_default_bg.
                            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                                    GlideImageConfig.builder().url(PlatformBean.getIcon())
                                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                                            .cacheStrategy(3)
                                            .imageView(roundImageView)
                                            .build());
                            linearLayout.addView(roundImageView);
                        }
                    }
                }

                break;
                default:break;
        }
    }
}
