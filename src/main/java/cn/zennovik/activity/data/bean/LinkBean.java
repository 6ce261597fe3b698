/*
 * Parcelable holder of one SN string and four contact strings, with plain getters and setters.
 * Only the SN survives parceling: writeToParcel writes that single string, and CREATOR rebuilds
 * the object from it through the one-argument constructor.
 */
package cn.zennovik.activity.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkBean implements Parcelable {
    private String Jw_SN;

    private String Jw_Contact_Mobile;
    private String Jw_Contact_Address;
    private String Jw_Contact_QQ;
    private String Jw_Contact_Phone;

    public String getJw_Contact_QQ() {
        return Jw_Contact_QQ;
    }

    public void setJw_Contact_QQ(String jw_Contact_QQ) {
        Jw_Contact_QQ = jw_Contact_QQ;
    }

    public String getJw_Contact_Phone() {
        return Jw_Contact_Phone;
    }

    public void setJw_Contact_Phone(String jw_Contact_Phone) {
        Jw_Contact_Phone = jw_Contact_Phone;
    }

    /**
     * The only constructor, so every instance starts with just Jw_SN set and the contact fields
     * null.
     */
    public LinkBean(String jw_SN) {
        Jw_SN = jw_SN;
    }

    public String getJw_SN() {
        return Jw_SN;
    }

    public void setJw_SN(String jw_SN) {
        Jw_SN = jw_SN;
    }

    public String getJw_Contact_Mobile() {
        return Jw_Contact_Mobile;
    }

    public void setJw_Contact_Mobile(String jw_Contact_Mobile) {
        Jw_Contact_Mobile = jw_Contact_Mobile;
    }

    public String getJw_Contact_Address() {
        return Jw_Contact_Address;
    }

    public void setJw_Contact_Address(String jw_Contact_Address) {
        Jw_Contact_Address = jw_Contact_Address;
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Jw_SN alone. After a parcel round trip, mobile, address, QQ and phone come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Jw_SN);
    }


    /**
     * The Parcelable contract looks up this static CREATOR. It must read exactly what
     * writeToParcel wrote, in the same order: one string.
     */
    public static final Parcelable.Creator<LinkBean> CREATOR = new Parcelable.Creator<LinkBean>() {
        @Override
        public LinkBean createFromParcel(Parcel source) {
            return new LinkBean(source.readString());
        }

        // Returns an array of the requested size, with every slot null.
        @Override
        public LinkBean[] newArray(int size) {
            return new LinkBean[size];
        }
    };

}
