/*
 * Binds recommended-list entries that are either games (type "2") or goods, the latter told apart
 * by goodstype "1", "2" or "3". For games and goodstype "3", a badge shows either a discount such
 * as "8.5折" or a points-per-yuan offer. That choice depends on ispay, show_discount and the mode
 * string fixed at construction. Goods types "1" and "2" show a price or a fixed "热评" badge with
 * their own fallback images. Icons and pictures load through the app-wide image loader, and the
 * two DecimalFormat fields are shared by every bind.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.text.DecimalFormat;
import java.util.List;

public class RecommendGameAdapter extends BaseQuickAdapter {
    /**
     * Mode "2" hides the discount badge. Only mode "1" shows the points badge. Any other value
     * shows discounts but not points.
     */
    private String mode;

    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    public RecommendGameAdapter(Context context, @LayoutRes int layoutResId,
                                @Nullable List<RecommentResult.Data.Game> data,String mode) {
        super(layoutResId, data);
        // Requires the Application to be com.jess.arms.base.App; the image loader obtained here
        // serves every row.
        this.appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a Game, or this cast throws during binding.
        RecommentResult.Data.Game game= (RecommentResult.Data.Game) item;
        bindGame(helper,game);
    }

    /**
     * "0.0" keeps one decimal, so 8.5 gives "8.5" and 10 gives "10.0". "0" rounds to a whole
     * number using DecimalFormat's default half-even rounding.
     */
    DecimalFormat discountFormat = new DecimalFormat("0.0");
    DecimalFormat integerFormat = new DecimalFormat("0");

    protected void bindGame(BaseViewHolder baseViewHolder, RecommentResult.Data.Game item) {
        RoundImageView gameIcon = baseViewHolder.getView(R.id.rcv_game_icon);
        ImageView ivGamePic = baseViewHolder.getView(R.id.rcv_game_image);
        TextView tvGameProfit1=baseViewHolder.getView(R.id.tv_game_profit1);
        TextView tvGameProfit=baseViewHolder.getView(R.id.tv_game_profit);
        TagContainerView tagContainerView=baseViewHolder.getView(R.id.tag_game_list);

        // Reset to visible on each bind; the no-discount and goods branches hide it again.
        tvGameProfit1.setVisibility(View.VISIBLE);
        baseViewHolder.setText(R.id.rcv_game_name, item.getGamename());
        // Clears the previous row's icon with an empty drawable before the branches below load or
        // set a new one.
        gameIcon.setImageDrawable(new BitmapDrawable());

        // The game branch: tags, the short description, the discount or points badge, and the icon
        // and picture.
        if ("2".equals(item.getType())) {
            // A null or empty tag list hides the tag view, so a recycled row drops the tags it
            // showed before.
            if(item.getTaglist()!=null && item.getTaglist().size()>0){
                tagContainerView.setVisibility(View.VISIBLE);
                tagContainerView.setTags(item.getTaglist());
                tagContainerView.setMaxLines(1);
            }else{
                tagContainerView.setVisibility(View.GONE);
            }
            baseViewHolder.setText(R.id.rcv_game_desc, item.getShortdesc());

            // Only paying games (ispay 1) can show a badge; any other value leaves the badge area
            // invisible.
            if(item.getIspay()==1){

                if (item.getShow_discount() == 1) {
                    //有折扣
                    if(!"2".equals(mode)){
                        // An empty or "0" discount falls back to "1". Example: "0.85" gives
                        // 0.85*10=8.5, then "8.5折"; a fallback "1" gives "10.0折". A non-numeric
                        // value makes parseDouble throw NumberFormatException.
                        String disCount = !TextUtils.isEmpty(item.getDiscount()) && !"0".equals(item.getDiscount()) ? item.getDiscount() : "1";
                        Double temp = Double.parseDouble(disCount) * 10;
                        String toStr = discountFormat.format(temp);
                        toStr += "折";

                        tvGameProfit1.setVisibility(View.VISIBLE);
                        // setTextSize(float) is in sp; the discount badge uses 12 and the points
                        // badge uses 8.
                        tvGameProfit.setTextSize(12.0f);
                        tvGameProfit.setText(toStr);
                        baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                    }else{
                        // INVISIBLE rather than GONE keeps the badge's space, so row layout does
                        // not shift between entries.
                        baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                    }

                } else {
                    //没有折扣
                    tvGameProfit1.setVisibility(View.GONE);
                    if("1".equals(mode)){
                        // Only an empty value or the exact string "0.000" hides the badge. A value
                        // such as "0" or "0.00" reaches the formatter and shows "每充1元送0积分".
                        if(TextUtils.isEmpty(item.getFirstrebate()) ||  "0.000".equals(item.getFirstrebate())){
                            baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        }else{
                            baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                            tvGameProfit.setTextSize(8f);
                            // Points per yuan are firstrebate*100, rounded to an integer. Example:
                            // "0.05" gives 5, so the text reads "每充1元送5积分". Float.valueOf throws
                            // NumberFormatException on a non-numeric value.
                            tvGameProfit.setText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
                        }
                    }else{
                        baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                    }

                }
            }else{
                //无优惠
                baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
            }


            // The icon gets the default game icon as placeholder and on error.
            if (!TextUtils.isEmpty(item.getGameicon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(item.getGameicon())
                                .placeholder(R.mipmap.icon_game_default)
                                .errorPic(R.mipmap.icon_game_default)
                                .cacheStrategy(3)
                                .imageView(gameIcon)
                                .build());
            } else {
                gameIcon.setImageResource(R.mipmap.icon_game_default);
            }
            // The picture has no placeholder or error image; with no URL it is cleared to an empty
            // drawable.
            if (!TextUtils.isEmpty(item.getPictures())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(item.getPictures())
                                .cacheStrategy(3)
                                .imageView(ivGamePic)
                                .build());
            } else {
                ivGamePic.setImageDrawable(new BitmapDrawable());
            }
        } else {
            // The goods branch hides tags and the extra profit label; only goodstype "1", "2" and
            // "3" set the images and badge.
            baseViewHolder.setText(R.id.rcv_game_desc, item.getShortdesc());
            tvGameProfit1.setVisibility(View.GONE);
            tagContainerView.setVisibility(View.GONE);
            // goodstype "2" falls back to the service background and icon and always shows a fixed
            // "热评" badge.
            if ("2".equals(item.getGoodstype())) {
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getPictures())
                                    .cacheStrategy(3)
                                    .imageView(ivGamePic)
                                    .build());
                } else {
                    ivGamePic.setImageResource(R.drawable.bg_home_serivce);
                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getGameicon())
                                    .placeholder(R.mipmap.icon_game_default)
                                    .errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3)
                                    .imageView(gameIcon)
                                    .build());
                } else {
                    gameIcon.setImageResource(R.drawable.ic_product_service);
                }
                baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                tvGameProfit.setTextSize(12.0f);
                tvGameProfit.setText("热评");
            } else if ("1".equals(item.getGoodstype())) {
                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getPictures())
                                    .cacheStrategy(3)
                                    .imageView(ivGamePic)
                                    .build());
                } else {
                    ivGamePic.setImageResource(R.drawable.bg_home_product);

                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getGameicon())
                                    .placeholder(R.mipmap.icon_game_default)
                                    .errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3)
                                    .imageView(gameIcon)
                                    .build());
                } else {
                    gameIcon.setImageResource(R.drawable.ic_product_name);
                }
                baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                tvGameProfit.setTextSize(12.0f);
                // money is concatenated as received, so an empty value shows just "¥".
                tvGameProfit.setText("¥" + item.getMoney());
            }else if ("3".equals(item.getGoodstype())) {
                // For any other goodstype the badge and picture are left untouched, and the icon
                // keeps the empty drawable set at the top.
                if(item.getIspay()==1){


                    if (item.getShow_discount() == 1) {
                        //有折扣
                        if(!"2".equals(mode)){
                            String disCount = !TextUtils.isEmpty(item.getDiscount()) && !"0".equals(item.getDiscount()) ? item.getDiscount() : "1";
                            Double temp = Double.parseDouble(disCount) * 10;
                            String toStr = discountFormat.format(temp);
                            toStr += "折";

                            tvGameProfit1.setVisibility(View.VISIBLE);
                            tvGameProfit.setTextSize(12.0f);
                            tvGameProfit.setText(toStr);
                            baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                        }else{
                            baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        }

                    } else {
                        //没有折扣
                        tvGameProfit1.setVisibility(View.GONE);
                        if("1".equals(mode)){
                            if(TextUtils.isEmpty(item.getFirstrebate()) ||  "0.000".equals(item.getFirstrebate())){
                                baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                            }else{
                                baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.VISIBLE);
                                tvGameProfit.setTextSize(8f);
                                tvGameProfit.setText("每充1元送" + integerFormat.format(Float.valueOf(item.getFirstrebate()) * 100) + "积分");
                            }
                        }else{
                            baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                        }

                    }
                }else{
                    //无优惠
                    baseViewHolder.getView(R.id.layout_recommend_descount).setVisibility(View.INVISIBLE);
                }


                if (!TextUtils.isEmpty(item.getPictures())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getPictures())
                                    .cacheStrategy(3)
                                    .imageView(ivGamePic)
                                    .build());
                } else {
                    // An empty picture URL falls back to the same product background as goodstype
                    // "1".
                    ivGamePic.setImageResource(R.drawable.bg_home_product);

                }
                if (!TextUtils.isEmpty(item.getGameicon())) {
                    imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?
                                    appComponent.application() : appComponent.appManager().getCurrentActivity(),
                            GlideImageConfig
                                    .builder()
                                    .url(item.getGameicon())
                                    .placeholder(R.mipmap.icon_game_default)
                                    .errorPic(R.mipmap.icon_game_default)
                                    .cacheStrategy(3)
                                    .imageView(gameIcon)
                                    .build());
                } else {
                    gameIcon.setImageResource(R.drawable.ic_product_name);
                }

            }
        }


    }

}
