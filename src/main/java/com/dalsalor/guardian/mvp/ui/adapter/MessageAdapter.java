/*
 * Binds each of the user's message posts into a row: game, status, time, content and counters, a
 * status tag, a five-column grid of attached images, and a collapsible list of replies. Each bind
 * builds fresh child adapters from the item's lists: ImageUrlAdapter for images and
 * SonCommentAdapter for replies. Tapping an image opens ViewBigImageActivity at that index.
 * Tapping the scroll button expands or collapses the reply list through ExpandToggle, and taps on
 * the regulation text go to the adapter's item-child click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ExpandToggle;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResult.MessageData.Message,BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;

    public MessageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MessageResult.MessageData.Message> data) {
        super(layoutResId, data);
        this.context=context;
        appComponent=((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader=appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResult.MessageData.Message item) {
        bindMessage(helper,item);
    }

    protected void bindMessage(BaseViewHolder helper, final MessageResult.MessageData.Message item){

        // Both views are final because the scroll button's click listener, created below, uses
        // them.
        final RecyclerView rcvSub=helper.getView(R.id.rcv_sub_comment);
        final ImageView scrollButton=helper.getView(R.id.btn_scroll);


        // Appending "" turns the review count into a String, so the CharSequence form of setText
        // is used for it.
        helper.setText(R.id.tv_game_name,item.getGamename())
                .setText(R.id.tv_message_title,item.getStatus())
                .setText(R.id.tv_times,item.getCreate_time())
                .setText(R.id.tv_message_content,item.getContent())
                .setText(R.id.tv_upvote_count,item.getThumbs())
                .setText(R.id.tv_comment_count,item.getReview()+"") ;

        ImageView tag=helper.getView(R.id.iv_tag);
        // getStatus() must be non-null here. The "原创" check comes first, so a status containing
        // both markers gets the original tag; a status with neither marker hides the tag with
        // INVISIBLE.
        if(item.getStatus().contains("原创")){
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.comments_original);

        }else if(item.getStatus().contains("精华")){
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.comments_essence);
        }else {
            tag.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(item.getGameicon())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity()
                    ,GlideImageConfig.builder()
                            .url(item.getGameicon())
                            .cacheStrategy(3)
                            .imageView((ImageView) helper.getView(R.id.iv_game_icon))
                            .build());
        }else {
            helper.setImageResource(R.id.iv_game_icon,R.drawable.icon_game_default);

        }


        // A null or empty image list hides the grid with GONE. Otherwise the grid is shown again,
        // because the reused row may have been hidden for an earlier item.
        if (item.getImglist()!= null && item.getImglist().size()>0){
            helper.getView(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView cmImag= (RecyclerView) helper.getView(R.id.rcv_grid);
            // The grid's layout manager takes whichever activity the app manager reports as
            // current at bind time.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(appComponent.appManager().getCurrentActivity(),5);
            cmImag.setLayoutManager(gridLayoutManager);
            ImageUrlAdapter itemAdapter = new ImageUrlAdapter(context,R.layout.item_comment_image1,item.getImglist());
            cmImag.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("pos",position + "");
                    // The viewer receives "selet" as 2, the tapped index as "code" and the full
                    // URL list as "imageuri"; tapping the third image, for example, passes code 2.
                    // The cast requires getImglist() to return an ArrayList at runtime, or the tap
                    // throws ClassCastException.
                    Bundle bundle=new Bundle();
                    bundle.putInt("selet",2);
                    bundle.putInt("code",position);
                    bundle.putStringArrayList("imageuri", (ArrayList<String>) item.getImglist());
                    Intent intent=new Intent(appComponent.appManager().getCurrentActivity(),ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }else {
            helper.getView(R.id.rcv_grid).setVisibility(View.GONE);
        }

        // With no replies, the scroll button turns INVISIBLE and the reply list turns GONE.
        if(item.getSon()!=null && item.getSon().size()>0){
            scrollButton.setVisibility(View.VISIBLE);
            rcvSub.setLayoutManager(new LinearLayoutManager(context));
            SonCommentAdapter sonCommentAdapter=new SonCommentAdapter(context,R.layout.rcv_my_sub_comment_item,item.getSon());
            rcvSub.setAdapter(sonCommentAdapter);
        }else {
            scrollButton.setVisibility(View.INVISIBLE);
            helper.getView(R.id.rcv_sub_comment).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_regulation);

        //展开收起监听
        scrollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new toggle is built on each tap, sized from the reply count at that moment; 3
                // replies, for example, pass 300. The button is only made visible when replies
                // exist.
                final ExpandToggle toggle = ExpandToggle.create(context,rcvSub,scrollButton,item.getSon().size()*100);
                toggle.toggle();
            }
        });

    }
}
