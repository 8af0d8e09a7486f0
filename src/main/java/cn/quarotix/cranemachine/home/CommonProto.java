/*
 * Issues the home screen's HTTP requests through one shared client. Each method fills HttpParams
 * with an api_name or service selector plus the login token read from UserHelper at call time. It
 * then posts to a fixed endpoint, naming the bean class the reply should be parsed into. Results
 * arrive only through the supplied callback; the methods return nothing and keep no state between
 * calls. Several endpoints serve many operations, and the api_name picks which one runs.
 */
package cn.quarotix.cranemachine.home;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.http.WrapHttpProtocol;
import cn.quarotix.cranemachine.home.bean.AudienceDetailBean;
import cn.quarotix.cranemachine.home.bean.AudienceListBean;
import cn.quarotix.cranemachine.home.bean.AudienceWawaBean;
import cn.quarotix.cranemachine.home.bean.CansendBean;
import cn.quarotix.cranemachine.home.bean.CategoryBean;
import cn.quarotix.cranemachine.home.bean.EarnBean;
import cn.quarotix.cranemachine.home.bean.GetKeywordBean;
import cn.quarotix.cranemachine.home.bean.GetQuickBean;
import cn.quarotix.cranemachine.home.bean.HomeHotBean;
import cn.quarotix.cranemachine.home.bean.IndexListBean;
import cn.quarotix.cranemachine.home.bean.LimitBg;
import cn.quarotix.cranemachine.home.bean.LimitStatusBean;
import cn.quarotix.cranemachine.home.bean.LimitTime;
import cn.quarotix.cranemachine.home.bean.LimitTimeRechargeRecord;
import cn.quarotix.cranemachine.home.bean.NewNoticeBean;
import cn.quarotix.cranemachine.home.bean.ServiceSwitchBean;
import cn.quarotix.cranemachine.home.bean.SignInBean;
import cn.quarotix.cranemachine.mine.bean.PersonServiceBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.lzy.okgo.model.HttpParams;


public class CommonProto extends WrapHttpProtocol {

    /**
     * Initialization-on-demand holder: the instance is built the first time get() touches this
     * class, and JVM class initialization guarantees it is created once even under concurrent
     * calls.
     */
    private static class InstanceHolder {
        private final static CommonProto sProtocol = new CommonProto();
    }

    /**
     * Private so get() is the only way to obtain the client.
     */
    private CommonProto() {
    }

    public static CommonProto get() {
        return InstanceHolder.sProtocol;
    }


    /**
     * Requests one page of the room index for a category; page and size are sent as ints and
     * class_id exactly as given, so callers choose the category and paging.
     */
    public void indexList(String class_id, int page, int size, HttpProtocol.Callback<IndexListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "index");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        params.put("class_id", class_id);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, IndexListBean.class, callback);
    }


    /**
     * The only request here that sends no parameters, so no token is attached; the service query
     * in the URL selects the hot list.
     */
    public void homeHot(HttpProtocol.Callback<HomeHotBean> callback) {
        post("https://203.0.113.10/api/public/?service=Home.getHot", null, HomeHotBean.class, callback);
    }

    /**
     * Sends both the uid argument and the stored token; the service name in the URL picks the game
     * list.
     */
    public void homeCategory(String uid, HttpProtocol.Callback<CategoryBean> callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/public/?service=Live.getGameList", params, CategoryBean.class, callback);
    }

    /**
     * Takes the same parameters as signIn but calls BonusInfo instead of Bonus; both replies parse
     * into SignInBean.
     */
    public void signInfor(String uid, HttpProtocol.Callback<SignInBean> callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/public/?service=User.BonusInfo", params, SignInBean.class, callback);
    }


    public void signIn(String uid, HttpProtocol.Callback<SignInBean> callback) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/public/?service=User.Bonus", params, SignInBean.class, callback);
    }


    /**
     * earn and ToreceiveMoney share one endpoint: api_name share_rules or share_users selects the
     * operation, and only the latter carries a rule_id.
     */
    public void earn(HttpProtocol.Callback<EarnBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "share_rules");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10//Api/Usercode/api", params, EarnBean.class, callback);
    }

    public void ToreceiveMoney(String rule_id, HttpProtocol.Callback<EarnBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "share_users");
        params.put("token", UserHelper.get().getToken());
        params.put("rule_id", rule_id);
        post("https://203.0.113.10//Api/Usercode/api", params, EarnBean.class, callback);
    }

    /**
     * limitTime, limitStatus, limitTimePic, limitTimeRechargeRecord and both lotteryRecord
     * variants post to the same Record endpoint, differing only in api_name, extra fields and
     * reply bean.
     */
    public void limitTime(HttpProtocol.Callback<LimitTime> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "fixActivity");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10//Api/Record/api", params, LimitTime.class, callback);
    }

    public void limitStatus(HttpProtocol.Callback<LimitStatusBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "fixStatus");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10//Api/Record/api", params, LimitStatusBean.class, callback);
    }

    public void limitTimePic(HttpProtocol.Callback<LimitBg> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "picActivity");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10//Api/Record/api", params, LimitBg.class, callback);
    }

    /**
     * Adds fix_id, sent as given, to the recordListFix request; the reply parses into
     * LimitTimeRechargeRecord.
     */
    public void limitTimeRechargeRecord(String fix_id, HttpProtocol.Callback<LimitTimeRechargeRecord> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "recordListFix");
        params.put("token", UserHelper.get().getToken());
        params.put("fix_id", fix_id);
        post("https://203.0.113.10//Api/Record/api", params, LimitTimeRechargeRecord.class, callback);
    }


    /**
     * Always asks for the first page of 10 entries; lotteryRecord2 uses the same api_name with a
     * caller-chosen page and 30 entries. Both send page and size as strings rather than ints.
     */
    public void lotteryRecord(HttpProtocol.Callback<LimitTime> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "lastActivity");
        params.put("token", UserHelper.get().getToken());
        params.put("page", "1");
        params.put("size", "10");
        post("https://203.0.113.10//Api/Record/api", params, LimitTime.class, callback);
    }
    public void lotteryRecord2(String page,HttpProtocol.Callback<LimitTime> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "lastActivity");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", "30");
        post("https://203.0.113.10//Api/Record/api", params, LimitTime.class, callback);
    }

    public void get_new_notice(HttpProtocol.Callback<NewNoticeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_new_notice");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/notice/api", params, NewNoticeBean.class, callback);
    }

    /**
     * Overload without page or size, leaving paging to the server; the overload below adds both as
     * ints, for example page 2 and size 20.
     */
    public void game_audience(String roomId, HttpProtocol.Callback<AudienceListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "game_audience");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", roomId);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, AudienceListBean.class, callback);
    }

    public void game_audience(int page, int size, String roomId, HttpProtocol.Callback<AudienceListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "game_audience");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", roomId);
        params.put("page", page);
        params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, AudienceListBean.class, callback);
    }

    /**
     * audience_detail and audience_wawa look up another user by user_id; audience_wawa also sends
     * a page number but no size.
     */
    public void audience_detail(String user_id, HttpProtocol.Callback<AudienceDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "audience_detail");
        params.put("token", UserHelper.get().getToken());
        params.put("user_id", user_id);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, AudienceDetailBean.class, callback);
    }

    public void audience_wawa(String user_id, int page, HttpProtocol.Callback<AudienceWawaBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "audience_wawa");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("user_id", user_id);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, AudienceWawaBean.class, callback);
    }


    /**
     * service_text_id is sent as given; getPersonServiceList reads the room_service_text list from
     * this same room endpoint.
     */
    public void sendPersonService(String room_id, String service_text_id, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_service");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", room_id);
        params.put("service_text_id", service_text_id);
        post("https://203.0.113.10/api/room/api", params, BaseBean.class, callback);
    }


    public void getPersonServiceList(HttpProtocol.Callback<PersonServiceBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_service_text");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/room/api", params, PersonServiceBean.class, callback);
    }

    /**
     * canSendList and sendChild share the mywawa endpoint. sendChild takes w_list as a single
     * string, so any encoding of several items is up to the caller.
     */
    public void canSendList(HttpProtocol.Callback<CansendBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "my_donation_wawa");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/mywawa/api", params, CansendBean.class, callback);
    }


    public void sendChild(String w_list, String to_user_id, String msg, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "donation_wawa");
        params.put("token", UserHelper.get().getToken());
        params.put("w_list", w_list);
        params.put("to_user_id", to_user_id);
        params.put("msg", msg);
        post("https://203.0.113.10/api/mywawa/api", params, BaseBean.class, callback);
    }


    /**
     * get_quick and get_keyword share the set endpoint and differ only in api_name and reply bean.
     */
    public void get_quick(HttpProtocol.Callback<GetQuickBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_quick");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", params, GetQuickBean.class, callback);
    }

    /**
     * Posts to the room endpoint used by the person-service calls; the reply parses into
     * ServiceSwitchBean.
     */
    public void get_service_switch(HttpProtocol.Callback<ServiceSwitchBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_service_switch");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/room/api", params, ServiceSwitchBean.class, callback);
    }


    public void get_keyword(HttpProtocol.Callback<GetKeywordBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_keyword");
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", params, GetKeywordBean.class, callback);
    }

    /**
     * Calls before_into_room with the room id; the reply parses only into BaseBean, with no
     * room-specific fields.
     */
    public void checkRoomPeopleMax(String roomId, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "before_into_room");
        params.put("room_id", roomId);
        params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, BaseBean.class, callback);
    }
}
