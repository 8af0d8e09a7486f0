/*
 * Contract for a home-list entry: cover, name, price, queue, room id and tag getters, plus a
 * status that can be read and set and is limited at compile time to the five codes below.
 */
package cn.quarotix.cranemachine.home.bean.intfc;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface HomeItem {

    int STATUS_ADD = 1;
    int STATUS_ONLINE = 0;
    int STATUS_MAINTENANCE = 2;
    int STATUS_GAMING = 3;
    int STATUS_OFFLINE = 4;
    /**
     * Holds three of the five codes, in the order add, online, maintenance; gaming and offline are
     * not in it.
     */
    int[] STATUS_ARRAY = {STATUS_ADD,STATUS_ONLINE,STATUS_MAINTENANCE};

    @IntDef(value = {STATUS_ADD,STATUS_ONLINE,STATUS_MAINTENANCE,STATUS_GAMING,STATUS_OFFLINE})
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
    }


    String getCover();

    @Status
    int getStatus();

    void setStatus(@HomeItem.Status int status);

    String getName();

    int getPrice();

    int getQueue();

    String getRoomId();

    String getTag();
}
