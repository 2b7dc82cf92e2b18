/*
 * Follows the same label-and-submit flow as image posts, but for video. The view also shows and
 * dismisses a circular progress dialog and gets upload progress as an int through
 * setUploadProgress, and submitCancel lets the presenter abort a submission that is still running.
 */
package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.AddContentParams;
import com.yl.hsstudy.bean.Label;

import java.util.List;

public interface AddVideoContentContract {

    interface View extends IView {
        /**
         * 更新标签列表
         */
        void updataLabel(List<Label> labelList);

        /**
         * 上传进度
         */
        void setUploadProgress(int volue);

        void showCircleProgressDialog();

        void dissCircleProgressDialog();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取字段标签
         */
        public abstract void getTagList();

        /**
         * 添加视频内容
         */
        public abstract void addContent(AddContentParams contentParams);

        /**
         * 取消提交
         */
        public abstract void submitCancel();
    }
}
