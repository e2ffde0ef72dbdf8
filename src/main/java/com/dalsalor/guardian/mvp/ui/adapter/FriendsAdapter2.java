/*
 * Binds feed posts to rows: convert calls convertFriend, which first resets the views a recycled
 * row may have changed and then fills in the time, counts, name and content. It branches on
 * article type into strategy, question or plain-post layouts, then sets the follow and thumbs-up
 * states and an avatar styled by user type. It finishes with the image grid and, for items flagged
 * as logged in, a row of liker avatars and a nested ReplyAdapter. Four child views report clicks
 * through the item-child listener, and a tap on any reply posts the whole item to EventBus under
 * "friends_to_detail". The context must be an Activity, because window sizes are read through a
 * cast.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.model.entity.FriendsItem;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class FriendsAdapter2 extends BaseQuickAdapter<FriendsItem, BaseViewHolder> {
    /**
     * Posts whose user type equals this value get a downloaded avatar plus a VIP badge and border.
     */
    private int userType = 3;
    private Context context;
    private String thumbsUpNone = "0";//点赞状态：没有点赞
    private String followedFlag = "1";//关注状态：已被关注
    private String articleTypePost = "0";// a plain post; other types but the strategy are questions
    private String defaultStatus = "0";
    private String acceptNone = "0";//悬赏状态：等待中
    private String articleTypeStrategy = "3";//攻略
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Pattern "0" rounds the reward to a whole number with half-even rounding, so 12.5 prints as
     * "12".
     */
    DecimalFormat format = new DecimalFormat("0");

    @Override
    protected void convert(BaseViewHolder helper, FriendsItem item) {
        convertFriend(helper, item);
    }

    /**
     * The context must be an Activity, because window sizes are read through an (Activity) cast.
     * Its application must also be a com.jess.arms.base.App.
     */
    public FriendsAdapter2(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    protected void convertFriend(BaseViewHolder helper, FriendsItem item) {
        IdentityImageView identityView = helper.getView(R.id.user_icon_img);
        RecyclerView replyList = helper.getView(R.id.rcv_user_zan_content);
        LinearLayout llUserZan = helper.getView(R.id.ll_user_zan);
        View line = helper.getView(R.id.lines);
        TextView times = helper.getView(R.id.tv_times);//用于处理朋友圈 时间
        LinearLayout llGame = helper.getView(R.id.ll_game);
        ImageView imgGameIcon = helper.getView(R.id.img_game_icon);
        ImageView imgConcern = helper.getView(R.id.img_concern);
        ImageView thumbsUpIcon = helper.getView(R.id.img_thumbs_icon);
        ImageView imgFriendsEssence = helper.getView(R.id.img_friends_essence);
        LinearLayout llUserMessage = helper.getView(R.id.ll_user_message);
        LinearLayout llStrategy = helper.getView(R.id.ll_strategy);
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        LinearLayout llThumbs = helper.getView(R.id.ll_thumbs);


        // These views are reset on every bind because the strategy branch hides them, and a
        // recycled row would otherwise keep them hidden.
        llComment.setVisibility(View.VISIBLE);
        llThumbs.setVisibility(View.VISIBLE);
        llUserMessage.setVisibility(View.VISIBLE);
        llStrategy.setVisibility(View.GONE);
        imgFriendsEssence.setVisibility(View.GONE);

        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView btnShowAll = helper.getView(R.id.btn_show_all);

        helper.addOnClickListener(R.id.img_concern);//关注
        helper.addOnClickListener(R.id.ll_thumbs);//点赞
        helper.addOnClickListener(R.id.ll_comment);//评论点击
        helper.addOnClickListener(R.id.btn_show_all);//显示全部


        // create_time is in seconds. Multiplying by 1000L gives milliseconds and does the math in
        // long, so large second counts cannot overflow an int.
        times.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getResultList().getCreate_time() * 1000L));
        helper.setText(R.id.tv_comment_number, item.getResultList().getReview() + "")
                .setText(R.id.tv_thumbs_number, item.getResultList().getThumbs() + "")
                .setText(R.id.tv_username, item.getResultList().getNickname())
                .setText(R.id.tv_comment, item.getResultList().getContent());
        // Ten lines are allowed first so the layout pass can report the real line count. The
        // pre-draw listener then trims the text.
        tvComment.setMaxLines(10);
        tvComment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = tvComment.getLineCount();
                // The listener removes itself on its first call, so each bind trims the text once
                // instead of on every frame.
                tvComment.getViewTreeObserver().removeOnPreDrawListener(this);
                // Eight measured lines become five, with the show-all button visible. Three lines
                // stay at three, and the button is made INVISIBLE so its space is kept.
                if (lineCount > 5) {
                    tvComment.setMaxLines(5);
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    tvComment.setMaxLines(lineCount);
                    btnShowAll.setVisibility(View.INVISIBLE);
                }
                // Returning false cancels this frame, so the next draw uses the new line limit.
                return false;
            }
        });

        /**
         * 攻略
         */
        if (articleTypeStrategy.equals(item.getResultList().getArticle_type())) {
            // A strategy post swaps the user row for a source-and-time header. Comment and thumbs
            // go INVISIBLE rather than GONE, so the layout keeps its spacing.
            llUserMessage.setVisibility(View.GONE);
            llStrategy.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_source, item.getResultList().getSource())
                    .setText(R.id.tv_strategy_time, TimeUtils.getFriendlyTimeSpanByNow(item.getResultList().getCreate_time() * 1000L));
            llComment.setVisibility(View.INVISIBLE);
            llThumbs.setVisibility(View.INVISIBLE);
        } else if (!(articleTypePost.equals(item.getResultList().getArticle_type()))) {
            // Every article type other than plain post "0" and strategy "3" is shown as a
            // question.
            imgFriendsEssence.setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.VISIBLE);
            try {
                // If the money string fails to parse, the error is only logged, and the reward and
                // ask views keep the state the recycled row had.
                float money = Float.valueOf(item.getResultList().getMoney());
                if (money > 0) {
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reward).setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_reward_money, format.format(money));
                } else {
                    helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.getInstance();

                LogUtils.e("err==", e.getMessage() + "");
                e.printStackTrace();
            }
            // isaccept "0" hides both markers, "1" shows solved and "2" shows closed. Any other
            // value leaves both views as they were.
            if ((acceptNone).equals(item.getResultList().getIsaccept())) {
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);

            } else if ("1".equals(item.getResultList().getIsaccept())) {
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.VISIBLE);

            } else if ("2".equals(item.getResultList().getIsaccept())) {
                helper.getView(R.id.tv_friends_close).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            }
        } else {
            // Plain posts show a badge only for status "4" (recommend) or "5" (essence).
            helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.GONE);
            if ("4".equals(item.getResultList().getStatus())) {
                imgFriendsEssence.setVisibility(View.VISIBLE);
                imgFriendsEssence.setImageResource(R.drawable.btn_friends_recommend);
            } else if ("5".equals(item.getResultList().getStatus())) {
                imgFriendsEssence.setVisibility(View.VISIBLE);

                imgFriendsEssence.setImageResource(R.drawable.btn_friends_essence);
            } else {
                imgFriendsEssence.setVisibility(View.GONE);

            }
        }
        /**
         * 关注
         */
        if (!TextUtils.isEmpty(item.getResultList().getIsfollow())) {
            // An empty follow flag hides the button with INVISIBLE, which keeps its space.
            // Otherwise the selected state marks "1" as followed.
            imgConcern.setVisibility(View.VISIBLE);
            /**
             * 判断是否关注
             */
            if (followedFlag.equals(item.getResultList().getIsfollow())) {//已被关注
                imgConcern.setSelected(true);
            } else {//未被关注
                imgConcern.setSelected(false);
            }
        } else {
            imgConcern.setVisibility(View.INVISIBLE);
        }

        /**
         * 设置游戏相关内容
         */
        if (!TextUtils.isEmpty(item.getResultList().getGamename())) {
            // Without a game name the game block goes INVISIBLE, not GONE, so the row height does
            // not change.
            llGame.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_name, item.getResultList().getGamename());
        } else {
            llGame.setVisibility(View.INVISIBLE);
        }

        // errorPic covers a failed download, and the else branch covers an empty URL. Both paths
        // show the same default image.
        if (!TextUtils.isEmpty(item.getResultList().getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(item.getResultList().getGameicon())
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(imgGameIcon)
                            .build());
        } else {
            imgGameIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }

        /**
         * 判断是否 被点赞
         */
        if (thumbsUpNone.equals(item.getResultList().getIsThumds())) {//未点赞
            // Only "0" counts as not thumbed, so null or any other value shows the icon as
            // selected.
            thumbsUpIcon.setSelected(false);
        } else {
            thumbsUpIcon.setSelected(true);
        }
        /**
         * 按用户类型设置头像及标识
         */
        if (userType == item.getResultList().getType()) {
            // Type 3 gets an avatar and a VIP badge, type 2 an avatar with the official tag, and
            // type 1 fixed official images. Any other type leaves the avatar views exactly as the
            // recycled row had them.
            if (!TextUtils.isEmpty(item.getResultList().getUser_icon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(item.getResultList().getUser_icon())
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .cacheStrategy(3)
                                .imageView(identityView.getBigCircleImageView())
                                .build());
            } else {
                identityView.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }
            //用于设置VIP等级的
            String vip_level;
            // A missing level is treated as VIP0. A level outside VIP0–VIP6 matches no case below,
            // so the previous badge and border stay.
            if (TextUtils.isEmpty(item.getResultList().getVip_level())) {
                vip_level = "VIP0";
            } else {
                vip_level = item.getResultList().getVip_level();
            }

            switch (vip_level) {
                case "VIP0":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":
                    identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                    break;
            }
        } else if (2 == item.getResultList().getType()) {
            if (!TextUtils.isEmpty(item.getResultList().getUser_icon())) {
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(item.getResultList().getUser_icon())
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .cacheStrategy(3)
                                .imageView(identityView.getBigCircleImageView())
                                .build());
            } else {
                // Type 2 falls back to the launcher icon when the avatar URL is empty, while type
                // 3 falls back to user_icon.
                identityView.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            }
            //设置官方图标
            identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            //设置边框颜色
            identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        } else if (1 == item.getResultList().getType()) {
            //设置官方图标
            identityView.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            //设置官方图标
            identityView.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            //设置边框颜色
            identityView.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }


        NineGridView nineGridView = helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        nineGridView.setSingleImageRatio(1.77f);
        // A single image's size is the window width minus 80 px minus 20 dp. On a 1080 px screen
        // at density 3 that is 1080 − 80 − 60 = 940.
        nineGridView.setSingleImageSize(ScreenTools.getWindowsWidth((Activity) context)
                - 80 - ScreenTools.dip2px(context, 20));
        // The grid adapter is replaced on every bind, so a null image list gives an empty grid
        // rather than the previous item's images.
        if (item.getResultList().getImglist() != null) {
            for (int i = 0; i < item.getResultList().getImglist().size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(item.getResultList().getImglist().get(i));
                info.setThumbnailUrl(item.getResultList().getImglist().get(i));
                imageInfo.add(info);
            }
        }
        // A new grid adapter is set on every bind, so a null image list gives an empty grid rather
        // than the previous item's images.
        nineGridView.setAdapter(new MyGridAdapter(context, imageInfo));

        // Liker avatars and replies are built only when isLogin is 1. Otherwise both areas are
        // hidden.
        if (item.isLogin() == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenTools.dip2px(context, 24), ScreenTools.dip2px(context, 24));
            params.rightMargin = ScreenTools.dip2px(context, 8);
            // This sample string is measured only to reserve width for the trailing "等N个人赞过"
            // label.
            String testStr = "......等10个人赞过";

            int textViewWidth = ScreenTools.measureTextViewWidth(context, testStr, 12, ScreenTools.getWindowsHeight((Activity) context));
            //图标个数
            int itemShow = (ScreenTools.getWindowsWidth((Activity) context) - 80 - textViewWidth - ScreenTools.dip2px(context, 10)) / ScreenTools.dip2px(context, 40);
            int disPlayIconCount;
            if (item.getResultList().getThumbsDataUsericon() != null) {
                disPlayIconCount = item.getResultList().getThumbsDataUsericon().size();
            } else {
                disPlayIconCount = 0;
            }
            if (disPlayIconCount > 0) {
                // The count is capped at what fits, so seven likers with room for six shows six
                // icons.
                disPlayIconCount = disPlayIconCount > itemShow ? itemShow :disPlayIconCount;
                line.setVisibility(View.VISIBLE);
                llUserZan.setVisibility(View.VISIBLE);

                // Old icons are removed first, because the container comes from a recycled row and
                // would otherwise keep adding icons.
                llUserZan.removeAllViews();
                for (int i = 0; i < disPlayIconCount; i++) {
                    RoundImageView roundImageView = new RoundImageView(context);
                    // Icons are taken in list order, so the first entries in the thumbs list are
                    // the ones shown.
                    String icon = item.getResultList().getThumbsDataUsericon().get(i).getIcon();
                    roundImageView.setLayoutParams(params);
                    if (!TextUtils.isEmpty(icon)) {
                        imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                GlideImageConfig
                                        .builder()
                                        .url(icon)
                                        .errorPic(R.drawable.ic_user_default_bg)
                                        .cacheStrategy(3)
                                        .imageView(roundImageView)
                                        .build());
                    } else {
                        //如果头像网址为空设置
                        roundImageView.setBackgroundResource(R.drawable.ic_user_default_bg);
                    }
                    llUserZan.addView(roundImageView);
                }
                // The label appears only when the total thumbs count exceeds the icons shown. For
                // example, 9 thumbs with 6 icons adds "...等9个人赞过".
                if (item.getResultList().getThumbs() > disPlayIconCount) {
                    TextView textView = new TextView(context);
                    textView.setText("...等" + item.getResultList().getThumbs() + "个人赞过");
                    textView.setTextSize(12);
                    textView.setLines(1);
                    textView.setTextColor(context.getResources().getColor(R.color.dianzan_color));
                    llUserZan.addView(textView);
                }
            } else {
                llUserZan.removeAllViews();
                line.setVisibility(View.GONE);
                llUserZan.setVisibility(View.GONE);
            }
            // reply_array must be non-null here, because size() is called on it directly.
            if (item.getResultList().getReply_array().size() > 0) {
                //用于显示评论
                replyList.setVisibility(View.VISIBLE);
            } else {
                replyList.setVisibility(View.GONE);
            }
            // A new ReplyAdapter and layout manager are attached on every bind, replacing the list
            // from the recycled row.
            ReplyAdapter adapter = new ReplyAdapter(context, R.layout.rcv_text_item, item.getResultList().getReply_array());
            AppUtils.setupRecyclerView(replyList, new LinearLayoutManager(context));
            replyList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Subscribers to the "friends_to_detail" tag receive the whole post, not the
                    // reply that was tapped.
                    EventBus.getDefault().post(item, "friends_to_detail");
                }
            });
        } else {
            // The line divider is not hidden here, so it keeps whatever visibility the recycled
            // row had.
            replyList.setVisibility(View.GONE);
            llUserZan .removeAllViews();
            llUserZan.setVisibility(View.GONE);
        }
    }
}
