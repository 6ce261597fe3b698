/*
 * Holds the mall response: a total under "Total" and the list of items under "List". Gson fills
 * both by key, and the mall screen reads them through the getters.
 */
package cn.zennovik.activity.ui.mission.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sample in the class comment shows the shape the parser expects: a numeric Total and an array
 * of objects with Id, Name, Pic, Info and Integral.
 */
public class MallListData {
    /**
     * Total : 10
     * List : [
     * {"Id":1,"Name":"特殊求职码","Pic":"3bf1b9d727ef492d89ff36f6a92a9813","Info":"详情","Integral":10},
     * {"Id":6,"Name":"特殊求职码1","Pic":"103cf99274344171be12afeb7b1d4a67","Info":"详情","Integral":160},
     * {"Id":4,"Name":"优先申请码","Pic":"20d44314e8c6440e8c35ed194c019029","Info":"详情","Integral":10},
     * {"Id":5,"Name":"次简历码","Pic":"023a65370edf48ca9ada6ab65afb3fe5","Info":"详情","Integral":10},
     * {"Id":3,"Name":"聊天卡（难度）","Pic":"4b5367347b33400b8e75692e684e93b5","Info":"详情","Integral":10},
     * {"Id":2,"Name":"职位置顶","Pic":"a932fac3c01e408199cd3378410259e4","Info":"详情","Integral":110},
     * {"Id":13,"Name":"万能邮费码","Pic":"e074c6495ed14419a60e6ec5b161ec71","Info":"详情","Integral":20},
     * {"Id":9,"Name":"蛙粉卡","Pic":"f812aea7931144bdb494bfad46eab9fa","Info":"详情","Integral":10},
     * {"Id":7,"Name":"五星好评卡","Pic":"db1b201d241e49ddbe16ce7505a2d61d","Info":"详情","Integral":70},
     * {"Id":10,"Name":"已读不回卡","Pic":"c1f2a3649b1640ffa09e72a573f71f8a","Info":"详情","Integral":170}]
     */

    @SerializedName("Total")
    private int mTotalIntegral;
    /**
     * Items are parsed as MallData, the type the mall adapter binds. If "List" is absent, the
     * field stays null rather than becoming an empty list, so callers must check it.
     */
    @SerializedName("List")
    private List<MallData> mGiftList;

    /**
     * Returns the value read from the "Total" key. It is 0 when the key is missing, because Gson
     * leaves int fields at their default.
     */
    public int getTotalIntegral() {
        return mTotalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.mTotalIntegral = totalIntegral;
    }

    public List<MallData> getGiftList() {
        return mGiftList;
    }

    public void setGiftList(List<MallData> giftList) {
        this.mGiftList = giftList;
    }
}
