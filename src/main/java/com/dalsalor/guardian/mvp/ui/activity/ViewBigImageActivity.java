/*
 * Shows one or more images full screen in a ViewPager and can save the current one to external
 * storage. initViews reads the launching intent's extras and picks one of two modes. In resource
 * mode, AppImagePagerAdapter shows a single drawable resource. In URI mode, LocalImagePagerAdapter
 * loads imageUris through Glide into zoomable PhotoViews. onPageSelected keeps the index label and
 * currentPosition in step with the visible page, and tapping a photo finishes the activity. The
 * save button decodes the resource directly, or downloads the current URI on a worker thread, then
 * hands a Bitmap to saveImage on the UI thread.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewBigImageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener {

    ViewPager viewPager;
    TextView pageIndexText;
    /**
     * Index of the image to open first, from the "code" extra; it also seeds currentPosition.
     */
    int code;
    private TextView saveButton;
    /**
     * Only the value 2 makes the index label appear before the first page change; onPageSelected
     * sets the label in every case.
     */
    int selectType;
    private boolean isLocal;

    /**
     * All setup happens in initViews, which needs the layout set first so its findViewById calls
     * succeed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        initViews();
    }

    /**
     * Page whose image the save button downloads; onPageSelected updates it on each page change.
     */
    private int currentPosition;

    /**
     * Selects resource mode: a single page showing imageResId instead of the URI list.
     */
    private boolean isApp;
    /**
     * Drawable resource id from the "id" extra; 0 means none, and the page is then left without an
     * image.
     */
    private int imageResId;
    LocalImagePagerAdapter localAdapter;

    /**
     * Image URLs or, when isLocal, file paths from the "imageuri" extra; null when that extra is
     * absent, in which case the list adapter reports no pages.
     */
    List<String> imageUris;

    /**
     * Writes the bitmap as a JPEG at quality 80 into a folder on external storage, named by the
     * current millisecond, so two saves within the same millisecond overwrite each other.
     * Returns whether the file was written.
     */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        // mkdir creates only this last folder level; if it cannot, opening the stream below throws
        // and saved stays false.
        File dir = new File(Environment.getExternalStorageDirectory(), "/守游");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, name);
        boolean saved = false;
        try {
            // An IOException from opening, compressing or closing leaves saved false; the media
            // store insert and the scan broadcast still run afterwards.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            saved = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage adds the written file to the system image collection under the same
            // name; it throws FileNotFoundException when that file does not exist.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file so gallery apps list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile())));
        return saved;
    }

    /**
     * Blocks until Glide has fetched the image, so it is called only from the worker thread the
     * save button starts. It returns the downloaded file's path, or null when the wait is
     * interrupted or the load fails; 500 x 500 is the size passed to downloadOnly.
     */
    private String downloadImage(String str) {
        FutureTarget<File> futureTarget = Glide.with(this).load(str).downloadOnly(500, 500);
        File fileTarget;
        try {
            fileTarget = futureTarget.get();
            return fileTarget.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initViews() {
        pageIndexText = (TextView) findViewById(R.id.very_image_viewpager_text);
        saveButton = (TextView) findViewById(R.id.tv_save_big_image);
        viewPager = (ViewPager) findViewById(R.id.very_image_viewpager);
        // In resource mode the bitmap is decoded and saved at once on the UI thread. In URI mode
        // the image is downloaded on a worker thread and decoded and saved back on the UI thread.
        // The start toast shows in both modes; the success toast shows only when saveImage returns
        // true.
        saveButton.setOnClickListener(v -> {
            com.jess.arms.utils.UiUtils.makeText(ViewBigImageActivity.this, "开始下载图片");
            if (isApp) {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), this.imageResId);
                if (bitmap != null) {
                    if (saveImage(ViewBigImageActivity.this, bitmap)) {
                        com.jess.arms.utils.UiUtils.makeText(ViewBigImageActivity.this, "保存成功");
                    }
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                new Thread(new Runnable() {
                    public void run() {
                        // currentPosition is read when the thread runs, so the saved image is the
                        // page shown at that moment.
                        final String path = ViewBigImageActivity.this.downloadImage(imageUris.get(currentPosition));
                        // Decoding, saving and the toast run on the UI thread; a null path or an
                        // undecodable file ends without any message.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (path != null) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                                    if (bitmap != null) {
                                        if (ViewBigImageActivity.saveImage(ViewBigImageActivity.this, bitmap)) {
                                            com.jess.arms.utils.UiUtils.makeText(ViewBigImageActivity.this, "已保存至" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/守游");
                                        }
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }
        });
        // The launching intent must carry extras: getExtras returns null otherwise, and the next
        // line throws.
        Bundle bundle = getIntent().getExtras();
        code = bundle.getInt("code");
        selectType = bundle.getInt("selet");
        isLocal = bundle.getBoolean("isLocal", false);
        imageUris = bundle.getStringArrayList("imageuri");
        isApp = bundle.getBoolean("isApp", false);
        imageResId = bundle.getInt("id", 0);
        if (isApp) {
            AppImagePagerAdapter appAdapter = new AppImagePagerAdapter();
            viewPager.setAdapter(appAdapter);
            viewPager.setEnabled(false);
        } else {
            localAdapter = new LocalImagePagerAdapter();
            viewPager.setAdapter(localAdapter);
            // The page listener is registered only after setCurrentItem, so the initial page never
            // reaches onPageSelected; currentPosition is therefore set by hand.
            viewPager.setCurrentItem(code);
            currentPosition = code;
            viewPager.setOnPageChangeListener(this);
            viewPager.setEnabled(false);
            if (selectType == 2) {
                // The int addition runs before the string concatenation, so code 2 with five URIs
                // shows "3 / 5".
                pageIndexText.setText(code + 1 + " / " + imageUris.size());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Shows a 1-based index (position 0 of 4 images gives "1 / 4") and records the page for
        // saving.
        pageIndexText.setText(position + 1 + " / " + imageUris.size());
        currentPosition = position;
    }

    /**
     * One page per entry of imageUris, each a zoomable PhotoView that Glide fills asynchronously
     * while a spinner shows.
     */
    class LocalImagePagerAdapter extends PagerAdapter {
        /**
         * Taken once when initViews builds the adapter, which happens after setContentView.
         */
        LayoutInflater inflater = getLayoutInflater();

        LocalImagePagerAdapter() {
        }

        public int getCount() {
            // Zero pages when the list is null or empty, so getItem is never reached on a null
            // list.
            return (imageUris == null || imageUris.size() == 0) ? 0 : imageUris.size();
        }

        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching so that addView below places it. The same View is
            // returned as the page key, which isViewFromObject compares by identity.
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            String imagePath = (String) getItem(position);
            // This runs for every page built, so the save button is hidden as soon as the first
            // local page is created.
            if (isLocal) {
                imagePath = "file://" + imagePath;
                saveButton.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setClickable(false);
            Glide.with(ViewBigImageActivity.this)
                    .load(imagePath)
                    .listener(new RequestListener() {
                        // Once the image arrives, the scale type is CENTER_CROP when the view is
                        // taller than the display and FIT_CENTER otherwise. Returning false lets
                        // Glide still set the drawable into the view.
                        public boolean handleResourceReady(Drawable arg0, Object arg1, Target<Drawable> arg2, DataSource arg3, boolean arg4) {
                            progressBar.setVisibility(View.GONE);
                            if (imageView.getHeight() > getWindowManager().getDefaultDisplay().getHeight()) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Returning false keeps Glide's own failure handling on the target.
                            Toast.makeText(getApplicationContext(), "资源加载异常", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The raw listener type delivers Object, so the resource is cast to
                            // Drawable, which matches the default Drawable request built above.
                            return handleResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
                        }
                    }).into(imageView);
            // A tap on the photo reaches onPhotoTap, which closes the viewer.
            imageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's root view, the same object instantiateItem returned.
            container.removeView((View) object);
        }

        Object getItem(int position) {
            return imageUris.get(position);
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onPhotoTap(View view, float v, float v1) {
        // A single tap on any photo closes the viewer and returns to the caller.
        finish();
    }

    /**
     * A single fixed page for resource mode; the image is set synchronously, so the spinner is
     * hidden at once.
     */
    class AppImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.viewpager_very_image, container, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            progressBar.setVisibility(View.GONE);
            // An id of 0 leaves the image view empty.
            if (imageResId != 0) {
                imageView.setImageResource(imageResId);
            }
            imageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
