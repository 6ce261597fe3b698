/*
 * Models a recruiting-efficiency response that Gson maps from JSON into a tree of beans: the root
 * holds company data, aggregation rating fields and a list of groups, each group holds items, and
 * each item holds two lists of key/value entries, one for progress x-axis points and one for
 * progress legends. Each @SerializedName string is the JSON key a field is read from and written
 * to, so the mapping depends only on that string and not on the Java field name. Keys absent from
 * the JSON leave fields at their Java defaults: null for strings and lists, zero for int and
 * float. Apart from the parsed data, each item carries a selection flag that UI code can flip
 * through its setter.
 */
package cn.zennovik.activity.ui.recruitAction.bean;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; all its values are set by Gson or the setters and returned as stored, with no
 * checks or conversions.
 */
public class RecruitEfficiency extends BaseBean {

    /**
     * Groups : [{"GroupName":"分组名称","Items":[{"Title":"标题","Description":"文字说明","Value":"值","ValueCn":"带单位的值","Position":"在仪表盘的位置","Color":"颜色","NavTitle":"icon","NavType":"跳转方式","ProgressXAxis":[{"Key":"位置","Value":"值","ExtMsg":"扩展信息"}],"ProgressLegends":[{"Key":"属性名","Value":"属性值","ExtMsg":"扩展信息"}]}]}]
     * EntLogo : 企业Logo
     * EntName : 公司名称
     * LevelOfAggregation : 信息聚合上传评级
     * LevelOfAggregationCn : 信息聚合上传评级描述
     * AggregationExceed : 超越的对标企业
     */

    @SerializedName("EntName")
    private String mEntName;

    @SerializedName("EntLogo")
    private String mEntLogo;

    /**
     * Read as a JSON number; a missing key leaves it at 0, so a stored 0 looks the same as an
     * absent rating.
     */
    @SerializedName("LevelOfAggregation")
    private int mLevelOfAggregation;

    @SerializedName("LevelOfAggregationCn")
    private String mLevelOfAggregationCn;

    /**
     * Also an int, so a non-integer JSON number here makes the Gson parse fail rather than being
     * rounded.
     */
    @SerializedName("AggregationExceed")
    private int mAggregationExceed;

    /**
     * Gson fills this ArrayList with GroupsBean objects in JSON order; it stays null when the
     * response has no Groups key.
     */
    @SerializedName("Groups")
    private ArrayList<GroupsBean> mGroups;

    public String getEntName() {
        return mEntName;
    }

    public void setEntName(String mEntName) {
        this.mEntName = mEntName;
    }

    public String getEntLogo() {
        return mEntLogo;
    }

    public void setEntLogo(String mEntLogo) {
        this.mEntLogo = mEntLogo;
    }

    public int getLevelOfAggregation() {
        return mLevelOfAggregation;
    }

    public void setLevelOfAggregation(int mLevelOfAggregation) {
        this.mLevelOfAggregation = mLevelOfAggregation;
    }

    public String getLevelOfAggregationCn() {
        return mLevelOfAggregationCn;
    }

    public void setLevelOfAggregationCn(String mLevelOfAggregationCn) {
        this.mLevelOfAggregationCn = mLevelOfAggregationCn;
    }

    public int getAggregationExceed() {
        return mAggregationExceed;
    }

    public void setAggregationExceed(int mAggregationExceed) {
        this.mAggregationExceed = mAggregationExceed;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<GroupsBean> getGroups() {
        return mGroups;
    }

    public void setGroups(ArrayList<GroupsBean> mGroups) {
        this.mGroups = mGroups;
    }

    /**
     * One named group of dashboard items; it is a static nested class so Gson can create it
     * without an enclosing RecruitEfficiency instance.
     */
    public static class GroupsBean extends BaseBean {
        /**
         * GroupName : 分组名称
         * Items : [{"Title":"标题","Description":"文字说明","Value":"值","ValueCn":"带单位的值","Position":"在仪表盘的位置","Color":"颜色","NavTitle":"icon","NavType":"跳转方式","ProgressXAxis":[{"Key":"位置","Value":"值","ExtMsg":"扩展信息"}],"ProgressLegends":[{"Key":"属性名","Value":"属性值","ExtMsg":"扩展信息"}]}]
         */

        @SerializedName("GroupName")
        private String mGroupName;

        /**
         * Declared as List, so when filling it Gson picks its default List implementation, an
         * ArrayList.
         */
        @SerializedName("Items")
        private List<ItemsBean> mItems;

        public String getGroupName() {
            return mGroupName;
        }

        public void setGroupName(String mGroupName) {
            this.mGroupName = mGroupName;
        }

        public List<ItemsBean> getItems() {
            return mItems;
        }

        public void setItems(List<ItemsBean> mItems) {
            this.mItems = mItems;
        }

        /**
         * One dashboard entry with display texts, a numeric position, a colour string, navigation
         * data and the two progress lists. Only isSelect is local UI state; every other field
         * comes from JSON.
         */
        public static class ItemsBean extends BaseBean {
            /**
             * Title : 标题
             * Description : 文字说明
             * Value : 值
             * ValueCn : 带单位的值
             * Position : 在仪表盘的位置
             * Color : 颜色
             * NavTitle : icon
             * NavType : 跳转方式
             * ProgressXAxis : [{"Key":"位置","Value":"值","ExtMsg":"扩展信息"}]
             * ProgressLegends : [{"Key":"属性名","Value":"属性值","ExtMsg":"扩展信息"}]
             */

            @SerializedName("Title")
            private String mTitle;

            /**
             * Read from the ValueSuffix key; the getter returns null when the response lacks it.
             */
            @SerializedName("ValueSuffix")
            private String mValueSuffix;

            @SerializedName("Description")
            private String mDescription;

            @SerializedName("Value")
            private String mValue;

            @SerializedName("ValueCn")
            private String mValueCn;

            /**
             * A float, so fractional JSON numbers are kept as they are.
             */
            @SerializedName("Position")
            private float mPosition;

            @SerializedName("Color")
            private String mColor;

            @SerializedName("NavTitle")
            private String mNavTitle;

            /**
             * An int code read from NavType; it stays 0 when the key is missing.
             */
            @SerializedName("NavType")
            private int mNavType;

            /**
             * ProgressXAxis entries have numeric keys and ProgressLegends entries have string
             * keys, so the two lists use separate bean types.
             */
            @SerializedName("ProgressXAxis")
            private ArrayList<ProgressXAxisBean> mProgressXAxis;

            @SerializedName("ProgressLegends")
            private ArrayList<ProgressLegendsBean> mProgressLegends;

            /**
             * Not annotated, so Gson matches it to a JSON key named isSelect. When the response
             * has no such key, the initializer leaves it false, because Gson builds the item
             * through its no-argument constructor. It is boxed, so setSelect(null) can store null.
             */
            private Boolean isSelect = false;

            /**
             * Returns the boxed flag; unboxing it into a boolean throws NullPointerException if
             * null was stored.
             */
            public Boolean getSelect() {
                return isSelect;
            }

            public void setSelect(Boolean select) {
                isSelect = select;
            }

            public String getValueSuffix() {
                return mValueSuffix;
            }

            public void setValueSuffix(String mValueSuffix) {
                this.mValueSuffix = mValueSuffix;
            }

            public String getTitle() {
                return mTitle;
            }

            public void setTitle(String mTitle) {
                this.mTitle = mTitle;
            }

            public String getDescription() {
                return mDescription;
            }

            public void setDescription(String mDescription) {
                this.mDescription = mDescription;
            }

            public String getValue() {
                return mValue;
            }

            public void setValue(String mValue) {
                this.mValue = mValue;
            }

            public String getValueCn() {
                return mValueCn;
            }

            public void setValueCn(String mValueCn) {
                this.mValueCn = mValueCn;
            }

            public float getPosition() {
                return mPosition;
            }

            /**
             * The int argument is widened to float before it is stored; getPosition returns that
             * float.
             */
            public void setPosition(int mPosition) {
                this.mPosition = mPosition;
            }

            public String getColor() {
                return mColor;
            }

            public void setColor(String mColor) {
                this.mColor = mColor;
            }

            public String getNavTitle() {
                return mNavTitle;
            }

            public void setNavTitle(String mNavTitle) {
                this.mNavTitle = mNavTitle;
            }

            public int getNavType() {
                return mNavType;
            }

            public void setNavType(int mNavType) {
                this.mNavType = mNavType;
            }

            public ArrayList<ProgressXAxisBean> getProgressXAxis() {
                return mProgressXAxis;
            }

            public void setProgressXAxis(ArrayList<ProgressXAxisBean> mProgressXAxis) {
                this.mProgressXAxis = mProgressXAxis;
            }

            /**
             * Declared to return List while the field and setter use ArrayList, so callers see
             * only the List interface.
             */
            public List<ProgressLegendsBean> getProgressLegends() {
                return mProgressLegends;
            }

            public void setProgressLegends(ArrayList<ProgressLegendsBean> mProgressLegends) {
                this.mProgressLegends = mProgressLegends;
            }

            /**
             * One x-axis point of an item's progress display, parsed from an element of
             * ProgressXAxis.
             */
            public static class ProgressXAxisBean extends BaseBean {
                /**
                 * Key : 位置
                 * Value : 值
                 * ExtMsg : 扩展信息
                 */

                @SerializedName("Key")
                private float mKey;

                /**
                 * Value and ExtMsg are kept as raw strings; nothing here parses them further.
                 */
                @SerializedName("Value")
                private String mValue;

                @SerializedName("ExtMsg")
                private String mExtMsg;

                public float getKey() {
                    return mKey;
                }

                public void setKey(float mKey) {
                    this.mKey = mKey;
                }

                public String getValue() {
                    return mValue;
                }

                public void setValue(String mValue) {
                    this.mValue = mValue;
                }

                public String getExtMsg() {
                    return mExtMsg;
                }

                public void setExtMsg(String mExtMsg) {
                    this.mExtMsg = mExtMsg;
                }
            }

            /**
             * One legend entry, parsed from an element of ProgressLegends; unlike
             * ProgressXAxisBean, its Key is a string.
             */
            public static class ProgressLegendsBean extends BaseBean {
                /**
                 * Key : 属性名
                 * Value : 属性值
                 * ExtMsg : 扩展信息
                 */

                @SerializedName("Key")
                private String mKey;

                @SerializedName("Value")
                private String mValue;

                @SerializedName("ExtMsg")
                private String mExtMsg;

                public String getKey() {
                    return mKey;
                }

                public void setKey(String mKey) {
                    this.mKey = mKey;
                }

                public String getValue() {
                    return mValue;
                }

                public void setValue(String mValue) {
                    this.mValue = mValue;
                }

                public String getExtMsg() {
                    return mExtMsg;
                }

                public void setExtMsg(String mExtMsg) {
                    this.mExtMsg = mExtMsg;
                }
            }
        }
    }
}
