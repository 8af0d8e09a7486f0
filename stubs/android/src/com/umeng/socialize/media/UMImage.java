/** Stand-in for the sharing SDK's image media (not served by a registry): an image address plus its compression settings. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
