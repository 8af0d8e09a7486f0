/*
 * Checks the status of each body passed to convert before parsing it into the requested class, and
 * turns any failure into an ErrorMsgException.
 */
package cn.quarotix.cranemachine.base.http;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Applies the server's rule before parsing: code 1 is success, any other code fails with the
 * answer's code and msg.
 */
public class WrapHttpProtocol extends HttpProtocol {

    @Override
    protected <T> T convert(String body, Class<T> clazz) throws ErrorMsgException {
        int code;
        String msg;
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement codeElement = json.get("code");
            JsonElement msgElement = json.get("msg");
            // A missing or null code counts as 0 and so fails; for example, a body with only msg x
            // throws code 0 with msg x.
            code = codeElement == null || codeElement.isJsonNull() ? 0 : codeElement.getAsInt();
            msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        } catch (RuntimeException e) {
            throw new ErrorMsgException(-2, "数据解析失败");
        }
        if (code != 1) {
            throw new ErrorMsgException(code, msg);
        }
        // Only a body with code 1 reaches the parent's parsing.
        return super.convert(body, clazz);
    }
}
