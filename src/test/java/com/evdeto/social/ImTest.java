/*
 * Exercises the IM side through the Rong client and the test server. The tests cover private chat
 * between two accounts, follow, like and comment notices with their unread badges, system notices
 * that post notifications and open detail pages, push links, paging of older notices, token
 * renewal and do-not-disturb. signUp leaves its last account logged in, and logInAgain switches
 * accounts and returns the main screen's controller. Notices.send and the message router put
 * messages on the server for an account before or after it connects. Notices already waiting at
 * connect form a first batch that posts no notification; later ones do.
 */
package com.evdeto.social;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdeto.R;
import com.evdeto.data.cache.UserCache;
import com.evdeto.data.im.messages.MessageTypes;
import com.evdeto.ui.module.configuration.ConfigActivity;
import com.evdeto.ui.module.personal.MyCenterActivity;
import com.evdeto.ui.module.personal.PerDetailsActivity;
import com.evdeto.ui.module.social.ImCommentListActivity;
import com.evdeto.ui.module.social.ImConversaionListActivity;
import com.evdeto.ui.module.social.ImPraiseListActivity;
import com.evdeto.ui.module.social.ImSystemNotificationDetailActivity;
import com.evdeto.ui.module.social.ImSystemNotificationListActivity;
import com.evdeto.ui.module.social.PushActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import server.Notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImTest extends SocialTestBase {

    @Test
    public void twoAccountsChat() {
        String b = signUp("13800008401", "小北", "F");
        signUp("13800008402", "小安", "M");
        openMain();
        // 小安 is logged in here, so the profile and the chat started from it are 小安's view of 小北.
        PerDetailsActivity profile = launch(new Intent(RuntimeEnvironment.getApplication(), PerDetailsActivity.class)
                .putExtra(PerDetailsActivity.CUSTID, b));
        await("the profile", () -> texts(profile.getWindow().getDecorView()).contains("小北"));
        profile.findViewById(R.id.chat_other).performClick();
        Activity chat = launch(awaitStarted(profile));
        assertEquals(b, chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        say(chat, "一起跑步吗");

        ActivityController<MyCenterActivity> main = logInAgain("13800008401");
        View chatIcon = main.get().findViewById(R.id.sport_chat);
        await("the message", () -> RongIMClient.getInstance().getTotalUnreadCount() == 1);
        // The icon is checked only after a pause and resume that come once the unread count has
        // reached 1.
        main.pause().resume();
        assertEquals(R.mipmap.sport_chat_unread, shadowOf(chatIcon.getBackground()).getCreatedFromResId());
        chatIcon.performClick();
        ImConversaionListActivity conversations = launch(awaitStarted(main.get()));
        ListView list = list(conversations, R.id.im_conversation_list_refreshListView);
        await("the conversation", () -> texts(list).contains("小安|一起跑步吗|"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity reply = launch(awaitStarted(conversations));
        assertEquals("小安", ((TextView) reply.findViewById(android.R.id.title)).getText().toString());
        assertTrue(texts(reply.findViewById(android.R.id.list)).contains("小安: 一起跑步吗|"));
        say(reply, "好的，明早六点");

        logInAgain("13800008402");
        // A copy of the first chat's intent reopens the same conversation as 小安. Its history must
        // list both messages in order, with 小安's own one labelled 我.
        Activity again = launch(new Intent(chat.getIntent()));
        await("the reply", () -> texts(again.findViewById(android.R.id.list))
                .equals("我: 一起跑步吗|小北: 好的，明早六点|"));
    }

    @Test
    public void followLikeAndCommentShowAsNoticesWithUnreadCounts() {
        String a = signUp("13800008411", "小安", "M");
        signUp("13800008412", "小北", "F");
        // Made as 小北, logged in last: a follow, a like on 小安's type "4" entry and a comment. These
        // become three notices waiting for 小安.
        assertEquals(1, personalAPI().addFocus(a, "").toBlocking().first().response().body().getCode());
        assertEquals(1, component().provideRankAPI().setLike(a, "4", "").toBlocking().first().response().body().getCode());
        assertEquals(1, component().provideRankAPI().addComment(a, "4", "", "加油", "").toBlocking().first().response().body()
                .getCode());

        ActivityController<MyCenterActivity> main = logInAgain("13800008411");
        // 3 is one notice each for the follow, the like and the comment.
        await("the notices", () -> RongIMClient.getInstance().getTotalUnreadCount() == 3);
        // The notices that waited while offline arrive as the first batch: no notification for them.
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());
        main.get().findViewById(R.id.sport_chat).performClick();
        ActivityController<ImConversaionListActivity> conversations = launchController(awaitStarted(main.get()));
        // Each badge shows 1, so the follow is counted on the system badge and the comment and the
        // like on their own badges.
        assertEquals("1", unread(conversations.get(), R.id.im_conversation_list_system_unread));
        assertEquals("1", unread(conversations.get(), R.id.im_conversation_list_comment_unread));
        assertEquals("1", unread(conversations.get(), R.id.im_conversation_list_praise_unread));

        conversations.get().findViewById(R.id.im_conversation_list_comment_layout).performClick();
        ActivityController<ImCommentListActivity> comments = launchController(awaitStarted(conversations.get()));
        ListView commentList = list(comments.get(), R.id.comment_refreshListView);
        await("the comment", () -> texts(commentList).contains("小北评论了你在"));
        assertTrue(texts(commentList).contains("|加油|"));
        commentList.performItemClick(commentList.getChildAt(1), 1, 1);
        assertEquals(Uri.parse("beile://com.evdeto/main.action"), shadowOf(comments.get()).getNextStartedActivity().getData());
        // The comment badge is checked after the comment list pauses and the conversation list
        // resumes, and by then it must be hidden.
        comments.pause();
        conversations.pause().resume();
        assertEquals(View.GONE, conversations.get().findViewById(R.id.im_conversation_list_comment_unread).getVisibility());

        conversations.get().findViewById(R.id.im_conversation_list_praise_layout).performClick();
        ImPraiseListActivity praises = launch(awaitStarted(conversations.get()));
        ListView praiseList = list(praises, R.id.praise_refreshListView);
        await("the like", () -> texts(praiseList).contains("小北赞了你在"));
    }

    @Test
    public void liveNoticeNotifiesAndOpensItsPage() {
        String a = signUp("13800008421", "小安", "M");
        // Sent before the app connects, so this welcome notice belongs to the first batch and
        // posts no notification; the notification count later starts from zero.
        Notices.send(server, a, MessageTypes.SYSTEM_DEFAULT_MSG, notice("欢迎", "欢迎加入"));
        openMain();
        await("the first batch", () -> RongIMClient.getInstance().getTotalUnreadCount() == 1);

        Map<String, Object> withdrawn = notice("提现成功", "您提现的10.00元已到账");
        // The action carries a percent-encoded url parameter. The notification's intent must
        // resolve to the detail activity, with the url extra decoded so that %3A, %2F, %3F and %26
        // are back to :, /, ? and &.
        withdrawn.put("action", "beile://com.evdeto/notification.action?url=http%3A%2F%2Fevdeto.com%2Fw%3Fa%3D1%26b%3D2");
        Notices.send(server, a, MessageTypes.WITHDRAWALS_SUCCESS_MSG, withdrawn);
        await("the notification", () -> shadowOf(notificationManager()).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("提现成功", shadowOf(notification).getContentTitle().toString());
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ImSystemNotificationDetailActivity.class.getName(), resolve(tapped).getComponent().getClassName());
        assertEquals("http://evdeto.com/w?a=1&b=2", tapped.getStringExtra("url"));

        ImSystemNotificationListActivity notices = open(ImSystemNotificationListActivity.class);
        ListView list = list(notices, R.id.system_notification_refreshListView);
        await("the notices", () -> texts(list).contains("提现成功"));
        // The newer notice must be listed above the older welcome notice; the joined texts are the
        // message shown on failure.
        assertTrue(texts(list), texts(list).indexOf("提现成功") < texts(list).indexOf("欢迎加入"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        ImSystemNotificationDetailActivity detail = launch(resolve(shadowOf(notices).getNextStartedActivity()));
        assertEquals("提现成功", detail.getContentTitle().getText().toString());
        assertEquals("您提现的10.00元已到账", ((TextView) detail.findViewById(R.id.im_notifications_content)).getText()
                .toString());
    }

    /**
     * A chat message and a notice both wait before connecting, so the first batch ends with a chat
     * rather than a notice. Later notices must still notify, including one whose title is null.
     */
    @Test
    public void aChatEndingTheFirstBatchAndANoticeWithoutATitleStillNotify() {
        String b = signUp("13800008451", "小北", "F");
        String a = signUp("13800008452", "小安", "M");
        Notices.send(server, a, MessageTypes.SYSTEM_DEFAULT_MSG, notice("欢迎", "欢迎加入"));
        // Puts a private text message from 小北 to 小安 on the server before 小安 connects.
        RongIMClient.getMessageRouter().send(b, Conversation.ConversationType.PRIVATE, a, "RC:TxtMsg",
                TextMessage.obtain("一起跑步吗").encode(), System.currentTimeMillis());
        openMain();
        // 2 is the welcome notice plus the chat message.
        await("the first batch", () -> RongIMClient.getInstance().getTotalUnreadCount() == 2);

        Notices.send(server, a, MessageTypes.WITHDRAWALS_SUCCESS_MSG, notice("提现成功", "您提现的10.00元已到账"));
        await("the notification", () -> shadowOf(notificationManager()).getAllNotifications().size() == 1);
        Notices.send(server, a, MessageTypes.WITHDRAWALS_ERROR_MSG, notice(null, "提现失败，金额已退回"));
        await("the untitled notification", () -> shadowOf(notificationManager()).getAllNotifications().size() == 2);
    }

    @Test
    public void pushOpensTheMainScreenAndUnknownActionsAreRefused() {
        String a = signUp("13800008431", "小安", "M");
        // A rong push link to the conversation list must open MyCenterActivity and finish the push
        // screen.
        PushActivity push = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.evdeto/conversationlist?pushId=p1&pushContent=hi"))
                .setClass(RuntimeEnvironment.getApplication(), PushActivity.class));
        Intent opened = shadowOf(push).getNextStartedActivity();
        assertEquals(MyCenterActivity.class.getName(), resolve(opened).getComponent().getClassName());
        assertTrue(push.isFinishing());

        Map<String, Object> fields = notice("小北", "小北赞了你");
        // No activity handles this action. checkActivities(true) below makes starting such an
        // intent throw, and the tap must end with the tip_action_not_found toast instead.
        fields.put("action", "beile://com.evdeto/nowhere.action");
        Notices.send(server, a, MessageTypes.PRAISE_MSG, fields);
        openMain();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ImPraiseListActivity praises = open(ImPraiseListActivity.class);
        ListView list = list(praises, R.id.praise_refreshListView);
        await("the like", () -> texts(list).contains("小北赞了你"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(praises.getString(R.string.tip_action_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderCommentsLikesAndNoticesLoadBehindTheSpinner() {
        String a = signUp("13800008461", "小安", "M");
        // 21 of each of the three types gives 63 unread in all. For the like and system lists,
        // awaited at 20 rows and then 21, the 21st row only comes with the older page.
        for (int i = 0; i < 21; i++) {
            Notices.send(server, a, MessageTypes.COMMENT_MSG, notice("小北", "评论" + i));
            Notices.send(server, a, MessageTypes.PRAISE_MSG, notice("小北", "赞" + i));
            Notices.send(server, a, MessageTypes.SYSTEM_DEFAULT_MSG, notice("通知" + i, "内容" + i));
        }
        openMain();
        await("the notices", () -> RongIMClient.getInstance().getTotalUnreadCount() == 63);
        pullUpForAnOlderPage(open(ImCommentListActivity.class), R.id.comment_refreshListView, 5, 10);
        pullUpForAnOlderPage(open(ImPraiseListActivity.class), R.id.praise_refreshListView, 20, 21);
        pullUpForAnOlderPage(open(ImSystemNotificationListActivity.class), R.id.system_notification_refreshListView, 20, 21);
    }

    /** A pull up returns at once with its spinner showing, and the older page follows. */
    private static void pullUpForAnOlderPage(Activity screen, int listId, int firstPage, int rows) {
        // Waits for the first page, then pulls from the end. isRefreshing must already be true
        // right after the call, so the load does not finish inside it; the spinner must stop once
        // the older rows arrive.
        awaitRows(screen, listId, firstPage);
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(listId);
        pull.setRefreshingFromEnd();
        assertTrue(pull.isRefreshing());
        awaitRows(screen, listId, rows);
        await("the spinner's end", () -> !pull.isRefreshing());
    }

    @Test
    public void aRejectedImTokenIsRenewedAndConnects() {
        signUp("13800008471", "小安", "M");
        // The cached IM token is replaced with "stale" before the main screen opens and connects.
        UserCache.setImToken("stale");
        openMain();
    }

    @Test
    public void doNotDisturbSetsAndRemovesQuietHours() {
        signUp("13800008441", "小安", "M");
        openMain();
        ConfigActivity config = open(ConfigActivity.class);
        View quiet = config.findViewById(R.id.switch_btn);
        quiet.performClick();
        // 1439 minutes is 24 × 60 − 1, a quiet span of the whole day but one minute; the second
        // tap takes it back to 0.
        await("quiet hours", () -> quietMinutes() == 1439);
        quiet.performClick();
        await("no quiet hours", () -> quietMinutes() == 0);
        // IM offline: one tap sends one request, which fails, and the switch stays off
        RongIMClient.getInstance().disconnect();
        quiet.performClick();
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // Runs at most 9 main-looper tasks; a queue still busy after that means the failed request
        // kept posting more work.
        for (int i = 0; i < 9 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the failed request is not followed by others", looper.isIdle());
        assertFalse(((Checkable) quiet).isChecked());
    }

    private static void say(Activity chat, String text) {
        ((EditText) chat.findViewById(android.R.id.edit)).setText(text);
        chat.findViewById(android.R.id.button1).performClick();
    }

    private static String unread(Activity activity, int id) {
        TextView badge = (TextView) activity.findViewById(id);
        // A hidden badge reads as "", so a count is returned only while the badge is visible.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static <T extends Activity> ActivityController<T> launchController(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return org.robolectric.Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent with the activity the system would pick for it. */
    private static Intent resolve(Intent intent) {
        // Uses the package manager so that implicit intents, such as push links and notice
        // actions, must have a handler and are given that explicit class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertTrue("nothing handles " + intent, info != null);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Map<String, Object> notice(String title, String content) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // A LinkedHashMap keeps title before content. A null title is stored as it is, which the
        // untitled-notice test uses.
        fields.put("title", title);
        fields.put("content", content);
        return fields;
    }

    /** The account's quiet hours in minutes as the IM client reports them; -1 before it answers. */
    private static int quietMinutes() {
        int[] minutes = {-1};
        // The callback may run later on the main looper; the idle below delivers it, and -1
        // remains if onError runs or no answer comes.
        RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                minutes[0] = spanMinutes;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return minutes[0];
    }
}
