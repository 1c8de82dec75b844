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
import java.util.HashSet;
import java.util.LinkedHashMap;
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
        public BigDecimal balance = new BigDecimal("0.00");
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

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** sid -> account id */
    final Map<String, String> sessions = new HashMap<>();
    /** phone -> the last code sent to it and not used yet */
    final Map<String, String> codes = new HashMap<>();
    /** path -> bytes of an uploaded file */
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 10001;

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
}
