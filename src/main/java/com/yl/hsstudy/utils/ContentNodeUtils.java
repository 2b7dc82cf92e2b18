/*
 * Resolves content-node addresses and opens the screen that matches a node's type label, using
 * splitPath to expand a node's '!!'-joined image paths into full URLs.
 */
package com.yl.hsstudy.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.bean.NodeContent;
import com.yl.hsstudy.bean.VideoOption;

import java.util.ArrayList;
import java.util.List;

public class ContentNodeUtils {


    /**
     * 处理节点 跳转
     */
    public static void nodeItemClickActivityView(Context context, String type, NodeContent data) {

        // The type is matched against fixed labels; any other label, including null, opens
        // nothing.
        if ("图文".equals(type)) {

            JumpUtils.gotoWebViewWithCommentActivity(context);

        } else if ("相册".equals(type)) {

            JumpUtils.gotoPreviewImageActivity(context, splitPath(data.getPath()), null, 0);

        } else if ("全屏视频".equals(type) || "窗口视频".equals(type)) {

            VideoOption videoOption = new VideoOption(data.getId(), data.getTitle(),
                    data.getVideo_path().getPlayUrl(), data.getVideoThumbnail(), false);

            JumpUtils.gotoPlayerActivity(context, videoOption);
        }

    }


    /**
     * 用!!分割图片地址，并补全为完整地址
     */
    public static List<String> splitPath(String urlStr) {
        List<String> list = new ArrayList<>();
        list.clear();

        if (urlStr == null || TextUtils.isEmpty(urlStr)) {

        } else {

            // String.split drops trailing empty pieces but keeps leading ones: "a!!b!!" gives two
            // entries, while "!!a" gives an empty first entry that formatUrl returns unchanged.
            String[] strings = urlStr.split("!!");   //用!!分割 图片地址

            for (String s : strings)

                list.add(formatUrl(s));

        }

        return list;
    }



    /**
     * Prefixes Constant.getBaseUrl() to relative paths; empty strings and anything starting with
     * "http" pass through as they are.
     */
    private static String formatUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {

            return Constant.getBaseUrl() + url;
        }
        return url;
    }


}
