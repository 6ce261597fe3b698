/*
 * Describes one payment option for a multi-type list adapter from the com.chad.library adapter
 * library: getItemType returns the Type field, which is the value the adapter uses as the item's
 * view type. The option also carries a unit price, a list of counts and a checked flag.
 * Serializing it only succeeds if the CountList instance is itself serializable, such as an
 * ArrayList.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PayBean implements MultiItemEntity, Serializable {

        private int Type;
        public void setType(int Type) {
            this.Type = Type;
        }
    public int getType() {
        return Type;
    }

    private double SinglePrice;
    private List<Integer> CountList;

    public void setSinglePrice(double SinglePrice) {
        this.SinglePrice = SinglePrice;
    }

    public void setCountList(List<Integer> CountList) {
        this.CountList = CountList;
    }

    public double getSinglePrice() {
        return SinglePrice;
    }

    public List<Integer> getCountList() {
        return CountList;
    }

    private boolean isChecked;

    /**
     * Returns the same value as getType, since both read the single Type field.
     */
    @Override
    public int getItemType() {
        return Type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
