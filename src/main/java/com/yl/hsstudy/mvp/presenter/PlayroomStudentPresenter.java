/*
 * Lists the students of one kindergarten class, building each request from the room id that
 * setRoomId stored last.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.PlayroomStudentContract;
import com.yl.hsstudy.rx.Api;

/**
 *  获取幼儿园班级中的学生信息
 */

public class PlayroomStudentPresenter extends PlayroomStudentContract.Presenter {
    private String mRoomId;

    public PlayroomStudentPresenter(PlayroomStudentContract.View view) {
        super(view);
    }

    @Override
    public void setRoomId(String roomId) {
        // Must be called before the first getPageData, or the request is built with a null room
        // id.
        mRoomId = roomId;
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getPlayroomStudents(mRoomId));
    }
}
