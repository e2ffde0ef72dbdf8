/*
 * Binds message-center rows: bindMessage fills the type, content, time and title texts, then
 * styles the type badge and the tv_to_comment button by message kind. The kind is decided by the
 * type text first and by getCtype() only when no text matches. A message whose type text matches
 * therefore wins over ctype 9.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterResult.MessageResult.Message, BaseViewHolder> {

    /**
     * The raw List accepts any list, but its items must still be Message objects for convert to
     * bind them.
     */
    public MessageCenterAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResult.MessageResult.Message item) {
        bindMessage(helper,item);
    }

    protected void bindMessage(BaseViewHolder baseViewHolder, MessageCenterResult.MessageResult.Message message) {
        baseViewHolder.setText(R.id.tv_message_type,message.getType())
                .setText(R.id.tv_message_content,message.getMessage())
                .setText(R.id.tv_message_times,message.getCreate_time())
                .setText(R.id.tv_message_title,message.getTitle());
        baseViewHolder.addOnClickListener(R.id.tv_to_comment);
        // getType() must not be null, since equals is called on it. Every branch sets both the
        // badge background and the button visibility, so recycled rows never keep a previous
        // message's style. The button text is set only in the two branches that show the button.
        if (message.getType().equals("评论")){
            baseViewHolder.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_yellow);
            baseViewHolder.getView(R.id.tv_to_comment).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_to_comment, R.string.string_withdrawls_title);
        }else if (message.getType().equals("公告")){
            baseViewHolder.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_red);
            baseViewHolder.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);
        }else if (message.getType().equals("提现")){
            baseViewHolder.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
            baseViewHolder.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);
        }else if (message.getCtype()==9){
            baseViewHolder.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
            baseViewHolder.getView(R.id.tv_to_comment).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_to_comment, R.string.string_gift_pop);
        } else {
            baseViewHolder.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
            baseViewHolder.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);
        }
    }
}
