/*
 * Gson model for a service answer: an AnswerType value of any JSON shape and an Info list of
 * answers. Each answer has an integer Id, a plain Answer text and an Html form.
 */
package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TIMServiceAnswerEntity {


    /**
     * Typed as Object so Gson accepts a number, string or object here. Gson yields a Double,
     * String or map to match, so callers must check the type.
     */
    @SerializedName("AnswerType")
    private Object mAnswerType;
    @SerializedName("Info")
    private List<Answer> mAnswers;

    public Object getAnswerType() {
        return mAnswerType;
    }

    public void setAnswerType(Object answerType) {
        this.mAnswerType = answerType;
    }

    public List<Answer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<Answer> answers) {
        this.mAnswers = answers;
    }

    public static class Answer {

        @SerializedName("Id")
        private Integer mId;
        @SerializedName("Answer")
        private String mAnswer;
        @SerializedName("Html")
        private String mHtml;

        public Integer getId() {
            return mId;
        }

        public void setId(Integer id) {
            this.mId = id;
        }

        public String getHtml() {
            return mHtml;
        }

        public void setHtml(String html) {
            this.mHtml = html;
        }

        public String getAnswer() {
            return mAnswer;
        }

        public void setAnswer(String answer) {
            this.mAnswer = answer;
        }
    }
}
