package cn.zennovik.activity.ui.tim.data;

import com.google.gson.annotations.SerializedName;

/**
 * A question of the service assistant; the answer is fetched by its id.
 * JSON keys follow TIMServiceQuestionTypeEntity's style.
 */
public class TIMServiceQuestionEntity {
    @SerializedName("Id")
    private int id;
    @SerializedName("Question")
    private String question;
    @SerializedName("QuestionType")
    private String questionType;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }
}
