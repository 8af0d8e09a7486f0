/*
 * Callback for a row's minus or plus tap, with the needed coins and the tapped icon.
 */
package cn.quarotix.cranemachine.mine.interfaces;

import android.widget.ImageView;

public interface ChangeCoinListener {
    public void subtract(int needcoin, ImageView subtract);

    public void add(int needcoin, ImageView add);
}
