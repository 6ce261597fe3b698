package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A product pack page: its heading texts and the packs on sale.
 */
public class ProductItemResponse {
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("Desc")
    private String mDesc;
    @SerializedName("Intro")
    private String mIntro;
    @SerializedName("ProductList")
    private ArrayList<ProductItem> mProductList;

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getIntro() {
        return mIntro;
    }

    public ArrayList<ProductItem> getProductList() {
        return mProductList;
    }
}
