/**
 * Stand-in for the maker's common library (not served): even gaps (in px) between the cells of a
 * grid with spanCount columns; the outer edges get none, full-span cells none at their sides.
 */
package cn.dlc.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontal;
    private final int mVertical;
    private final int mSpanCount;

    private SpacesItemDecoration(int horizontal, int vertical, int spanCount) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mSpanCount = spanCount;
    }

    public static SpacesItemDecoration newInstance(int horizontal, int vertical, int spanCount) {
        return new SpacesItemDecoration(horizontal, vertical, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = 0;
        int spanSize = 1;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) lp).getSpanSize();
        }
        outRect.left = column * mHorizontal / mSpanCount;
        outRect.right = mHorizontal - (column + spanSize) * mHorizontal / mSpanCount;
        outRect.bottom = mVertical;
    }
}
