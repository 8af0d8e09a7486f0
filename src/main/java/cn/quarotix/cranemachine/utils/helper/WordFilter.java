/*
 * Holds the blocked word list in a singleton. updateWords() asks CommonProto.get_keyword for the
 * words and, on success with non-null data, swaps the list in whole.
 */
package cn.quarotix.cranemachine.utils.helper;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.home.CommonProto;
import cn.quarotix.cranemachine.home.bean.GetKeywordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocked words. updateWords() fetches them; a failed fetch keeps the old list.
 */
public class WordFilter {
    private static final WordFilter sInstance = new WordFilter();

    /**
     * Starts empty, so nothing is blocked until a fetch succeeds.
     */
    private List<String> mWords = new ArrayList<>();

    public static WordFilter get() {
        return sInstance;
    }

    public void updateWords() {
        CommonProto.get().get_keyword(new HttpProtocol.Callback<GetKeywordBean>() {
            @Override
            public void onSuccess(GetKeywordBean getKeywordBean) {
                // A reply whose data is null leaves the current list in place.
                if (getKeywordBean.data != null) {
                    mWords = getKeywordBean.data;
                }
            }

            // Failures are dropped silently; the next updateWords() call is the only retry.
            @Override
            public void onFailed(int code, ErrorMsgException e) {
            }
        });
    }
}
