/*
 * Lists quiz items taken from the NodeContent in the intent extra "bean". When an item is tapped,
 * it fetches that item's video and opens FunPlayerActivity with a fixed heading and the item's
 * content as the title. getDataList both returns the list and points mList at the quiz data.
 * onItemClick therefore sees items only after getDataList has run; before that mList is empty.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.FunAnswer;
import com.yl.hsstudy.bean.FunVideo;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.mvp.activity.FunPlayerActivity;
import com.yl.hsstudy.mvp.contract.FunAnswerContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 趣味答题
 */
public class FunAnswerPresenter extends FunAnswerContract.Presenter {

    /**
     * Null if the intent has no "bean" extra; the methods below check for that.
     */
    private NodeContent mNodeContent;
    private List<FunAnswer> mList = new ArrayList<>();

    public FunAnswerPresenter(FunAnswerContract.View view, Intent intent) {
        super(view);
        mNodeContent = (NodeContent) intent.getSerializableExtra("bean");
    }

    @Override
    public List<FunAnswer> getDataList() {
        List<FunAnswer> list;
        if (mNodeContent != null && (list = mNodeContent.getQuiz_data()) != null) {
            // mList now refers to the node's own quiz list, not a copy.
            return mList = list;
        }
        return mList;
    }

    @Override
    public void onItemClick(int position) {
        FunAnswer funAnswer;
        // position must be in range; a null entry is skipped.
        if ((funAnswer = mList.get(position)) == null) {
            return;
        }
        addRx2Destroy(new RxSubscriber<FunVideo>(Api.getFunAnswerVideoData(funAnswer.getQuiz_id())) {
            @Override
            protected void _onNext(FunVideo funVideo) {
                // A null video response is ignored and nothing opens.
                if (funVideo == null) {
                    return;
                }
                jumpFunPlayerActivity(funVideo, funAnswer.getQuiz_content());
            }

            @Override
            protected void _onError(String message) {
                FunAnswerPresenter.this.toast("获取视频资源失败!"+message);
            }
        });
    }

    private void jumpFunPlayerActivity(FunVideo funVideo, String title) {
        Intent intent = new Intent(mContext, FunPlayerActivity.class);
        // The video goes under "bean", the fixed heading under "String1" and the item title under
        // "String2".
        intent.putExtra("bean", funVideo);
        intent.putExtra("String1", "趣味答题");
        intent.putExtra("String2", title);
        mView.gotoActivity(intent);
    }

    @Override
    public void updateBaseFunAnswerInfo() {
        if (mNodeContent != null) {
            mView.updateBaseFunAnswerInfo(mNodeContent);
        }
    }
}
