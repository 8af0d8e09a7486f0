/** Stand-in for the maker's common library (not served): Glide request managers and image loads. */
package cn.dlc.commonlibrary.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideUtil {

    /** The Glide request manager bound to ui: a FragmentActivity, Activity, support Fragment or Context. */
    public static RequestManager getRequestManager(Object ui) {
        if (ui instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) ui);
        } else if (ui instanceof Activity) {
            return Glide.with((Activity) ui);
        } else if (ui instanceof Fragment) {
            return Glide.with((Fragment) ui);
        } else if (ui instanceof Context) {
            return Glide.with((Context) ui);
        }
        throw new IllegalArgumentException("not an Activity, Fragment or Context: " + ui);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
