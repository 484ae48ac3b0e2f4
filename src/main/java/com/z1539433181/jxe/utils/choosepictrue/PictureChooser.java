/*
 * Starts the system camera or gallery for a result, and both methods need the passed Context to be
 * an Activity. capturePhoto makes sure the cache directory exists and names a timestamped .png
 * file there. It stores that file's path and Uri in the static fields and gives the Uri to the
 * camera as its output target, so the caller reads those fields when the result comes back.
 */
package com.z1539433181.jxe.utils.choosepictrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * 工具类，用于拍照/选取图片
 */

public class PictureChooser {

    /**
     * Each capturePhoto call overwrites these fields, so only the latest capture is kept.
     */
    public static Uri imageUri;
    public static String imagePath;
    //缓存路径
    public static final String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "UPhotoCache";

    /**
     * 启动相机拍照，照片保存到缓存目录
     */
    public static void capturePhoto(Context ctx, int requestCode) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(cacheDir);
                // Continues only if the directory already exists or mkdirs succeeds. Otherwise
                // nothing is launched and no message is shown.
                if (!file.exists() ? file.mkdirs() : true) {
                    // Example: a call at time 123456 ms gives .../UPhotoCache/123456.png.
                    imagePath = file.getAbsolutePath() + File.separator
                            + System.currentTimeMillis() + ".png";
                    File imageFile = new File(imagePath);
                    Intent cameraintent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果在Android7.0以上,使用FileProvider获取Uri
                        imageUri = FileProvider.getUriForFile(ctx, "com.z1539433181.jxe.fileProvider", imageFile);
                        cameraintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                    cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    ((Activity) ctx).startActivityForResult(cameraintent, requestCode);
                }
            } else {
                Toast.makeText(ctx, "SD卡不存在,请插入SD卡！", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            // Any failure is only printed and no camera starts, including a Context that is not an
            // Activity.
            e.printStackTrace();
        }
    }

    /**
     * 从相册选取照片
     */
    public static void pickPhoto(Context ctx, int requestCode) {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "UPhotoCache");
        // If the cache directory cannot be created, the picker is not opened. With no try block
        // here, a non-Activity Context throws to the caller.
        if (!file.exists() ? file.mkdirs() : true) {
// 从SD卡中找
            Intent photointent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity) ctx).startActivityForResult(photointent, requestCode);
        }
    }
}
