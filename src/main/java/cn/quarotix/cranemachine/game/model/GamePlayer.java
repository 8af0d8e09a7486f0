/*
 * Player identity for a game, built from room info or a chat text message. Two players are equal
 * when both their user id and game id match, so a renamed or re-avatared user still counts as the
 * same player.
 */
package cn.quarotix.cranemachine.game.model;

import cn.quarotix.cranemachine.game.bean.RoomInfoBean;
import cn.quarotix.cranemachine.txim.msgbean.TextMsg;

public class GamePlayer {
    public String id;
    public String gameId;
    public String name;
    public String avatar;

    public GamePlayer() {
    }

    public GamePlayer(String id, String gameId, String name, String avatar) {
        this.id = id;
        this.gameId = gameId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Returns null when nowUser is null; otherwise nowGame must be non-null, since its id is read
     * without a check.
     */
    public static GamePlayer from(RoomInfoBean.Info.NowUser nowUser, RoomInfoBean.Info.NowGame nowGame) {
        GamePlayer gamePlayer = null;
        if (nowUser != null) {
            gamePlayer =  new GamePlayer(nowUser.id, nowGame.id, nowUser.user_nicename, nowUser.avatar);
        }

        return gamePlayer;
    }

    /**
     * A null message yields a null player, so callers must handle null either way.
     */
    public static GamePlayer from(TextMsg textMsg) {
        GamePlayer gamePlayer = null;
        if (textMsg != null) {
            gamePlayer = new GamePlayer(textMsg.user_id, textMsg.game_id, textMsg.name, textMsg.avatar);
        }

        return gamePlayer;
    }

    /**
     * Compares only id and gameId, ignoring name and avatar; this player's id and gameId must be
     * non-null, while the other side's may be null and simply fail the match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GamePlayer that = (GamePlayer) o;

        if (!id.equals(that.id)) return false;
        return gameId.equals(that.gameId);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + gameId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GamePlayer{" +
                "id='" + id + '\'' +
                ", gameId='" + gameId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
