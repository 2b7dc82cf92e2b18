/*
 * Lets the user pick a recipient for the file URI in the launching intent, from a list with two
 * fixed headers (讨论组 and 班级群) followed by friend groups built by GroupHelper. initData builds a
 * ContactDataAdapter whose onPostLoad calls updateList, which rebuilds mGroupList and the list
 * adapter and then ends the cycle in onReloadCompleted. Pull-to-refresh, contact changes,
 * user-info changes and login sync all enter that chain through reload, where
 * ReloadFrequencyControl decides whether a load runs. Tapping a friend sends the file as a P2P
 * message and then returns to MainActivity, while tapping a fixed header opens
 * ShareFileToTeamActivity. onDestroy removes the listeners that initData registers.
 */
package com.yl.hsstudy.im;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.yl.hsstudy.R;
import com.yl.hsstudy.base.activity.BaseActivity;
import com.yl.hsstudy.event.EventRefreshContactsList;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.rx.RxBus;
import com.yl.hsstudy.rx.RxManager;
import com.yl.hsstudy.utils.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>描述：分享文件界面<br>
 * <p>
 */
public class ShareFileActivity extends BaseActivity {
    
    /**
     * These sort values match the ones given to the two fixed groups in groupCreate, and the group
     * click handler compares against them to pick the team screen.
     */
    private static final int GROUP_TEAM = -1;
    private static final int GROUP_SECRETARY = -2;
    private static final String TAG = "ShareFileActivity2222";
    
    protected ProgressDialog mDialog;
    
    protected ExpandableListView mListView;
    protected SmartRefreshLayout mRefreshLayout;
    private List <Group> mGroupList = new ArrayList <>(); // 数据源列表
    private RxManager mRxManager = new RxManager();
    private ContactDataAdapter mLoadAdapter; // 数据源
    private ContactsAdapter mContactsAdapter; // 列表适配器
    /**
     * Static, so it is shared by all instances; it runs the 50 ms delayed reloads.
     */
    private static Handler handler = new Handler();
    /**
     * reload asks it before loading, and onReloadCompleted asks it whether another reload should
     * follow.
     */
    private ReloadFrequencyControl reloadControl = new ReloadFrequencyControl(); // 刷新状态控制
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_file;
    }
    
    @Override
    protected void initMVP() {
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        registerObserver(false);
        registerOnlineStateChangeListener(false);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver,
                false);
        mRxManager.clear();
    }
    
    @Override
    protected void initView() {
        setTitle("请选择好友");
        mRefreshLayout.setEnableLoadMore(false);//禁用上拉加载
        // Pull-to-refresh asks for a delayed reload; if the frequency control refuses, only the
        // spinner is stopped.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> reload(true));
        
        // 设置子项目点击事件
        mListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            // This cast assumes the grouped friend lists hold NimUserInfo items; groupPosition
            // also counts the two fixed groups at indices 0 and 1.
            NimUserInfo friend = (NimUserInfo) mGroupList.get(groupPosition).getFriends().get(childPosition);
            KLog.d(TAG, "onChildClick: ");
            sendP2PMessage(friend.getAccount());
            return true;
        });
        
        // 设置组项目点击事件
        mListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {

            KLog.d(TAG, "onGroupClick: ");
            Group group = mGroupList.get(groupPosition);
            // Groups whose sort matches neither constant open no screen.
            if (GROUP_SECRETARY == group.getSort()) {
                //讨论组
                ShareFileToTeamActivity.start(ShareFileActivity.this, 131073, getIntentData());
                
            } else if (GROUP_TEAM == group.getSort()) {
                //班级群
                ShareFileToTeamActivity.start(ShareFileActivity.this, 131074, getIntentData());
            }
            // Returning false keeps the list's default expand and collapse behaviour, so the fixed
            // groups toggle as well.
            return false;
        });
    }
    
    /**
     * Returns null when the intent has no data or the URI points into this app's own data
     * directory; every sender checks for null before use.
     */
    private Uri getIntentData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri == null || isInAppDataDir(uri)) {
            return null;
        }
        return uri;
    }
    
    /**
     * Canonical paths resolve ".." segments and symlinks before the prefix check. For example,
     * with dataDir /data/data/x, the path /data/data/x/files/a.txt gives true, while
     * /data/data/xy/a.txt fails the separator check and gives false. A URI with no path counts as
     * outside.
     */
    private boolean isInAppDataDir(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String filePath = new File(path).getCanonicalPath();
            return filePath.equals(dataDir) || filePath.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If the paths cannot be resolved, the URI is treated as inside, so getIntentData
            // yields null and nothing is sent.
            return true;
        }
    }
    
    @Override
    protected void initData() {
        
        // 设置数据源
        ContactDataProvider cdp = new ContactDataProvider(1);
        // This loader adds no extra items, and after every load, whatever the result, it rebuilds
        // the visible list through updateList.
        mLoadAdapter = new ContactDataAdapter(this, new ContactsGroupStrategy(), cdp) {
            @Override
            protected List <AbsContactItem> onNonDataItems() {
                return new ArrayList <>();
            }
            
            @Override
            protected void onPreReady() {
            }
            
            @Override
            protected void onPostLoad(boolean empty, String error, boolean resultFilter) {
                updateList();
            }
        };
        
        // 注册监听
        registerObserver(true);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver,
                true);
        registerOnlineStateChangeListener(true);
        
        // 初始化列表数据
        reload(false);
        // 刷新事件
        mRxManager.add(RxBus.getInstance().register(EventRefreshContactsList.class).subscribe(data -> {
            updateList(); // 更新列表
            
        }, error -> {
        
        }));
    }
    
    /**
     * delay is passed both to the frequency control and to mLoadAdapter.load.
     */
    private void reload(boolean delay) {
        if (!reloadControl.canDoReload(delay)) {
            finishRefresh();
            return;
        }
        
        // Builds the loader on demand if initData has not run yet.
        if (mLoadAdapter == null) {
            initData();
        }
        
        // A false return counts as a finished reload. On true, only the spinner stops here, and
        // completion arrives later through onPostLoad, then updateList, then onReloadCompleted.
        if (!mLoadAdapter.load(delay)) {
            onReloadCompleted();
        } else {
            finishRefresh();// 刷新完成
        }
    }
    
    private void onReloadCompleted() {
        finishRefresh();// 刷新完成
        
        // When the control reports that another reload is due, it runs 50 ms later with the saved
        // delay flag, and the status is reset before reload is called again.
        if (reloadControl.continueDoReloadWhenCompleted()) {
            handler.postDelayed(() -> {
                boolean bParam = reloadControl.getReloadParam();
                KLog.i("CONTACT", "continue reload " + bParam);
                reloadControl.resetStatus();
                reload(bParam);
            }, 50);
        } else {
            reloadControl.resetStatus();
        }
    }
    
    // 通讯录好友资料变化通知
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List <String> accounts) {
            reloadWhenDataChanged(accounts, "onAddedOrUpdatedFriends", true);
        }
        
        
        @Override
        public void onDeletedFriends(List <String> accounts) {
            reloadWhenDataChanged(accounts, "onDeletedFriends", true);
        }
        
        
        @Override
        public void onAddUserToBlackList(List <String> account) {
            reloadWhenDataChanged(account, "onAddUserToBlackList", true);
        }
        
        
        @Override
        public void onRemoveUserFromBlackList(List <String> account) {
            reloadWhenDataChanged(account, "onRemoveUserFromBlackList", true);
        }
    };
    
    /**
     * User-info changes pass local=false, so they reload only when a changed account is a friend;
     * for ["a","b"] with only "b" a friend, one reload runs.
     */
    private UserInfoObserver userInfoObserver = accounts -> reloadWhenDataChanged(accounts, "onUserInfoChanged", true,
            false);
    
    /**
     * Once login data sync completes, a reload without delay is scheduled 50 ms later.
     */
    private Observer <Void> loginSyncCompletedObserver = v -> handler.postDelayed(() -> reload(false), 50);
    
    /**
     * register=true adds the user-info and contact observers and false removes them; the
     * sync-completed observer is handed over in both cases.
     */
    private void registerObserver(boolean register) {
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
        LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(loginSyncCompletedObserver);
    }
    
    private void reloadWhenDataChanged(List <String> data, String from, boolean delay) {
        reloadWhenDataChanged(data, from, delay, true);
    }
    
    /**
     * A null or empty account list never reloads. Before reload(delay) runs, the log line lists
     * each account and the count.
     */
    private void reloadWhenDataChanged(List <String> data, String from, boolean delay, boolean local) {
        if (data == null || data.isEmpty()) {
            return;
        }
        
        // 通讯录变化，刷新自己
        boolean needReload = false;
        if (local) {
            needReload = true;
        } else {
            for (String account : data) {
                if (NimUIKit.getContactProvider().isMyFriend(account)) {
                    needReload = true;
                    break;
                }
            }
        }
        
        if (!needReload) {
            KLog.d("CONTACT", "no need to reload contact");
            return;
        }
        
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContactFragment received data changed as [").append(from).append("] : ");
        if (!data.isEmpty()) {
            for (String account : data) {
                stringBuilder.append(account).append(" ");
            }
            stringBuilder.append(", changed size=").append(data.size());
        }
        KLog.i("CONTACT", stringBuilder.toString());
        reload(delay);
    }
    
    // 通讯录列表在线状态监听
    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set <String> set) {
            mLoadAdapter.notifyDataSetChanged();
        }
    };
    
    private void registerOnlineStateChangeListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver,
                register);
    }
    
    /**
     * mContactsAdapter stays null until the first updateList, so counts that arrive earlier are
     * dropped.
     */
    private Observer <Integer> sysMsgUnreadCountChangedObserver = new Observer <Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            if (mContactsAdapter != null) {
                mContactsAdapter.updateUnreadCount(unreadCount);
            }
        }
    };
    
    // 组装列表数据
    public void updateList() {
        
        //添加讨论组和班级群两个分组
        groupCreate();
        
        List <String> data = NIMClient.getService(FriendService.class).getFriendAccounts();
        // With no friend accounts, GroupHelper receives null rather than an empty list.
        if (data == null || data.size() == 0) {
            mGroupList.addAll(GroupHelper.getInstance().grouping(null));
        } else {
            List <NimUserInfo> friends = NIMClient.getService(UserService.class).getUserInfoList(data);
            mGroupList.addAll(GroupHelper.getInstance().grouping(friends));
        }
        
        mContactsAdapter = new ContactsAdapter(this, mGroupList);
        mListView.setAdapter(mContactsAdapter);
        
        //更新完成
        finishRefresh(); // 刷新完成
        // The reload cycle ends here whether updateList came from a load or from an RxBus event.
        onReloadCompleted();
    }
    
    @Override
    public void showDialog() {
        showDialog("正在加载...");
    }
    
    @Override
    public void showDialog(String msg) {
        // The dialog is created once and reused; calling again while it is showing only changes
        // the message.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
    
    @Override
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    
    //关闭刷新动画
    public void finishRefresh() {
        // The field is null before view binding and after unbind, so calls made then do nothing.
        if (mRefreshLayout == null) {
            return;
        }
        // A 0 ms delay stops the refresh animation at once.
        mRefreshLayout.finishRefresh(0);
    }
    
    /**
     * 添加讨论组和班级群两个分组
     */
    private void groupCreate() {
        
        // Clearing first stops repeated updateList calls from stacking duplicate groups.
        mGroupList.clear();
        
        //构造讨论组
        mGroupList.add(new Group("讨论组", R.mipmap.ic_secretary, -2));
        
        //构造班级群
        mGroupList.add(new Group("班级群", R.mipmap.ic_advanced_team, -1));
        
    }
    
    /**
     * Index rules for the loader: a "?" entry with -1, plus the letter groups added by addABC(0).
     */
    private static final class ContactsGroupStrategy extends ContactGroupStrategy {
        public ContactsGroupStrategy() {
            add("?", -1, "");
            addABC(0); // ABCDEFG...
        }
    }
    
    /**
     * 给个人发送文件消息
     */
    public void sendP2PMessage(String account) {
        // Without a usable URI the method returns quietly, so nothing is sent and the screen stays
        // open.
        Uri uri = getIntentData();
        if (uri == null) {
            return;
        }
        File file1;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                file1 = copyToCache(this, uri);
            } catch (IOException | SecurityException e) {
                KLog.e(TAG, "copy shared file failed: " + e);
                return;
            }
        } else {
            file1 = new File(uri.getPath());
        }
        // The file's own name becomes the shown name, so a copied file shows its DISPLAY_NAME or
        // "file".
        IMMessage message = MessageBuilder.createFileMessage(account, SessionTypeEnum.P2P, file1, file1.getName());
        
        // 第三方推送属性
        appendPushConfig(message);
        
        // Success, failure and exception all go back to MainActivity.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback <Void>() {
            @Override
            public void onSuccess(Void param) {
                backMain();
            }
            
            @Override
            public void onFailed(int code) {
                backMain();
            }
            
            @Override
            public void onException(Throwable exception) {
                backMain();
            }
        });
    }
    
    /**
     * Copies the content into cacheDir/share under the provider's display name and returns that
     * file. getName() strips any directory part, so "a/b.pdf" becomes "b.pdf", and a missing or
     * empty name becomes "file". A later share with the same name overwrites the earlier copy.
     */
    static File copyToCache(Context context, Uri uri) throws IOException {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File dir = new File(context.getCacheDir(), "share");
        // If the directory cannot be created, the FileOutputStream below throws
        // FileNotFoundException, which is an IOException.
        dir.mkdirs();
        File file = new File(dir, new File(TextUtils.isEmpty(name) ? "file" : name).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream may return null, and this turns that case into an IOException so the
        // caller's catch handles it.
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        // try-with-resources closes both streams even when a read or a write throws.
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks. read returns -1 at end of stream, and only the n bytes read
            // are written each time.
            byte[] buf = new byte[8192];
            int n;
            while ((n = source.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }
    
    /**
     * 第三方推送
     */
    private void appendPushConfig(IMMessage message) {
        // Push content and payload are set only when a provider is configured and returns
        // non-empty content or a non-null payload; otherwise the message keeps its defaults.
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig != null) {
            String content = customConfig.getPushContent(message);
            Map <String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }

    /**
     * Finishes any tracked MainActivity and starts a new one with the "boolean1" extra set to
     * true, then closes this screen.
     */
    private void backMain() {
        AppManager.getInstance().finishActivity(MainActivity.class);

        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("boolean1", true);
        startActivity(i);
        finish();
    }
}
