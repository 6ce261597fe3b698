package cn.stzp.framework.base.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list inside an envelope's Data: {"Count":total,"Datas":[…]}.
 */
public class ListResponse<T> implements Serializable {
    public int Count;
    public ArrayList<T> Datas;

    public ArrayList<T> getDatas() {
        return Datas;
    }

    public int getCount() {
        return Count;
    }
}
