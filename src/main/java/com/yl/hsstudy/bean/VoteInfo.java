/*
 * Vote entry whose fields are read-only except vote_number, which has a setter so the count can be
 * replaced locally.
 */
package com.yl.hsstudy.bean;

import java.io.Serializable;

/**
 * A person in a personal vote activity.
 */
public class VoteInfo implements Serializable {
    private String id;
    private String activity_id;
    private String title;
    private String content;
    private String pic;
    private String vote_number;

    public String getId() {
        return id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getVote_number() {
        return vote_number;
    }

    /**
     * Stores the text as given. No increment is offered, so raising the count means parsing the
     * old string, adding, and converting back.
     */
    public void setVote_number(String vote_number) {
        this.vote_number = vote_number;
    }
}
