/*
 * Holds one vote option and lets a picker wheel list it: getPickerViewText hands the option
 * description to the IPickerViewData caller, while the other getters expose the ids and the vote
 * count.
 */
package com.yl.hsstudy.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * One option of a class vote activity, with its vote count.
 */
public class ActivityOption implements IPickerViewData, Serializable {
    private String id;
    private String activity_id;
    private String option_desc;
    /**
     * The vote count is kept as a String, not a number, so a caller that adds or compares counts
     * must parse it first.
     */
    private String vote_number;

    public String getId() {
        return id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getOption_desc() {
        return option_desc;
    }

    public String getVote_number() {
        return vote_number;
    }

    @Override
    public String getPickerViewText() {
        return option_desc;
    }
}
