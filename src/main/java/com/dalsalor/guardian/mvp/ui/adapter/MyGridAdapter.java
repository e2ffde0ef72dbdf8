/*
 * Opens ViewBigImageActivity when an image in a nine-grid is tapped. The constructor copies every
 * ImageInfo's big-image URL into imageUris. onImageItemClick bundles that list with the tapped
 * position and starts the viewer from the adapter's context.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:     九宫格图片adapter
 */

public class MyGridAdapter extends NineGridViewAdapter {
    private Context context;
    private ArrayList imageUris;

    public MyGridAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        this.context = context;
        // The list is built once here, so later changes to the imageInfo list do not reach the
        // URLs sent to the viewer.
        imageUris = new ArrayList();
        for (ImageInfo image : imageInfo) {
            imageUris.add(image.getBigImageUrl());
        }
    }

    @Override
    protected void onImageItemClick( final Context context, NineGridView nineGridView, int position, List<ImageInfo> imageInfo) {
        super.onImageItemClick(context,nineGridView, position, imageInfo);
        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        // The tapped position indexes into imageUris; for example, the third tile sends 2.
        bundle.putInt("code", position);
        bundle.putStringArrayList("imageuri",imageUris);
        Intent intent = new Intent(((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent().appManager().getCurrentActivity(), ViewBigImageActivity.class);
        intent.putExtras(bundle);
        this.context.startActivity(intent);
    }
}
