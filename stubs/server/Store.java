/* Stand-in for the app's server: its in-memory data (accounts, sessions, SMS codes, uploaded files)
 * and the DES the server applies to the fields the app decrypts. */
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Store {

    /** The key of the DES fields (money, availableBalance, keyChain values); the app must use the same. */
    public static final String DES_KEY = "YOUR_DES_KEY";

    /** One customer. unions maps a unionType ("1" QQ, "2" WeChat, "3" Weibo) to that platform's id. */
    public static final class Account {
        public final String id;
        public String phone = "";
        /** As the app sends it (BaseActivity.encrypt: DES of the MD5); "" for a third-party account. */
        public String password = "";
        public final Map<String, String> unions = new HashMap<>();
        public String custType = "";
        public String custName = "";
        public String sex = "";
        public String height = "";
        public String weight = "";
        public String birthday = "";
        public String address = "";
        public String avatar = "";
        public final String gmtCreated;
        public String gmtModified;
        public final String imToken;
        /** ids of the accounts this one follows */
        public final Set<String> following = new HashSet<>();

        Account(String id) {
            this.id = id;
            gmtCreated = now();
            gmtModified = gmtCreated;
            imToken = UUID.randomUUID().toString().replace("-", "");
        }

        /** The unionType under which unionId is linked, or null. */
        public String unionTypeOf(String unionId) {
            for (Map.Entry<String, String> union : unions.entrySet()) {
                if (union.getValue().equals(unionId)) {
                    return union.getKey();
                }
            }
            return null;
        }
    }

    /** One uploaded distance of a run (sensorRecord/AddRecord): the km run since the last upload. */
    public static final class RunPoint {
        public final String accountId;
        public final String runningId;
        public final double km;
        public final long time;

        public RunPoint(String accountId, String runningId, double km, long time) {
            this.accountId = accountId;
            this.runningId = runningId;
            this.km = km;
            this.time = time;
        }
    }

    /** One entry of an account's cash flow: a fee paid (negative), a red pack won, a withdrawal. */
    public static final class Flow {
        public final String accountId;
        public final String tradeId;
        public final String tradeType;
        public final BigDecimal money;
        public final String desc;
        public final long time;

        public Flow(String accountId, String tradeId, String tradeType, BigDecimal money, String desc, long time) {
            this.accountId = accountId;
            this.tradeId = tradeId;
            this.tradeType = tradeType;
            this.money = money;
            this.desc = desc;
            this.time = time;
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<RunPoint> runPoints = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    /** sid -> account id */
    final Map<String, String> sessions = new HashMap<>();
    /** phone -> the last code sent to it and not used yet */
    final Map<String, String> codes = new HashMap<>();
    /** path -> bytes of an uploaded file */
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 10001;

    /** km the account ran in [from, to) (milliseconds), from the uploaded run points. */
    double km(String accountId, long from, long to) {
        double km = 0;
        for (RunPoint point : runPoints) {
            if (point.accountId.equals(accountId) && point.time >= from && point.time < to) {
                km += point.km;
            }
        }
        return km;
    }

    /** The account's balance: the sum of its cash flow. */
    BigDecimal balance(String accountId) {
        BigDecimal balance = new BigDecimal("0.00");
        for (Flow flow : flows) {
            if (flow.accountId.equals(accountId)) {
                balance = balance.add(flow.money);
            }
        }
        return balance;
    }

    Account createAccount() {
        Account account = new Account(String.valueOf(nextId++));
        accounts.put(account.id, account);
        return account;
    }

    Account byId(String id) {
        return accounts.get(id);
    }

    Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (!phone.isEmpty() && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    Account byUnionId(String unionId) {
        for (Account account : accounts.values()) {
            if (account.unionTypeOf(unionId) != null) {
                return account;
            }
        }
        return null;
    }

    String newSession(Account account) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account.id);
        return sid;
    }

    Account accountOfSession(String sid) {
        return sid == null ? null : accounts.get(sessions.get(sid));
    }

    void endSession(String sid) {
        if (sid != null) {
            sessions.remove(sid);
        }
    }

    /** Uses up the phone's code; false when the code is missing or not the last one sent. */
    boolean takeCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** DES/ECB/PKCS5Padding under DES_KEY (its first 8 bytes), Base64 text. */
    public static String des(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of a field the app sent DES-encrypted under DES_KEY; null when it does not decrypt. */
    public static String undes(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
