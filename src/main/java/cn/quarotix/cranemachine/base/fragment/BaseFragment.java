/*
 * Base for the app's fragments. onAttach keeps the host activity in mActivity, onCreateView
 * inflates the layout from getLayoutId and binds ButterKnife fields to it, and onDestroyView
 * unbinds them again. The Unbinder exists only between those two calls, so a layout id of 0 leaves
 * no binding to release.
 */
package cn.quarotix.cranemachine.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    private Unbinder mUnbinder;

    /** The layout to inflate; 0 inflates none. */
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showToast reads mActivity, so it needs this to have run first.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // 0 means no layout: the Fragment default view is returned and nothing is bound.
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so that a later onDestroyView without a new binding does not unbind twice.
            mUnbinder = null;
        }
    }

    public void showToast(String text) {
        Toast.makeText(mActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
