/*
 * Wrapper holding a question list, exposed only through its getter.
 */
package com.eldaria.quweiceshi.commom.homePage.projectItem.bean;

import java.util.List;

public class Questions {
    private List<QuestionBean> questions;

    public List<QuestionBean> getQuestions() { return questions; }
}
