/*
 * Lists picture quiz items taken from the NodeContent in the intent extra "bean". When an item is
 * tapped, it fetches a video path and opens FunPlayerActivity. getDataList points mList at the
 * node's picture list, so onItemClick works on items only after that call. The video path is
 * wrapped in a new FunVideo, so the player gets the same kind of "bean" extra as from the
 * quiz-answer screen.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;

import com.yl.hsstudy.bean.FunPhotos;
import com.yl.hsstudy.bean.FunVideo;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.VideoPath;
import com.yl.hsstudy.mvp.activity.FunPlayerActivity;
import com.yl.hsstudy.mvp.contract.FunPicContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class FunPicPresenter extends FunPicContract.Presenter {

    private NodeContent mNodeContent;
    private List<FunPhotos> mList = new ArrayList<>();

    public FunPicPresenter(FunPicContract.View view, Intent intent) {
        super(view);
        // Null if the extra is missing; getDataList then returns the empty mList.
        mNodeContent = (NodeContent) intent.getSerializableExtra("bean");
    }


    @Override
    public List<FunPhotos> getDataList() {
        List<FunPhotos> list;
        if (mNodeContent != null && (list = mNodeContent.getQuiz_pic()) != null) {
            // mList now refers to the node's own picture list.
            return mList = list;
        }
        return mList;
    }

    @Override
    public void onItemClick(int position) {
        FunPhotos funPhotos;
        // position must be in range; a null entry is skipped.
        if ((funPhotos = mList.get(position)) == null) {
            return;
        }
        addRx2Destroy(new RxSubscriber<VideoPath>(Api.getFunPicVideoData(funPhotos.getQuiz_id())) {
            @Override
            protected void _onNext(VideoPath videoPath) {
                // A null path is ignored and nothing opens.
                if (videoPath == null) {
                    return;
                }
                jumpFunPlayerActivity(videoPath,funPhotos.getQuiz_content());
            }

            @Override
            protected void _onError(String message) {
                FunPicPresenter.this.toast("获取视频资源失败!"+message);
            }
        });
    }

    private void jumpFunPlayerActivity(VideoPath videoPath, String title) {
        // The path is wrapped in a new FunVideo, because the player reads a FunVideo from "bean".
        FunVideo funVideo = new FunVideo();
        funVideo.setQuiz_url(videoPath);
        Intent intent = new Intent (mContext, FunPlayerActivity.class);
        intent.putExtra ("bean", funVideo);
        intent.putExtra ("String1", "趣味多图");
        intent.putExtra ("String2", title);
        mView.gotoActivity(intent);
    }


}
