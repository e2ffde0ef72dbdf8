/* Stand-in for NineGridView (com.lzy.widget:ninegridview, not served here): a ViewGroup showing up to 9 images in a grid, written from this app's callers. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;

    /** Loads image urls into views; set once by the application. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader imageLoader;

    private int singleImageSize;
    private float singleImageRatio = 1.0f;
    private final int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;
    private NineGridViewAdapter adapter;
    private List<ImageInfo> imageInfo;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs are never read: spacing is fixed at 3dp and the single-image size starts at
        // 250dp. The library instead takes its spacing, single-image size and other settings from
        // XML attributes.
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
        singleImageSize = (int) (250 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setSingleImageSize(int maxImageSize) {
        singleImageSize = maxImageSize;
        requestLayout();
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> list = adapter.getImageInfo();
        if (list == null || list.isEmpty()) {
            imageInfo = null;
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(list.size(), MAX_SIZE);
        imageInfo = list.subList(0, count);
        // 4 images as 2x2, otherwise up to 3 per row
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        rowCount = (count + columnCount - 1) / columnCount;

        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView;
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = createImageView(i);
                addView(imageView, generateDefaultLayoutParams());
            }
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    private ImageView createImageView(final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onImageItemClick(getContext(), NineGridView.this, position, adapter.getImageInfo());
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (imageInfo != null && !imageInfo.isEmpty()) {
            if (imageInfo.size() == 1) {
                gridWidth = singleImageSize > totalWidth && totalWidth > 0 ? totalWidth : singleImageSize;
                gridHeight = (int) (gridWidth / singleImageRatio);
            } else {
                gridWidth = gridHeight = Math.max(0, (totalWidth - gridSpacing * 2) / 3);
            }
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * column;
            int top = getPaddingTop() + (gridHeight + gridSpacing) * row;
            getChildAt(i).layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
