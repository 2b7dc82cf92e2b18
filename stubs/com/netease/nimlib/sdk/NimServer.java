// Stand-in for NetEase's IM server, which the real nimlib SDK talks to (no class of this name exists
// in the SDK): the nimlib stand-in services (NIMClient.getService) all work on this one in-memory
// state: the logged-in account, profiles, friends, groups, messages.
//
// Login rule. NetEase issues an IM token only to the app's backend, which hands it to the user at
// login (User.uuid / User.imToken). So this stand-in asks the backend whether an account/token pair
// is the one it issued. The backend is the stand-in server the app itself uses: its base URL is the
// system property hsstudy.baseUrl (the one RetrofitUtils reads). Plain JSON, outside the app's
// envelope; the backend stand-in answers these three:
//   POST {base}im/login  form accid, token -> 200 {"accid","name","avatar","sign"} when the pair is
//                                             the one it gave out; 404 unknown account; 401 otherwise
//   GET  {base}im/user?accid=A             -> 200 the same object, or 404
//   GET  {base}im/teams?accid=A            -> 200 [{"id","name","type":"Advanced"|"Normal"}], the
//                                             class groups (Advanced) and discussion groups (Normal)
// An empty account or token fails at once (302); a wrong pair fails with 302, an unknown account
// with 404; an unreachable backend with 408. Everything else (friends, messages, profile edits)
// lives in this memory for the life of the process. Callbacks and observers run on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NimServer {
    public static final String BASE_URL_PROPERTY = "hsstudy.baseUrl";
    private static final NimServer INSTANCE = new NimServer();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A list of observers, each called on the main thread. */
    public static final class Observers<T> {
        private final List<Observer<T>> list = new CopyOnWriteArrayList<>();

        public void register(Observer<T> observer, boolean register) {
            if (!register) {
                list.remove(observer);
            } else if (!list.contains(observer)) {
                list.add(observer);
            }
        }

        public void fire(T event) {
            for (Observer<T> observer : list) {
                MAIN.post(() -> observer.onEvent(event));
            }
        }
    }

    public final Observers<CustomNotification> customNotifications = new Observers<>();
    public final Observers<List<IMMessage>> receivedMessages = new Observers<>();
    public final Observers<Integer> unreadSystemMessages = new Observers<>();
    /** Accounts whose profile changed. */
    public final Observers<List<String>> userInfoChanged = new Observers<>();
    public final Observers<List<String>> friendsAdded = new Observers<>();
    public final Observers<List<String>> friendsDeleted = new Observers<>();
    public final Observers<List<Team>> teamsUpdated = new Observers<>();
    /** Fired once the data of a login (profile, groups) is in. */
    public final Observers<Void> loginSynced = new Observers<>();

    public volatile boolean notificationOn = true;
    public volatile boolean pushOn = true;
    public volatile StatusBarNotificationConfig statusBarConfig;

    private final ExecutorService io = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nim-standin");
        t.setDaemon(true);
        return t;
    });
    private String account;
    private String token;
    private boolean synced;
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, List<Team>> teams = new HashMap<>();
    private final List<IMMessage> messages = new ArrayList<>();

    public static NimServer get() {
        return INSTANCE;
    }

    private static String norm(String account) {
        return account == null ? null : account.toLowerCase();
    }

    public synchronized String getAccount() {
        return account;
    }

    public synchronized boolean isSynced() {
        return synced;
    }

    /** True while this pair is the one logged in (the NOS stand-in checks upload credentials so). */
    public synchronized boolean isLoggedIn(String account, String token) {
        return this.account != null && this.account.equals(norm(account)) && this.token.equals(token);
    }

    // ---------------------------------------------------------------- login

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        InvocationFuture<LoginInfo> future = new InvocationFuture<>();
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            future.complete(ResponseCode.RES_EUNAUTHORIZED, null, null);
            return future;
        }
        String acc = norm(info.getAccount());
        io.execute(() -> {
            try {
                Reply reply = http("POST", "im/login", "accid", acc, "token", info.getToken());
                if (reply.code != 200) {
                    future.complete(reply.code == 404 ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_EUNAUTHORIZED,
                            null, null);
                    return;
                }
                NimUserInfo me = parseUser(new JSONObject(reply.body));
                List<Team> myTeams = fetchTeams(acc);
                synchronized (this) {
                    account = acc;
                    token = info.getToken();
                    users.put(acc, me);
                    teams.put(acc, myTeams);
                    synced = true;
                }
                future.complete(ResponseCode.RES_SUCCESS, info, null);
                unreadSystemMessages.fire(0);
                teamsUpdated.fire(myTeams);
                // A single event with a null payload stands for a finished sync, whereas the real
                // SDK's login-sync observer reports a begin status and then a completed status.
                loginSynced.fire(null);
            } catch (IOException e) {
                future.complete(ResponseCode.RES_ETIMEOUT, null, null);
            } catch (JSONException e) {
                future.complete(ResponseCode.RES_EXCEPTION, null, e);
            }
        });
        return future;
    }

    public synchronized void logout() {
        account = null;
        token = null;
        synced = false;
    }

    // ---------------------------------------------------------------- profiles

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(norm(account));
    }

    /** The cached profile, else the backend's; success with null when the account does not exist. */
    public InvocationFuture<NimUserInfo> fetchUserInfo(String account) {
        InvocationFuture<NimUserInfo> future = new InvocationFuture<>();
        NimUserInfo cached = getUserInfo(account);
        if (cached != null) {
            future.complete(ResponseCode.RES_SUCCESS, cached, null);
            return future;
        }
        if (getAccount() == null) {
            future.complete(ResponseCode.RES_EUNLOGIN, null, null);
            return future;
        }
        String acc = norm(account);
        io.execute(() -> {
            try {
                Reply reply = http("GET", "im/user?accid=" + URLEncoder.encode(acc, "UTF-8"));
                if (reply.code == 404) {
                    future.complete(ResponseCode.RES_SUCCESS, null, null);
                } else if (reply.code != 200) {
                    future.complete(reply.code, null, null);
                } else {
                    NimUserInfo info = parseUser(new JSONObject(reply.body));
                    synchronized (this) {
                        users.put(acc, info);
                    }
                    future.complete(ResponseCode.RES_SUCCESS, info, null);
                }
            } catch (IOException e) {
                future.complete(ResponseCode.RES_ETIMEOUT, null, null);
            } catch (JSONException e) {
                future.complete(ResponseCode.RES_EXCEPTION, null, e);
            }
        });
        return future;
    }

    public InvocationFuture<Void> updateMyInfo(Map<UserInfoFieldEnum, Object> fields) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        String me;
        synchronized (this) {
            me = account;
            if (me != null) {
                NimUserInfo old = users.get(me);
                String name = old == null ? null : old.getName();
                String avatar = old == null ? null : old.getAvatar();
                String sign = old == null ? null : old.getSignature();
                for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
                    String value = e.getValue() == null ? null : String.valueOf(e.getValue());
                    if (e.getKey() == UserInfoFieldEnum.Name) {
                        name = value;
                    } else if (e.getKey() == UserInfoFieldEnum.AVATAR) {
                        avatar = value;
                    } else if (e.getKey() == UserInfoFieldEnum.SIGNATURE) {
                        sign = value;
                    }
                }
                users.put(me, new NimUserInfo(me, name, avatar, sign));
            }
        }
        if (me == null) {
            future.complete(ResponseCode.RES_EUNLOGIN, null, null);
        } else {
            future.complete(ResponseCode.RES_SUCCESS, null, null);
            userInfoChanged.fire(Collections.singletonList(me));
        }
        return future;
    }

    // ---------------------------------------------------------------- friends

    public synchronized List<String> getFriendAccounts() {
        Set<String> set = account == null ? null : friends.get(account);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    /** Makes (or unmakes) the logged-in user and account friends of each other. */
    public InvocationFuture<Void> setFriend(String other, boolean add) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        String acc = norm(other);
        String me = getAccount();
        if (me == null || TextUtils.isEmpty(acc) || acc.equals(me)) {
            future.complete(me == null ? ResponseCode.RES_EUNLOGIN : ResponseCode.RES_ENONEXIST, null, null);
            return future;
        }
        synchronized (this) {
            link(me, acc, add);
            link(acc, me, add);
        }
        future.complete(ResponseCode.RES_SUCCESS, null, null);
        (add ? friendsAdded : friendsDeleted).fire(Collections.singletonList(acc));
        return future;
    }

    private void link(String from, String to, boolean add) {
        Set<String> set = friends.get(from);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(from, set);
        }
        if (add) {
            set.add(to);
        } else {
            set.remove(to);
        }
    }

    // ---------------------------------------------------------------- groups

    public synchronized List<Team> getTeams() {
        List<Team> list = account == null ? null : teams.get(account);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public InvocationFuture<List<Team>> syncTeams() {
        InvocationFuture<List<Team>> future = new InvocationFuture<>();
        String me = getAccount();
        if (me == null) {
            future.complete(ResponseCode.RES_EUNLOGIN, null, null);
            return future;
        }
        io.execute(() -> {
            try {
                List<Team> list = fetchTeams(me);
                synchronized (this) {
                    teams.put(me, list);
                }
                future.complete(ResponseCode.RES_SUCCESS, list, null);
                teamsUpdated.fire(list);
            } catch (IOException e) {
                future.complete(ResponseCode.RES_ETIMEOUT, null, null);
            } catch (JSONException e) {
                future.complete(ResponseCode.RES_EXCEPTION, null, e);
            }
        });
        return future;
    }

    /** The account's groups; a backend without im/teams (404) means none. */
    private List<Team> fetchTeams(String acc) throws IOException, JSONException {
        List<Team> list = new ArrayList<>();
        Reply reply = http("GET", "im/teams?accid=" + URLEncoder.encode(acc, "UTF-8"));
        if (reply.code != 200) {
            return list;
        }
        JSONArray array = new JSONArray(reply.body);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            TeamTypeEnum type = "Normal".equalsIgnoreCase(o.optString("type")) ? TeamTypeEnum.Normal
                    : TeamTypeEnum.Advanced;
            list.add(new Team(o.getString("id"), o.optString("name"), type));
        }
        return list;
    }

    // ---------------------------------------------------------------- messages

    public InvocationFuture<Void> sendMessage(IMMessage message) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        String me = getAccount();
        if (me == null) {
            future.complete(ResponseCode.RES_EUNLOGIN, null, null);
            return future;
        }
        boolean teamOk = message.getSessionType() != SessionTypeEnum.Team;
        for (Team team : getTeams()) {
            teamOk |= team.getId().equals(message.getSessionId());
        }
        if (TextUtils.isEmpty(message.getSessionId()) || !teamOk
                || (message.getAttachPath() != null && !new File(message.getAttachPath()).isFile())) {
            future.complete(ResponseCode.RES_ENONEXIST, null, null);
            return future;
        }
        message.setSent(me, System.currentTimeMillis());
        synchronized (this) {
            messages.add(message);
        }
        future.complete(ResponseCode.RES_SUCCESS, null, null);
        // Incoming messages reach receivedMessages only here, when the user sends a one-to-one
        // message to their own account. Messages that other accounts send never fire it and show
        // up only through queryMessages, whereas the real SDK pushes each incoming message to its
        // receive observers.
        if (message.getSessionType() == SessionTypeEnum.P2P && me.equals(norm(message.getSessionId()))) {
            receivedMessages.fire(Collections.singletonList(message));
        }
        return future;
    }

    /** The session's messages, oldest first, as the logged-in user sees them. */
    public synchronized List<IMMessage> queryMessages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        String id = norm(sessionId);
        for (IMMessage m : messages) {
            if (m.getSessionType() != type) {
                continue;
            }
            boolean mine = type == SessionTypeEnum.Team ? sessionId.equals(m.getSessionId())
                    : (m.getFromAccount().equals(account) && id.equals(norm(m.getSessionId())))
                    || (m.getFromAccount().equals(id) && norm(m.getSessionId()).equals(account));
            if (mine) {
                list.add(m);
            }
        }
        return list;
    }

    /** Removes the logged-in user's one-to-one history and what the user sent to groups. */
    public synchronized void clearMessages() {
        // This deletes from the one store that every account reads, so the other side of each
        // conversation loses these messages too. The real clearMsgDatabase clears only the local
        // database on the device.
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage m = messages.get(i);
            if (m.getFromAccount().equals(account) || norm(m.getSessionId()).equals(account)) {
                messages.remove(i);
            }
        }
    }

    // ---------------------------------------------------------------- files and push

    /** Copies the file into the stand-in's file store (java.io.tmpdir/nim-nos) and answers its URL. */
    public InvocationFuture<String> upload(File file, String mimeType) {
        InvocationFuture<String> future = new InvocationFuture<>();
        if (getAccount() == null || !file.isFile()) {
            future.complete(getAccount() == null ? ResponseCode.RES_EUNLOGIN : ResponseCode.RES_ENONEXIST, null, null);
            return future;
        }
        io.execute(() -> {
            try {
                File dir = new File(System.getProperty("java.io.tmpdir"), "nim-nos");
                dir.mkdirs();
                File stored = new File(dir, UUID.randomUUID() + "-" + file.getName());
                Files.copy(file.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // The answer is a file: URI on this machine, not the web URL that the real NOS
                // upload gives, so it opens only where this temp directory can be reached.
                future.complete(ResponseCode.RES_SUCCESS, stored.toURI().toString(), null);
            } catch (IOException e) {
                future.complete(ResponseCode.RES_EXCEPTION, null, e);
            }
        });
        return future;
    }

    public InvocationFuture<Void> enablePush(boolean enable) {
        InvocationFuture<Void> future = new InvocationFuture<>();
        if (getAccount() == null) {
            future.complete(ResponseCode.RES_EUNLOGIN, null, null);
        } else {
            pushOn = enable;
            future.complete(ResponseCode.RES_SUCCESS, null, null);
        }
        return future;
    }

    // ---------------------------------------------------------------- the backend

    private static final class Reply {
        int code;
        String body;
    }

    private static NimUserInfo parseUser(JSONObject o) throws JSONException {
        return new NimUserInfo(norm(o.getString("accid")), o.optString("name", null), o.optString("avatar", null),
                o.optString("sign", null));
    }

    /** One request to the backend stand-in; form is name, value, ... (POST only). */
    private static Reply http(String method, String path, String... form) throws IOException {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            throw new IOException("IM server unknown: system property " + BASE_URL_PROPERTY + " is not set");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path)
                .openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestMethod(method);
        if ("POST".equals(method)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i + 1 < form.length; i += 2) {
                sb.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(sb.toString().getBytes("UTF-8"));
            }
        }
        Reply reply = new Reply();
        reply.code = c.getResponseCode();
        InputStream in = reply.code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] b = new byte[4096];
                for (int n; (n = is.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
        }
        reply.body = buf.toString("UTF-8");
        c.disconnect();
        return reply;
    }
}
