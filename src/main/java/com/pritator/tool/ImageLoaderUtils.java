/*
 * Sets up Universal Image Loader for the app. It builds two display option sets: one for general
 * images with a one-second fade-in and shared no-image and loading placeholders, and one for user
 * pictures that uses the default user drawable for every state. It then builds a global
 * configuration whose default options are the first set. init must run before imageLoader or
 * either option set is used, since all three static fields stay null until then.
 */
package com.pritator.tool;

import android.content.Context;
import android.graphics.Bitmap;

import com.pritator.sdk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ImageLoaderUtils {
    public static DisplayImageOptions optionsYoutubeDetault;
    public static DisplayImageOptions optionsUser;
    public static ImageLoader imageLoader;
    public static void init(Context context){
        optionsYoutubeDetault = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new FadeInBitmapDisplayer(1000))
                .showImageForEmptyUri(R.drawable.ic_no_image)
                .showImageOnFail(R.drawable.ic_no_image)
                .showImageOnLoading(R.drawable.ic_image_loading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        optionsUser = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.ic_user_default)
                .showImageOnFail(R.drawable.ic_user_default)
                .showImageOnLoading(R.drawable.ic_user_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                context);
        builder.imageDownloader(new BaseImageDownloader(context));
        // 100 * 1024 * 1024 is 104,857,600 bytes, a 100 MB memory cache.
        builder.memoryCacheSize(100 * 1024 * 1024);

        // The disk cache is capped by file count, at 1000 files, rather than by size.
        builder.diskCacheFileCount(1000);
        // Display calls that pass no options of their own get optionsYoutubeDetault.
        builder.defaultDisplayImageOptions(optionsYoutubeDetault);

        ImageLoaderConfiguration config = builder.build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);

    }
}
