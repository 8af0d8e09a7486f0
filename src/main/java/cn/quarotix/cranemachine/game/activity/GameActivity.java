/*
 * Shows one room from the Info passed in the intent; nothing is fetched here. onCreate fills in
 * the prize image and texts, then the current player or a no-player text. It then shows the turn
 * tip only when the startGame extra is true. If the room extra is missing, the screen closes at
 * once.
 */
package cn.quarotix.cranemachine.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.quarotix.cranemachine.R;
import cn.quarotix.cranemachine.base.activity.BaseActivity;
import cn.quarotix.cranemachine.game.bean.RoomInfoBean;
import cn.quarotix.cranemachine.game.model.GamePlayer;
import cn.quarotix.cranemachine.home.bean.intfc.HomeItem;

/**
 * The room screen: the room it was given (prize, price, status, queue, audience) and the player
 * now at the machine. startGame is true when the user entered from the "your turn" countdown.
 */
public class GameActivity extends BaseActivity {
    private static final String EXTRA_ROOM = "room_info";
    private static final String EXTRA_START_GAME = "start_game";

    /**
     * Info is Serializable, which lets it travel in the intent; onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static Intent newIntent(Context context, RoomInfoBean.Info info, boolean startGame) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra(EXTRA_ROOM, info);
        intent.putExtra(EXTRA_START_GAME, startGame);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomInfoBean.Info info = (RoomInfoBean.Info) getIntent().getSerializableExtra(EXTRA_ROOM);
        if (info == null) {
            // Returns right after finish, because every line below reads info.
            finish();
            return;
        }
        GlideUtil.getRequestManager(this).load(info.gifticon)
                .placeholder(R.drawable.default_cover)
                .into((ImageView) findViewById(R.id.iv_gift));
        setText(R.id.tv_room_name, info.room_name);
        setText(R.id.tv_gift_name, info.giftname);
        // Each format string takes the number as its argument; for example, spendcoin 20 fills
        // x_coin_per with 20.
        setText(R.id.tv_price, getString(R.string.x_coin_per, info.spendcoin));
        setText(R.id.tv_status, getString(statusText(info.status)));
        setText(R.id.tv_queue, getString(R.string.queue_x_man, info.wait_nums));
        setText(R.id.tv_audience, getString(R.string.game_audience_x, info.audience));

        // from decides whether anyone is playing. With no player, the name line shows
        // game_no_player and the avatar view is hidden instead of being left with a placeholder.
        GamePlayer player = GamePlayer.from(info.now_user, info.now_game);
        ImageView ivAvatar = (ImageView) findViewById(R.id.iv_player_avatar);
        if (player != null) {
            setText(R.id.tv_player_name, player.name);
            GlideUtil.getRequestManager(this).load(player.avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(ivAvatar);
        } else {
            setText(R.id.tv_player_name, getString(R.string.game_no_player));
            ivAvatar.setVisibility(View.GONE);
        }

        // The flag defaults to false, so an intent without it hides the tip.
        findViewById(R.id.tv_game_tip).setVisibility(
                getIntent().getBooleanExtra(EXTRA_START_GAME, false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Each id must belong to a TextView in activity_game, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /** The same states as the home list: 0 idle, 1 adding coins, 2/4 maintenance, 3 gaming. */
    private static int statusText(int status) {
        // Every value that is not matched falls to the maintenance text, so a status outside the
        // listed ones, such as 7, also reads as maintenance.
        switch (status) {
            case HomeItem.STATUS_ONLINE:
                return R.string.status_idle;
            case HomeItem.STATUS_ADD:
                return R.string.status_add;
            case HomeItem.STATUS_GAMING:
                return R.string.status_gaming;
            default:
                return R.string.status_maintenance;
        }
    }
}
