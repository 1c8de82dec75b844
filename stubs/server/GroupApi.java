/* Stand-in for the app's server: the running groups (group/ of ChallengeAPI and PayAPI), paying the
 * sign-up fee (account/BalancePay, account/RecordPay) and the people recommended to invite
 * (discover/RecommendPerson). The operator's groups come from groups.tsv (class path, else
 * stubs/server/groups.tsv), their start relative to the server's start. A member's km is what they
 * uploaded inside the group's days (Store.km). A group's status follows the clock (1 waiting,
 * 2 running, 3 ended) and is checked on each of these requests: when it ends, its pool (every
 * member's fee) is shared equally among the members who ran the target, as red packs into their
 * balances. Distances go and come in metres, money in yuan. Operator command: moveGroup GROUP_ID
 * HOURS (the group then starts HOURS from now, keeping its days). */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;
import server.Store.Flow;

final class GroupApi {
    /** BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP: a fee paid (negative flow) or a red pack won */
    static final String TRADE_TYPE_GROUP = "1";
    /** BeileCST.PAY_TYPE_IS_BALANCE / PAY_TYPE_IS_ALIPAY */
    static final String PAY_TYPE_BALANCE = "1";
    static final String PAY_TYPE_ALIPAY = "2";
    static final String DATA_FILE = "groups.tsv";
    static final long HOUR = 60L * 60 * 1000;
    static final long DAY = 24 * HOUR;

    /** One group as the operator set it up, with its members. */
    static final class Group {
        String id;
        String groupName;
        String bgImage;
        BigDecimal money;
        double distance;
        int days;
        int number;
        long start;
        boolean recommend;
        String goal;
        String crowd;
        String caloria;
        String notice;
        final List<Entry> entries = new ArrayList<>();
        boolean startNoticed;
        boolean settled;

        long end() {
            return start + days * DAY;
        }

        int status(long now) {
            return now < start ? 1 : now < end() ? 2 : 3;
        }

        /** Seconds to the start (waiting), to the end (running), or 0 (ended). */
        long remainderTimes(long now) {
            int status = status(now);
            return status == 1 ? (start - now) / 1000 : status == 2 ? (end() - now) / 1000 : 0;
        }

        Entry entryOf(String accountId) {
            for (Entry entry : entries) {
                if (entry.accountId.equals(accountId)) {
                    return entry;
                }
            }
            return null;
        }
    }

    /** A member: signed up when the fee was paid. */
    static final class Entry {
        final String accountId;
        final BigDecimal fee;
        final long time;
        /** set when the group is settled */
        boolean success;
        BigDecimal redPack = BigDecimal.ZERO;

        Entry(String accountId, BigDecimal fee, long time) {
            this.accountId = accountId;
            this.fee = fee;
            this.time = time;
        }
    }

    /** A sign-up order (group/CreateGroupTrade), paid from the balance or through Alipay. */
    static final class Trade {
        final String id;
        final String accountId;
        final Group group;
        boolean paid;
        /** how it was paid, once paid */
        String payType;

        Trade(String id, String accountId, Group group) {
            this.id = id;
            this.accountId = accountId;
            this.group = group;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Trade> trades = new LinkedHashMap<>();
    private int nextId = 800001;

    private GroupApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        GroupApi api = new GroupApi(server);
        api.load(System.currentTimeMillis());
        server.route("group/List.html", api::list);
        server.route("group/Detail.html", api::detail);
        server.route("group/EntryList.html", api::entryList);
        server.route("group/EntryRank.html", api::entryRank);
        server.route("group/EnvelopeDetail.html", api::envelopeDetail);
        server.route("group/CreateGroupTrade.html", api::createGroupTrade);
        server.route("group/MyGroup.html", api::myGroup);
        server.route("account/BalancePay.html", api::balancePay);
        server.route("account/RecordPay.html", api::recordPay);
        server.route("discover/RecommendPerson.html", api::recommendPerson);
        server.command("moveGroup", api::moveGroup);
    }

    private void load(long now) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                Group group = new Group();
                group.id = f[0];
                group.groupName = f[1];
                group.bgImage = f[2];
                group.money = new BigDecimal(f[3]).setScale(2, RoundingMode.HALF_UP);
                group.distance = Double.parseDouble(f[4]);
                group.days = Integer.parseInt(f[5]);
                group.number = Integer.parseInt(f[6]);
                group.start = now + (long) (Double.parseDouble(f[7]) * HOUR);
                group.recommend = "1".equals(f[8]);
                group.goal = f[9];
                group.crowd = f[10];
                group.caloria = f[11];
                group.notice = f[12];
                groups.put(group.id, group);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = GroupApi.class.getResourceAsStream(DATA_FILE);
        return in != null ? in : new FileInputStream(new File("stubs/server", DATA_FILE));
    }

    /** Sends the start notices of groups that began and settles the groups that ended. */
    private void update() {
        long now = System.currentTimeMillis();
        for (Group group : groups.values()) {
            if (group.status(now) >= 2 && !group.startNoticed) {
                group.startNoticed = true;
                for (Entry entry : group.entries) {
                    notice(entry.accountId, "BL:RunGroupStartMsg", "跑团开始", "您报名的跑团「" + group.groupName + "」已开始,快去跑步吧");
                }
            }
            if (group.status(now) == 3 && !group.settled) {
                settle(group, now);
            }
        }
    }

    /** Shares the pool (all fees) equally, to the cent, among the members who ran the target. */
    private void settle(Group group, long now) {
        group.settled = true;
        List<Entry> winners = new ArrayList<>();
        BigDecimal pool = BigDecimal.ZERO;
        for (Entry entry : group.entries) {
            pool = pool.add(entry.fee);
            entry.success = metres(group, entry.accountId, now) >= group.distance;
            if (entry.success) {
                winners.add(entry);
            }
        }
        if (!winners.isEmpty()) {
            BigDecimal share = pool.divide(new BigDecimal(winners.size()), 2, RoundingMode.DOWN);
            BigDecimal rest = pool.subtract(share.multiply(new BigDecimal(winners.size())));
            for (Entry winner : winners) {
                BigDecimal cent = rest.signum() > 0 ? new BigDecimal("0.01") : BigDecimal.ZERO;
                rest = rest.subtract(cent);
                winner.redPack = share.add(cent);
                store.flows.add(new Flow(winner.accountId, String.valueOf(nextId++), TRADE_TYPE_GROUP, winner.redPack,
                        "红包:" + group.groupName, now));
            }
        }
        for (Entry entry : group.entries) {
            if (entry.success) {
                notice(entry.accountId, "BL:RunGroupSuccessMsg", "跑团挑战成功",
                        "恭喜您完成跑团「" + group.groupName + "」,获得红包" + entry.redPack.toPlainString() + "元,已存入钱包");
            } else {
                notice(entry.accountId, "BL:RunGroupExpireMsg", "跑团已结束",
                        "很遗憾,您未完成跑团「" + group.groupName + "」的任务");
            }
        }
    }

    /** The account's metres inside the group's days, up to now. */
    private double metres(Group group, String accountId, long now) {
        return store.km(accountId, group.start, Math.min(now, group.end())) * 1000;
    }

    /**
     * pageNo, pageSize, status ("" any), isRecommend ("1" recommended only), orderField (entryCount,
     * days, money, distance, number; "" the operator's order), isAsc ("1" ascending, else descending).
     */
    private Map<String, Object> list(Request request) throws Refused {
        update();
        long now = System.currentTimeMillis();
        String status = request.param("status");
        boolean recommended = "1".equals(request.param("isRecommend"));
        List<Group> found = new ArrayList<>();
        for (Group group : groups.values()) {
            if ((status.isEmpty() || status.equals(String.valueOf(group.status(now)))) && (!recommended || group.recommend)) {
                found.add(group);
            }
        }
        Comparator<Group> order = order(request.param("orderField"));
        if (order != null) {
            found.sort("1".equals(request.param("isAsc")) ? order : order.reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group group : AppServer.page(request, found)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", group.id);
            item.put("groupName", group.groupName);
            item.put("bgImage", group.bgImage);
            item.put("money", group.money.toPlainString());
            item.put("distance", group.distance);
            item.put("days", group.days);
            item.put("number", group.number);
            item.put("entryCount", group.entries.size());
            item.put("status", group.status(now));
            item.put("remainderTimes", group.remainderTimes(now));
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, found.size());
        body.put("groupList", list);
        return body;
    }

    private static Comparator<Group> order(String field) throws Refused {
        switch (field) {
            case "":
                return null;
            case "entryCount":
                return Comparator.comparingInt(group -> group.entries.size());
            case "days":
                return Comparator.comparingInt(group -> group.days);
            case "money":
                return Comparator.comparing(group -> group.money);
            case "distance":
                return Comparator.comparingDouble(group -> group.distance);
            case "number":
                return Comparator.comparingInt(group -> group.number);
            default:
                throw new Refused("排序字段错误");
        }
    }

    /** groupId, custId: the group, with isEntry "1" when custId is one of its members. */
    private Map<String, Object> detail(Request request) throws Refused {
        update();
        Group group = group(request);
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> body = AppServer.ok();
        body.put("id", group.id);
        body.put("groupName", group.groupName);
        body.put("bgImage", group.bgImage);
        body.put("money", group.money.toPlainString());
        body.put("distance", group.distance);
        body.put("days", String.valueOf(group.days));
        body.put("number", group.number);
        body.put("entryCount", group.entries.size());
        body.put("gmtStart", format.format(new Date(group.start)));
        body.put("gmtEnd", format.format(new Date(group.end())));
        body.put("remainderTimes", String.valueOf(group.remainderTimes(now)));
        body.put("status", String.valueOf(group.status(now)));
        body.put("isEntry", group.entryOf(request.param("custId")) != null ? "1" : "0");
        body.put("goal", group.goal);
        body.put("crowd", group.crowd);
        body.put("caloria", group.caloria);
        body.put("notice", group.notice);
        return body;
    }

    /** pageNo, pageSize, groupId: the members in the order they signed up. */
    private Map<String, Object> entryList(Request request) throws Refused {
        update();
        Group group = group(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : AppServer.page(request, group.entries)) {
            Account account = store.byId(entry.accountId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", account.id);
            item.put("custName", account.custName);
            item.put("avatar", account.avatar);
            item.put("address", account.address);
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, group.entries.size());
        body.put("entryList", list);
        return body;
    }

    /**
     * pageNo, pageSize, groupId, isSuccess ("0" the members who have not run the target yet, else
     * those who have; the app sends "" for these): the members and their metres inside the group's
     * days, most first.
     */
    private Map<String, Object> entryRank(Request request) throws Refused {
        update();
        Group group = group(request);
        long now = System.currentTimeMillis();
        String isSuccess = request.param("isSuccess");
        List<Entry> found = new ArrayList<>();
        Map<String, Double> metres = new LinkedHashMap<>();
        for (Entry entry : group.entries) {
            double run = metres(group, entry.accountId, now);
            boolean reached = run >= group.distance;
            if (reached != "0".equals(isSuccess)) {
                found.add(entry);
                metres.put(entry.accountId, run);
            }
        }
        found.sort(Comparator.comparingDouble((Entry entry) -> metres.get(entry.accountId)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry entry : AppServer.page(request, found)) {
            Account account = store.byId(entry.accountId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", account.id);
            item.put("custName", account.custName);
            item.put("avatar", account.avatar);
            item.put("distance", metres.get(entry.accountId));
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, found.size());
        body.put("rankList", list);
        return body;
    }

    /**
     * groupId, custId: whether the member ran the target (so far, or at the end) and the red pack
     * won (yuan, "0.00" until the group ends).
     */
    private Map<String, Object> envelopeDetail(Request request) throws Refused {
        update();
        Group group = group(request);
        Entry entry = group.entryOf(request.param("custId"));
        if (entry == null) {
            throw new Refused("您未报名该跑团");
        }
        boolean success = group.settled ? entry.success
                : metres(group, entry.accountId, System.currentTimeMillis()) >= group.distance;
        Map<String, Object> body = AppServer.ok();
        body.put("isSuccess", success ? "1" : "0");
        body.put("money", entry.redPack.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return body;
    }

    /**
     * groupId: an order for the logged-in account's sign-up; payInfo is the Alipay order text and
     * availableBalance the balance, both DES-encrypted.
     */
    private Map<String, Object> createGroupTrade(Request request) throws Refused {
        update();
        Account account = request.account();
        Group group = group(request);
        checkOpen(group, account);
        Trade trade = new Trade(String.valueOf(nextId++), account.id, group);
        trades.put(trade.id, trade);
        String orderInfo = "out_trade_no=\"" + trade.id + "\"&subject=\"" + group.groupName + "\"&body=\"报名费\"&total_fee=\""
                + group.money.toPlainString() + "\"";
        Map<String, Object> body = AppServer.ok();
        body.put("tradeId", trade.id);
        body.put("payInfo", Store.des(orderInfo));
        body.put("availableBalance", Store.des(store.balance(account.id).toPlainString()));
        return body;
    }

    /**
     * tradeId, tradeType, payType (all DES): pays the order's fee from the balance; answers the new
     * balance (DES). The app may send the same payment more than once: a paid order is answered again.
     */
    private Map<String, Object> balancePay(Request request) throws Refused {
        update();
        Account account = request.account();
        Trade trade = trade(request, account, PAY_TYPE_BALANCE);
        if (!trade.paid) {
            BigDecimal fee = trade.group.money;
            if (store.balance(account.id).compareTo(fee) < 0) {
                throw new Refused("余额不足");
            }
            long now = System.currentTimeMillis();
            store.flows.add(new Flow(account.id, trade.id, TRADE_TYPE_GROUP, fee.negate(), "报名费:" + trade.group.groupName, now));
            enter(trade, now);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("availableBalance", Store.des(store.balance(account.id).toPlainString()));
        return body;
    }

    /**
     * tradeId, tradeType, payType (all DES): records the order as paid through Alipay (the balance
     * is untouched); a paid order is answered again.
     */
    private Map<String, Object> recordPay(Request request) throws Refused {
        update();
        Account account = request.account();
        Trade trade = trade(request, account, PAY_TYPE_ALIPAY);
        if (!trade.paid) {
            enter(trade, System.currentTimeMillis());
        }
        return AppServer.ok();
    }

    private Trade trade(Request request, Account account, String payType) throws Refused {
        Trade trade = trades.get(Store.undes(request.param("tradeId")));
        if (trade == null || !trade.accountId.equals(account.id)
                || !TRADE_TYPE_GROUP.equals(Store.undes(request.param("tradeType")))) {
            throw new Refused("订单不存在");
        }
        if (!payType.equals(Store.undes(request.param("payType")))) {
            throw new Refused("支付方式错误");
        }
        if (trade.paid && !payType.equals(trade.payType)) {
            throw new Refused("订单已支付");
        }
        if (!trade.paid) {
            checkOpen(trade.group, account);
            trade.payType = payType;
        }
        return trade;
    }

    private void enter(Trade trade, long now) {
        trade.paid = true;
        Group group = trade.group;
        group.entries.add(new Entry(trade.accountId, group.money, now));
        notice(trade.accountId, "BL:RunGroupEnrollMsg", "报名成功", "您已成功报名跑团「" + group.groupName + "」");
    }

    private static void checkOpen(Group group, Account account) throws Refused {
        if (group.status(System.currentTimeMillis()) == 3) {
            throw new Refused("跑团已结束");
        }
        if (group.entryOf(account.id) != null) {
            throw new Refused("您已报名该跑团");
        }
        if (group.entries.size() >= group.number) {
            throw new Refused("报名人数已满");
        }
    }

    /**
     * pageNo, pageSize, status: the logged-in account's groups in that status, with its own metres
     * and, once the group ended, whether it ran the target.
     */
    private Map<String, Object> myGroup(Request request) throws Refused {
        update();
        Account account = request.account();
        long now = System.currentTimeMillis();
        List<Group> found = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.entryOf(account.id) != null && request.param("status").equals(String.valueOf(group.status(now)))) {
                found.add(group);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group group : AppServer.page(request, found)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", group.id);
            item.put("groupName", group.groupName);
            item.put("bgImage", group.bgImage);
            item.put("distance", group.distance);
            item.put("myDistance", metres(group, account.id, now));
            item.put("days", group.days);
            item.put("gmtStart", format.format(new Date(group.start)));
            item.put("gmtEnd", format.format(new Date(group.end())));
            item.put("isSuccess", group.entryOf(account.id).success ? 1 : 0);
            item.put("remainderTimes", group.remainderTimes(now));
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, found.size());
        body.put("groupList", list);
        return body;
    }

    /**
     * city, pageNo, pageSize: people to invite, those whose address names the city (everyone when
     * the city is unknown), except the logged-in account and the people it follows; newest first.
     */
    private Map<String, Object> recommendPerson(Request request) throws Refused {
        Account viewer = request.account();
        String city = request.param("city");
        List<Account> found = new ArrayList<>();
        for (Account account : store.accounts.values()) {
            if (account != viewer && !viewer.following.contains(account.id)
                    && (city.isEmpty() || account.address.contains(city))) {
                found.add(0, account);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Account account : AppServer.page(request, found)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("custId", account.id);
            item.put("custName", account.custName);
            item.put("avatar", account.avatar);
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, found.size());
        body.put("custList", list);
        return body;
    }

    /** Operator: moveGroup GROUP_ID HOURS, the group then starts HOURS (may be negative) from now. */
    private String moveGroup(String[] args) throws Refused {
        Group group = args.length == 2 ? groups.get(args[0]) : null;
        if (group == null) {
            throw new Refused("usage: moveGroup GROUP_ID HOURS");
        }
        try {
            group.start = System.currentTimeMillis() + (long) (Double.parseDouble(args[1]) * HOUR);
        } catch (NumberFormatException e) {
            throw new Refused("usage: moveGroup GROUP_ID HOURS");
        }
        return "ok";
    }

    private Group group(Request request) throws Refused {
        Group group = groups.get(request.param("groupId"));
        if (group == null) {
            throw new Refused("跑团不存在");
        }
        return group;
    }

    private void notice(String accountId, String type, String title, String content) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("title", title);
        fields.put("content", content);
        Notices.send(server, accountId, type, fields);
    }
}
