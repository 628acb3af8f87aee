package com.dradera.meetfriendsuser.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture files of the app, kept in its own pictures folder.
 */
public class FileUtil {

    private static File picturesDir() {
        return MFUApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private static String timeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * A new empty JPEG file to write a picture into.
     */
    public static File createImageFile() throws IOException {
        return File.createTempFile("JPEG_" + timeStamp() + "_", ".jpg", picturesDir());
    }

    /**
     * Asks the system crop screen to cut a square out of the picture at uri. The result comes back
     * to the activity under AppConfig.PHOTO_CROP, with the cropped picture written to the
     * returned path.
     */
    public static String doCrop(Activity activity, Uri uri) {
        File out = new File(picturesDir(), "crop_" + timeStamp() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, AppConfig.PHOTO_CROP);
        return out.getPath();
    }
}
