/*
 * One saved subscription: its Id and a Content string that SearchRssAdapter parses as JSON into
 * EntRequestParams.
 */
package cn.zennovik.activity.ui.search.bean;

public class SearchRss {
    String Id;
    String Content;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
