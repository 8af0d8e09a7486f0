/*
 * Holds the room list response. Each entry serves as a HomeItem, mapping the interface getters
 * onto its fields: cover to gifticon, tag to label, name to room_name, price to spendcoin and
 * queue to wait_nums. Entries are Parcelable so they can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the same nine fields in the same order.
 */
package cn.quarotix.cranemachine.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.quarotix.cranemachine.home.bean.intfc.HomeItem;

import java.util.List;

public class IndexListBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean implements HomeItem,Parcelable {

        public String room_id;
        public int status;
        public String wawa_type_id;
        public String giftname;
        public int spendcoin;
        public String gifticon;
        public String label;
        public int wait_nums;
        public String room_name;


        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public String getCover() {
            return gifticon;
        }

        @Override
        public String getTag() {
            return label;
        }

        @Override
        public String getName() {
            return room_name;
        }

        @Override
        public int getPrice() {
            return spendcoin;
        }

        @Override
        public int getQueue() {
            return wait_nums;
        }

        @Override
        public String getRoomId() {
            return room_id;
        }

        /**
         * The only HomeItem setter, so callers can update a room's status in place without
         * reloading the list.
         */
        @Override
        public void setStatus(int status) {
            this.status = status;
        }


        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field needs a write here and a read at the same position in the Parcel
            // constructor. A mismatch would shift every later value into the wrong field.
            dest.writeString(this.room_id);
            dest.writeInt(this.status);
            dest.writeString(this.wawa_type_id);
            dest.writeString(this.giftname);
            dest.writeInt(this.spendcoin);
            dest.writeString(this.gifticon);
            dest.writeString(this.label);
            dest.writeInt(this.wait_nums);
            dest.writeString(this.room_name);
        }

        /**
         * A no-argument constructor kept alongside the Parcel one, so entries can still be created
         * empty and filled field by field.
         */
        public DataBean() {
        }

        // Reads in the same order as writeToParcel writes
        protected DataBean(Parcel in) {
            this.room_id = in.readString();
            this.status = in.readInt();
            this.wawa_type_id = in.readString();
            this.giftname = in.readString();
            this.spendcoin = in.readInt();
            this.gifticon = in.readString();
            this.label = in.readString();
            this.wait_nums = in.readInt();
            this.room_name = in.readString();
        }

        /**
         * Android uses this to rebuild entries from a Parcel and to size arrays when unparcelling
         * lists.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
