/*
 * Pairs a vote detail presenter with its view. The presenter loads one activity by id and submits
 * a vote as a result string plus an id. The view receives the loaded activity and, after a vote,
 * the list of options.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.ActivityOption;
import com.yl.hsstudy.bean.ClassActivity;

import java.util.List;

public interface VoteDetailContract {

    abstract class Presenter extends APresenter<View>{

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getActivityDetail(String activityId);

        public abstract void consultVote(String consultResultStr,String id);
    }


    interface View extends IView {

        void initVoteData(ClassActivity value);

        void consultVoteSucceed(List<ActivityOption> options);
    }

}
