/*
 * Holds one product entry for a live room, exposed through getters and setters; its fields carry
 * no @SerializedName, so any reflective mapper matches them by their capitalized names such as Id,
 * Name and Price as written.
 */
package cn.zennovik.activity.ui.live.data;

public class LiveRoomProductData {
    /**
     * Id : 1099
     * ItemType : 2
     * Name : 哈哈
     * Price : 6
     * isAppPage : false
     */

    private int Id;
    private String Img1;
    private String Img2;
    private int ItemType;
    private String Name;
    /**
     * Price is an int, so a fractional value cannot be stored here.
     */
    private int Price;
    private boolean isAppPage;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImg1() {
        return Img1;
    }

    public void setImg1(String img1) {
        Img1 = img1;
    }

    public String getImg2() {
        return Img2;
    }

    public void setImg2(String img2) {
        Img2 = img2;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public boolean isAppPage() {
        return isAppPage;
    }

    /**
     * The setter is setIsAppPage while the getter is isAppPage; both touch the same field.
     */
    public void setIsAppPage(boolean isAppPage) {
        this.isAppPage = isAppPage;
    }

    /**
     * AppUrl and MobileUrl are declared among the methods but are ordinary fields like the others.
     */
    private String AppUrl;

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }

    public String getMobileUrl() {
        return MobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        MobileUrl = mobileUrl;
    }

    private String MobileUrl;
}
