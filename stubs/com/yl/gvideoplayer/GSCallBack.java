// Stand-in for com.yl.gvideoplayer.GSCallBack (the product maker's own player library, not to be
// had): the GSY callback plus the share and reward (打赏) buttons of CoverVideo.
package com.yl.gvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class GSCallBack extends GSYSampleCallBack {
    public void onShareClicked() {
    }

    public void onExceptionalClicked() {
    }
}
