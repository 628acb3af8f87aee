/*
 * Wraps Glide calls that load an image into an ImageView from a URL string, Bitmap, resource id,
 * Drawable or Uri. The image can be shown as is, cropped to a circle, or given rounded corners,
 * and one method grabs a frame from a video. Most calls load through the application instance, so
 * those requests follow the application lifecycle rather than a screen's. Every call keeps the
 * memory cache on and turns off Glide's fade animation.
 */
package com.dradera.meetfriendsuser.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.dradera.meetfriendsuser.MFUApplication;

import java.security.MessageDigest;

/**
 * GlideLoader 工具类
 */
public class GlideUtils {

    /**
     * 普通加载图片(String路径 )
     * @param url  url
     * @param imageView  imageView
     * @param placeholder 加载失败或路径为空时显示的图片
     */
    public static void setImages(String url, ImageView imageView, int placeholder) {
        // A null or empty URL sets the placeholder directly, without starting a Glide request.
        if (url == null || "".equals(url)) {
            imageView.setImageResource(placeholder);
        } else {
            // The id is passed only as the error image, shown if the load fails.
            Glide.with(MFUApplication.getInstance()).load(url).error(placeholder).skipMemoryCache(false).dontAnimate().into(imageView);
        }

    }

    public static void setImages(String url, ImageView imageView) {
        // Uses 0 as both the placeholder and the error resource id.
        setImages(url,imageView,0);
    }

    /**
     * 普通加载图片(Bitmap图片 )
     * @param bitmap  bitmap
     * @param imageView  imageView
     */
    public static void setImages(Bitmap bitmap, ImageView imageView) {
        // Loads the Bitmap object as given, with no placeholder or error image set.
        Glide.with(MFUApplication.getInstance()).load(bitmap).skipMemoryCache(false).dontAnimate().into(imageView);
    }
    /**
     * 普通加载图片(Integer资源图片)
     * @param drawable  drawable
     * @param imageView  imageView
     */
    public static void setImages(int drawable, ImageView imageView) {
        Glide.with(MFUApplication.getInstance()).load(drawable).skipMemoryCache(false).dontAnimate().into(imageView);
    }

    /**
     * 普通加载图片(Uri资源图片)
     * @param uri  uri
     * @param imageView  imageView
     */
    public static void setImages(Uri uri, ImageView imageView) {
        // A null Uri leaves the view untouched and starts no request.
        if (uri == null || "".equals(uri)) {
            return;
        } else {
            Glide.with(MFUApplication.getInstance()).load(uri).skipMemoryCache(false).dontAnimate().into(imageView);
        }

    }

    /**
     * 普通加载圆形图片(String路径 )
     * @param url  url/
     * @param imageView  imageView
     */
    public static void setImageCircle(String url, ImageView imageView) {
        // circleCropTransform centre-crops the image to a circle.
        Glide.with(MFUApplication.getInstance()).load(url).apply(RequestOptions.circleCropTransform()).skipMemoryCache(false).dontAnimate().into(imageView);
    }

    /**
     * 普通加载圆形图片(Bitmap图片 )
     * @param bitmap  bitmap
     * @param imageView  imageView
     */
    public static void setImageCircle(Bitmap bitmap, ImageView imageView) {
        Glide.with(MFUApplication.getInstance()).load(bitmap).apply(RequestOptions.circleCropTransform()).skipMemoryCache(false).dontAnimate().into(imageView);
    }

    /**
     * 普通加载圆形图片(Integer资源圆形图片)
     * @param drawable drawable
     * @param imageView  imageView
     */
    public static void setImageCircle(int drawable, ImageView imageView) {
        Glide.
                with(MFUApplication.getInstance()).
                load(drawable).
                apply(RequestOptions.circleCropTransform()).
                skipMemoryCache(false).
                dontAnimate().
                into(imageView);
    }

    /**
     * 普通加载圆形图片(Drawable对象圆形图片)
     * @param drawable  drawable
     * @param imageView  imageView
     */
    public static void setImageCircle(Drawable drawable, ImageView imageView) {
        Glide.with(MFUApplication.getInstance()).load(drawable).apply(RequestOptions.circleCropTransform()).skipMemoryCache(false).dontAnimate().into(imageView);
    }

    /**
     * 普通加载圆形图片(Uri对象圆形图片)
     * @param uri 地址
     * @param imageView  imageView
     */
    public static void setImageCircle(Uri uri, ImageView imageView) {
        Glide.with(MFUApplication.getInstance()).load(uri).apply(RequestOptions.circleCropTransform()).skipMemoryCache(false).dontAnimate().into(imageView);
    }


    /**
     * 加载圆角图片(String路径 )
     * @param radius 圆角大小
     * @param uri 地址
     * @param imageView  imageView
     */
    public static void setImageFillet(int radius, String uri, ImageView imageView) {
        // Rounding is done by GlideRoundTransform with the given radius.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(radius));
        Glide.with(MFUApplication.getInstance()).load(uri).apply(options).skipMemoryCache(false).dontAnimate().into(imageView);
    }

    /**
     * 加载圆角图片(Uri对象圆角图片)
     * @param radius 圆角大小
     * @param uri 地址
     * @param imageView  imageView
     */
    public static void setImageFillet(int radius, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(radius));
        Glide.with(MFUApplication.getInstance()).load(uri).apply(options).skipMemoryCache(false).dontAnimate().into(imageView);
    }


    /**
     * 获取视屏截图
     * glide截取视频封面图 和 支持本地截图
     * @param context                       上下文
     * @param videoUrl                      视屏url
     * @param imageView                     展示载体
     * @param frameTimeMicros               截取帧的时间(微秒)
     */
    @SuppressLint("CheckResult")
    public static void loadVideoScreenshot(final Context context, String videoUrl,
                                           final ImageView imageView, long frameTimeMicros) {
        // frameOf picks the frame at frameTimeMicros, in microseconds, so 1000000 takes the frame
        // at one second. The grabbed frame is never written to the disk cache.
        RequestOptions requestOptions = RequestOptions
                .frameOf(frameTimeMicros)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // 取最接近指定时间的帧
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // A pass-through transformation: transform returns the bitmap unchanged.
        // updateDiskCacheKey adds the package name plus "RotateTransform" to the cache key, so
        // this transform's key stays the same within one app.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // An encoding failure is only printed, and this transform then adds nothing to
                    // the key.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the passed context rather than the application, so the request follows that
        // context's lifecycle.
        Glide.with(context)
                .load(videoUrl)
                .apply(requestOptions)
                .skipMemoryCache(false).dontAnimate()
                .into(imageView);
    }
}
