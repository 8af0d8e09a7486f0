/*
 * Runs the subclass's onVisible once the fragment is both started and visible to the user.
 * setUserVisibleHint calls it whenever the hint becomes true while the view is shown. onStart
 * calls it only if it has not run yet and the hint is already true. mVisibleHintRun records that
 * it has run.
 */
package cn.quarotix.cranemachine.mine.fragment.base;

import cn.quarotix.cranemachine.base.fragment.BaseFragment;

/**
 * <p>懒加载</p>
 */
public abstract class LazyFragment extends BaseFragment {
    protected boolean mVisibleHintRun;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            handle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mVisibleHintRun && getUserVisibleHint()) {
            handle();
        }
    }

    private void handle() {
        onVisible();
        mVisibleHintRun = true;
    }

    /**
     * 正常加载页面懒加载
     */
    protected abstract void onVisible();
}
