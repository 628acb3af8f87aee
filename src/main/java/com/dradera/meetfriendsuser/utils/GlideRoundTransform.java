/*
 * Glide transformation that crops to the target size, then rounds the corners. The radius is
 * converted from dp to pixels at transform time. equals, hashCode and updateDiskCacheKey depend
 * only on the ID and the radius. Glide's caches therefore reuse results across instances with the
 * same radius and keep different radii apart.
 */
package com.dradera.meetfriendsuser.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.dradera.meetfriendsuser.MFUApplication;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fills the target (centre crop) and rounds the corners; the radius is in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Part of the cache key; changing it makes previously cached results unreachable.
     */
    private static final String ID = "com.dradera.meetfriendsuser.utils.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // For example, a radius of 8 dp at density 2.75 gives Math.round(22.0) = 22 pixels.
        int px = Math.round(radius * MFUApplication.getInstance().getResources().getDisplayMetrics().density);
        return TransformationUtils.roundedCorners(pool, cropped, px);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius is written as four big-endian bytes, so different radii give different disk
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
