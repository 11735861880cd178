/*
 * Application class for the app process: it installs MultiDex while the base context attaches,
 * then on creation sets up the image loader and loads four Roboto Condensed typefaces from assets
 * into static fields that other code can read.
 */
package com.pritator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.pritator.tool.ImageLoaderUtils;

public class MyApplication extends MultiDexApplication {

    /**
     * Null until onCreate has run; each is loaded once per process.
     */
    public static Typeface fontNormal;
    public static Typeface fontItalic;
    public static Typeface fontBold;
    public static Typeface fontBoldItalic;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by
        // everything that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoaderUtils.init(this);
        initFont(this);
    }
    protected void initFont(Context context){
        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        fontItalic = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Italic.ttf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        fontBoldItalic = Typeface.createFromAsset(getAssets(), "fonts/RobotoCondensed-BoldItalic.ttf");
    }
}
