/*
 * Handles invite registration. getRelationList fetches the relation options once and caches them
 * for later dialogs. scanResult pulls a student id out of a scanned code's JSON. register checks
 * the form fields and then calls Api.inviteRegister, moving to the login screen on success. Each
 * failure is reported by a toast and ends that step.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Option;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.contract.RegisterContract;
import com.yl.hsstudy.rx.Api;
import com.yl.hsstudy.rx.RxSubscriber;
import com.yl.hsstudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {

    private static final String TAG = "RegisterPresenter";
    private List<Option> mRelationList;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        mRelationList = new ArrayList<>();
    }

    @Override
    public void getRelationList() {
        // Only the first call uses the network; later calls reuse the cache. A failed or empty
        // reply leaves the cache empty, so the next call tries again.
        if (mRelationList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> rs) {
                    if (rs != null && rs.size() != 0) {
                        mRelationList.clear();
                        mRelationList.addAll(rs);
                        mView.showRelationDialog(mRelationList);
                    } else {
                        toast("获取关系列表失败");
                    }
                }
                @Override
                protected void _onError(String msg) {
                    toast("获取关系列表失败");
                }
            });
        }else{
            mView.showRelationDialog(mRelationList);
        }
    }


    @Override
    public String scanResult(Intent data) {
        // Returns null for a missing intent, a missing bundle, or a result_type other than 1; the
        // last two cases also toast.
        if (data == null) {
            return null;
        }
        String res = null;
        Bundle extras = data.getExtras();
        if (extras == null) {
            KLog.d(TAG,"Bundle == null");
            toast("扫描失败");
        }else{
            // Only result_type 1 reads result_string as JSON; any other type is logged and treated
            // as a failed scan.
            if (extras.getInt("result_type") == 1) {
                String resultString = extras.getString("result_string");
                KLog.d(TAG,resultString);
                try{
                    JSONObject jo = new JSONObject(resultString);
                    // A missing stud_id does not throw; optString gives an empty value, which is
                    // returned after the toast.
                    res = jo.optString("stud_id");
                    if(TextUtils.isEmpty(res)){
                        toast("二维码不能识别");
                    }
                }catch(JSONException e){
                    toast("二维码不能识别");
                }
            }else{
                KLog.d(TAG,"int = " + extras.getInt("result_type"));
                KLog.d(TAG,"res = " + extras.getString("result_string"));
                toast("扫描失败");
            }
        }
        return res;
    }

    @Override
    public void register(String name, String phone, String idCard, String relation, String number) {
        // Checks run in field order and stop at the first failure, so one attempt shows one toast.
        // Phone and ID card must also match the RegexUtils patterns.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.t_phone_is_empty);
            return;
        }else{
            if (!RegexUtils.isMobilePhoneNumber(phone)) {
                toast(R.string.t_phone_format_error);
                return;
            }
        }
        if (TextUtils.isEmpty(idCard)) {
            toast(R.string.t_id_card_is_empty);
            return;
        }else{
            if (!RegexUtils.isIdCardPwd(idCard)) {
                toast(R.string.t_id_card_format_error);
                return;
            }
        }
        if (TextUtils.isEmpty(relation)) {
            toast("请选择关系");
            return;
        }
        // number is the invite code; the toast asks the user to scan another parent's QR code to
        // get it.
        if (TextUtils.isEmpty(number)) {
            toast("请扫描其他家长的二维码获取邀请码");
            return;
        }

        mView.showDialog("正在注册...");

        addRx2Destroy(new RxSubscriber<String>(Api.inviteRegister(name, phone, idCard, relation, number)) {
            @Override
            protected void _onNext(String s) {
                // The dialog is not dismissed on success; its message changes while the login
                // screen replaces this one.
                mView.showDialog("注册成功,正在登录...");
                mView.gotoActivityAndFinish(new Intent(mContext, LoginActivity.class));
            }

            @Override
            protected void _onError(String msg) {
                // After the base handler reports the error, the progress dialog is closed so the
                // form can be used again.
                super._onError(msg);
                mView.dismissDialog();
            }
        });
    }
}
