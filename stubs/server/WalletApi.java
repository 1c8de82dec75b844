/* Stand-in for the app's server: the wallet endpoints (account/ of PayAPI) and the operator's
 * handling of withdrawals. A withdrawal enters Store.flows at once (its amount leaves the available
 * balance, frozen) and stays pending until the operator approves it (paid out, the flow stays) or
 * refuses it (the flow is taken back out). Trade types are the app's BeileCST ones: "1" a group's
 * money (fee paid, red pack won), "2" a withdrawal. Operator commands (AppServer.operate, or a line
 * on the stand-alone server's stdin): approveWithdrawal TRADE_ID, refuseWithdrawal TRADE_ID, and
 * redPack ACCOUNT_ID MONEY, which credits a red pack won at once (for tries and tests; GroupApi
 * pays red packs only when a group ends). */
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;
import server.Store.Flow;

final class WalletApi {
    /** BeileCST.ACCOUNT_TRADE_TYPE_IS_GROUP: a group's fee paid (negative) or red pack won */
    static final String TRADE_TYPE_GROUP = "1";
    /** BeileCST.ACCOUNT_TRADE_TYPE_IS_WITHDRAWALS */
    static final String TRADE_TYPE_WITHDRAWALS = "2";
    /** Cashflow accountType: BeileCST.ACCOUNT_TYPE_INCOME, or an expense */
    static final short ACCOUNT_TYPE_INCOME = 1;
    static final short ACCOUNT_TYPE_EXPENSE = 2;
    /** BeileCST.WITHDRAWALS_STATUS_IS_SUBMITTED / _SUCCESS / _FAILE */
    static final short STATUS_SUBMITTED = 1;
    static final short STATUS_SUCCESS = 3;
    static final short STATUS_FAILED = 4;
    /** The smallest withdrawal (WithdrawalsActivity: 每次提现金额至少2元) */
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("2");

    /** One withdrawal to Alipay; its flow in Store.flows has the same trade id. */
    static final class Withdrawal {
        final String tradeId;
        final String accountId;
        final BigDecimal money;
        final String payAccount;
        final String accountName;
        final String payType;
        final long time;
        short status = STATUS_SUBMITTED;

        Withdrawal(String tradeId, String accountId, BigDecimal money, String payAccount, String accountName,
                   String payType, long time) {
            this.tradeId = tradeId;
            this.accountId = accountId;
            this.money = money;
            this.payAccount = payAccount;
            this.accountName = accountName;
            this.payType = payType;
            this.time = time;
        }

        boolean pending() {
            return status == STATUS_SUBMITTED;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    private int nextId = 50001;

    private WalletApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        WalletApi api = new WalletApi(server);
        server.route("account/Cashflow.html", api::cashflow);
        server.route("account/Auditing.html", api::auditing);
        server.route("account/Audited.html", api::audited);
        server.route("account/PayDetail.html", api::payDetail);
        server.route("account/CreateWithdrawalsTrade.html", api::createWithdrawalsTrade);
        server.command("approveWithdrawal", args -> api.handle(args, true));
        server.command("refuseWithdrawal", args -> api.handle(args, false));
        server.command("redPack", api::redPack);
    }

    /**
     * pageNo, pageSize: the account's cash flow, newest first; totalMoney is the balance with the
     * pending withdrawals, freezeFunds those withdrawals (the app shows the difference).
     */
    private Map<String, Object> cashflow(Request request) throws Refused {
        Account account = request.account();
        List<Flow> own = new ArrayList<>();
        for (Flow flow : store.flows) {
            if (flow.accountId.equals(account.id)) {
                own.add(flow);
            }
        }
        Collections.reverse(own);
        BigDecimal frozen = new BigDecimal("0.00");
        for (Withdrawal withdrawal : withdrawals.values()) {
            if (withdrawal.accountId.equals(account.id) && withdrawal.pending()) {
                frozen = frozen.add(withdrawal.money);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Flow flow : AppServer.page(request, own)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("tradeId", flow.tradeId);
            item.put("tradeType", flow.tradeType);
            item.put("accountType", flow.money.signum() > 0 ? ACCOUNT_TYPE_INCOME : ACCOUNT_TYPE_EXPENSE);
            item.put("desc", flow.desc);
            item.put("money", flow.money.abs().doubleValue());
            item.put("gmtCreated", date(flow.time));
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, own.size());
        body.put("totalMoney", store.balance(account.id).add(frozen).doubleValue());
        body.put("freezeFunds", frozen.doubleValue());
        body.put("cashflowList", list);
        return body;
    }

    /** pageNo, pageSize: the account's withdrawals waiting for the operator, newest first. */
    private Map<String, Object> auditing(Request request) throws Refused {
        return withdrawals(request, true, "auditingList");
    }

    /** pageNo, pageSize: the account's withdrawals the operator has handled, newest first. */
    private Map<String, Object> audited(Request request) throws Refused {
        return withdrawals(request, false, "auditedList");
    }

    private Map<String, Object> withdrawals(Request request, boolean pending, String listName) throws Refused {
        Account account = request.account();
        List<Withdrawal> own = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals.values()) {
            if (withdrawal.accountId.equals(account.id) && withdrawal.pending() == pending) {
                own.add(0, withdrawal);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Withdrawal withdrawal : AppServer.page(request, own)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", withdrawal.tradeId);
            item.put("money", withdrawal.money.doubleValue());
            item.put("status", withdrawal.status);
            item.put("gmtCreated", date(withdrawal.time));
            list.add(item);
        }
        Map<String, Object> body = AppServer.paged(request, own.size());
        body.put(listName, list);
        return body;
    }

    /** tradeId, tradeType: one trade of the account (a flow entry, or a withdrawal in any state). */
    private Map<String, Object> payDetail(Request request) throws Refused {
        Account account = request.account();
        String tradeId = request.param("tradeId");
        Map<String, Object> body = AppServer.ok();
        body.put("tradeId", tradeId);
        if (TRADE_TYPE_WITHDRAWALS.equals(request.param("tradeType"))) {
            Withdrawal withdrawal = withdrawals.get(tradeId);
            if (withdrawal == null || !withdrawal.accountId.equals(account.id)) {
                throw new Refused("交易不存在");
            }
            body.put("subject", "提现到支付宝 " + withdrawal.payAccount);
            body.put("money", withdrawal.money.doubleValue());
            body.put("status", withdrawal.status == STATUS_SUCCESS ? "提现成功"
                    : withdrawal.status == STATUS_FAILED ? "提现失败" : "审核中");
            body.put("gmtCreated", date(withdrawal.time));
            return body;
        }
        for (Flow flow : store.flows) {
            if (flow.accountId.equals(account.id) && flow.tradeId.equals(tradeId)
                    && flow.tradeType.equals(request.param("tradeType"))) {
                body.put("subject", flow.desc);
                body.put("money", flow.money.abs().doubleValue());
                body.put("status", "交易成功");
                body.put("gmtCreated", date(flow.time));
                return body;
            }
        }
        throw new Refused("交易不存在");
    }

    /**
     * payAccount, accountName, payType, money (each DES-encrypted): asks for a withdrawal of money
     * from the available balance; its amount is frozen until the operator handles it.
     */
    private Map<String, Object> createWithdrawalsTrade(Request request) throws Refused {
        Account account = request.account();
        String payAccount = Store.undes(request.param("payAccount"));
        String accountName = Store.undes(request.param("accountName"));
        String payType = Store.undes(request.param("payType"));
        String money = Store.undes(request.param("money"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (NullPointerException | NumberFormatException e) {
            throw new Refused("请填入提现金额");
        }
        if (amount.compareTo(MIN_WITHDRAWAL) < 0) {
            throw new Refused("每次提现金额至少2元");
        }
        if (amount.compareTo(store.balance(account.id)) > 0) {
            throw new Refused("余额不足，无法提现");
        }
        long now = System.currentTimeMillis();
        Withdrawal withdrawal = new Withdrawal(String.valueOf(nextId++), account.id, amount, payAccount, accountName,
                payType, now);
        withdrawals.put(withdrawal.tradeId, withdrawal);
        store.flows.add(new Flow(account.id, withdrawal.tradeId, TRADE_TYPE_WITHDRAWALS, amount.negate(), "提现", now));
        notice(withdrawal, "BL:WithdrawalsEnrollMsg", "提现申请已提交", "您申请提现" + amount.toPlainString() + "元，请耐心等候审核");
        return AppServer.ok();
    }

    /** Operator: approves (pays out) or refuses (unfreezes) the pending withdrawal args[0]. */
    private String handle(String[] args, boolean approve) throws Refused {
        Withdrawal withdrawal = args.length == 1 ? withdrawals.get(args[0]) : null;
        if (withdrawal == null || !withdrawal.pending()) {
            throw new Refused("no pending withdrawal " + String.join(" ", args));
        }
        if (approve) {
            withdrawal.status = STATUS_SUCCESS;
            notice(withdrawal, "BL:WithdrawalsSuccessMsg", "提现成功",
                    withdrawal.money.toPlainString() + "元已转入支付宝账户" + withdrawal.payAccount);
        } else {
            withdrawal.status = STATUS_FAILED;
            store.flows.removeIf(flow -> flow.tradeId.equals(withdrawal.tradeId)
                    && TRADE_TYPE_WITHDRAWALS.equals(flow.tradeType));
            notice(withdrawal, "BL:WithdrawalsErrorMsg", "提现失败",
                    "您申请提现的" + withdrawal.money.toPlainString() + "元未通过审核，已退回钱包");
        }
        return "ok";
    }

    /** Operator: credits args[1] yuan to account args[0] as a red pack won. */
    private String redPack(String[] args) throws Refused {
        if (args.length != 2 || store.byId(args[0]) == null) {
            throw new Refused("usage: redPack ACCOUNT_ID MONEY");
        }
        store.flows.add(new Flow(args[0], String.valueOf(nextId++), TRADE_TYPE_GROUP, new BigDecimal(args[1]),
                "红包", System.currentTimeMillis()));
        return "ok";
    }

    private void notice(Withdrawal withdrawal, String type, String title, String content) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("title", title);
        fields.put("content", content);
        Notices.send(server, withdrawal.accountId, type, fields);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
