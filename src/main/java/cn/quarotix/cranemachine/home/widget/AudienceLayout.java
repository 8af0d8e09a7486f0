package cn.quarotix.cranemachine.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of audience members; each member is an AudienceItem that gives its avatar.
 */
public class AudienceLayout extends LinearLayout {

    public AudienceLayout(Context context) {
        super(context);
    }

    public AudienceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AudienceItem {
        String getAvatar();
    }
}
