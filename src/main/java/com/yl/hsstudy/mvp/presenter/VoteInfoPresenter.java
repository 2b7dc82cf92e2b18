/*
 * Adds nothing to VoteInfoContract.Presenter beyond passing the view to its constructor.
 */
package com.yl.hsstudy.mvp.presenter;

import com.yl.hsstudy.mvp.contract.VoteInfoContract;

public class VoteInfoPresenter extends VoteInfoContract.Presenter {
    public VoteInfoPresenter(VoteInfoContract.View view) {
        super(view);
    }

}
