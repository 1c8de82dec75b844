/* Stand-in for the app's server: the account endpoints (sms/, cust/, security/ of PersonalAPI).
 * unionType "0" is a phone account (loginNumber = phone), "1" QQ, "2" WeChat, "3" Weibo
 * (loginNumber = the platform's id, password ""). */
package server;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;

final class AccountApi {
    private static final List<String> UNION_TYPES = Arrays.asList("1", "2", "3");

    private final AppServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    private AccountApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        AccountApi api = new AccountApi(server);
        server.route("sms/AuthCode.html", api::authCode);
        server.route("cust/Register.html", api::register);
        server.route("cust/Login.html", api::login);
        server.route("cust/Logout.html", api::logout);
        server.route("cust/ForgetPwd.html", api::forgetPwd);
        server.route("cust/BindCust.html", api::bindCust);
        server.route("cust/BindStatus.html", api::bindStatus);
        server.route("cust/Unbind.html", api::unbind);
        server.route("cust/ModifyInfo.html", api::modifyInfo);
        server.route("cust/ModifyAvatar.html", api::modifyAvatar);
        server.route("cust/CustInfo.html", api::custInfo);
        server.route("security/keyChain.html", api::keyChain);
    }

    /**
     * phone: sends the phone's code through the SMS gateway; a code not yet used is sent again, so
     * that asking twice (the app's error listeners can repeat the request) leaves one valid code.
     */
    private Map<String, Object> authCode(Request request) throws Refused {
        String phone = request.param("phone");
        if (phone.isEmpty()) {
            throw new Refused("请输入手机号码");
        }
        String code = store.codes.get(phone);
        if (code == null) {
            code = String.format("%06d", random.nextInt(1000000));
            store.codes.put(phone, code);
        }
        server.sms.send(phone, code);
        return AppServer.ok();
    }

    /** loginNumber, password, unionType, custType, authCode: creates the account and logs it in. */
    private Map<String, Object> register(Request request) throws Refused {
        String loginNumber = request.param("loginNumber");
        String unionType = request.param("unionType");
        if (loginNumber.isEmpty()) {
            throw new Refused("账号不能为空");
        }
        Account account;
        if ("0".equals(unionType)) {
            if (store.byPhone(loginNumber) != null) {
                throw new Refused("用户已存在");
            }
            if (request.param("password").isEmpty()) {
                throw new Refused("密码不能为空");
            }
            checkCode(loginNumber, request.param("authCode"));
            account = store.createAccount();
            account.phone = loginNumber;
            account.password = request.param("password");
        } else if (UNION_TYPES.contains(unionType)) {
            if (store.byUnionId(loginNumber) != null) {
                throw new Refused("用户已存在");
            }
            account = store.createAccount();
            account.unions.put(unionType, loginNumber);
        } else {
            throw new Refused("账号类型错误");
        }
        account.custType = request.param("custType");
        Map<String, Object> body = AppServer.ok();
        body.put("sid", request.startSession(account));
        return body;
    }

    /**
     * loginNumber, password: a phone and its password, or a platform id with password "" (the
     * answer's unionType says which way the account logged in).
     */
    private Map<String, Object> login(Request request) throws Refused {
        String loginNumber = request.param("loginNumber");
        String password = request.param("password");
        Account account = store.byUnionId(loginNumber);
        String unionType;
        if (password.isEmpty() && account != null) {
            unionType = account.unionTypeOf(loginNumber);
        } else {
            account = store.byPhone(loginNumber);
            if (account == null) {
                throw new Refused("用户不存在");
            }
            if (password.isEmpty() || !password.equals(account.password)) {
                throw new Refused("密码错误");
            }
            unionType = "0";
        }
        Map<String, Object> body = AppServer.ok();
        body.put("id", account.id);
        body.put("sid", request.startSession(account));
        body.put("custName", account.custName);
        body.put("custType", account.custType);
        body.put("unionType", unionType);
        body.put("mobilephone", account.phone);
        body.put("avatar", account.avatar);
        body.put("sex", account.sex);
        body.put("birthday", account.birthday);
        body.put("height", account.height);
        body.put("weight", account.weight);
        body.put("address", account.address);
        body.put("gmtCreated", account.gmtCreated);
        body.put("gmtModified", account.gmtModified);
        body.put("imToken", account.imToken);
        body.put("availableBalance", Store.des(store.balance(account.id).toPlainString()));
        return body;
    }

    /** Ends the request's session, if it has one. */
    private Map<String, Object> logout(Request request) {
        request.endSession();
        return AppServer.ok();
    }

    /** loginNumber (phone), password, authCode: sets a new password. */
    private Map<String, Object> forgetPwd(Request request) throws Refused {
        String phone = request.param("loginNumber");
        Account account = store.byPhone(phone);
        if (account == null) {
            throw new Refused("用户不存在");
        }
        if (request.param("password").isEmpty()) {
            throw new Refused("密码不能为空");
        }
        checkCode(phone, request.param("authCode"));
        account.password = request.param("password");
        account.gmtModified = Store.now();
        return AppServer.ok();
    }

    /**
     * loginNumber, password, unionType, authCode: links a phone (unionType "0", with password and
     * code) or a platform id to the logged-in account.
     */
    private Map<String, Object> bindCust(Request request) throws Refused {
        Account account = request.account();
        String loginNumber = request.param("loginNumber");
        String unionType = request.param("unionType");
        if (loginNumber.isEmpty()) {
            throw new Refused("账号不能为空");
        }
        if ("0".equals(unionType)) {
            Account other = store.byPhone(loginNumber);
            if (other != null && other != account) {
                throw new Refused("该手机号已被绑定");
            }
            if (request.param("password").isEmpty()) {
                throw new Refused("密码不能为空");
            }
            checkCode(loginNumber, request.param("authCode"));
            account.phone = loginNumber;
            account.password = request.param("password");
        } else if (UNION_TYPES.contains(unionType)) {
            Account other = store.byUnionId(loginNumber);
            if (other != null && other != account) {
                throw new Refused("该账号已被绑定");
            }
            account.unions.put(unionType, loginNumber);
        } else {
            throw new Refused("账号类型错误");
        }
        account.gmtModified = Store.now();
        return AppServer.ok();
    }

    /** 1 for each way the logged-in account can sign in, else 0. */
    private Map<String, Object> bindStatus(Request request) throws Refused {
        Account account = request.account();
        Map<String, Object> body = AppServer.ok();
        body.put("mobileNumStatus", account.phone.isEmpty() ? 0 : 1);
        body.put("weChatStatus", account.unions.containsKey("2") ? 1 : 0);
        body.put("weiboStatus", account.unions.containsKey("3") ? 1 : 0);
        body.put("QQStatus", account.unions.containsKey("1") ? 1 : 0);
        return body;
    }

    /** unionType: unlinks that platform, unless it is the account's only way to sign in. */
    private Map<String, Object> unbind(Request request) throws Refused {
        Account account = request.account();
        String unionType = request.param("unionType");
        if (!account.unions.containsKey(unionType)) {
            throw new Refused("未绑定该账号");
        }
        if (account.phone.isEmpty() && account.unions.size() == 1) {
            throw new Refused("请先绑定手机号");
        }
        account.unions.remove(unionType);
        account.gmtModified = Store.now();
        return AppServer.ok();
    }

    /** custName, sex, height, weight, birthday, address: each one sent non-empty replaces the old. */
    private Map<String, Object> modifyInfo(Request request) throws Refused {
        Account account = request.account();
        account.custName = orOld(request.param("custName"), account.custName);
        account.sex = orOld(request.param("sex"), account.sex);
        account.height = orOld(request.param("height"), account.height);
        account.weight = orOld(request.param("weight"), account.weight);
        account.birthday = orOld(request.param("birthday"), account.birthday);
        account.address = orOld(request.param("address"), account.address);
        account.gmtModified = Store.now();
        return AppServer.ok();
    }

    /** avatar: the image's URL, or its path in the app's UpYun bucket, kept as the URL that loads it. */
    private Map<String, Object> modifyAvatar(Request request) throws Refused {
        Account account = request.account();
        account.avatar = server.imageUrl(request.param("avatar"));
        account.gmtModified = Store.now();
        return AppServer.ok();
    }

    /**
     * custId ("" = the logged-in account): profile, follow counts, the viewer's followRelation
     * (0 none, 1 following, 2 mutual) and, for the viewer's own account only, the DES balance.
     */
    private Map<String, Object> custInfo(Request request) throws Refused {
        Account viewer = request.account();
        String custId = request.param("custId");
        Account account = custId.isEmpty() ? viewer : store.byId(custId);
        if (account == null) {
            throw new Refused("用户不存在");
        }
        int fans = 0;
        for (Account other : store.accounts.values()) {
            if (other.following.contains(account.id)) {
                fans++;
            }
        }
        int relation = !viewer.following.contains(account.id) ? 0 : account.following.contains(viewer.id) ? 2 : 1;
        Map<String, Object> body = AppServer.ok();
        body.put("custName", account.custName);
        body.put("avatar", account.avatar);
        body.put("sex", account.sex);
        body.put("address", account.address);
        body.put("fansCount", fans);
        body.put("followCount", account.following.size());
        body.put("followRelation", relation);
        body.put("money", account == viewer ? Store.des(store.balance(account.id).toPlainString()) : "");
        return body;
    }

    /** The sign-in platforms' app keys, DES-encrypted (read by the app's Umeng set-up). */
    private Map<String, Object> keyChain(Request request) {
        Map<String, Object> body = AppServer.ok();
        body.put("weixinKey", Store.des("stand-in-weixin-key"));
        body.put("weixinSecret", Store.des("stand-in-weixin-secret"));
        body.put("qqKey", Store.des("stand-in-qq-key"));
        body.put("qqSecret", Store.des("stand-in-qq-secret"));
        body.put("weiboKey", Store.des("stand-in-weibo-key"));
        body.put("weiboSecret", Store.des("stand-in-weibo-secret"));
        return body;
    }

    private void checkCode(String phone, String code) throws Refused {
        if (!store.takeCode(phone, code)) {
            throw new Refused("验证码错误");
        }
    }

    private static String orOld(String value, String old) {
        return value.isEmpty() ? old : value;
    }
}
