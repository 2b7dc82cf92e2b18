/*
 * Lists the user's teams of one type, chosen by an int extra, and sends the file in the launching
 * intent's data URI as a file message to whichever team is tapped. onCreate builds a
 * ContactDataAdapter over a ContactDataProvider for that type, loads it, and registers a
 * team-change observer that reloads the list; onDestroy unregisters it. A tap on an item of type 2
 * passes its contact id to sendTeamMessage. That method builds the message, adds member-push and
 * custom push settings, and sends it. Whatever the outcome, backMain then returns to a fresh
 * MainActivity. Callers launch it through start, which puts the type and URI into the intent.
 */
package com.yl.hsstudy.im;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.ContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.LabelHolder;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.StatusBarUtils;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.socks.library.KLog;
import com.yl.hsstudy.R;
import com.yl.hsstudy.mvp.activity.MainActivity;
import com.yl.hsstudy.utils.AppManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ShareFileToTeamActivity extends UI implements AdapterView.OnItemClickListener {
    private static final String EXTRA_DATA_ITEM_TYPES = "EXTRA_DATA_ITEM_TYPES";
    private TextView mTvTitle;
    private ContactDataAdapter adapter;
    private ListView lvContacts;

    // 131074: advanced teams, 131073: normal teams
    private int itemType;
    /**
     * Puts every item whose type is 2 into the single group keyed "?" and returns no group for any
     * other item type.
     */
    private static class GroupStrategy extends ContactGroupStrategy {
        public static final String TAG = "?";

        GroupStrategy() {
            add(TAG, 0, "");
        }

        @Override
        public String belongs(AbsContactItem item) {
            if (item.getItemType() != 2) {
                return null;
            }
            return TAG;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 131074 when the extra is absent; start always supplies it.
        itemType = getIntent().getIntExtra(EXTRA_DATA_ITEM_TYPES, 131074);
        setContentView(R.layout.group_list_activity);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.theme_color));

        mTvTitle = findViewById(R.id.tv_title);
        // Any value other than 131074 gets the normal-team title.
        mTvTitle.setText(itemType == 131074?R.string.advanced_team:R.string.normal_team);

        lvContacts = findViewById(R.id.group_list);

        ContactGroupStrategy itemStrategy = new GroupStrategy();

        ContactDataProvider dataProvider = new ContactDataProvider(itemType);

        adapter = new ContactDataAdapter(this, itemStrategy, dataProvider) {
            @Override
            protected List<AbsContactItem> onNonDataItems() {
                return null;
            }

            @Override
            protected void onPreReady() {
            }

            @Override
            protected void onPostLoad(boolean empty, String query, boolean all) {
            }
        };
        // View holders are keyed by item type: -1 for label rows and 2 for team rows, the same 2
        // that GroupStrategy and onItemClick test.
        adapter.addViewHolder(-1, LabelHolder.class);
        adapter.addViewHolder(2, ContactHolder.class);
        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener(this);
        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the soft keyboard.
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
        // Any value other than 131074 is counted as Normal here. The toast below fires only for
        // 131073, so another value with zero teams shows no message.
        TeamTypeEnum teamType = itemType == 131074 ? TeamTypeEnum.Advanced : TeamTypeEnum.Normal;
        int number = NIMClient.getService(TeamService.class).queryTeamCountByTypeBlock(teamType);
        // An empty count only shows a toast; the list is still loaded and the observer registered.
        if (number == 0) {
            if (itemType == 131074) {
                Toast.makeText(this, R.string.no_team, Toast.LENGTH_SHORT).show();
            } else if (itemType == 131073) {
                Toast.makeText(this, R.string.no_normal_team, Toast.LENGTH_SHORT).show();
            }
        }

        adapter.load(true);

        // Paired with the unregister in onDestroy. The observer field is an instance initializer,
        // so it already exists when onCreate runs.
        registerTeamUpdateObserver(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }

    public static void start(Context context, int teamType) {
        // With no URI, getIntent().getData() is null, so a tap on a team sends nothing and the
        // activity stays open.
        start(context, teamType, null);
    }
    public static void start(Context context, int teamType, Uri uri) {
        Intent intent = new Intent();
        intent.setClass(context, ShareFileToTeamActivity.class);
        intent.putExtra(EXTRA_DATA_ITEM_TYPES, teamType);
        intent.setData(uri);
        context.startActivity(intent);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Label rows are read here too, but the type check below ignores them.
        AbsContactItem item = (AbsContactItem) adapter.getItem(position);

        if (item.getItemType() == 2) {
            ContactItem contactItem = (ContactItem) item;
            String contactId = contactItem.getContact().getContactId();
            sendTeamMessage(contactId);
        }
    }

    private Uri getIntentData(){
        return getIntent().getData();
    }
    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
    }

    /**
     * Any team update or removal reloads the whole list rather than patching single rows.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            adapter.load(true);
        }

        @Override
        public void onRemoveTeam(Team team) {
            adapter.load(true);
        }
    };


    /**
     * With no data URI this returns quietly. A content URI is first copied to the cache under its
     * display name; otherwise the URI's path is read as a local file path. The file's name becomes
     * the display name.
     */
    public void sendTeamMessage(String teamId) {
       Uri uri = getIntentData();
       if (uri == null)
           return;
       File file;
       if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
           try {
               file = ShareFileActivity.copyToCache(this, uri);
           } catch (IOException | SecurityException e) {
               KLog.e("ShareFileToTeamActivity", "copy shared file failed: " + e);
               return;
           }
       } else {
           file = new File(uri.getPath());
       }
        IMMessage message = MessageBuilder.createFileMessage(teamId,
               SessionTypeEnum.Team,
               file,
               file.getName());

        // Member push runs first, so its forced push content is the message content as built,
        // before any custom push content is set below.
        appendTeamMemberPush(message);

        appendPushConfig(message);

        // All three callbacks call backMain, so the user returns to the main screen even when
        // sending fails, and no error is shown.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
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


    private void appendTeamMemberPush(IMMessage message) {
        UIKitOptions options = NimUIKitImpl.getOptions();
        // An AitManager is made only when aitEnable is set. It gets the team id as session only
        // when aitTeamMember is set, and null otherwise.
        AitManager aitManager = options.aitEnable ? new AitManager(this, options.aitTeamMember ? message.getSessionId() : null, options.aitIMRobot) : null;
        if (aitManager == null) {
            return;
        }

        List<String> pushList = aitManager.getAitTeamMember();
        if (pushList == null || pushList.isEmpty()) {
            return;
        }

        MemberPushOption memberPushOption = new MemberPushOption();
        // Forces a push, with the message content, to each account in pushList.
        memberPushOption.setForcePush(true);
        memberPushOption.setForcePushContent(message.getContent());
        memberPushOption.setForcePushList(pushList);
        message.setMemberPushOption(memberPushOption);
    }

    private void appendPushConfig(IMMessage message) {
        // The provider is optional. Empty content or a null payload leaves the message's own push
        // settings untouched.
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig != null) {
            String content = customConfig.getPushContent(message);
            Map<String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }

    private void backMain() {
        // Closes any open MainActivity and ShareFileActivity through AppManager, then starts a new
        // MainActivity with "boolean1" set to true and finishes this activity.
        AppManager.getInstance().finishActivity(MainActivity.class);
        AppManager.getInstance().finishActivity(ShareFileActivity.class);
        Intent intent = new Intent(ShareFileToTeamActivity.this,MainActivity.class);
        intent.putExtra("boolean1",true);
        startActivity(intent);
        finish();
    }
}
