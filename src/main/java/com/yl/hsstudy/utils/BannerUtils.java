/*
 * Turns content nodes into banner data: two parallel lists of image addresses and titles, stored
 * in a map under the keys IMAGE and TITLE. It also supplies fixed placeholder images and titles,
 * and gets the addresses from ContentNodeUtils.splitPath.
 */
package com.yl.hsstudy.utils;

import android.text.TextUtils;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.NodeContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerUtils {
    private static BannerUtils instance;
    private BannerUtils() {
    }

    public static BannerUtils getInstance() {
        if (instance == null) {
            synchronized (BannerUtils.class) {
                if (instance == null) {
                    instance = new BannerUtils();
                }
            }
        }
        return instance;
    }


    public static String IMAGE = "image";
    public static String TITLE = "title";

    //临时banner数据
    public List<Integer> getTempBannerImg() {
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.new_banner_1);
        imgList.add(R.mipmap.new_banner_2);
        imgList.add(R.mipmap.new_banner_3);
        return imgList;
    }

    /**
     * Three identical placeholder titles, one per image from getTempBannerImg, so the two lists
     * line up by index.
     */
    public List<String> getTempBannerTitle() {
        List<String> titleList = new ArrayList<>();
        titleList.add("幼儿园课外活动");
        titleList.add("幼儿园课外活动");
        titleList.add("幼儿园课外活动");
        return titleList;
    }

    /**
     * Returns null when the input is null or empty, or when no node has an icon; a node without an
     * icon is skipped entirely. Example: three nodes where the second has an empty icon give two
     * images and two titles.
     */
    public Map<String, List<String>> arrangeBannerDate(List<NodeContent> bannerData) {
        Map<String, List<String>> data = null;

        if (bannerData != null && bannerData.size()!= 0) {
            List<String> image = new ArrayList<>();
            List<String> title = new ArrayList<>();

            for (NodeContent nodeContent : bannerData) {
                String top_icon = nodeContent.getTop_icon();
                if (TextUtils.isEmpty(top_icon))
                    continue;

                List<String> linkText = ContentNodeUtils.splitPath(top_icon);  //图片地址

                image.add(linkText.get(0));

                String title_str = nodeContent.getTitle();

                // A null title becomes an empty string so the title list stays index-aligned with
                // the image list.
                if (title_str == null)
                    title_str = "";

                title.add(title_str);  //标题
            }

            if (image.size()> 0) {
                data = new HashMap<>();
                data.put(TITLE, title);
                data.put(IMAGE, image);
            }
        }

        return data;
    }



}
