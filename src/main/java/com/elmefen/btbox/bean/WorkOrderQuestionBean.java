/*
 * Groups question-and-answer pairs under a category name: the outer object holds cate_name and a
 * list of QuestionDTO, and each QuestionDTO pairs one question string with one answer string.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class WorkOrderQuestionBean {

    private String cate_name;
    /**
     * Stays null until setQuestion is called, and the setter stores the given list itself.
     */
    private List<QuestionDTO> question;

    public String getCate_name() { return cate_name;}

    public void setCate_name(String cate_name) { this.cate_name = cate_name;}

    public List<QuestionDTO> getQuestion() { return question;}

    public void setQuestion(List<QuestionDTO> question) { this.question = question;}

    public static class QuestionDTO {

        private String question;
        private String answer;

        public String getQuestion() { return question;}

        public void setQuestion(String question) { this.question = question;}

        public String getAnswer() { return answer;}

        public void setAnswer(String answer) { this.answer = answer;}
    }
}
