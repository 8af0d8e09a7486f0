/**
 * Stand-in for the maker's common library (not served): an rx Observer handing each item to
 * onSuccess and an error to onFailure (as ErrorMsgException, code -1 when it was another error).
 */
package cn.dlc.commonlibrary.utils.rx;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SuccessFailureAction<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(ErrorMsgException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ErrorMsgException) {
            onFailure((ErrorMsgException) e);
        } else {
            onFailure(new ErrorMsgException(-1, e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
