package com.dradera.meetfriendsuser.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes picked or cropped pictures through their file descriptor, scaled down by a power of two
 * so that neither side exceeds MAX_SIDE.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1280;

    /**
     * @return the picture, or null when it cannot be read
     */
    public static Bitmap readBitmapFromFileDescriptor(ContentResolver resolver, Uri uri) {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r")) {
            return decode(pfd.getFileDescriptor());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return the picture at path, or null when it cannot be read
     */
    public static Bitmap readBitmapFromFileDescriptor(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return decode(in.getFD());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(FileDescriptor fd) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }
}
