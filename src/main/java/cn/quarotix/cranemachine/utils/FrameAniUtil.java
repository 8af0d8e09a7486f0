package cn.quarotix.cranemachine.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 * Starts or stops a frame animation background. Any other drawable is left alone.
 */
public class FrameAniUtil {

    public static void switchAnime(Drawable drawable, boolean start) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            if (start) {
                animation.start();
            } else {
                animation.stop();
            }
        }
    }
}
