/*
 * Turns a content node passed in an Intent into tab pages. It sets the title from the node, then
 * builds one page per child node, or a single page for the node itself when it has no children.
 * Children of the node named "校园风采" get dedicated fragments chosen by name. Every other page is a
 * NodeContentFragment built by createFragment with the node's id, type and optional app sign.
 */
package com.yl.hsstudy.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.yl.hsstudy.bean.AppNodes;
import com.yl.hsstudy.mvp.contract.NodeContentContract;
import com.yl.hsstudy.mvp.fragment.CampusRoomFragment;
import com.yl.hsstudy.mvp.fragment.GardenerFragment;
import com.yl.hsstudy.mvp.fragment.MonitorManagerFragment;
import com.yl.hsstudy.mvp.fragment.NodeContentFragment;
import com.yl.hsstudy.mvp.fragment.SchoolProfileFragment;

import java.util.List;

public class NodeContentPresenter extends NodeContentContract.Presenter {

    public NodeContentPresenter(NodeContentContract.View view) {
        super(view);
    }

    @Override
    public void initData(Intent intent) {
        // A missing intent or node leaves the view untouched, with no title and no pages.
        if (intent == null) {
            return;
        }
        AppNodes bean = (AppNodes) intent.getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        // The app sign arrives under "String3" and is handed to createFragment for each generic
        // page.
        String appSign = intent.getStringExtra("String3");
        String name = bean.getName();
        mView.setTitle(name);
        List<AppNodes> children = bean.getChildren();
        // A leaf node becomes one tab titled with its own name, so the view gets arrays of equal
        // length.
        if (children == null || children.size() == 0) {
            // 栏目对应的子栏目为空
            Fragment[] fragments = new Fragment[1];
            String[] names = new String[]{name};
            fragments[0] = createFragment(bean, appSign);
            mView.setViewPagerData(names, fragments);
        } else {
            // Only the exact node name selects this branch. names, fragments and children share
            // indexes: the third child fills names[2] and fragments[2].
            if ("校园风采".equals(bean.getName())) {
                int size = children.size();
                String[] names = new String[size];
                Fragment[] fragments = new Fragment[size];
                for (int i = 0; i < size; i++) {
                    AppNodes appNodes = children.get(i);
                    names[i] = appNodes.getName();
                    // Special pages receive the child node under "bean2", except "校园视频", which
                    // gets no arguments. Unmatched names fall back to a generic page.
                    switch (appNodes.getName()) {
                        case "校园视频": {
                            MonitorManagerFragment fragment = new MonitorManagerFragment();
                            fragments[i] = fragment;
                        }
                        break;
                        case "校园简介": {
                            SchoolProfileFragment fragment = new SchoolProfileFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean2", appNodes);
                            fragment.setArguments(bundle);
                            fragments[i] = fragment;
                        }
                        break;
                        case "园丁风采": {
                            GardenerFragment fragment = new GardenerFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean2", appNodes);
                            fragment.setArguments(bundle);
                            fragments[i] = fragment;
                        }
                        break;
                        case "校园活动": {
                            CampusRoomFragment fragment = new CampusRoomFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean2", appNodes);
                            fragment.setArguments(bundle);
                            fragments[i] = fragment;
                        }
                        break;
                        default:
                            fragments[i] = createFragment(appNodes, appSign);
                    }

                }
                mView.setViewPagerData(names, fragments);
            } else {
                int size = children.size();
                String[] names = new String[size];
                Fragment[] fragments = new Fragment[size];
                for (int i = 0; i < size; i++) {
                    AppNodes appNodes = children.get(i);
                    names[i] = appNodes.getName();
                    fragments[i] = createFragment(appNodes, appSign);
                }
                mView.setViewPagerData(names, fragments);
            }
        }
    }


    /**
     * Builds a NodeContentFragment whose arguments carry the node id as "String1" and the type as
     * "String2". "String3" is set only for a non-empty app sign; otherwise the fragment sees it as
     * absent rather than empty.
     */
    private Fragment createFragment(AppNodes bean, String appSign) {
        Fragment fragment = new NodeContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("String1", bean.getId());
        bundle.putString("String2", bean.getType());
        if (!TextUtils.isEmpty(appSign)) {
            bundle.putString("String3", appSign);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

}
