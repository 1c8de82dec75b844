/* Stand-in for the app's server: the personal endpoints (following, fans, user search, a user's run
 * totals) and the update check. The newest build the update check offers comes from the stand-in's
 * own settings, as system properties:
 *   server.update.build    the newest build's number (none set: no build is published)
 *   server.update.version  its version name (default: the build number)
 *   server.update.file     path of its install file, served under /files/update/
 *   server.update.force    "true": the app must install it
 *   server.update.notes    what the build changes (shown by the app as HTML) */
package server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.evdeto.BeileCST;
import com.evdeto.data.im.messages.MessageTypes;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;

final class PersonalApi {
    private static final String APP_NAME = "evdeto";

    private final AppServer server;
    private final Store store;
    /** "follower>followed" -> order of the follow, so lists show the newest follow first */
    private final Map<String, Long> followOrder = new HashMap<>();
    private long follows;

    private PersonalApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        PersonalApi api = new PersonalApi(server);
        server.route("follow/Add.html", api::addFollow);
        server.route("follow/Del.html", api::delFollow);
        server.route("follow/List.html", api::followList);
        server.route("followers/List.html", api::followersList);
        server.route("cust/CustSearch.html", api::custSearch);
        server.route("running/GetCustRecord.html", api::custRecord);
        server.route("update/check.html", api::updateCheck);
    }

    /** custId: the logged-in account follows it; the followed account gets a follower notice. */
    private Map<String, Object> addFollow(Request request) throws Refused {
        Account viewer = request.account();
        Account account = other(request.param("custId"));
        if (account == viewer) {
            throw new Refused("本人不可关注");
        }
        if (!viewer.following.add(account.id)) {
            throw new Refused("已关注该用户");
        }
        followOrder.put(viewer.id + ">" + account.id, ++follows);
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", "新的粉丝");
        notice.put("content", (viewer.custName.isEmpty() ? viewer.id : viewer.custName) + "关注了你");
        notice.put("iconUrl", viewer.avatar);
        Notices.send(server, account.id, MessageTypes.FOLLOWER_MSG, notice);
        return AppServer.ok();
    }

    /** custId: the logged-in account stops following it. */
    private Map<String, Object> delFollow(Request request) throws Refused {
        Account viewer = request.account();
        Account account = other(request.param("custId"));
        if (!viewer.following.remove(account.id)) {
            throw new Refused("未关注该用户");
        }
        followOrder.remove(viewer.id + ">" + account.id);
        return AppServer.ok();
    }

    /** custId ("" = the logged-in account), pageNo, pageSize: the accounts it follows, newest first. */
    private Map<String, Object> followList(Request request) throws Refused {
        Account viewer = request.account();
        Account account = request.param("custId").isEmpty() ? viewer : other(request.param("custId"));
        List<Account> followed = new ArrayList<>();
        for (String id : account.following) {
            followed.add(store.byId(id));
        }
        followed.sort((a, b) -> Long.compare(order(account, b), order(account, a)));
        return page(request, viewer, followed, "followList", "avatar");
    }

    /** custId ("" = the logged-in account), pageNo, pageSize: the accounts following it, newest first. */
    private Map<String, Object> followersList(Request request) throws Refused {
        Account viewer = request.account();
        Account account = request.param("custId").isEmpty() ? viewer : other(request.param("custId"));
        List<Account> fans = new ArrayList<>();
        for (Account other : store.accounts.values()) {
            if (other.following.contains(account.id)) {
                fans.add(other);
            }
        }
        fans.sort((a, b) -> Long.compare(order(b, account), order(a, account)));
        return page(request, viewer, fans, "followersList", "avatar");
    }

    /** custName, pageNo, pageSize: the accounts whose nickname contains custName. */
    private Map<String, Object> custSearch(Request request) throws Refused {
        Account viewer = request.account();
        String name = request.param("custName").trim().toLowerCase();
        if (name.isEmpty()) {
            throw new Refused("请输入搜索内容");
        }
        List<Account> found = new ArrayList<>();
        for (Account account : store.accounts.values()) {
            if (account.custName.toLowerCase().contains(name)) {
                found.add(account);
            }
        }
        return page(request, viewer, found, "custList", "custAvatar");
    }

    /**
     * custId ("" = the logged-in account): its run totals in metres from the uploaded run points
     * (all runs; its longest run; what it ran since it first paid a group's fee) and the yuan of the
     * red packs it won (a group's money paid in to it; fees paid out are negative).
     */
    private Map<String, Object> custRecord(Request request) throws Refused {
        Account viewer = request.account();
        Account account = request.param("custId").isEmpty() ? viewer : other(request.param("custId"));
        long firstEntry = Long.MAX_VALUE;
        BigDecimal envelope = BigDecimal.ZERO;
        for (Store.Flow flow : store.flows) {
            if (!flow.accountId.equals(account.id) || !BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP.equals(flow.tradeType)) {
                continue;
            }
            if (flow.money.signum() > 0) {
                envelope = envelope.add(flow.money);
            } else {
                firstEntry = Math.min(firstEntry, flow.time);
            }
        }
        double total = 0;
        double group = 0;
        Map<String, Double> runs = new HashMap<>();
        for (Store.RunPoint point : store.runPoints) {
            if (point.accountId.equals(account.id)) {
                total += point.km;
                if (point.time >= firstEntry) {
                    group += point.km;
                }
                runs.merge(point.runningId, point.km, Double::sum);
            }
        }
        double best = 0;
        for (double km : runs.values()) {
            best = Math.max(best, km);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("envelope", envelope.doubleValue());
        body.put("groupDistance", group * 1000);
        body.put("bestDistance", best * 1000);
        body.put("totalDistance", total * 1000);
        return body;
    }

    /**
     * bundle, platform, systemVersion, buildVersion: the newest published build (see the settings
     * above); its file is put in the file store and offered as downloadUrl.
     */
    private Map<String, Object> updateCheck(Request request) throws Refused {
        String build = System.getProperty("server.update.build", "");
        if (build.isEmpty()) {
            throw new Refused("已是最新版本");
        }
        Path file = Paths.get(System.getProperty("server.update.file"));
        String path = "/update/" + file.getFileName();
        try {
            store.files.put(path, Files.readAllBytes(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String version = System.getProperty("server.update.version", build);
        Map<String, Object> body = AppServer.ok();
        body.put("title", "发现新版本 " + version);
        body.put("content", System.getProperty("server.update.notes", ""));
        body.put("appName", APP_NAME);
        body.put("appVersion", version);
        body.put("buildVersion", Integer.parseInt(build));
        body.put("downloadUrl", server.url() + AppServer.FILES_PATH.substring(0, AppServer.FILES_PATH.length() - 1) + path);
        body.put("forceUpdate", Boolean.parseBoolean(System.getProperty("server.update.force")) ? "1" : "0");
        return body;
    }

    private Account other(String custId) throws Refused {
        Account account = store.byId(custId);
        if (account == null) {
            throw new Refused("用户不存在");
        }
        return account;
    }

    private long order(Account follower, Account followed) {
        return followOrder.getOrDefault(follower.id + ">" + followed.id, 0L);
    }

    /** 0 the viewer does not follow the account, 1 follows it, 2 they follow each other. */
    private static int relation(Account viewer, Account account) {
        return !viewer.following.contains(account.id) ? 0 : account.following.contains(viewer.id) ? 2 : 1;
    }

    /** One page (pageNo from 1) of the accounts as list items, with the paging fields. */
    private static Map<String, Object> page(Request request, Account viewer, List<Account> accounts,
                                            String listKey, String avatarKey) {
        int pageNo = Integer.parseInt(request.param("pageNo"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(accounts.size(), pageNo * pageSize); i++) {
            Account account = accounts.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", account.id);
            item.put("custName", account.custName);
            item.put(avatarKey, account.avatar);
            item.put("followRelation", relation(viewer, account));
            items.add(item);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        body.put("totalCount", accounts.size());
        body.put(listKey, items);
        return body;
    }
}
