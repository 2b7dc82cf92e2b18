// Stand-in for SideBar (com.allenliu.sidebar.ISideBarSelectCallBack): told which letter was touched.
package com.allenliu.sidebar;

public interface ISideBarSelectCallBack {
    void onSelectStr(int index, String selectStr);
}
