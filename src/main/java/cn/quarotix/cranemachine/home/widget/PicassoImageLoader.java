/*
 * Implements the image picker's ImageLoader with Picasso. Each path is turned into a file Uri and
 * decoded at the target size, with Picasso's memory cache skipped in both directions.
 */
package cn.quarotix.cranemachine.home.widget;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.quarotix.cranemachine.R;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Image picker loader that shows local picture files with Picasso, scaled into width x height.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // centerInside after resize keeps the aspect ratio inside width x height. NO_CACHE and
        // NO_STORE skip reading from and writing to the memory cache, so picked photos do not fill
        // it.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Unlike displayImage, no placeholder or error drawable is set for the preview.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    /**
     * Left empty because both loads skip Picasso's memory cache, so this loader stores nothing
     * there to clear.
     */
    @Override
    public void clearMemoryCache() {
    }
}
