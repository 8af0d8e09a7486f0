/** Stand-in for the maker's common library (not served): dialog window sizing. */
package cn.dlc.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public class DialogUtil {

    /** Sets the dialog window to match the screen's width and/or height, else to wrap its content. */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
