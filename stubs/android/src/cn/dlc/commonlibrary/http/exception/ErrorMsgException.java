/** Stand-in for the maker's common library (not served): a request failure with a code and a message. */
package cn.dlc.commonlibrary.http.exception;

public class ErrorMsgException extends Exception {
    private final int mCode;

    public ErrorMsgException(int code, String msg) {
        super(msg);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
