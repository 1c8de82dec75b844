/* Stand-in for the app's server: the notices (the BL:* IM messages of data/im/messages) it sends an
 * account when something happens to it (a new follower, a like, a comment, a group's or a
 * withdrawal's progress). */
package server;

import java.util.Map;

final class Notices {
    private Notices() {
    }

    /** Sends the account a notice of the given MessageTag type (MessageTypes) with these fields. */
    static void send(AppServer server, String toAccountId, String type, Map<String, Object> fields) {
        server.log("notice " + type + " to " + toAccountId + ": " + fields);
    }
}
