/* Stand-in for the app's server: the ranking, like and comment endpoints (rank/, comment/ of
 * RankAPI). Boards: rankType "1" today's km, "2" this week's, "3" this month's, "4" all km (from the
 * uploaded run points; distances in metres), "5" the red packs won (the cash flow). A board lists
 * the accounts with a value above 0, highest first; an account's position is 1 + the number of
 * accounts with a higher value. A red pack won is group money (BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP)
 * paid in to an account. Likes and comments belong to one board entry: its owner, its
 * rankType and, for the day, week and month boards, the period the entry is for. */
package server;

import com.evdeto.BeileCST;
import com.evdeto.data.im.messages.MessageTypes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;
import server.Store.Flow;

final class RankApi {
    static final String DAY = "1";
    static final String WEEK = "2";
    static final String MONTH = "3";
    static final String TOTAL = "4";
    static final String RED_PACK = "5";
    private static final List<String> RANK_TYPES = Arrays.asList(DAY, WEEK, MONTH, TOTAL, RED_PACK);

    /** One like of a board entry. */
    static final class Like {
        final String id;
        final String entry;
        final String likerId;

        Like(String id, String entry, String likerId) {
            this.id = id;
            this.entry = entry;
            this.likerId = likerId;
        }
    }

    /** One comment on a board entry; replyId is "" for a comment that replies to no one. */
    static final class Comment {
        final String id;
        final String entry;
        final String postId;
        final String replyId;
        final String content;

        Comment(String id, String entry, String postId, String replyId, String content) {
            this.id = id;
            this.entry = entry;
            this.postId = postId;
            this.replyId = replyId;
            this.content = content;
        }
    }

    /** One row of a board. */
    private static final class Row {
        final Account account;
        final BigDecimal value;
        int position;

        Row(Account account, BigDecimal value) {
            this.account = account;
            this.value = value;
        }
    }

    private final AppServer server;
    private final Store store;
    private final List<Like> likes = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private int nextId = 1;

    private RankApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        RankApi api = new RankApi(server);
        server.route("rank/GetDistanceRank.html", api::distanceRank);
        server.route("rank/GetCustDisRank.html", api::custDisRank);
        server.route("rank/GetEnvelopeRank.html", api::envelopeRank);
        server.route("rank/GetCustEnvlpRank.html", api::custEnvlpRank);
        server.route("comment/Like.html", api::like);
        server.route("comment/RankCancelLike.html", api::rankCancelLike);
        server.route("comment/CancelLike.html", api::cancelLike);
        server.route("comment/List.html", api::list);
        server.route("comment/CommentLikeDetail.html", api::commentLikeDetail);
        server.route("comment/AddComment.html", api::addComment);
        server.route("comment/DelComment.html", api::delComment);
    }

    /** pageNo, pageSize, rankType (1-4): one page of a distance board, with the viewer's likes. */
    private Map<String, Object> distanceRank(Request request) throws Refused {
        Account viewer = request.account();
        String type = rankType(request.param("rankType"));
        if (RED_PACK.equals(type)) {
            throw new Refused("排行榜类型错误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row row : page(board(type), request)) {
            Map<String, Object> item = item(row, type, viewer);
            item.put("distance", row.value.longValue());
            list.add(item);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("runRankList", list);
        return body;
    }

    /** custId ("" = the viewer), rankType (1-4): that account's metres and position. */
    private Map<String, Object> custDisRank(Request request) throws Refused {
        Account account = custOrViewer(request);
        String type = rankType(request.param("rankType"));
        if (RED_PACK.equals(type)) {
            throw new Refused("排行榜类型错误");
        }
        Row row = rowOf(account, type);
        Map<String, Object> body = AppServer.ok();
        body.put("distance", row.value.longValue());
        body.put("position", String.valueOf(row.position));
        return body;
    }

    /** pageNo, pageSize: one page of the red-pack board, with the viewer's likes. */
    private Map<String, Object> envelopeRank(Request request) throws Refused {
        Account viewer = request.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row row : page(board(RED_PACK), request)) {
            Map<String, Object> item = item(row, RED_PACK, viewer);
            item.put("envelope", row.value.toPlainString());
            list.add(item);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("envelopeRankList", list);
        return body;
    }

    /** custId ("" = the viewer): the yuan won in red packs and the position on that board. */
    private Map<String, Object> custEnvlpRank(Request request) throws Refused {
        Row row = rowOf(custOrViewer(request), RED_PACK);
        Map<String, Object> body = AppServer.ok();
        body.put("envelope", row.value.doubleValue());
        body.put("position", String.valueOf(row.position));
        return body;
    }

    /** custId, type: the viewer likes that entry; its owner gets a notice. */
    private Map<String, Object> like(Request request) throws Refused {
        Account viewer = request.account();
        Account owner = owner(request);
        String type = rankType(request.param("type"));
        String entry = entry(owner, type);
        if (likeOf(entry, viewer) != null) {
            throw new Refused("已经赞过了");
        }
        likes.add(new Like(String.valueOf(nextId++), entry, viewer.id));
        if (owner != viewer) {
            Map<String, Object> fields = notice(viewer);
            fields.put("content", nameOf(viewer) + "赞了你在" + boardName(type) + "中的成绩");
            Notices.send(server, owner.id, MessageTypes.PRAISE_MSG, fields);
        }
        return AppServer.ok();
    }

    /** custId, type: takes back the viewer's like of that entry. */
    private Map<String, Object> rankCancelLike(Request request) throws Refused {
        Account viewer = request.account();
        Like like = likeOf(entry(owner(request), rankType(request.param("type"))), viewer);
        if (like == null) {
            throw new Refused("还没有赞过");
        }
        likes.remove(like);
        return AppServer.ok();
    }

    /** id: takes back one of the viewer's likes by its id. */
    private Map<String, Object> cancelLike(Request request) throws Refused {
        Account viewer = request.account();
        for (Iterator<Like> it = likes.iterator(); it.hasNext(); ) {
            Like like = it.next();
            if (like.id.equals(request.param("id")) && like.likerId.equals(viewer.id)) {
                it.remove();
                return AppServer.ok();
            }
        }
        throw new Refused("点赞不存在");
    }

    /** custId, type: the entry's likers (avatars) and its comments, oldest first. */
    private Map<String, Object> list(Request request) throws Refused {
        request.account();
        String entry = entry(owner(request), rankType(request.param("type")));
        List<Map<String, Object>> likeList = new ArrayList<>();
        for (Like like : likes) {
            if (like.entry.equals(entry)) {
                Account liker = store.byId(like.likerId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", like.id);
                item.put("custId", liker.id);
                item.put("avatar", liker.avatar);
                likeList.add(item);
            }
        }
        List<Map<String, Object>> commentList = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.entry.equals(entry)) {
                Account post = store.byId(comment.postId);
                Account reply = store.byId(comment.replyId);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", comment.id);
                item.put("content", comment.content);
                item.put("postCustId", post.id);
                item.put("postName", post.custName);
                item.put("postAvatar", post.avatar);
                item.put("replyCustId", comment.replyId);
                item.put("replyName", reply == null ? "" : reply.custName);
                commentList.add(item);
            }
        }
        Map<String, Object> body = AppServer.ok();
        body.put("likeList", likeList);
        body.put("commentList", commentList);
        return body;
    }

    /**
     * custId, type: the entry's head: owner, value (metres, or yuan for the red-pack board), counts
     * and the viewer's followRelation to the owner (0 none, 1 following, 2 mutual).
     */
    private Map<String, Object> commentLikeDetail(Request request) throws Refused {
        Account viewer = request.account();
        Account owner = owner(request);
        String type = rankType(request.param("type"));
        String entry = entry(owner, type);
        BigDecimal value = value(owner, type);
        Map<String, Object> body = AppServer.ok();
        body.put("custName", owner.custName);
        body.put("avatar", owner.avatar);
        body.put("value", RED_PACK.equals(type) ? value.toPlainString() : String.valueOf(value.longValue()));
        body.put("commentCount", countComments(entry));
        body.put("likeCount", countLikes(entry));
        body.put("followRelation", !viewer.following.contains(owner.id) ? 0 : owner.following.contains(viewer.id) ? 2 : 1);
        return body;
    }

    /**
     * custId, type, replyCustId ("" = no reply), content: adds the viewer's comment to the entry;
     * the entry's owner and the account replied to get a notice.
     */
    private Map<String, Object> addComment(Request request) throws Refused {
        Account viewer = request.account();
        Account owner = owner(request);
        String type = rankType(request.param("type"));
        String content = request.param("content");
        if (content.trim().isEmpty()) {
            throw new Refused("输入内容不能为空");
        }
        String replyId = request.param("replyCustId");
        Account reply = null;
        if (!replyId.isEmpty()) {
            reply = store.byId(replyId);
            if (reply == null) {
                throw new Refused("用户不存在");
            }
            if (reply == viewer) {
                throw new Refused("不能回复本人评论");
            }
        }
        comments.add(new Comment(String.valueOf(nextId++), entry(owner, type), viewer.id, replyId, content));
        Map<String, Object> fields = notice(viewer);
        fields.put("content", content);
        if (owner != viewer) {
            fields.put("title", nameOf(viewer) + "评论了你在" + boardName(type) + "中的成绩");
            Notices.send(server, owner.id, MessageTypes.COMMENT_MSG, fields);
        }
        if (reply != null && reply != owner) {
            fields = new LinkedHashMap<>(fields);
            fields.put("title", nameOf(viewer) + "回复了你的评论");
            Notices.send(server, reply.id, MessageTypes.COMMENT_MSG, fields);
        }
        return AppServer.ok();
    }

    /** id: deletes one of the viewer's comments. */
    private Map<String, Object> delComment(Request request) throws Refused {
        Account viewer = request.account();
        for (Iterator<Comment> it = comments.iterator(); it.hasNext(); ) {
            Comment comment = it.next();
            if (comment.id.equals(request.param("id")) && comment.postId.equals(viewer.id)) {
                it.remove();
                return AppServer.ok();
            }
        }
        throw new Refused("评论不存在");
    }

    /** The board of a type: accounts with a value above 0, highest first, with their positions. */
    private List<Row> board(String type) {
        List<Row> rows = new ArrayList<>();
        for (Account account : store.accounts.values()) {
            BigDecimal value = value(account, type);
            if (value.signum() > 0) {
                rows.add(new Row(account, value));
            }
        }
        rows.sort((a, b) -> b.value.compareTo(a.value));
        for (Row row : rows) {
            row.position = positionOf(rows, row.value);
        }
        return rows;
    }

    /** The account's row of a board, also when it is not on it (value 0). */
    private Row rowOf(Account account, String type) {
        Row row = new Row(account, value(account, type));
        row.position = positionOf(board(type), row.value);
        return row;
    }

    private static int positionOf(List<Row> board, BigDecimal value) {
        int higher = 0;
        for (Row row : board) {
            if (row.value.compareTo(value) > 0) {
                higher++;
            }
        }
        return higher + 1;
    }

    /** Metres run in the type's period, or the yuan of the red packs won. */
    private BigDecimal value(Account account, String type) {
        if (RED_PACK.equals(type)) {
            BigDecimal money = new BigDecimal("0.00");
            for (Flow flow : store.flows) {
                // a group's money paid in to the account is a red pack won (paid out fees are negative)
                if (flow.accountId.equals(account.id) && BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP.equals(flow.tradeType)
                        && flow.money.signum() > 0) {
                    money = money.add(flow.money);
                }
            }
            return money;
        }
        long from = periodStart(type);
        return BigDecimal.valueOf(Math.round(store.km(account.id, from, periodEnd(type, from)) * 1000));
    }

    /** Start of the current day, week (Monday) or month; 0 for the boards of all time. */
    private static long periodStart(String type) {
        if (TOTAL.equals(type) || RED_PACK.equals(type)) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (WEEK.equals(type)) {
            calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if (MONTH.equals(type)) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    private static long periodEnd(String type, long start) {
        if (start == 0) {
            return Long.MAX_VALUE;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(DAY.equals(type) ? Calendar.DAY_OF_MONTH : WEEK.equals(type) ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** The key of an entry: its owner, its board and the board's current period. */
    private static String entry(Account owner, String type) {
        return owner.id + "/" + type + "/" + periodStart(type);
    }

    /** A board row as the list items carry it (RunRankParser, EnvlpRankParser). */
    private Map<String, Object> item(Row row, String type, Account viewer) {
        String entry = entry(row.account, type);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("custId", row.account.id);
        item.put("custName", row.account.custName);
        item.put("avatar", row.account.avatar);
        item.put("position", String.valueOf(row.position));
        item.put("likeCount", String.valueOf(countLikes(entry)));
        item.put("commentCount", String.valueOf(countComments(entry)));
        item.put("isLike", likeOf(entry, viewer) == null ? "0" : "1");
        return item;
    }

    private static List<Row> page(List<Row> board, Request request) throws Refused {
        int pageNo = number(request.param("pageNo"));
        int pageSize = number(request.param("pageSize"));
        if (pageNo < 1 || pageSize < 1) {
            throw new Refused("分页参数错误");
        }
        long from = (long) (pageNo - 1) * pageSize;
        return from >= board.size() ? new ArrayList<>() : board.subList((int) from, (int) Math.min(board.size(), from + pageSize));
    }

    private static int number(String text) throws Refused {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Refused("分页参数错误");
        }
    }

    private static String rankType(String type) throws Refused {
        if (!RANK_TYPES.contains(type)) {
            throw new Refused("排行榜类型错误");
        }
        return type;
    }

    private Account owner(Request request) throws Refused {
        Account owner = store.byId(request.param("custId"));
        if (owner == null) {
            throw new Refused("用户不存在");
        }
        return owner;
    }

    private Account custOrViewer(Request request) throws Refused {
        Account viewer = request.account();
        return request.param("custId").isEmpty() ? viewer : owner(request);
    }

    private Like likeOf(String entry, Account liker) {
        for (Like like : likes) {
            if (like.entry.equals(entry) && like.likerId.equals(liker.id)) {
                return like;
            }
        }
        return null;
    }

    private int countLikes(String entry) {
        int count = 0;
        for (Like like : likes) {
            if (like.entry.equals(entry)) {
                count++;
            }
        }
        return count;
    }

    private int countComments(String entry) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.entry.equals(entry)) {
                count++;
            }
        }
        return count;
    }

    /** The fields every notice from this account carries (BaseMessage's JSON keys). */
    private static Map<String, Object> notice(Account from) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("title", nameOf(from));
        fields.put("iconUrl", from.avatar);
        return fields;
    }

    private static String nameOf(Account account) {
        return account.custName.isEmpty() ? "跑友" + account.id : account.custName;
    }

    private static String boardName(String type) {
        switch (type) {
            case DAY:
                return "今日里程排行";
            case WEEK:
                return "本周里程排行";
            case MONTH:
                return "本月里程排行";
            case TOTAL:
                return "跑团里程排行";
            default:
                return "红包排行";
        }
    }
}
