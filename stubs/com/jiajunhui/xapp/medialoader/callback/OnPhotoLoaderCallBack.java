// Stand-in for MediaLoader 1.2 (callback.OnPhotoLoaderCallBack): gets the loaded photos on the
// main thread.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.PhotoResult;

public abstract class OnPhotoLoaderCallBack {
    public abstract void onResult(PhotoResult result);
}
