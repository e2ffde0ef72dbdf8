/*
 * Feeds a RecyclerView with one cell per picked image, plus a trailing add cell while the count is
 * below maxCount. setImages and setMaxCount change the state that getItemCount and
 * onBindViewHolder read. Positions below the list size load the picture through the application's
 * ImageLoader. The one position past the end shows an add icon and calls
 * AddPictureListener.onAddPicture when tapped.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked screenshots, followed by an "add" cell while fewer than the maximum are
 * picked; tapping the add cell asks the listener to open the picker.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.Holder> {

    /**
     * Implemented by the screen that owns the grid, so it can open the picker when the add cell is
     * tapped.
     */
    public interface AddPictureListener {
        void onAddPicture();
    }

    private final Context context;
    private final AddPictureListener listener;
    private final ImageLoader imageLoader;
    /**
     * Never null: setImages swaps in an empty list for null, so size() is always safe.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private int maxCount = 9;

    public ImagePickerAdapter(Context context, AddPictureListener listener) {
        this.context = context;
        this.listener = listener;
        // The application context must be a com.jess.arms.base.App, or this cast throws while the
        // adapter is being built.
        this.imageLoader = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent().imageLoader();
    }

    public void setImages(List<LocalMedia> images) {
        // The caller's list is kept by reference, not copied. Nothing here notifies the
        // RecyclerView, so the grid shows the new list only after the adapter is notified.
        this.images = images == null ? new ArrayList<LocalMedia>() : images;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // One extra cell is added while there is room. With maxCount 9, three images give four
        // cells, the fourth being the add cell. Nine images give exactly nine cells and no add
        // cell.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.rcv_image_picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position < images.size()) {
            LocalMedia media = images.get(position);
            // The compressed file is used when there is one; otherwise the original path is used.
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            imageLoader.loadImage(context, GlideImageConfig.builder()
                    .url(path)
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(holder.image)
                    .build());
            // Holders are recycled, so an image cell may reuse a holder that was the add cell;
            // clearing the listener stops it from opening the picker.
            holder.image.setOnClickListener(null);
        } else {
            // Any position at or past the list size is the add cell; getItemCount allows at most
            // one such position.
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddPicture();
                }
            });
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_picker_img);
        }
    }
}
