/* Stand-in for the app's server: the running endpoints (running/ and sensorRecord/ of SportsAPI),
 * the runners-now count and the red-pack winners of the sport tab. Distances go and come in metres;
 * each upload is kept in Store.runPoints in km. */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;

final class RunningApi {
    /** The app's tradeType of a group's money (BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP): a fee paid, or a red pack won. */
    static final String TRADE_TYPE_GROUP = "1";

    /** One run, from running/StartRunning to running/EndRunning. */
    static final class Run {
        final String id;
        final String accountId;
        final String dayRecordId;
        final long start;
        long end;

        Run(String id, String accountId, String dayRecordId, long start) {
            this.id = id;
            this.accountId = accountId;
            this.dayRecordId = dayRecordId;
            this.start = start;
        }
    }

    private final Store store;
    private final Map<String, Run> runs = new LinkedHashMap<>();
    /** account id + " " + yyyy-MM-dd -> that day's record id */
    private final Map<String, String> dayRecords = new HashMap<>();
    /** account id -> the daily goal in metres */
    private final Map<String, Double> goals = new HashMap<>();
    private int nextId = 1;

    private RunningApi(AppServer server) {
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        RunningApi api = new RunningApi(server);
        server.route("running/StartRunning.html", api::startRunning);
        server.route("running/EndRunning.html", api::endRunning);
        server.route("sensorRecord/AddRecord.html", api::addRecord);
        server.route("running/GetRecords.html", api::getRecords);
        server.route("running/SetGoalDistance.html", api::setGoalDistance);
        server.route("cust/GetRunningCnt.html", api::getRunningCnt);
        server.route("group/CustMoneyList.html", api::custMoneyList);
    }

    /** isIn: starts a run of the logged-in account; answers its runningId and today's dayRecordId. */
    private Map<String, Object> startRunning(Request request) throws Refused {
        Account account = request.account();
        long now = System.currentTimeMillis();
        String dayKey = account.id + " " + day(now);
        String dayRecordId = dayRecords.get(dayKey);
        if (dayRecordId == null) {
            dayRecordId = String.valueOf(nextId++);
            dayRecords.put(dayKey, dayRecordId);
        }
        Run run = new Run(String.valueOf(nextId++), account.id, dayRecordId, now);
        runs.put(run.id, run);
        Map<String, Object> body = AppServer.ok();
        body.put("runningId", run.id);
        body.put("dayRecordId", dayRecordId);
        return body;
    }

    /** runningId: ends the account's run; a run already ended stays as it was. */
    private Map<String, Object> endRunning(Request request) throws Refused {
        Run run = accountRun(request);
        if (run.end == 0) {
            run.end = System.currentTimeMillis();
        }
        return AppServer.ok();
    }

    /**
     * runningId, isRun, step, distance (metres since the last upload), longitude, latitude, province,
     * city, district, street: adds the distance to the account's live run.
     */
    private Map<String, Object> addRecord(Request request) throws Refused {
        Run run = liveRun(request);
        double metres;
        try {
            metres = Double.parseDouble(request.param("distance"));
        } catch (NumberFormatException e) {
            throw new Refused("距离错误");
        }
        if (metres < 0) {
            throw new Refused("距离错误");
        }
        store.runPoints.add(new Store.RunPoint(run.accountId, run.id, metres / 1000, System.currentTimeMillis()));
        return AppServer.ok();
    }

    /**
     * days: the account's distance on each of the last `days` days (today last), their total and
     * average, and the daily goal; all in metres; dates as "yyyy-MM-dd 00:00:00".
     */
    private Map<String, Object> getRecords(Request request) throws Refused {
        Account account = request.account();
        int days;
        try {
            days = Integer.parseInt(request.param("days"));
        } catch (NumberFormatException e) {
            throw new Refused("天数错误");
        }
        if (days <= 0) {
            throw new Refused("天数错误");
        }
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        from.add(Calendar.DAY_OF_MONTH, 1 - days);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < days; i++) {
            long start = from.getTimeInMillis();
            from.add(Calendar.DAY_OF_MONTH, 1);
            double metres = store.km(account.id, start, from.getTimeInMillis()) * 1000;
            total += metres;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("date", format.format(new Date(start)));
            record.put("distance", metres);
            list.add(record);
        }
        Double goal = goals.get(account.id);
        Map<String, Object> body = AppServer.ok();
        body.put("totalDistance", total);
        body.put("averDistance", total / days);
        body.put("goalDistance", goal == null ? 0 : goal);
        body.put("dayRecordList", list);
        return body;
    }

    /** goalDistance: the account's daily goal in metres. */
    private Map<String, Object> setGoalDistance(Request request) throws Refused {
        Account account = request.account();
        double goal;
        try {
            goal = Double.parseDouble(request.param("goalDistance"));
        } catch (NumberFormatException e) {
            throw new Refused("目标距离错误");
        }
        if (goal < 0) {
            throw new Refused("目标距离错误");
        }
        goals.put(account.id, goal);
        return AppServer.ok();
    }

    /** The number of accounts with a run started and not ended. */
    private Map<String, Object> getRunningCnt(Request request) {
        Set<String> running = new HashSet<>();
        for (Run run : runs.values()) {
            if (run.end == 0) {
                running.add(run.accountId);
            }
        }
        Map<String, Object> body = AppServer.ok();
        body.put("runningCnt", running.size());
        return body;
    }

    /** pageNo, pageSize: the red packs won (group money paid in to an account), newest first. */
    private Map<String, Object> custMoneyList(Request request) {
        int pageNo = AppServer.number(request.param("pageNo"), 1);
        int pageSize = AppServer.number(request.param("pageSize"), 10);
        List<Store.Flow> won = new ArrayList<>();
        for (Store.Flow flow : store.flows) {
            if (TRADE_TYPE_GROUP.equals(flow.tradeType) && flow.money.signum() > 0) {
                won.add(0, flow);
            }
        }
        won.sort((a, b) -> Long.compare(b.time, a.time));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(pageNo - 1, 0) * pageSize; i < won.size() && list.size() < pageSize; i++) {
            Store.Flow flow = won.get(i);
            Account account = store.byId(flow.accountId);
            Map<String, Object> winner = new LinkedHashMap<>();
            winner.put("custName", account == null ? "" : account.custName);
            winner.put("avatar", account == null ? "" : account.avatar);
            winner.put("money", flow.money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            list.add(winner);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        body.put("totalCount", won.size());
        body.put("custList", list);
        return body;
    }

    /** The account's run of the request's runningId. */
    private Run accountRun(Request request) throws Refused {
        Account account = request.account();
        Run run = runs.get(request.param("runningId"));
        if (run == null || !run.accountId.equals(account.id)) {
            throw new Refused("跑步记录不存在");
        }
        return run;
    }

    /** The account's run of the request's runningId, while it is not ended. */
    private Run liveRun(Request request) throws Refused {
        Run run = accountRun(request);
        if (run.end != 0) {
            throw new Refused("跑步已结束");
        }
        return run;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
