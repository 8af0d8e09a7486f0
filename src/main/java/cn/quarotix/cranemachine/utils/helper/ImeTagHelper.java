/*
 * Holds the quick phrase list in a singleton. update() asks CommonProto.get_quick for the phrases
 * and, on success with non-null data, swaps the list in whole.
 */
package cn.quarotix.cranemachine.utils.helper;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.bean.GetQuickBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick phrases offered while typing. update() fetches them; a failed fetch keeps the old list.
 */
public class ImeTagHelper {
    private static final ImeTagHelper sInstance = new ImeTagHelper();

    /**
     * Starts empty, so it holds no phrases until a fetch succeeds.
     */
    private List<String> mTags = new ArrayList<>();

    public static ImeTagHelper get() {
        return sInstance;
    }

    public void update() {
        CommonProto.get().get_quick(new HttpProtocol.Callback<GetQuickBean>() {
            @Override
            public void onSuccess(GetQuickBean getQuickBean) {
                // A reply whose data is null leaves the current list in place.
                if (getQuickBean.data != null) {
                    mTags = getQuickBean.data;
                }
            }

            // Failures are dropped silently; the next update() call is the only retry.
            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }
}
