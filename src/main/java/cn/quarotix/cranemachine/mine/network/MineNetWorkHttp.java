/*
 * Builds the signed-in user's requests to the backend and sends them, one public method per
 * request. The requests cover account fields, prize collection, addresses, shipping, gift
 * exchange, recharge, messages and settings. Each method fills a fresh HttpParams with a selector
 * (an api_name value or a service query in the URL), in most cases the session token read from
 * UserHelper at call time, and its own arguments. It then passes the URL, the params, a bean class
 * matching the callback's type, and the caller's callback to the inherited post. No state is kept
 * between calls apart from the shared instance returned by get(), and the nested Trans enum
 * supplies the two-value type code used by the settings toggles.
 */
package cn.quarotix.cranemachine.mine.network;

import android.text.TextUtils;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.http.WrapHttpProtocol;
import cn.quarotix.cranemachine.home.bean.PaypalBean;
import cn.quarotix.cranemachine.home.bean.WxPaybean;
import cn.quarotix.cranemachine.home.bean.ZfbPaybean;
import cn.quarotix.cranemachine.mine.bean.AddAddBean;
import cn.quarotix.cranemachine.mine.bean.AddListBean;
import cn.quarotix.cranemachine.mine.bean.AllWayBillBean;
import cn.quarotix.cranemachine.mine.bean.BodyNumListBean;
import cn.quarotix.cranemachine.mine.bean.ChargeDetailsBean;
import cn.quarotix.cranemachine.mine.bean.ChargeMoneyBean;
import cn.quarotix.cranemachine.mine.bean.ChargeRecordBean;
import cn.quarotix.cranemachine.mine.bean.CompanyInfoBean;
import cn.quarotix.cranemachine.mine.bean.ConvertListBean;
import cn.quarotix.cranemachine.mine.bean.ConvertNumBean;
import cn.quarotix.cranemachine.mine.bean.DeleteAddBean;
import cn.quarotix.cranemachine.mine.bean.DialogExchangeGiftBean;
import cn.quarotix.cranemachine.mine.bean.GameRecordDetailBean;
import cn.quarotix.cranemachine.mine.bean.GameRecordListBean;
import cn.quarotix.cranemachine.mine.bean.GetConvertListBean;
import cn.quarotix.cranemachine.mine.bean.GetFaqBean;
import cn.quarotix.cranemachine.mine.bean.GetGiftListBean;
import cn.quarotix.cranemachine.mine.bean.GetHeadingBean;
import cn.quarotix.cranemachine.mine.bean.GetInfoBean;
import cn.quarotix.cranemachine.mine.bean.GiftConvertBean;
import cn.quarotix.cranemachine.mine.bean.GiftDetailsBean;
import cn.quarotix.cranemachine.mine.bean.KnowBean;
import cn.quarotix.cranemachine.mine.bean.MailGiftBean;
import cn.quarotix.cranemachine.mine.bean.MessageCenterBean;
import cn.quarotix.cranemachine.mine.bean.MessageCentreDetailsBean;
import cn.quarotix.cranemachine.mine.bean.MyBillBean;
import cn.quarotix.cranemachine.mine.bean.MyChildDetailBean;
import cn.quarotix.cranemachine.mine.bean.MyChildItemBean;
import cn.quarotix.cranemachine.mine.bean.MyChildTopBean;
import cn.quarotix.cranemachine.mine.bean.PayBean;
import cn.quarotix.cranemachine.mine.bean.SameGfitListBean;
import cn.quarotix.cranemachine.mine.bean.SendChildBean;
import cn.quarotix.cranemachine.mine.bean.UserAgreementBean;
import cn.quarotix.cranemachine.mine.bean.UserCodeBean;
import cn.quarotix.cranemachine.mine.bean.VersionBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * Many methods share one URL and differ only in the api_name value, so a new request must copy
 * both exactly. The bean class given to post must match the callback's generic type, or the reply
 * will not reach the caller as that type.
 */
public class MineNetWorkHttp extends WrapHttpProtocol {

    /**
     * Returns the instance held by InstanceHolder. The holder class is loaded and the instance
     * built on the first call to get(), and JVM class initialization runs once, so concurrent
     * first callers receive the same object.
     */
    public static MineNetWorkHttp get() {
        return InstanceHolder.sProtocol;
    }

    private static class InstanceHolder {
        private static final MineNetWorkHttp sProtocol = new MineNetWorkHttp();
    }

    //充值 - 金币列表
    public void getChargerMoneyList(final HttpProtocol.Callback<ChargeMoneyBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "gold");
        // The token is fetched from UserHelper on every call rather than kept in a field, so a
        // login or logout takes effect on the next request without rebuilding this object.
        Params.put("token", UserHelper.get().getToken());

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeMoneyBean.class, callback);
    }

    //充值记录 - 列表
    public void getChargerRecordList(int page, int size, final HttpProtocol.Callback<ChargeRecordBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "recordList");
        Params.put("token", UserHelper.get().getToken());

        // page and size are forwarded unchecked, so zero, negative or very large values go to the
        // server as given, and any paging base or upper limit is decided there.
        Params.put("page", page);
        Params.put("size", size);

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeRecordBean.class, callback);
    }

    //充值 - 详情
    public void getChargerRecordDetail(String o_id, final HttpProtocol.Callback<ChargeDetailsBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "recordDetails");
        Params.put("token", UserHelper.get().getToken());

        // o_id is forwarded as an opaque string; the caller passes back whatever identifier an
        // earlier list reply supplied.
        Params.put("o_id", o_id);

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ChargeDetailsBean.class, callback);
    }

    //获取我的账单列表
    public void getChildBills(int page, int size, final HttpProtocol.Callback<MyBillBean> callback) {
        HttpParams Params = new HttpParams();

        // Goes to the same Record endpoint as the recharge calls; only the bodyBill selector
        // separates it from them, and the reply is read as MyBillBean.
        Params.put("api_name", "bodyBill");
        Params.put("token", UserHelper.get().getToken());

        Params.put("page", page);
        Params.put("size", size);

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, MyBillBean.class, callback);
    }

    //获取我的娃娃顶部信息
    public void getChildTop(final HttpProtocol.Callback<MyChildTopBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "get_info");
        Params.put("token", UserHelper.get().getToken());

        // Switches to the mywawa endpoint, which the list, detail, game record, getWawaList,
        // exchangecoins, SendWawaAdress and sendChild methods also use, each picked out by its own
        // api_name.
        post("https://203.0.113.10/api/mywawa/api", Params, MyChildTopBean.class, callback);
    }


    //获取我的娃娃列表
    public void getChildList(String status, int page, int size, final HttpProtocol.Callback<MyChildItemBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "my");
        Params.put("token", UserHelper.get().getToken());
        // status is passed through as a string with no validation; which values filter the list is
        // set by the server.
        Params.put("status", status);
        Params.put("page", page);
        Params.put("size", size);

        post("https://203.0.113.10/api/mywawa/api", Params, MyChildItemBean.class, callback);
    }

    //获取我的娃娃详情
    public void getChildDetail(String wawa_id, final HttpProtocol.Callback<MyChildDetailBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "wawa_detail");
        Params.put("token", UserHelper.get().getToken());

        Params.put("wawa_id", wawa_id);

        post("https://203.0.113.10/api/mywawa/api", Params, MyChildDetailBean.class, callback);
    }


    //获取兑换码
    public void getTwoNumber(final HttpProtocol.Callback<UserCodeBean> callback) {
        HttpParams Params = new HttpParams();

        // Takes no argument besides the callback; the reply type UserCodeBean is shared with
        // getTwoNumberMsg, which calls the same endpoint with a different selector.
        Params.put("api_name", "get_code");
        Params.put("token", UserHelper.get().getToken());

        post("https://203.0.113.10/api/usercode/api", Params, UserCodeBean.class, callback);
    }

    //获取兑换码提示信息
    public void getTwoNumberMsg(final HttpProtocol.Callback<UserCodeBean> callback) {
        HttpParams Params = new HttpParams();

        // Sends no token, so this request does not depend on a session being present in
        // UserHelper.
        Params.put("api_name", "get_code_config");

        post("https://203.0.113.10/api/usercode/api", Params, UserCodeBean.class, callback);
    }

    //修改用户字段
    public void getSexOrName(String SexOrName, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // SexOrName is sent unchanged as the fields value. Unlike getSex and getNickname, the
        // caller must have built the JSON text itself, and no uid is added.
        Params.put("fields", SexOrName);
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    //修改性别
    public void getSex(int sex, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("uid", UserHelper.get().getId());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex", sex);
        // The value is wrapped in a one-property JSON object and sent as compact text; for example
        // sex 2 becomes {"sex":2} in the single fields parameter.
        Params.put("fields", jsonObject.toString());
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    //修改用户昵称
    public void getNickname(String nickname, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("uid", UserHelper.get().getId());
        JsonObject jsonObject = new JsonObject();
        // Gson escapes characters such as quotes or backslashes in the nickname, so the fields
        // text stays valid JSON for any input string.
        jsonObject.addProperty("user_nicename", nickname);
        Params.put("fields", jsonObject.toString());
        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    //修改头像
    public void getHeading(File heading, final HttpProtocol.Callback<GetHeadingBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("uid", UserHelper.get().getId());
        // The File overload of okgo's HttpParams.put adds the image as a file part rather than a
        // text value, alongside the token and uid text fields.
        Params.put("file", heading);
        post("https://203.0.113.10/api/public/?service=user.updateAvatar", Params, GetHeadingBean.class, callback);
    }


    //获取消息列表
    public void getMyMessageList(int page, int pagesize, final HttpProtocol.Callback<MessageCenterBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "get_notice_list");
        Params.put("page", page);
        // This endpoint takes its page length under pagesize, not size as the Record and mywawa
        // lists do, so the key must follow the endpoint.
        Params.put("pagesize", pagesize);
        post("https://203.0.113.10/api/notice/api", Params, MessageCenterBean.class, callback);
    }

    //获取消息详情
    public void getMyMessageDetail(String id, final HttpProtocol.Callback<MessageCentreDetailsBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "get_notice_info");
        Params.put("id", id);
        post("https://203.0.113.10/api/notice/api", Params, MessageCentreDetailsBean.class, callback);
    }

    //意见反馈
    public void commentIdea(String content, String contact, String version, int appversion, String model, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "feedback");
        Params.put("content", content);
        Params.put("contact", contact);
        Params.put("version", version);
        // The feedback carries two version values: version as free text and appversion as an int,
        // plus the device model, each forwarded exactly as the caller supplies it.
        Params.put("appversion", appversion);
        Params.put("model", model);
        post("https://203.0.113.10/api/feedback/api", Params, BaseBean.class, callback);
    }

    //游戏记录
    public void getgamerecordlist(int page, int size, final HttpProtocol.Callback<GameRecordListBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "game_history");
        Params.put("page", page);
        Params.put("size", size);
        post("https://203.0.113.10/api/mywawa/api", Params, GameRecordListBean.class, callback);
    }

    //游戏记录详情
    public void getgamerecorddetail(String hid, final HttpProtocol.Callback<GameRecordDetailBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "game_detail");
        // hid identifies one game record and is the same key that gamerecordapply sends when
        // filing an appeal for that record.
        Params.put("hid", hid);
        post("https://203.0.113.10/api/mywawa/api", Params, GameRecordDetailBean.class, callback);
    }

    //申诉
    public void gamerecordapply(String hid, String cause, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "add_appeal");
        Params.put("hid", hid);
        // The cause argument travels under the appeal_type key, so the caller must pass a value
        // the server accepts as an appeal type.
        Params.put("appeal_type", cause);
        post("https://203.0.113.10/api/mywawa/api", Params, BaseBean.class, callback);
    }

    //获取用户基本信息
    public void getInfo(String uid, final HttpProtocol.Callback<GetInfoBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        // uid comes from the caller, not from UserHelper, so the user looked up need not be the
        // signed-in one; the session token is still sent.
        Params.put("uid", uid);
        post("https://203.0.113.10/api/public/?service=User.getBaseInfo", Params, GetInfoBean.class, callback);
    }

    //获取全部运单列表
    public void getAllWayBillList(int page, int pagesize, final HttpProtocol.Callback<AllWayBillBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "waybill_list");
        Params.put("page", page);
        Params.put("pagesize", pagesize);
        post("https://203.0.113.10/api/waybill/api", Params, AllWayBillBean.class, callback);
    }

    //获取我的商品
    public void getWawaList(String tyep, final HttpProtocol.Callback<DialogExchangeGiftBean> callback) {
        HttpParams Params = new HttpParams();
        Params.put("token", UserHelper.get().getToken());
        Params.put("api_name", "get_wawa_list");
        // The tyep argument is sent under the type key and decides which subset of prizes the
        // DialogExchangeGiftBean reply contains.
        Params.put("type", tyep);
        post("https://203.0.113.10/api/mywawa/api", Params, DialogExchangeGiftBean.class, callback);
    }

    //兑换成金币
    public void exchangecoins(String wawaNumber, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "set_coin");
        // w_list is an opaque string built by the caller; this method does not split, count or
        // check the prizes it names.
        params.put("w_list", wawaNumber);
        post("https://203.0.113.10/api/mywawa/api", params, BaseBean.class, callback);
    }

    //获取地址列表
    public void getAddList(final HttpProtocol.Callback<AddListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_list");
        post("https://203.0.113.10/api/addr/api", params, AddListBean.class, callback);
    }

    //新增地址
    public void addAddress(String username, String mobile, String addr, String addr_info, final HttpProtocol.Callback<AddAddBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_add");
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);
        // Creation and update (changeAddress) send the same four address fields and both read the
        // reply as AddAddBean. Only addr_id, added by changeAddress, marks a request as an update.
        post("https://203.0.113.10/api/addr/api", params, AddAddBean.class, callback);
    }

    // 修改地址
    public void changeAddress(String addr_id, String username, String mobile, String addr, String addr_info, final HttpProtocol.Callback<AddAddBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_update");

        params.put("addr_id", addr_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);

        post("https://203.0.113.10/api/addr/api", params, AddAddBean.class, callback);
    }

    //删除地址
    public void deleteAddress(String addr_id, final HttpProtocol.Callback<DeleteAddBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_del");
        // Only the token and addr_id are sent; the reply is read as DeleteAddBean rather than the
        // shared BaseBean.
        params.put("addr_id", addr_id);
        post("https://203.0.113.10/api/addr/api", params, DeleteAddBean.class, callback);
    }

    public void setTrans(Trans trans, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "trans");
        // Because the type comes from the enum, only "1" or "2" can be sent this way. changeLangue
        // posts the same trans selector with any string the caller gives.
        params.put("type", trans.getStirng());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    public void changeLangue(String trans, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "trans");
        // Same request as setTrans, but type is an unrestricted string, so a value outside the
        // enum's two codes reaches the server.
        params.put("type", trans);
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    //设置背景音乐
    public void setBgmusic(Trans trans, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "bgmusic");
        // setBgmusic and setYX share the endpoint and the Trans codes with setTrans and differ
        // only in the api_name value, bgmusic or yx.
        params.put("type", trans.getStirng());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    //设置游戏音效
    public void setYX(Trans trans, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "yx");
        params.put("type", trans.getStirng());
        // Logs the code at error level on every call before the request is posted.
        LogPlus.e("setYX trans.getStirng() = " + trans.getStirng());
        post("https://203.0.113.10/api/set/api", params, BaseBean.class, callback);
    }

    //Faq
    public void getFaq(final HttpProtocol.Callback<GetFaqBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_faq");
        // getFaq, getAgreement, getCompanyInfo and getKnow each send only the token and a selector
        // to the settings endpoint and differ in their reply bean.
        post("https://203.0.113.10/api/set/api", params, GetFaqBean.class, callback);
    }

    //获取用户协议
    public void getAgreement(final HttpProtocol.Callback<UserAgreementBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_user_agreement");
        post("https://203.0.113.10/api/set/api", params, UserAgreementBean.class, callback);
    }

    //获取可兑换总数
    public void getConvertNum(final HttpProtocol.Callback<ConvertNumBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "convertNum");
        // Returns only a count (ConvertNumBean) from the Record endpoint; the token is the only
        // input besides the selector.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, ConvertNumBean.class, callback);
    }

    //获取兑换列表
    public void getConvertList(String type, String page, String size, final HttpProtocol.Callback<ConvertListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftList");
        params.put("token", UserHelper.get().getToken());
        params.put("type", type);
        params.put("page", page);
        // page and size are Strings here, unlike the int paging of the charge record and bill
        // lists, so the caller must format them itself.
        params.put("size", size);

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, ConvertListBean.class, callback);
    }

    // 调用邮寄
    public void getConvertMailGift(String address_id, String gift_id, String remark, final HttpProtocol.Callback<MailGiftBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "mailGift");
        params.put("token", UserHelper.get().getToken());
        params.put("address_id", address_id);
        params.put("gift_id", gift_id);
        params.put("remark", remark);

        // address_id should be an addr_id from getAddList, and remark is sent as given, whether
        // empty or not.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, MailGiftBean.class, callback);
    }

    //  调用成功列表
    public void giftConverList(int page, int size, final HttpProtocol.Callback<GetGiftListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConverList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);

        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GetGiftListBean.class, callback);
    }

    //兑换记录
    public void getConvertList(String page, String size, final HttpProtocol.Callback<GetConvertListBean> callback) {
        // Overload of getConvertList without type. Java selects between the two by argument count:
        // three Strings plus callback reach giftList and ConvertListBean, two reach convertList
        // and GetConvertListBean.
        HttpParams params = new HttpParams();
        params.put("api_name", "convertList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GetConvertListBean.class, callback);
    }

    //兑换礼物详情
    public void getGiftDetails(String gift_id, final HttpProtocol.Callback<GiftDetailsBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftDetails");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GiftDetailsBean.class, callback);
    }

    //同款礼物列表
    public void getSameGfitList(String gift_id, String page, String size, final HttpProtocol.Callback<SameGfitListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "sameGfitList");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        params.put("page", page);
        params.put("size", size);
        // Pages through items sharing gift_id, using string page and size like the other exchange
        // lists.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, SameGfitListBean.class, callback);
    }

    // 获取符合标准礼物列表
    public void getBodyNum(String gift_id, final HttpProtocol.Callback<BodyNumListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "bodyNum");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        // Returns the items counted as meeting the gift's requirement, fetched by gift_id alone.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, BodyNumListBean.class, callback);
    }

    /**
     * giftConvert and exchangeGift both send the giftConvert selector. This one names the source
     * by body_id and body_num and reads GiftConvertBean, while exchangeGift sends a w_list and
     * reads only BaseBean.
     */
    public void giftConvert(String gift_id, String body_id, String body_num,
                            final HttpProtocol.Callback<GiftConvertBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("body_id", body_id);
        params.put("gift_id", gift_id);
        params.put("body_num", body_num);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, GiftConvertBean.class, callback);
    }

    /**
     * Sends set_mail with the chosen address, remark and prize list. sendChild sends mail with
     * just the prize list and reads a SendChildBean reply.
     */
    public void SendWawaAdress(String w_list, String addr_id, String remark, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "set_mail");
        params.put("token", UserHelper.get().getToken());
        params.put("addr_id", addr_id);
        params.put("remark", remark);
        params.put("w_list", w_list);
        post("https://203.0.113.10/api/mywawa/api", params, BaseBean.class, callback);
    }

    //娃娃邮寄
    public void sendChild(String w_list, final HttpProtocol.Callback<SendChildBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "mail");
        params.put("token", UserHelper.get().getToken());
        params.put("w_list", w_list);
        post("https://203.0.113.10/api/mywawa/api", params, SendChildBean.class, callback);
    }

    // 确认收货
    public void sureGet(String waybillno, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "confirm");
        params.put("token", UserHelper.get().getToken());
        // waybillno identifies the shipment, as listed by getAllWayBillList on the same waybill
        // endpoint.
        params.put("waybillno", waybillno);
        post("https://203.0.113.10/api/waybill/api", params, BaseBean.class, callback);
    }

    // 礼物兑换
    public void exchangeGift(String gift_id, String num, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        // The num argument is sent under the w_list key; no num key is added to this request.
        params.put("w_list", num);
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", params, BaseBean.class, callback);
    }

    //微信支付
    public void WXcharge(String pay_id, final HttpProtocol.Callback<WxPaybean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        // The recharge methods share the recharge selector and coin_id. They differ only in this
        // type code ("1" here, "2" and "3" below) and in the bean the reply is parsed into.
        Params.put("type", "1");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, WxPaybean.class, callback);
    }

    public void ZFBcharge(String pay_id, final HttpProtocol.Callback<ZfbPaybean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        // Identical to WXcharge except for type "2" and the ZfbPaybean reply type.
        Params.put("type", "2");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, ZfbPaybean.class, callback);
    }

    //Paypal支付
    public void paypalRecharge(String pay_id, final HttpProtocol.Callback<PaypalBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "recharge");
        Params.put("token", UserHelper.get().getToken());
        Params.put("coin_id", pay_id);
        // Identical to the other recharge methods except for type "3" and the PaypalBean reply
        // type.
        Params.put("type", "3");
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, PaypalBean.class, callback);
    }

    //获取公司信息
    public void getCompanyInfo(final HttpProtocol.Callback<CompanyInfoBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "get_company_name");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", Params, CompanyInfoBean.class, callback);
    }

    //必读知识
    public void getKnow(final HttpProtocol.Callback<KnowBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "get_know");
        Params.put("token", UserHelper.get().getToken());
        post("https://203.0.113.10/api/set/api", Params, KnowBean.class, callback);
    }

    //获取支付列表
    public void getPayList(final HttpProtocol.Callback<PayBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "get_paytype_list");
        Params.put("token", UserHelper.get().getToken());
        // The reply lists payment types from the Record endpoint, the same place the recharge
        // requests go.
        post("https://203.0.113.10/index.php?g=Api&m=Record&a=api", Params, PayBean.class, callback);
    }

    public void setUmengPushToken(String umengPushToken, final HttpProtocol.Callback<BaseBean> callback) {
        // Token and uid are read once into locals so the emptiness check and the request use the
        // same values even if UserHelper changes in between.
        String userToken = UserHelper.get().getToken();
        String uid = UserHelper.get().getId();
        // TextUtils.isEmpty treats null and "" alike. If any of the three values is missing, the
        // method returns before post and the callback is never invoked, so callers get no
        // completion signal in that case.
        if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(umengPushToken)) {
            // 要上传的值中任何一项为空, 就不上传
            return;
        }
        HttpParams Params = new HttpParams();
        Params.put("token", userToken);
        Params.put("uid", uid);
        JsonObject jsonObject = new JsonObject();
        // The push token goes in as a one-property JSON object, the same fields form that getSex
        // and getNickname use, with the property name androidtoken.
        jsonObject.addProperty("androidtoken", umengPushToken);
        Params.put("fields", jsonObject.toString());

        post("https://203.0.113.10/api/public/?service=user.updateFields", Params, BaseBean.class, callback);
    }

    //获取服务器上的版本号
    public void getVersion(final HttpProtocol.Callback<VersionBean> callback) {
        HttpParams Params = new HttpParams();

        // Sends no token, so the version check does not depend on a logged-in session.
        Params.put("api_name", "get_version");
        post("https://203.0.113.10/api/usercode/api", Params, VersionBean.class, callback);
    }

    //兑换兑换码
    public void exchangeTwoNumber(String code, final HttpProtocol.Callback<BaseBean> callback) {
        HttpParams Params = new HttpParams();

        Params.put("api_name", "convert_code");
        Params.put("token", UserHelper.get().getToken());
        // code is passed as entered, with no trimming or format check.
        Params.put("code", code);
        post("https://203.0.113.10/api/usercode/api", Params, BaseBean.class, callback);
    }


    //获取奖品集合
    public void getJiangPinList(int page, final HttpProtocol.Callback<MyChildItemBean> callback) {
        HttpParams Params = new HttpParams();
        // Sends page without a size, so the page length is left to the server, and the reply is
        // parsed into MyChildItemBean, the same type getChildList uses.
        Params.put("api_name", "myWinActivity");
        Params.put("token", UserHelper.get().getToken());
        Params.put("page", page);
        post("https://203.0.113.10//Api/Record/api", Params, MyChildItemBean.class, callback);
    }


    /**
     * Two fixed codes for the settings requests: ONE carries "1" and TWO carries "2". setTrans,
     * setBgmusic and setYX send getStirng() as their type value.
     */
    public enum Trans {
        ONE("1"), TWO("2");

        Trans(String trans) {
            stirng = trans;
        }

        /**
         * Set once by the constructor from the code in the constant's declaration; no method in
         * this enum changes it afterwards.
         */
        private String stirng;

        public String getStirng() {
            return stirng;
        }

    }
}
