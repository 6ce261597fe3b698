/*
 * One class acts as both the page wrapper (Count, IsShown_SiteCode, the Data list) and each
 * nearby-job item: SN fields, a name, a distance string, a job type, info and a picture. Because
 * it is Serializable, a whole page including its nested items can be passed along with Java
 * serialization.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.List;

public class NearJobList implements Serializable {

    /**
     * Changing this ID breaks deserialization of instances serialized under the old value.
     */
    private static final long serialVersionUID = -8057313229071823307L;
    private int Count;
    private boolean IsShown_SiteCode;
    /**
     * Items are NearJobList too, so each element uses the item fields and leaves Count and Data
     * unset. For Java serialization to succeed, the list instance stored here must itself be
     * serializable.
     */
    private List<NearJobList> Data;
    /**
     * Jw_SN is an int here, whereas LinkBean stores its Jw_SN as a String.
     */
    private int Jw_SN;
    private int Res_SN;
    private String Jw_Name;
    /**
     * The distance is kept as text, and its getter is named getGetDistance.
     */
    private String GetDistance;
    private String Res_JobType;
    private String Res_Info;
    private String Res_Pic;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * The getter drops the "Is" prefix while the setter keeps it: isShown_SiteCode versus
     * setIsShown_SiteCode.
     */
    public boolean isShown_SiteCode() {
        return IsShown_SiteCode;
    }

    public void setIsShown_SiteCode(boolean IsShown_SiteCode) {
        this.IsShown_SiteCode = IsShown_SiteCode;
    }

    public List<NearJobList> getData() {
        return Data;
    }

    public void setData(List<NearJobList> Data) {
        this.Data = Data;
    }

    public int getJw_SN() {
        return Jw_SN;
    }

    public void setJw_SN(int Jw_SN) {
        this.Jw_SN = Jw_SN;
    }

    public int getRes_SN() {
        return Res_SN;
    }

    public void setRes_SN(int Res_SN) {
        this.Res_SN = Res_SN;
    }

    public String getJw_Name() {
        return Jw_Name;
    }

    public void setJw_Name(String Jw_Name) {
        this.Jw_Name = Jw_Name;
    }

    public String getGetDistance() {
        return GetDistance;
    }

    public void setGetDistance(String GetDistance) {
        this.GetDistance = GetDistance;
    }

    public String getRes_JobType() {
        return Res_JobType;
    }

    public void setRes_JobType(String res_JobType) {
        Res_JobType = res_JobType;
    }

    public String getRes_Info() {
        return Res_Info;
    }

    public void setRes_Info(String res_Info) {
        Res_Info = res_Info;
    }

    public String getRes_Pic() {
        return Res_Pic;
    }

    public void setRes_Pic(String res_Pic) {
        Res_Pic = res_Pic;
    }


}
