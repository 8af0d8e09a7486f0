/*
 * Calls three HTTP clients directly, outside any activity, and checks both what each one posts to
 * the GameServer and how the answer reaches the callback. Each call first saves a user whose token
 * must appear in the request. It then records either the parsed bean or a "code:message" string
 * and waits until one of them arrives. A second call per client uses a GameServer.put answer with
 * a non-success code to cover the failure path.
 */
package cn.quarotix.cranemachine.home;

import static org.junit.Assert.*;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.AppTestBase;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.home.bean.AudienceListBean;
import cn.quarotix.cranemachine.login.LoginNetWorkHttp;
import cn.quarotix.cranemachine.login.bean.LoginBean;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.network.MineNetWorkHttp;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import java.util.function.Consumer;

import org.junit.Test;
import server.GameServer;

public class NetworkClientsTest extends AppTestBase {

    /** One call as a saved user: the bean, or "code:msg" from onFailed. */
    private static <T> Object call(Class<T> type, Consumer<HttpProtocol.Callback<T>> request) {
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.token = "tok10001";
        UserHelper.get().saveUser(user);
        // The one-element array lets the anonymous callback store a result that the waiting lambda
        // can read; waiting for non-null works because both branches store a non-null value.
        Object[] got = new Object[1];
        request.accept(new HttpProtocol.Callback<T>() {
            public void onSuccess(T t) { got[0] = t; }
            public void onFailed(int code, ErrorMsgException e) { got[0] = code + ":" + e.getMessage(); }
        });
        waitFor("answer", () -> got[0] != null);
        return got[0];
    }

    /**
     * Looks up the named request once per key and joins the values with spaces, so the expected
     * string lists them in key order; a missing parameter shows up as "null".
     */
    private static String sent(String name, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(waitForRequest(name).params.get(key)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void commonProtoPostsAudienceQueryAndHandsBackListOrFailure() {
        AudienceListBean bean = (AudienceListBean) call(AudienceListBean.class,
                cb -> CommonProto.get().game_audience(1, 20, "1001", cb));
        assertEquals("2 小鹿酱 1735690000", bean.total + " " + bean.data.get(0).user_nicename + " " + bean.data.get(0).ctime);
        // The paged overload sends page 1 and size 20 as given, along with the room id and the
        // token.
        assertEquals("tok10001 1001 1 20", sent("game_audience", "token", "room_id", "page", "size"));
        GameServer.put("game_audience", "{\"code\":0,\"msg\":\"房间不存在\"}");
        // The overload without paging arguments is the one used for the failure case.
        assertEquals("0:房间不存在", call(AudienceListBean.class, cb -> CommonProto.get().game_audience("1001", cb)));
    }

    @Test
    public void mineClientPostsServiceWithTokenAndHandsBackInfoOrFailure() {
        GetInfoBean bean = (GetInfoBean) call(GetInfoBean.class, cb -> MineNetWorkHttp.get().getInfo("10001", cb));
        assertEquals("抓抓小能手 1280 0", bean.data.user_nicename + " " + bean.data.coin + " " + bean.data.is_code);
        assertEquals("tok10001 10001", sent("User.getBaseInfo", "token", "uid"));
        GameServer.put("User.getBaseInfo", "{\"code\":700,\"msg\":\"登录已失效\"}");
        assertEquals("700:登录已失效", call(GetInfoBean.class, cb -> MineNetWorkHttp.get().getInfo("10001", cb)));
    }

    @Test
    public void loginClientPostsFormsAndHandsBackUserOrFailure() {
        LoginBean bean = (LoginBean) call(LoginBean.class,
                cb -> LoginNetWorkHttp.get().phoneRegist("13800000000", "123456", "8888", cb));
        assertEquals("tok10001 10001 timpwd10001", bean.data.token + " " + bean.data.tim_uid + " " + bean.data.tim_pwd);
        assertEquals("13800000000 123456 8888", sent("Login.userMobileReg", "user_login", "user_pass", "code"));
        GameServer.put("convert_code", "{\"code\":2,\"msg\":\"兑换码无效\"}");
        // exchangeTwoNumber parses into the plain BaseBean, and the server's code 2 reaches
        // onFailed unchanged.
        assertEquals("2:兑换码无效", call(BaseBean.class, cb -> LoginNetWorkHttp.get().exchangeTwoNumber("XYZ", cb)));
        assertEquals("tok10001 XYZ", sent("convert_code", "token", "code"));
        // An answer with no code field at all reaches onFailed as code 0, together with its msg.
        GameServer.put("Login.userMobileReg", "{\"msg\":\"缺少code\"}");
        assertEquals("0:缺少code", call(LoginBean.class, cb -> LoginNetWorkHttp.get().phoneRegist("1", "2", "3", cb)));
    }
}
