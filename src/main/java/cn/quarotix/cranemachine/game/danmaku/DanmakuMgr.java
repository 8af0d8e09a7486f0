package cn.quarotix.cranemachine.game.danmaku;

import android.content.Context;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Feeds texts to a DanmakuView. initConfig may come before setDanmakuView; it is applied then.
 */
public class DanmakuMgr {
    private final Context mContext;
    private DanmakuView mDanmakuView;
    private int mMaxLines = 1;

    public DanmakuMgr(Context context) {
        mContext = context;
    }

    /**
     * marginDimen and preventOverlap: the view lays texts on evenly spaced lines, one line in
     * turn, so lines never overlap and need no further setting.
     */
    public void initConfig(int maxLines, int marginDimen, boolean preventOverlap) {
        mMaxLines = maxLines;
        if (mDanmakuView != null) {
            mDanmakuView.setMaxLines(maxLines);
        }
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
        danmakuView.setMaxLines(mMaxLines);
    }

    public void pause() {
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        if (mDanmakuView != null) {
            mDanmakuView.resume();
        }
    }

    /** border draws a frame around the text (e.g. for the user's own message). */
    public void addDanmaku(String text, int textSizeDimen, boolean border) {
        if (mDanmakuView != null) {
            mDanmakuView.addText(text, mContext.getResources().getDimensionPixelSize(textSizeDimen), border);
        }
    }
}
