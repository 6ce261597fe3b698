/*
 * Holds one product entry that Gson fills by @SerializedName keys and that Java serialization can
 * carry whole, since every field is a String or a double.
 */
package cn.zennovik.activity.ui.live.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class LiveProductItemData implements Serializable {

    /**
     * name : 巧克力宝宝
     * price : 3.0
     * intro : 最可爱的宝宝
     * sign : gfrer45
     * unit: 斤
     */

    @SerializedName("name")
    private String mName;
    /**
     * price is a double here, while LiveRoomProductData keeps its price as an int.
     */
    @SerializedName("price")
    private double mPrice;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("sign")
    private String mSign;
    @SerializedName("unit")
    private String mUnit;

    public String getName() {
        return mName;
    }

    public void setName(String Name) {
        mName = Name;
    }

    public double getPrice() {
        return mPrice;
    }

    /**
     * DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 3.0 gives "3"
     * and 3.456 gives "3.46"; the decimal separator comes from the default locale.
     */
    public String getPriceStr() {
        DecimalFormat df = new DecimalFormat( "#.##" );
        String payMon = df.format(mPrice);
        return payMon;
    }

    public void setPrice(double Price) {
        mPrice = Price;
    }

    public String getIntro() {
        return mIntro;
    }

    public void setIntro(String Intro) {
        mIntro = Intro;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String Sign) {
        mSign = Sign;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String Unit) {
        mUnit = Unit;
    }
}
