/*
 * Data holder for one topic (IndexTopic), one BaGua entry (IndexAnonymous) and a list of
 * SamePerson entries (IndexJw). The three nested types are plain field holders with getters and
 * setters, and the outer getters and setters only pass these references through. Each nested class
 * is non-static, so an instance can only be created through an enclosing TopicBaGuaSamePersonBean.
 */
package cn.zennovik.activity.data.bean;

import java.util.List;

public class TopicBaGuaSamePersonBean {
    /**
     * May be null when the source gives no topic; the getter returns it unchanged.
     */
    public Topic IndexTopic;
    /**
     * Holds a BaGua instance even though the field is named IndexAnonymous.
     */
    public BaGua IndexAnonymous;

    /**
     * The list reference is stored and returned as is, so changes a caller makes to it show up
     * here too.
     */
    public List<SamePerson> IndexJw;

    /**
     * Person entry with Sn, photo, name and job type, each public and also reachable through an
     * accessor.
     */
    public class SamePerson {
        public String Sn;
        public String UserPhoto;
        public String UserName;

        public String getSn() {
            return Sn;
        }

        public void setSn(String sn) {
            Sn = sn;
        }

        public String getUserPhoto() {
            return UserPhoto;
        }

        public String getUserName() {
            return UserName;
        }

        public String getJobType() {
            return JobType;
        }

        public void setUserPhoto(String userPhoto) {
            UserPhoto = userPhoto;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public void setJobType(String jobType) {
            JobType = jobType;
        }

        /**
         * Declared after the accessors, but it is an ordinary public field like the others in this
         * class.
         */
        public String JobType;
    }

    /**
     * Entry holding only an Id and a Content string.
     */
    public class BaGua {
        public String Id;
        public String Content;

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

    /**
     * Topic entry holding Id, Title, Content and Url, all kept as Strings.
     */
    public class Topic {
        public String Id;
        public String Title;
        public String Content;
        public String Url;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }

    public Topic getIndexTopic() {
        return IndexTopic;
    }

    public void setIndexTopic(Topic indexTopic) {
        IndexTopic = indexTopic;
    }

    public BaGua getIndexAnonymous() {
        return IndexAnonymous;
    }

    public void setIndexAnonymous(BaGua indexAnonymous) {
        IndexAnonymous = indexAnonymous;
    }

    public List<SamePerson> getIndexJw() {
        return IndexJw;
    }

    public void setIndexJw(List<SamePerson> indexJw) {
        IndexJw = indexJw;
    }

}
