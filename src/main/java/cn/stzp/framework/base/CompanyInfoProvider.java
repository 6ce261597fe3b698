package cn.stzp.framework.base;

import java.util.ArrayList;

/**
 * Options of a company's details with the codes the server takes.
 */
public class CompanyInfoProvider {

    public static ArrayList<DataInfo> getCompanyNature() {
        return SearcherDataProvider.list("1", "国有企业", "2", "民营企业", "3", "外资企业", "4", "合资企业",
                "5", "股份制企业", "6", "事业单位", "7", "政府机关", "8", "其他");
    }
}
