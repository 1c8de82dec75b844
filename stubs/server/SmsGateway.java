/* Stand-in for the app's server's SMS gateway: "sends" a code by writing it to the server's log and
 * keeps the last code per phone, so a test can read it. */
package server;

import java.util.HashMap;
import java.util.Map;

public class SmsGateway {
    private final AppServer server;
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> sent = new HashMap<>();
    private String lastCode;

    SmsGateway(AppServer server) {
        this.server = server;
    }

    synchronized void send(String phone, String code) {
        lastCodes.put(phone, code);
        sent.merge(phone, 1, Integer::sum);
        lastCode = code;
        server.log("SMS to " + phone + ": 您的验证码是 " + code);
    }

    /** The last code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** How many codes have been sent to phone (an unused code is sent again). */
    public synchronized int sent(String phone) {
        return sent.getOrDefault(phone, 0);
    }

    /** The last code sent to any phone, or null. */
    public synchronized String lastCode() {
        return lastCode;
    }
}
