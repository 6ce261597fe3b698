package cn.stzp.framework.base.model;

import java.io.Serializable;

/**
 * Paging part of an API request body: {"PageIndex":1,"PageSize":20,"IsPage":true}. IsPage false asks for the whole list.
 */
public class ApiPageIndexRequest implements Serializable {
    public int PageIndex = 1;
    public int PageSize = 20;
    public boolean IsPage = true;

    public void setIsPage(boolean isPage) {
        IsPage = isPage;
    }
}
