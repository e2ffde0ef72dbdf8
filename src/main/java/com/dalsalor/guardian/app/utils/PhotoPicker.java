/*
 * Runs the take-photo, pick-from-gallery and crop flows by starting other apps for a result and
 * turning their replies into file paths. One shared instance keeps the pending capture and crop
 * paths and the timeStamp between the start call and the result. The Activity must therefore
 * forward its onActivityResult here together with a listener. openCamera and openGallery set
 * timeStamp and openCrop names its output from it, so a crop started without either uses the
 * initial empty stamp or the previous one.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoPicker {
    // 拍照请求码
    private static final int REQUEST_CODE_CAMERA = 1001;
    // 选取图库请求码
    private static final int REQUEST_CODE_GALLERY = 1002;
    // 裁剪
    private static final int REQUEST_CODE_CROP = 1003;
    // 调用相机拍照后要保存的文件路径
    private String captureFilePath;
    // 裁剪后文件路径
    private String cropFilePath;
    // 拍照输出文件的 Uri
    private Uri captureUri;
    /**
     * Created on the first getInstance call; the field is public, so it can also be read or
     * replaced directly.
     */
    public static PhotoPicker instance = null;

    /**
     * The lock is taken only while instance is still null, and the second check inside it stops
     * two threads from each creating an instance.
     */
    public static PhotoPicker getInstance() {
        if (instance == null) {
            synchronized (PhotoPicker.class) {
                if (instance == null) {
                    instance = new PhotoPicker();
                }
            }
        }
        return instance;
    }

    // 打开相册
    public void openGallery(Activity activity) {
        // The same stamp later names the crop output, as crop_<stamp>.png.
        timeStamp = new SimpleDateFormat("yyyy_MMdd_hhmmss").format(new Date());
        if (isSdCardMounted()) {
            Intent picIntent = null;
            if (Build.VERSION.SDK_INT < 19) {
                picIntent = new Intent(Intent.ACTION_GET_CONTENT);
                picIntent.setType("image/*");
            } else {
                picIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(picIntent, REQUEST_CODE_GALLERY);
        } else {
            ToastUtils.show(activity, "SD卡不存在");
        }
    }

    // 打开照相机
    public void openCamera(Activity activity) {
        timeStamp = new SimpleDateFormat("yyyy_MMdd_hhmmss").format(new Date());
        if (isSdCardMounted()) {
            // The capture file is yxf_<stamp>.png in the picture directory; its path is kept so
            // the camera result can check that the file was actually written.
            captureFilePath = getPictureFilePath("yxf_" + timeStamp);
            File file = new File(captureFilePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Intent intent = new Intent();
            // From API 23 up the file is offered as a content URI from this app's FileProvider
            // authority, because passing a raw file URI to another app throws
            // FileUriExposedException from API 24; below 23 a file URI is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                captureUri =
                        FileProvider.getUriForFile(
                                activity, AppContextUtils.getFileProviderAuthority(activity), file);
                intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                captureUri = Uri.fromFile(file);
            }
            intent.setAction("android.media.action.IMAGE_CAPTURE");
            // "output" is the key that MediaStore.EXTRA_OUTPUT names, so the camera writes the
            // full image to captureUri instead of returning a thumbnail.
            intent.putExtra("output", captureUri);
            try {
                activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(activity, "摄像头尚未准备好");
            }
        } else {
            ToastUtils.show(activity, "SD卡不存在");
        }
    }

    // 图片目录下以 fileName 命名的 png 文件路径
    public static String getPictureFilePath(String fileName) {
        // Creates the directory if it is missing; for example "crop_" + stamp gives
        // crop_<stamp>.png inside Constant.PICTURE_DIR.
        File fileDir = new File(Constant.PICTURE_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = TextUtils.isEmpty(fileName) ? null
                : new File(fileDir, fileName + ".png");
        return file.getAbsolutePath();
    }

    // 本次操作的时间戳，用于生成文件名
    public String timeStamp = "";

    // 裁剪
    public void openCrop(Activity activity, String tempPath) {
        // Asks a crop app to cut tempPath to a 1:1 image scaled to 200 x 200, written as JPEG to
        // crop_<timeStamp>.png. From API 23 up the input goes through the FileProvider with a read
        // grant; the output is a file URI on every level.
        String path = tempPath;
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        cropFilePath = getPictureFilePath("crop_" + timeStamp);

        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri inputUri = null;
        Uri outputUri = null;
        if (Build.VERSION.SDK_INT >= 23) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inputUri =
                    FileProvider.getUriForFile(activity, AppContextUtils.getFileProviderAuthority(activity), file);
            File cropFile = new File(cropFilePath);
            outputUri = Uri.fromFile(cropFile);
        } else {
            inputUri = Uri.fromFile(file);
            File cropFile = new File(cropFilePath);
            outputUri = Uri.fromFile(cropFile);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra(
                "outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /***
     * 处理拍照、相册和裁剪的结果
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(
            Activity activity, int requestCode, int resultCode, Intent data, PhotoResultListener photoResult) {
        // resultCode is not read: each branch reports a result only when the expected file exists
        // on disk, and does nothing without a listener. Request codes other than this class's
        // three are ignored, so the Activity can forward every result here.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (!TextUtils.isEmpty(captureFilePath)) {
                    File photoFile = new File(captureFilePath);
                    if (photoFile.isFile() && photoResult != null) {
                        photoResult.onCameraResult(captureFilePath);
                    }
                }

                break;
            case REQUEST_CODE_GALLERY:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The gallery URI is mapped to a file path by FilePathResolver before the
                        // file's existence is checked.
                        String path = FilePathResolver
                                .getInstance().getPath(activity, uri);
                        File photoFile = new File(path);
                        if (photoFile.isFile() && photoResult != null) {
                            photoResult.onGalleryResult(path);
                        }
                    }
                }
                break;
            // 裁剪
            case REQUEST_CODE_CROP:
                if (!TextUtils.isEmpty(cropFilePath)) {
                    File cropFile = new File(cropFilePath);
                    if (cropFile.isFile() && photoResult != null) {
                        photoResult.onCropResult(cropFilePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface PhotoResultListener {
        void onCameraResult(String filePath);

        void onGalleryResult(String filePath);

        void onCropResult(String filePath);
    }

    /**
     * True only in the MEDIA_MOUNTED state; a read-only mount counts as not mounted.
     */
    public boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


}
