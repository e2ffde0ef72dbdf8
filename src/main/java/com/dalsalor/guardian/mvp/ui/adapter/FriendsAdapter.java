/*
 * Binds friend feed posts into two row layouts: posts whose getType() is 3 use the reply layout
 * and every other post the detail layout, as chosen by the multi-type delegate set in the
 * constructor. convertForum first fills the views both layouts share (author, text, counters,
 * time, game, reward or tag state, like state, image grid and avatar), then switches on the view
 * type to fill the like-avatar strip and nested reply list (type 0) or the reply text and reply
 * image grid (type 1). Taps on the row or on a nested reply post the post object through EventBus
 * under the tag friends_to_detail; the other buttons are registered as child clicks for the owner
 * to handle. The context must be an Activity, since window sizes are read from it by cast.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class FriendsAdapter extends BaseQuickAdapter<MyFriendContentResult.Result.Forum, BaseViewHolder> {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * Pattern "0" prints no decimals, so a reward of 12.6 shows as "13" and 5.0 as "5".
     */
    DecimalFormat integerFormat = new DecimalFormat("0");
    private int defaultType = 3;
    /**
     * Compared with getArticle_type(): exactly "0" means a normal post; any other value, null
     * included, takes the reward-post branch.
     */
    private String normalArticleType = "0";// 普通帖子
    // ==================================================  悬赏状态  0：未采纳  1：已采纳 2：楼主关闭
    private String pendingAcceptState = "0";// 悬赏帖未采纳状态
    private String defaultText = "0";

    public FriendsAdapter(Context context) {
        // Starts with no data; items are supplied later through the base adapter's data methods.
        super(null);
        this.context = context;
        appComponent = ((BaseApplication)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // The delegate must be set before registerItemType, because getMultiTypeDelegate returns
        // this instance and the layouts are registered on it.
        setMultiTypeDelegate(new MultiTypeDelegate<MyFriendContentResult.Result.Forum>() {
            @Override
            protected int getItemType(MyFriendContentResult.Result.Forum forum) {
                return getForumItemType(forum);
            }
        });

        // Type 0 maps to the detail layout and type 1 to the reply layout; the final switch in
        // convertForum relies on these same numbers.
        getMultiTypeDelegate().registerItemType(0, R.layout.rcv_friends_item)
                .registerItemType(1, R.layout.rcv_friends_my_reply_item);
    }

    /**
     * Only getType() == 3 selects the reply row; types such as 1, 2 or 4 all give 0.
     */
    protected int getForumItemType(MyFriendContentResult.Result.Forum forum){
        if(forum.getType()==3){//好友回复
            return 1;
        }else{
            return 0;// 0代表好友详情
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFriendContentResult.Result.Forum item) {
        convertForum(helper, (MyFriendContentResult.Result.Forum) item);
    }

    protected void convertForum(final BaseViewHolder helper, final MyFriendContentResult.Result.Forum forum) {
        IdentityImageView userIconImg = (IdentityImageView) helper.getView(R.id.user_icon_img);
        final TextView tvComment = (TextView) helper.getView(R.id.tv_comment);
        final TextView btnShowAll = (TextView) helper.getView(R.id.btn_show_all);
        LinearLayout gameName = (LinearLayout) helper.getView(R.id.ll_game);
        ImageView gameIcon = (ImageView) helper.getView(R.id.img_game_icon);
        ImageView imgEssence = (ImageView) helper.getView(R.id.img_thumbs_icon);
        LinearLayout llUserZan = (LinearLayout) helper.getView(R.id.ll_user_zan);
        ImageView imgfriendsEssence = (ImageView) helper.getView(R.id.img_friends_essence);
        View lines = helper.getView(R.id.lines);

        // 通用
        helper.setText(R.id.tv_username, forum.getNickname());
        helper.setText(R.id.tv_comment, forum.getContent());
        helper.setText(R.id.tv_comment_number, forum.getReview() + "");
        helper.setText(R.id.tv_thumbs_number, forum.getThumbs() + "");

//------------------------------- 时间
        helper.setText(R.id.tv_times, TimeUtils.getFriendlyTimeSpanByNow(forum.getCreate_time() * 1000L));

        // 跳转详情
        helper.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole post object is the event payload, delivered to subscribers of the tag
                // friends_to_detail.
                EventBus.getDefault().post(forum, "friends_to_detail");
            }
        });

//------------------------------- 游戏名称
        if (!TextUtils.isEmpty(forum.getGamename())) {
            gameName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_name, forum.getGamename());
        } else {
            // INVISIBLE keeps the game block's space, so the row's layout is the same whether or
            // not a game name exists.
            gameName.setVisibility(View.INVISIBLE);
        }
//------------------------------- 游戏图标
        if (!TextUtils.isEmpty(forum.getGameicon())) {
            imageLoader.loadImage(
                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    GlideImageConfig
                            .builder()
                            .url(forum.getGameicon())
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(gameIcon)
                            .build());
        } else {
            gameIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
//----------------------------------------------------
        tvComment.setMaxLines(10);
        // maxLines was just reset to 10 so a recycled row clipped to 5 lines can be measured
        // again; the listener reads the line count just before the first draw, when layout is
        // done.
        tvComment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // 超过5行时只显示5行并显示“查看全部”
                int lineCount = tvComment.getLineCount();
                // Removing the listener first makes the check run once per bind instead of before
                // every frame.
                tvComment.getViewTreeObserver().removeOnPreDrawListener(this);

                // E.g. 7 lines are clipped to 5 with the show-all button visible; 3 lines keep
                // maxLines 3 with the button INVISIBLE, so its space stays.
                if (lineCount > 5) {
                    tvComment.setMaxLines(5);
                    btnShowAll.setVisibility(View.VISIBLE);
                } else {
                    tvComment.setMaxLines(lineCount);
                    btnShowAll.setVisibility(View.INVISIBLE);
                }

                // Returning false cancels this frame, so the next draw already uses the new max
                // lines.
                return false;
            }
        });

//------------------------------- 普通帖子、悬赏帖
        if (!normalArticleType.equals(forum.getArticle_type())) { // 悬赏帖
            imgfriendsEssence.setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.VISIBLE);
//------------------------------- 赠送赠币、提问
            // 如果悬赏币 > 0则是赠币;否则是提问
            try {
                // A null or non-numeric money string throws here; the catch only logs, so the ask
                // label and reward block keep the visibilities of the row's previous bind.
                float friendsAskMoney = Float.valueOf(forum.getMoney());
                // E.g. money "12.6" shows the reward block with "13"; "0" or "-1" shows the ask
                // label instead.
                if (friendsAskMoney > 0) {
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.GONE);
                    helper.getView(R.id.layout_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward_money, integerFormat.format(friendsAskMoney));
                } else {
                    helper.getView(R.id.layout_reward).setVisibility(View.GONE);
                    helper.getView(R.id.tv_friends_ask).setVisibility(View.VISIBLE);
                }
            } catch (Exception err) {
                LogUtils.getInstance();
                LogUtils.e("err==", err.getMessage() + "");
                err.printStackTrace();
            }

//------------------------------- 是否已采纳
            if (pendingAcceptState.equals(forum.getIsaccept())) {  // 悬赏帖 且 状态为没有人采纳提问
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            }else if ("1".equals(forum.getIsaccept())) {// 已采纳
                helper.getView(R.id.tv_friends_close).setVisibility(View.GONE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.VISIBLE);
            } else if ("2".equals(forum.getIsaccept())) {// 悬赏帖 且 状态为关闭
                helper.getView(R.id.tv_friends_close).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            }
        } else { // 普通帖子
            // Normal posts hide the solved badge and reward block; the tag image below is set in
            // all three status cases.
            helper.getView(R.id.img_friends_solved).setVisibility(View.GONE);
            helper.getView(R.id.layout_article_type).setVisibility(View.GONE);

//------------------------------- 设置标签（精华、推荐）
            if ("4".equals(forum.getStatus())) {// 推荐
                imgfriendsEssence.setVisibility(View.VISIBLE);
                imgfriendsEssence.setImageResource(R.drawable.btn_friends_recommend);
            } else if ("5".equals(forum.getStatus())) {// 精华
                imgfriendsEssence.setVisibility(View.VISIBLE);
                imgfriendsEssence.setImageResource(R.drawable.btn_friends_essence);
            } else {
                imgfriendsEssence.setVisibility(View.GONE);
            }
        }


//-------------------------------赞按钮
        if ("0".equals(forum.getIsThumds())) {// 未赞
            imgEssence.setSelected(false);
        } else {
            imgEssence.setSelected(true);
        }

//--------------------------------------------------------------------------- 图集开始
        NineGridView nineGridView = (NineGridView) helper.getView(R.id.nineGrid);
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        nineGridView.setSingleImageRatio(1.77f);/*比例*/
        // The cast needs an Activity context. Single-image width is window width minus 80 px minus
        // 20 dp, e.g. 1080 - 80 - 40 = 960 px when 20 dp is 40 px.
        nineGridView.setSingleImageSize(ScreenTools.getWindowsWidth((Activity) context) - 80 - ScreenTools.dip2px(context, 20));

        // The grid adapter is replaced on every bind, so a null imglist gives an empty grid rather
        // than the images of whatever item was bound to this row before.
        if (forum.getImglist() != null) {
            for (int i = 0; i < forum.getImglist().size(); i++) {
                ImageInfo info = new ImageInfo();
                // The same URL serves as both the full image and the thumbnail.
                info.setBigImageUrl(forum.getImglist().get(i));

//    --------------------------------缩略图 开始
                info.setThumbnailUrl(forum.getImglist().get(i));
//    --------------------------------缩略图 结束

                imageInfo.add(info);
            }
        }
        // A new grid adapter on every bind; an empty list gives an empty grid.
        MyGridAdapter adapter = new MyGridAdapter(context, imageInfo);
        nineGridView.setAdapter(adapter);

//--------------------------------------------------------------------------- 图集结束
        if (3 == forum.getPtype()) {
            // 用户头像
            if (!TextUtils.isEmpty(forum.getUser_icon())) {
                // Only ptype 3 uses the author's own avatar and VIP styling; ptype 2 and 1 use
                // fixed images with the official tag, and any other ptype leaves the recycled
                // avatar untouched.
                imageLoader.loadImage(
                        appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(forum.getUser_icon())
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .cacheStrategy(3)
                                .imageView(userIconImg.getBigCircleImageView())
                                .build());
            } else {
                userIconImg.getBigCircleImageView().setImageResource(R.drawable.user_icon);
            }

            // 用户等级图标
            String vip_level="";
            // A null or empty level counts as VIP0; a level outside VIP0 to VIP6 matches no case,
            // so the badge and border stay as last set on this row.
            if(TextUtils.isEmpty(forum.getVip_level())){
                vip_level="VIP0";
            }else{
                vip_level=forum.getVip_level();
            }
            switch (vip_level) {
                case "VIP0":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                    break;
                case "VIP1":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                    break;
                case "VIP2":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                    break;
                case "VIP3":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                    break;
                case "VIP4":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                    break;
                case "VIP5":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                    break;
                case "VIP6":
                    userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                    userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                    break;
            }


        } else if (2 == forum.getPtype()) {
            // 用户头像
            userIconImg.getBigCircleImageView().setImageResource(R.mipmap.ic_launcher);
            // 官方图标
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            // Official posts reuse the VIP6 border colour.
            userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }else if(1 == forum.getPtype()) {
            Log.e("XXXX","官方");
            // 用户头像
            userIconImg.getBigCircleImageView().setImageResource(R.drawable.ic_official);
            // 官方图标
            userIconImg.getSmallCircleImageView().setImageResource(R.drawable.ic_official_tag);
            userIconImg.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
        }



        // These child views report clicks, with the position, to the child-click listener set on
        // the adapter.
        helper.addOnClickListener(R.id.img_concern);
        helper.addOnClickListener(R.id.ll_thumbs);
        helper.addOnClickListener(R.id.ll_comment);
        helper.addOnClickListener(R.id.btn_show_all);


        // The concern button stays registered for clicks but is hidden on every row.
        helper.setVisible(R.id.img_concern, false);/*关注*/


        // getItemViewType returns the number from getForumItemType, so 0 is the detail layout and
        // 1 the reply layout.
        switch (helper.getItemViewType()) {
            case 0: {// 好友详情item
                //------------------------------------------------------- 设置点赞用户列表
                RecyclerView rcv_user_zan_content = (RecyclerView) helper.getView(R.id.rcv_user_zan_content);

                // Each like avatar is a 24 dp square with an 8 dp right margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.dip2px(context, 24), ScreenTools.dip2px(context, 24));
                layoutParams.rightMargin = ScreenTools.dip2px(context, 8);

                // Width reserved for the trailing like-count text at 12 sp.
                int tempWidth = ScreenTools.measureTextViewWidth(context, "......等10个人赞过", 12, ScreenTools.getWindowsHeight((Activity) context));

                // Icons that fit = (window width - 80 px - text width - 10 dp) / 40 dp, by integer
                // division; e.g. a 1080 px window, 200 px text and 2 px per dp give (1080 - 80 -
                // 200 - 20) / 80 = 9 icons.
                int shouldShowIconsNumber = (ScreenTools.getWindowsWidth((Activity) context) - 80 - tempWidth - ScreenTools.dip2px(context, 10)) / ScreenTools.dip2px(context, 40);


                int userIconsNumber = 0;
                // A null icon list counts as zero likers to show.
                if(forum.getThumbsDataUsericon()!=null){
                    userIconsNumber = forum.getThumbsDataUsericon().size();
                }

                if (userIconsNumber > 0) {
                    // When there are more likers than fit, e.g. 12 with room for 9, only the first
                    // 9 icons are added.
                    if (userIconsNumber > shouldShowIconsNumber) {
                        userIconsNumber = shouldShowIconsNumber;
                    }
                    lines.setVisibility(View.VISIBLE);
                    llUserZan.setVisibility(View.VISIBLE);

                    // Clears the icons left from the row's previous bind before adding new ones.
                    llUserZan.removeAllViews();
                    for (int j = 0; j < userIconsNumber; j++) {
                        RoundImageView img = new RoundImageView(context);
                        String userIconUrl = ((MyFriendContentResult.Result.Forum.ThumbIcon)(forum.getThumbsDataUsericon().get(j))).getIcon();
                        img.setLayoutParams(layoutParams);
                        if (!TextUtils.isEmpty(userIconUrl)) {
                            imageLoader.loadImage(
                                    appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                                    GlideImageConfig
                                            .builder()
                                            .url(userIconUrl)
                                            .errorPic(R.drawable.ic_user_default_bg)
                                            .cacheStrategy(3)
                                            .imageView(img)
                                            .build());
                        } else {
                            // Without a URL the default image is set as the background, not as the
                            // image content.
                            img.setBackgroundResource(R.drawable.ic_user_default_bg);
                        }
                        llUserZan.addView(img);
                    }

                    // The text uses the total like count, so 12 likes with 9 icons shows
                    // "...等12个人赞过"; when every liker fits it is left out.
                    if (forum.getThumbs() > userIconsNumber) {
                        llUserZan.addView(getLikeNumberText("..." + "等" + forum.getThumbs() + "个人赞过"));
                    }
                } else {
                    // With no likers the strip is emptied and hidden along with the divider; the
                    // reply check below may show the divider again.
                    llUserZan.removeAllViews();
                    lines.setVisibility(View.GONE);
                    llUserZan.setVisibility(View.GONE);
                }
                //-------------------------------------------------------


                //------------------------------------------------------- 设置回复列表
                if (forum.getReply_array() != null && forum.getReply_array().size() > 0) {
                    rcv_user_zan_content.setVisibility(View.VISIBLE);
                } else {
                    rcv_user_zan_content.setVisibility(View.GONE);
                }
                // Runs after the like section, so replies turn the divider back on even when there
                // are no likers.
                if(forum.getReply_array() != null && forum.getReply_array().size()>0){// 有回复列表则显示分隔线
                    lines.setVisibility(View.VISIBLE);
                }
                // A new nested ReplyAdapter and layout manager on each bind, given the post's
                // reply list as it is, null included.
                ReplyAdapter nestedFriendsAdapter = new ReplyAdapter(context, R.layout.rcv_text_item, forum.getReply_array());
                AppUtils.setupRecyclerView(rcv_user_zan_content, new LinearLayoutManager(context));
                rcv_user_zan_content.setAdapter(nestedFriendsAdapter);

                nestedFriendsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {// 跳转回复列表到好友详情
                        // Tapping any nested reply opens the same detail as tapping the post
                        // itself.
                        EventBus.getDefault().post(forum, "friends_to_detail");
                    }
                });
                //-------------------------------------------------------

            }
            break;
            case 1: {// 好友回复item
                // Reply rows show the reply text in addition to the shared post fields filled
                // above.
                helper.setText(R.id.tv_rcontent, forum.getReply_con());

//--------------------------------------------------------------------------- 图集开始
                NineGridView nineGridView_reply = (NineGridView) helper.getView(R.id.nineGrid_reply);
                ArrayList<ImageInfo> imageInfo_reply = new ArrayList<>();
                nineGridView_reply.setSingleImageRatio(1.77f);/*比例*/
                nineGridView_reply.setSingleImageSize(ScreenTools.getWindowsWidth((Activity) context) - 80 - ScreenTools.dip2px(context, 20));
                // The reply grid adapter is replaced on every bind, so a null rimglist clears it.
                if (forum.getRimglist() != null) {
                    for (int i = 0; i < forum.getRimglist().size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(forum.getRimglist().get(i));
//    --------------------------------缩略图 开始
                        info.setThumbnailUrl(forum.getRimglist().get(i));
//    --------------------------------缩略图 结束
                        imageInfo_reply.add(info);
                    }

                }
                // A new adapter per bind with the same sizing as the main grid; a null rimglist
                // leaves the list empty.
                MyGridAdapter adapter_reply = new MyGridAdapter(context, imageInfo_reply);
                nineGridView_reply.setAdapter(adapter_reply);
//--------------------------------------------------------------------------- 图集结束

            }
            break;
            default: {

            }
            break;
        }
    }

    /**
     * Builds the single-line, 12 sp text in the like colour that ends the like strip.
     */
    private TextView getLikeNumberText(String text) {
        TextView textView = new TextView(context);
        int color = context.getResources().getColor(R.color.dianzan_color);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setLines(1);
        textView.setTextColor(color);
        return textView;
    }

}
