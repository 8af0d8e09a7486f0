/*
 * Room requests. Both methods post api_name, the stored user token and the room id to one
 * endpoint, and the answer goes through the parent protocol's status check. rx_room_info returns
 * an Observable of the room details; room_game_cancel reports its result through a callback.
 */
package cn.quarotix.cranemachine.game;

import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.quarotix.cranemachine.base.BaseBean;
import cn.quarotix.cranemachine.base.http.WrapHttpProtocol;
import cn.quarotix.cranemachine.game.bean.RoomInfoBean;
import cn.quarotix.cranemachine.utils.helper.UserHelper;

import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

public class GameProto extends WrapHttpProtocol {

    /**
     * Holder class: the single instance is built once, the first time get loads the holder,
     * following class initialization rules.
     */
    private static class InstanceHolder {
        private final static GameProto sProtocol = new GameProto();
    }

    private GameProto() {
    }

    public static GameProto get() {
        return InstanceHolder.sProtocol;
    }

    public Observable<RoomInfoBean> rx_room_info(String roomId) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_info");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", roomId);
        return rxPost("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, RoomInfoBean.class);
    }

    public void room_game_cancel(String roomId, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_cancel");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", roomId);
        post("https://203.0.113.10/index.php?g=Api&m=mywawa&a=api", params, BaseBean.class, callback);
    }
}
