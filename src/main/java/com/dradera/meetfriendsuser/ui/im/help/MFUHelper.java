/*
 * Connects the Hyphenate chat SDK to the app's local user table and EventBus. init runs only in
 * the main process: it sets the SDK options, then installs a profile provider, a notification info
 * provider and a global message listener, all of which read or write user rows through UserTable.
 * setUid logs in or out. Incoming messages save sender profiles taken from message attributes,
 * raise a notification when ChatActivity is not on top, and post events. Both notification taps
 * and toChatActivity save the user row before building the ChatActivity intent, and the
 * notification provider depends on the context that init stores.
 */
package com.dradera.meetfriendsuser.ui.im.help;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.dradera.meetfriendsuser.MFUApplication;
import com.dradera.meetfriendsuser.R;
import com.dradera.meetfriendsuser.base.MFActivityManager;
import com.dradera.meetfriendsuser.ui.im.activity.ChatActivity;
import com.dradera.meetfriendsuser.ui.im.bean.SendMessageEvent;
import com.dradera.meetfriendsuser.ui.im.bean.UnreadEvent;
import com.dradera.meetfriendsuser.ui.im.db.MuDatabaseHelper;
import com.dradera.meetfriendsuser.ui.im.db.UserTable;
import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MFUHelper {

    protected static final String TAG = "MFUHelper";

    /**
     * Shared instance, created on the first getInstance call; the method is synchronized, so
     * concurrent first calls still end up with one object.
     */
    private static MFUHelper instance;

    public static synchronized MFUHelper getInstance() {
        if (instance == null) {
            instance = new MFUHelper();
        }
        return instance;
    }

    /**
     * Set by init and read later by the notification provider for the title, the message digest
     * and the launch intent, so it stays null until init has run.
     */
    private Context context;

    /**
     * EaseUI初始化
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        // Runs before the process check, so it also runs in the processes that return early below.
        MuDatabaseHelper.getInstance();

        //获取到当前进程的名字
        String processAppName = getAppName(android.os.Process.myPid());
        //只在以包名命名的主进程中初始化环信SDK，其他进程直接返回
        if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
            // A null name (no running process matched this pid) or a name that differs from the
            // package name, such as one with a ":suffix", skips SDK setup, so that process gets no
            // providers and no listener.
            return;
        }
        // Invitations need confirmation, attachments upload automatically and thumbnails download
        // automatically; the providers and the listener below are installed only when EaseUI init
        // returns true.
        EMOptions options = new EMOptions();
        // 添加好友时需要验证
        options.setAcceptInvitationAlways(false);
        // 自动上传消息附件
        options.setAutoTransferMessageAttachments(true);
        // 自动下载缩略图
        options.setAutoDownloadThumbnail(true);

        // 如果初始化成功
        if (EaseUI.getInstance().init(context, options)) {
            // 设置用户属性、群头像和头像等属性提供者
            EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

                @Override
                public EaseUser getUser(String username) {

                    // Delegates to getUserinfo, so EaseUI sees only users that already have a row
                    // in UserTable; unknown usernames give null.
                    return getUserinfo(username);
                }
            });

            // 设置消息通知栏提示的下拉相关属性提供者
            EaseUI.getInstance().getNotifier().setNotificationInfoProvider(getEaseNotificationInfoProvider());
            // 注册全局消息监听
            registerMessageListener();

        }
    }

    /**
     * 登录到环信服务器，uid为空时退出登录
     * @param uid
     */
    public void setUid(String uid) {
        // A null or empty uid logs out instead, passing true to logout, and returns without
        // logging in.
        if (TextUtils.isEmpty(uid)) {
            EMClient.getInstance().logout(true);
            return;
        }
        // 用当前登录用户的uid登录
        EMClient.getInstance().login(uid, "EM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // After a successful login, groups and conversations are loaded so the local
                // conversation data is available to the chat screens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d(TAG, "em login onSuccess: ");
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 根据进程id获取进程名，用于在多进程的情况下
     * 防止环信的SDK被初始化多次
     *
     * @param pID
     * @return
     */
    private String getAppName(int pID) {
        String processName = null;
        // Uses the application instance rather than the context field to reach ActivityManager.
        ActivityManager am = (ActivityManager) MFUApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator iterator = processes.iterator();
        // Linear scan of the running processes; the first pid match returns its name, and if
        // nothing matches the method returns null.
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 获取EM的通知，用来处理自动弹出的通知栏相应处理逻辑
     *
     * @return
     */
    protected EaseNotifier.EaseNotificationInfoProvider getEaseNotificationInfoProvider() {
        return new EaseNotifier.EaseNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                // 使用应用名作为标题
                return context.getResources().getString(R.string.app_name);
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, context);
                // 去除消息通知中表情文字的中括号
                if (message.getType() == EMMessage.Type.TXT) {
                    // Replaces any bracketed token of 2 or 3 characters with "[表情]"; for example
                    // "hi [ab]" becomes "hi [表情]", while "[a]" and "[abcd]" are kept as they are.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // 从本地数据库获取发送者昵称
                EaseUser user = getUserinfo(message.getFrom());
                // Prefers the nickname from the local table; without a row the raw sender id is
                // used, giving for example "u42: hello".
                if (user != null) {
                    return user.getNickname() + ": " + ticker;
                }
                return message.getFrom() + ": " + ticker;
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // Posted each time the notifier asks for the summary text, so subscribers refresh
                // unread counts on every notification.
                EventBus.getDefault().post(new UnreadEvent());
                UserTable userTable = new UserTable();
                UserInfo userById = userTable.getUserById(message.getFrom());
                if (userById != null) {
                    if (userById.getName() != null) {
                        // With a stored name "Ann" and messageNum 3, this returns "Ann发送了3条新消息";
                        // when there is no row or the name is null, the fixed text below is used.
                        return userById.getName() + "发送了" + messageNum + "条新消息";
                    }
                }
                return "您有一条新消息";
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // 设置点击通知栏跳转事件
                UserInfo userInfo = new UserInfo();
                try {
                    // For a group chat the id is the message's recipient (the group); the table
                    // row is used if one exists, otherwise a new object holding only that id, and
                    // isGroup is set to "1". For a single chat the sender is used and isGroup is
                    // set to "0".
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        // 群聊
                        String userId = message.getTo();
                        userInfo = new UserTable().getUserById(userId);
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                            userInfo.setId(userId);
                        }
                        userInfo.setIsGroup("1");
                    } else {
                        // 单聊
                        String userId = message.getFrom();
                        userInfo.setIsGroup("0");
                        userInfo.setId(userId);
                        String userAvatar = message.getStringAttribute("userAvatar");
                        // Nickname, avatar and friend flag are copied from the message attributes
                        // only when userAvatar is non-empty; otherwise only the id and isGroup are
                        // set.
                        if (!TextUtils.isEmpty(userAvatar)) {
                            // 获取发送方在消息中设置的扩展属性
                            String userNick = message.getStringAttribute("userNick");
                            String userHaoyou = message.getStringAttribute("userHaoyou");
                            // 设置用户属性
                            userInfo.setImage(userAvatar);
                            userInfo.setName(userNick);
                            userInfo.setIsFriends(userHaoyou);
                        }
                    }
                } catch (HyphenateException e) {
                    // If reading an attribute throws, the object built so far is still saved and
                    // opened below.
                    e.printStackTrace();
                }
                // 插入用户数据，如果已经存在就替换原始数据
                UserTable userTable = new UserTable();
                // The row is written for both chat types before the intent is built.
                userTable.insert(userInfo);
                // 设置跳转的intent
                return ChatActivity.goToIntent(context, userInfo);
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                // 设置小图标，这里为默认
                return R.mipmap.ic_launcher;
            }
        };
    }

    /**
     * 执行跳转Activity的方法
     * @param context
     * @param userInfo
     */
    public void toChatActivity(Context context, UserInfo userInfo) {
        // Delegates with a null storeId, so the extra is put with a null value.
        toChatActivity(context, userInfo, null);
    }

    /**
     * @param storeId the store's id for a chat with a store (its avatars open the store's page), else null
     */
    public void toChatActivity(Context context, UserInfo userInfo, String storeId) {

        // 插入用户数据，如果已经存在就替换原始数据
        UserTable userTable = new UserTable();
        // The row is written first, then the activity starts with the storeId extra attached to
        // the ChatActivity intent.
        userTable.insert(userInfo);
        context.startActivity(ChatActivity.goToIntent(context, userInfo).putExtra("storeId", storeId));
    }

    /**
     * get user info.
     * 获取用户信息，直接查询本地数据库
     * @param username
     * @return
     */
    protected EaseUser getUserinfo(String username) {
        // Returns null when the table has no row. Otherwise it builds an EaseUser named with the
        // passed username (not the row's id) and fills the nickname and avatar from the row.
        UserTable userTable = new UserTable();
        UserInfo userInfo = userTable.getUserById(username);
        if (userInfo == null) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNickname(userInfo.getName());
        user.setAvatar(userInfo.getImage());
        return user;
    }

    /**
     * 注册全局消息监听
     */
    protected void registerMessageListener() {
        // Each call adds a new listener to the chat manager; init calls this once after each
        // successful EaseUI init.
        EMMessageListener messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Each message is handled separately. For a group chat the group's row is only
                // looked up, so nothing is written and userInfo may be null. For a single chat a
                // row is built from the attributes and inserted even when userAvatar is absent,
                // unlike the launch-intent path.
                for (EMMessage message : messages) {
                    UserInfo userInfo = null;
                    try {
                        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                            // 是群聊
                            String userId = message.getTo();
                            UserTable userTable = new UserTable();
                            // 根据userId查询群组存储在数据库中的实例
                            userInfo = userTable.getUserById(userId);
                        } else {
                            String userId = message.getFrom();
                            // 获取扩展属性
                            String userHaoyou = message.getStringAttribute("userHaoyou");
                            String userAvatar = message.getStringAttribute("userAvatar");
                            String userNick = message.getStringAttribute("userNick");
                            userInfo = new UserInfo();
                            // 设置用户id
                            userInfo.setId(userId);
                            userInfo.setImage(userAvatar);
                            userInfo.setName(userNick);
                            userInfo.setIsFriends(userHaoyou);
                            UserTable table = new UserTable();
                            // The notification check that follows applies to both chat types.
                            table.insert(userInfo);
                        }

                        // 当前不在聊天界面时显示通知栏
                        if (!(MFActivityManager.getInstance().getTopActivity() instanceof ChatActivity)) {
                            // 显示通知
                            EaseUI.getInstance().getNotifier().notify(message);
                        }
                    } catch (Exception e) {
                        // If an attribute read throws before userInfo is assigned, userInfo stays
                        // null and no notification is shown, but the unread and send events below
                        // are still posted.
                        e.printStackTrace();
                    }
                    if (userInfo != null) {
                        // The UserInfo object itself is posted, so subscribers to that type get
                        // the fresh profile; for a group this happens only when a stored row was
                        // found.
                        EventBus.getDefault().post(userInfo);
                    }
                    // Both events are posted once per message, so a batch of 3 messages posts 3 of
                    // each.
                    EventBus.getDefault().post(new UnreadEvent());
                    EventBus.getDefault().post(new SendMessageEvent());
                }
            }

            // Command, read, delivered, recalled and changed callbacks are empty, so those events
            // trigger nothing here.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> message) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        // 添加消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

}
