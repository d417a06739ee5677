/*
 * Thin helpers over Glide that load an image URL or path into an ImageView, each with its own
 * request options: an error image, a placeholder, a fixed decode size, or skipping both caches
 * with an optional Cookie header. One helper opens the photopicker preview instead.
 */
package com.lorrobex.zctt.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.lorrobex.zctt.R;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPreview;

public class ImageLoadUtil {

    /**
     * 显示图片, By GlideAPI
     */
    public static void loadImage(Context context, final ImageView imageView, String resources) {
        Glide.with(context).load(resources).error(R.mipmap.load_error).into(imageView);
    }
    /**
     * 显示图片, By GlideAPI
     */
    public static void loadImage(final ImageView imageView, String resources) {
        // Takes the Glide context from the view itself, so the caller does not need to pass a
        // separate context.
        Glide.with(imageView.getContext()).load(resources).error(R.mipmap.load_error).into(imageView);
    }

    /**
     * 图片预览,从指定位置开始
     */
    public static void PhotoShow(Activity context, ArrayList<String> path, int posion) {
        // posion is the index in path that is shown first, and the delete button is hidden, so the
        // preview can only be viewed.
        PhotoPreview.builder().setPhotos(path).setCurrentItem(posion).setShowDeleteButton(false).start(context);
    }

    /**
     * 显示图片,加载中和加载失败时显示应用图标
     */
    public static void displayMaxCircleImage(Context context, final ImageView imageView, String resources) {
        // The launcher icon is shown both while the image loads and when loading fails.
        Glide.with(context).load(resources).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);

    }

    /**
     * 按指定尺寸加载图片
     */
    public static void displayBitmap(Context context, ImageView imageView, String resources, int width, int height) {
        // override makes Glide decode the image at width by height pixels instead of at the view's
        // size.
        Glide.with(context).load(resources).override(width, height).into(imageView);
    }

    /**
     * 加载网络图片,不加载缓存图
     */
    public static void displayBitmap(Context context, ImageView imageView, String resources) {
        // The memory cache is skipped and disk caching is turned off, so every call fetches the
        // resource again.
        Glide.with(context).load(resources).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * 携带Cookie加载网络图片,不加载缓存图
     */
    public static void loadCookieBitmap(Context context, ImageView imageView, String resources, String cookie) {
        // The cookie is sent as a request header through GlideUrl, and both caches are bypassed as
        // in displayBitmap above.
        GlideUrl url = new GlideUrl(resources, new LazyHeaders.Builder().addHeader("Cookie", cookie).build());
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }


}
