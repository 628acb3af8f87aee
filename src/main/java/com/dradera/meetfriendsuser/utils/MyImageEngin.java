/*
 * Supplies Glide-based image loading to the Matisse media picker through its ImageEngine
 * interface. Thumbnails are decoded as bitmaps, sized to a square of resize pixels, centre-cropped
 * and shown over the picker's placeholder. Full images are loaded at the requested size with high
 * priority.
 */
package com.dradera.meetfriendsuser.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class MyImageEngin implements ImageEngine {

    @Override
    public void loadThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        // override(resize, resize) asks Glide for a square of that size, e.g. 200 gives 200×200
        // before centre cropping.
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();

        // asBitmap shows a still image even for an animated file, and loadAnimatedGifThumbnail
        // builds the identical request.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadAnimatedGifThumbnail(@NonNull Context context, int resize, @NonNull Drawable placeholder, @NonNull ImageView imageView, @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        // Without asBitmap, Glide picks the decoder from the data, so an animated GIF plays in the
        // view.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }



    @Override
    public void loadAnimatedGifImage(@NonNull Context context, int resizeX, int resizeY, @NonNull ImageView imageView, @NonNull Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Tells Matisse that animated GIFs are supported.
        return true;
    }
}
