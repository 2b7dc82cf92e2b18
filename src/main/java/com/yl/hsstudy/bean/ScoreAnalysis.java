/*
 * Wraps the list of SubjectScore results held in the field score.
 */
package com.yl.hsstudy.bean;

import java.util.List;

public class ScoreAnalysis {

    private List<SubjectScore> score;

    public List<SubjectScore> getScore() {
        return score;
    }

    public void setScore(List<SubjectScore> score) {
        this.score = score;
    }
}
