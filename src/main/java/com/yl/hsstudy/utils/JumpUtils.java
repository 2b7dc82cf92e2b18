/*
 * Collects static helpers that each build an explicit Intent for one screen, attach the caller's
 * arguments as extras under generic keys such as "bean", "int1" or "String1", and start it from
 * the given Context. The receiving screen must read the same keys, so renaming a key here breaks
 * that screen without any compiler error. Most helpers start their screen without expecting a
 * result. The web-with-comment and pay helpers start for a result, so the outcome reaches the
 * caller's onActivityResult. jumpContentDetail is the only dispatcher: it reads a content item's
 * type and routes it to the matching helper.
 */
package com.yl.hsstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yl.hsstudy.bean.Goods;
import com.yl.hsstudy.bean.Leave;
import com.yl.hsstudy.bean.MonitorItem;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.User;
import com.yl.hsstudy.bean.VideoOption;
import com.yl.hsstudy.bean.WebDetails;
import com.yl.hsstudy.mvp.activity.ChangeTPRoleActivity;
import com.yl.hsstudy.mvp.activity.ExceptionalActivity;
import com.yl.hsstudy.mvp.activity.FunAnswerActivity;
import com.yl.hsstudy.mvp.activity.FunImageActivity;
import com.yl.hsstudy.mvp.activity.LabelSelectActivity;
import com.yl.hsstudy.mvp.activity.LeaveDetailsActivity;
import com.yl.hsstudy.mvp.activity.ListPlayerActivity;
import com.yl.hsstudy.mvp.activity.LoginActivity;
import com.yl.hsstudy.mvp.activity.MonitorGsPlayerActivity;
import com.yl.hsstudy.mvp.activity.PayActivity;
import com.yl.hsstudy.mvp.activity.PlayerActivity;
import com.yl.hsstudy.mvp.activity.PreviewImageActivity;
import com.yl.hsstudy.mvp.activity.ReportActivity;
import com.yl.hsstudy.mvp.activity.SimpleWebViewActivity;
import com.yl.hsstudy.mvp.activity.WebViewWithCommentActivity;

import java.util.ArrayList;
import java.util.List;

public class JumpUtils {

    /**
     * The three strings go in by position as String1 to String3, so argument order must match what
     * the target expects; swapping clubId and role would still compile.
     */
    public static void gotoChangeTPRoleActivity(Context context, String type, String clubId, String role) {
        Intent intent = new Intent(context, ChangeTPRoleActivity.class);
        intent.putExtra("String1", type);
        intent.putExtra("String2", clubId);
        intent.putExtra("String3", role);
        context.startActivity(intent);
    }

    /**
     * Both lists are cast to ArrayList because putStringArrayListExtra needs one, so callers must
     * pass ArrayList instances or null, or the cast throws ClassCastException; position is the
     * index of the image shown first.
     */
    public static void gotoPreviewImageActivity(Context context, List<String> urls, List<String> urlsLarge, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra("bean", (ArrayList<String>) urls);
        intent.putStringArrayListExtra("bean2", (ArrayList<String>) urlsLarge);
        intent.putExtra("int1", position);
        context.startActivity(intent);
    }

    public static void gotoSimpleWebViewActivity(Context context, WebDetails webBean) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("bean", webBean);
        context.startActivity(intent);
    }

    /**
     * Request code used by gotoWebViewWithCommentActivity; an activity's onActivityResult compares
     * against it to recognise the web screen's result.
     */
    public static final int REQUEST_CODE_WEB = 110;

    public static void gotoWebViewWithCommentActivity(Context context) {
        Intent intent = new Intent(context, WebViewWithCommentActivity.class);
        // startActivityForResult exists only on Activity, so any other context falls back to a
        // plain start and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_WEB);
        } else {
            context.startActivity(intent);
        }
    }

    public static void gotoLoginActivity(Context context, boolean isJumpMain) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("boolean1", isJumpMain);
        context.startActivity(intent);
    }

    public static void gotoPlayerActivity(Context context, VideoOption videoOption) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("bean", videoOption);
        context.startActivity(intent);
    }

    public static void gotoMonitorPlayerActivity(Context context, MonitorItem item) {
        Intent intent = new Intent(context, MonitorGsPlayerActivity.class);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }

    public static void gotoLeaveDetailsActivity(Context context, Leave bean, int editMode) {
        Intent intent = new Intent(context, LeaveDetailsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("int1", editMode);
        context.startActivity(intent);
    }

    public static void gotoReportActivity(Context context, String url) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("String1", url);
        context.startActivity(intent);
    }

    public static void gotoFunAnswerActivity(Context context, NodeContent bean) {
        Intent intent = new Intent(context, FunAnswerActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void gotoFunPicActivity(Context context, NodeContent bean) {
        Intent intent = new Intent(context, FunImageActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity rather than a Context because it needs startActivityForResult; the caller
     * chooses requestCode and must match it in its own onActivityResult.
     */
    public static void gotoPayActivity(Activity context, Goods goods, int requestCode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("bean", goods);
        context.startActivityForResult(intent, requestCode);
    }

    public static void gotoExceptionalActivity(Context context, NodeContent nodeContent) {
        Intent intent = new Intent(context, ExceptionalActivity.class);
        intent.putExtra("bean", nodeContent);
        context.startActivity(intent);
    }

    /**
     * Starts the web-with-comment screen without asking for a result, unlike the public helper for
     * the same screen; jumpContentDetail calls it.
     */
    private static void WebViewWithCommentActivity(Context context) {
        Intent intent = new Intent(context, WebViewWithCommentActivity.class);
        context.startActivity(intent);
    }

    public static void jumpContentDetail(Context context, NodeContent nodeContent) {
        // Switching on a String throws NullPointerException if getType returns null, so every item
        // needs a type.
        String type = nodeContent.getType();
        switch (type) {
            case "\u56fe\u6587":
                JumpUtils.WebViewWithCommentActivity(context);
                break;
            case "\u76f8\u518c":
                // Album items open the image preview at the first picture with no large-image
                // list, so getPics alone supplies the URLs.
                JumpUtils.gotoPreviewImageActivity(context, nodeContent.getPics(), null, 0);
                break;
            case "\u8da3\u5473\u7b54\u9898":
                JumpUtils.gotoFunAnswerActivity(context, nodeContent);
                break;
            case "\u8da3\u5473\u591a\u56fe":
                JumpUtils.gotoFunPicActivity(context, nodeContent);
                break;
            // Any other type matches no case, and the method returns without opening a screen.
            default:
        }
    }

    /**
     * The room name goes under "String1" (the player list's title) and the cid under "String2".
     */
    public static void jumpLiveVideoPlayView(Context context, String cid, String roomName) {
        Intent intent = new Intent(context, ListPlayerActivity.class);
        intent.putExtra("String1", roomName);
        intent.putExtra("String2", cid);
        context.startActivity(intent);
    }

    public static void jumpLabelSelect(Context context, User user) {
        Intent intent = new Intent(context, LabelSelectActivity.class);
        intent.putExtra("bean", user);
        context.startActivity(intent);
    }

}
