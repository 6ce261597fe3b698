/*
 * Plain data holder for a push click: an action, a url, extra params, an extra object and a
 * statistics id, each a string with a getter and setter. parseAppPushData fills Action and
 * ExtObject, where ExtObject holds IMXgParams already serialised as JSON.
 */
package cn.zennovik.activity.ui.tim.thirdpush;

public class UMPushCustom {

    String Action;
    String Url;
    String ExtParams;
    String ExtObject;
    String ExtStatisticalId;

    public String getExtStatisticalId() {
        return ExtStatisticalId;
    }

    public void setExtStatisticalId(String extStatisticalId) {
        ExtStatisticalId = extStatisticalId;
    }

    public String getAction() {
        return Action;
    }

    public String getUrl() {
        return Url;
    }

    public String getExtParams() {
        return ExtParams;
    }

    public String getExtObject() {
        return ExtObject;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setExtParams(String ExtParams) {
        this.ExtParams = ExtParams;
    }

    public void setExtObject(String ExtObject) {
        this.ExtObject = ExtObject;
    }

}
