/*
 * Holds one resume's detail record as decoded from JSON. Gson @SerializedName annotations map
 * server keys to the m-prefixed private fields, and under Gson's default naming the remaining
 * public fields are matched by their own names. Nested lists carry education, work, training,
 * language and project entries, and ResumeCompeleteInfoBean carries per-section completion flags.
 * No method computes anything: every getter returns a field and every setter overwrites one. The
 * public fields and their accessors therefore share the same storage, so a write through either is
 * seen by the other. Absent keys leave object and list fields null, numbers 0 and booleans false,
 * so readers must check before use.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历详情javabean
 */
public class ResumeDetailBean extends BaseBean {
    /**
     * Null when the response has no ResumeCompeleteInfo key, so check it before reading any
     * section flag through getResumeCompeleteInfo.
     */
    @SerializedName("ResumeCompeleteInfo")
    private ResumeCompeleteInfoBean mResumeCompeleteInfo;

    /**
     * Returns the object decoded from the Composition key, held in mDataDTO further down; null
     * when that key is absent.
     */
    public ResumeWorks.DataDTO getDataDTO() {
        return mDataDTO;
    }

    /**
     * A missing HasAttachmentResume key, or a JSON null for it, leaves this false, because Gson
     * does not assign null to primitive fields.
     */
    @SerializedName("HasAttachmentResume")
    private boolean mHasAttachmentResume;

    public boolean isHasAttachmentResume() {
        return mHasAttachmentResume;
    }

    public void setHasAttachmentResume(boolean hasAttachmentResume) {
        this.mHasAttachmentResume = hasAttachmentResume;
    }

    /**
     * This field is public as well as exposed by getDataDTO, so callers may bypass the getter. Its
     * type is the nested DataDTO of ResumeWorks.
     */
    @SerializedName("Composition")
    public ResumeWorks.DataDTO mDataDTO;
    public String Jw_Action_str;

    /**
     * The explicit 0 matches the int default. It stays 0 when the key is missing, because Gson
     * only overwrites fields present in the JSON.
     */
    public int Ent_MgtSN = 0;
    public String Jw_Latest_Login;
    public String Jw_Name;
    /**
     * Null when the key is absent. getJw_GoldTag returns this same list object, so changes a
     * caller makes through it show up here.
     */
    public ArrayList<String> Jw_GoldTag;
    public String Jw_SN;
    public String ShareLink; // 微博、二维码分享地址
    public String sex;
    public String age;
    public int Res_SN;
    public String Res_Pic;
    public String Learn;// 学历
    public String expr;// 工作经验
    public String english;// 英语水平
    public String marry;// 婚姻
    public String showmoney;// 期望月薪
    public String jobkind;
    public String Res_Job_Want;// 期望职位
    public String Res_Dir;// 应试方向
    /**
     * The wanted job types sit in three fixed int slots rather than a list, and a slot whose key
     * is missing reads 0. The text fields Res_JobTypeCn1 to 3 are stored separately, and nothing
     * here keeps each pair in step.
     */
    public int Res_JobType1;// 期望行业1
    public int Res_JobType2;// 期望行业2
    public int Res_JobType3;// 期望行业3
    public String Res_JobTypeCn1;
    public String Res_JobTypeCn2;
    public String Res_JobTypeCn3;
    /**
     * Uses the same three-slot layout as Res_JobType1 to 3, but all the text is held in the one
     * field Res_Workcity_Cn rather than one field per slot.
     */
    public int Res_Workcity1;// 意向地区1
    public int Res_Workcity2;
    public int Res_Workcity3;
    public String Res_Workcity_Cn;// 意向地区叫什么
    public String Res_Livin_Cn;// 现居住地
    /**
     * Mapped from Res_JobType_Cn. This is a single text value, separate from the numbered
     * Res_JobTypeCn1 to 3 fields, and it is read through getResJobTypeCn.
     */
    @SerializedName("Res_JobType_Cn")
    public String mResJobTypeCn;
    /**
     * Private flag mapped from ShowSocialInResume; false when the key is absent. Read it through
     * isShowSocialInResume.
     */
    @SerializedName("ShowSocialInResume")
    private boolean mShowSocialInResume;

    /**
     * Returns the public VideoCoverUrl field declared below, which is null when no video data was
     * sent; getVideoPlayUrl works the same way for VideoPlayUrl.
     */
    public String getVideoCoverUrl() {
        return VideoCoverUrl;
    }

    public String getVideoPlayUrl() {
        return VideoPlayUrl;
    }

    //视频简历
    public String VideoCoverUrl;
    public String VideoPlayUrl;


    public String RecentGraduate;// 应届生
    public String Res_Major;// 专业
    public String Res_Edu_Trade;// 毕业学校、时间
    /**
     * Language, ExprList, EduList, TrainList and JobCategoryTag are null, not empty, when the JSON
     * lacks them, so iterate them only after a null check.
     */
    public java.util.ArrayList<ResumeInfoLanguage> Language;
    public String Res_Ability;// 能力水平
    public String Res_Self_Intro;// 自我描述
    public java.util.ArrayList<ExprClass> ExprList; // 经验
    public ArrayList<EduClass> EduList;
    public java.util.ArrayList<TrainItem> TrainList;
    public java.util.ArrayList<String> JobCategoryTag;// 意向
    public String ViewMesage;
    /**
     * ViewState and the count fields below are primitive ints, so a missing key reads as 0 and
     * cannot be told apart from a real zero.
     */
    public int ViewState;
    public int JwQueryCount;
    public int EntQueryCount;
    public int InviteCount;
    public int InterviewCount;
    public int ApplyCount;
    public String Jw_Contact_Mobile;
    public String Jw_Contact_Phone;
    public String jw_Contact_Email;
    public String Jw_Contact_QQ;
    public String Jw_Contact_Address;
    public String PtJob_WorkTime;
    public String PoliticsStatus;
    public String PoliticsStatusCn;
    public String Res_GSchool; // 管理人员毕业院校
    public String Res_Industry_Cn;//行业名称
    public String ViewedTime;
    public String Res_Hukou_Cn;
    public String showcomp;
    /**
     * IsFavor, IsOpenHx and VContact are false when their keys are absent. IsOpenHx is also read
     * through isIsOpenHx, and VContact through isVContact.
     */
    public boolean IsFavor;
    public String showheight; //身高
    public boolean IsOpenHx;//未处理简历的关闭聊天
    public boolean VContact; // 买VIP
    public String BChatLink; // 商聊简历链接
    /**
     * Each element is decoded as a ProjectExperListBean. The list is null if the ProjectExperList
     * key is absent.
     */
    @SerializedName("ProjectExperList")
    private List<ProjectExperListBean> mProjectExperList;

    /**
     * Returns the public BieZhuContent field, which the setter below and direct writes both
     * change.
     */
    public String getBieZhuContent() {
        return BieZhuContent;
    }

    public void setBieZhuContent(String bieZhuContent) {
        BieZhuContent = bieZhuContent;
    }

    public String BieZhuContent;

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ResumeDetailBean, and code outside must create one through it, as outer.new EduClass(). All
     * fields are public and have no accessors.
     */
    public class EduClass extends BaseBean {
        /**
         * Java serialization checks this id when reading an object, if BaseBean makes the class
         * serializable; changing the id makes previously written instances unreadable.
         */
        private static final long serialVersionUID = 3911228536165496664L;
        public String GraduationDate;// 毕业时间
        public String School;// 学校名称
        public String educational;// 学历
        public String specialty;// 专业
        public String Certificate;
        public String SchoolExpr;
        public String AcademicStructure;
    }

    /**
     * A non-static inner class like EduClass, so it also needs an enclosing ResumeDetailBean to be
     * created. It declares no serialVersionUID, so if it is serialized one is computed from the
     * class shape and changes whenever its fields change.
     */
    public class ExprClass extends BaseBean {
        public String hiredate;// 入职时间
        public String Departuredate;// 离职时间
        public String Company;// 公司名称
        public String Job;// 职位
        public String Content;
        public String Cause;
    }


    /**
     * A static nested class, so it can be created without a ResumeDetailBean. Its private fields
     * map the capitalised keys Id, Name, StartDate, EndDate, Content and ShowDate, and each field
     * has a plain getter and setter.
     */
    public static class TrainItem extends BaseBean {

        @SerializedName("Id")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("StartDate")
        private String startdate;
        @SerializedName("EndDate")
        private String enddate;
        @SerializedName("Content")
        private String content;
        /**
         * ShowDate is held apart from StartDate and EndDate and is never built from them here, so
         * changing the dates leaves ShowDate as it was.
         */
        @SerializedName("ShowDate")
        private String showDate;

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    // 项目经验
    public static class ProjectExperListBean extends BaseBean {

        @SerializedName("Id")
        private int mId;
        @SerializedName("JwSn")
        private int mJwSn;
        @SerializedName("ResSn")
        private int mResSn;
        @SerializedName("BeginDate")
        private String mBeginDate;
        @SerializedName("EndDate")
        private String mEndDate;
        /**
         * ShowBegin and ShowEnd are separate from BeginDate and EndDate, and setting the dates
         * does not update them.
         */
        @SerializedName("ShowBegin")
        private String mShowBegin;
        @SerializedName("ShowEnd")
        private String mShowEnd;
        /**
         * UntilNow is stored apart from EndDate and never derived from it. A missing key leaves it
         * false.
         */
        @SerializedName("UntilNow")
        private boolean mUntilNow;
        @SerializedName("ProjectName")
        private String mProjectName;
        @SerializedName("Position")
        private String mPosition;
        @SerializedName("ProjectIntro")
        private String mProjectIntro;

        public String getShowBegin() {
            return mShowBegin;
        }

        public void setShowBegin(String showBegin) {
            this.mShowBegin = showBegin;
        }

        public String getShowEnd() {
            return mShowEnd;
        }

        public void setShowEnd(String showEnd) {
            this.mShowEnd = showEnd;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public int getJwSn() {
            return mJwSn;
        }

        public void setJwSn(int jwSn) {
            this.mJwSn = jwSn;
        }

        public int getResSn() {
            return mResSn;
        }

        public void setResSn(int resSn) {
            this.mResSn = resSn;
        }

        public String getBeginDate() {
            return mBeginDate;
        }

        public void setBeginDate(String beginDate) {
            this.mBeginDate = beginDate;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String endDate) {
            this.mEndDate = endDate;
        }

        public boolean isUntilNow() {
            return mUntilNow;
        }

        public void setUntilNow(boolean untilNow) {
            this.mUntilNow = untilNow;
        }

        public String getProjectName() {
            return mProjectName;
        }

        public void setProjectName(String projectName) {
            this.mProjectName = projectName;
        }

        public String getPosition() {
            return mPosition;
        }

        public void setPosition(String position) {
            this.mPosition = position;
        }

        public String getProjectIntro() {
            return mProjectIntro;
        }

        public void setProjectIntro(String projectIntro) {
            this.mProjectIntro = projectIntro;
        }
    }

    // 简历各部分是否已填写
    public static class ResumeCompeleteInfoBean extends BaseBean {

        /**
         * Each section flag is a primitive boolean, so a key absent from the JSON reads false, the
         * same as a section marked not filled in.
         */
        @SerializedName("BaseInfo")
        private boolean mBaseInfo;
        @SerializedName("Contact")
        private boolean mContact;
        @SerializedName("JobInfo")
        private boolean mJobInfo;
        @SerializedName("Development")
        private boolean mDevelopment;
        @SerializedName("Education")
        private boolean mEducation;
        @SerializedName("WorkExper")
        private boolean mWorkExper;
        @SerializedName("Ability")
        private boolean mAbility;
        @SerializedName("SelfEvaluation")
        private boolean mSelfEvaluation;

        public boolean isBaseInfo() {
            return mBaseInfo;
        }

        public void setBaseInfo(boolean baseInfo) {
            this.mBaseInfo = baseInfo;
        }

        public boolean isContact() {
            return mContact;
        }

        public void setContact(boolean contact) {
            this.mContact = contact;
        }

        public boolean isJobInfo() {
            return mJobInfo;
        }

        public void setJobInfo(boolean jobInfo) {
            this.mJobInfo = jobInfo;
        }

        public boolean isDevelopment() {
            return mDevelopment;
        }

        public void setDevelopment(boolean development) {
            this.mDevelopment = development;
        }

        public boolean isEducation() {
            return mEducation;
        }

        public void setEducation(boolean education) {
            this.mEducation = education;
        }

        public boolean isWorkExper() {
            return mWorkExper;
        }

        public void setWorkExper(boolean workExper) {
            this.mWorkExper = workExper;
        }

        public boolean isAbility() {
            return mAbility;
        }

        public void setAbility(boolean ability) {
            this.mAbility = ability;
        }

        public boolean isSelfEvaluation() {
            return mSelfEvaluation;
        }

        public void setSelfEvaluation(boolean selfEvaluation) {
            this.mSelfEvaluation = selfEvaluation;
        }
    }

    /**
     * Stores the given list object itself, so later changes the caller makes to that list appear
     * here. Null is accepted and replaces any existing list.
     */
    public void setLanguage(ArrayList<ResumeInfoLanguage> language) {
        Language = language;
    }

    public ArrayList<ResumeInfoLanguage> getLanguage() {
        return Language;
    }

    public void setShowmoney(String showmoney) {
        this.showmoney = showmoney;
    }

    public void setJw_SN(String jwSn) {
        Jw_SN = jwSn;
    }

    /**
     * Returns the stored list object, not a copy, or null if none was set.
     */
    public ArrayList<String> getJobCategoryTag() {
        return JobCategoryTag;
    }

    public void setJobCategoryTag(ArrayList<String> jobCategoryTag) {
        JobCategoryTag = jobCategoryTag;
    }

    public ArrayList<String> getJw_GoldTag() {
        return Jw_GoldTag;
    }

    public boolean isShowSocialInResume() {
        return mShowSocialInResume;
    }

    public void setShowSocialInResume(boolean showSocialInResume) {
        this.mShowSocialInResume = showSocialInResume;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns null when ResumeCompeleteInfo was absent, so guard this result before calling its
     * is-methods.
     */
    public ResumeCompeleteInfoBean getResumeCompeleteInfo() {
        return mResumeCompeleteInfo;
    }

    public void setResumeCompeleteInfo(ResumeCompeleteInfoBean resumeCompeleteInfo) {
        this.mResumeCompeleteInfo = resumeCompeleteInfo;
    }

    public List<ProjectExperListBean> getProjectExperList() {
        return mProjectExperList;
    }

    public void setProjectExperList(List<ProjectExperListBean> projectExperList) {
        this.mProjectExperList = projectExperList;
    }

    public boolean isIsOpenHx() {
        return IsOpenHx;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public int getRes_SN() {
        return Res_SN;
    }

    public String getJw_SN() {
        return Jw_SN;
    }

    public String getJw_Name() {
        return Jw_Name;
    }

    public void setJw_Name(String jw_Name) {
        this.Jw_Name = jw_Name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getLearn() {
        return Learn;
    }

    public void setLearn(String learn) {
        Learn = learn;
    }

    public String getExpr() {
        return this.expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getShowmoney() {
        return showmoney;
    }

    public String getJobkind() {
        return jobkind;
    }

    public void setJobkind(String jobkind) {
        this.jobkind = jobkind;
    }

    public String getRes_Job_Want() {
        return Res_Job_Want;
    }

    /**
     * Returns 0 for a slot whose key was missing; getRes_JobType2 and getRes_JobType3 behave the
     * same way.
     */
    public int getRes_JobType1() {
        return Res_JobType1;
    }

    public int getRes_JobType2() {
        return Res_JobType2;
    }

    public int getRes_JobType3() {
        return Res_JobType3;
    }

    /**
     * Returns the first wanted-area slot as an int, 0 when it is unset. Its text is in
     * Res_Workcity_Cn, which has no getter.
     */
    public int getRes_Workcity1() {
        return Res_Workcity1;
    }

    public int getRes_Workcity2() {
        return Res_Workcity2;
    }

    public int getRes_Workcity3() {
        return Res_Workcity3;
    }

    public String getRes_Pic() {
        return Res_Pic;
    }

    public void setRes_Pic(String res_Pic) {
        Res_Pic = res_Pic;
    }

    public String getJw_Action_str() {
        return Jw_Action_str;
    }

    public boolean isVContact() {
        return VContact;
    }

    /**
     * Returns the text mapped from Res_JobType_Cn, not any of the numbered Res_JobTypeCn1 to 3
     * fields.
     */
    public String getResJobTypeCn() {
        return mResJobTypeCn;
    }

    public void setResJobTypeCn(String resJobTypeCn) {
        mResJobTypeCn = resJobTypeCn;
    }
}
