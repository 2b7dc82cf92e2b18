package com.yl.hsstudy.mvp.contract;

import com.yl.hsstudy.base.mvp.APresenter;
import com.yl.hsstudy.base.mvp.IView;
import com.yl.hsstudy.bean.Option;

import java.util.List;

/**
 * 添加证件号码
 */
public interface AddChildrenContract {

    /**
     * Receives the relation options once getRelation has loaded them.
     */
    interface View extends IView {
        /**
         * 获取关系列表成功
         */
        void getRelation(List<Option> relationList);
    }

    /**
     * All five bindChild arguments are Strings, so a swapped argument still compiles; keep the
     * order relation, certNo, certName, certPhone, certType.
     */
    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * 获取用户获取的关系列表
         */
        public abstract void getRelation();

        /**
         * 绑定证件号码
         *
         * @param relation  关系
         * @param certNo    儿童编号
         * @param certName  儿童姓名
         * @param certPhone 儿童手机号
         * @param certType  证件类型
         */
        public abstract void bindChild(String relation, String certNo, String certName, String certPhone, String certType);
    }
}
