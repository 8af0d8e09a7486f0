/*
 * Reply listing gifts, each with id, name, img and convert_num held as strings. The entry type
 * writes itself to a Parcel and is rebuilt from one through CREATOR.
 */
package cn.quarotix.cranemachine.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetGiftListBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    /**
     * Parcelable so a list entry can go to GiftDetailsActivity as "gift_deatile".
     */
    public static class DataBean implements Parcelable {
        public String id;
        public String name;
        public String img;
        public String convert_num;

        /**
         * Lets an entry be built without a Parcel; the Parcel constructor below serves only
         * CREATOR.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads in the same order writeToParcel writes: id, name, img, convert_num; changing
            // one order without the other swaps fields.
            id = in.readString();
            name = in.readString();
            img = in.readString();
            convert_num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(convert_num);
        }

        @Override
        public int describeContents() {
            // 0 means the contents hold no special objects such as file descriptors.
            return 0;
        }

        /**
         * Required by Parcelable: createFromParcel goes through the Parcel constructor, and
         * newArray returns an array of the requested size with empty slots.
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
