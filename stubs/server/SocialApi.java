/* Stand-in for the app's server: the nearby-people, IM token and IM user-info endpoints
 * (discover/NearbyPerson, im/token of SocialAPI; cust/GetSimpleCustInfoList of PersonalAPI), and
 * the Rong IM server's side of the stand-in IM client: the router that takes the IM tokens this
 * server hands out (login's and im/token's imToken) for their accounts. */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.LocalMessageRouter;
import io.rong.imlib.RongIMClient;
import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;

final class SocialApi {
    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371008.8;
    /** Search radius in metres when the app sends none ("raidus" ""). */
    private static final double DEFAULT_RADIUS = 2000;

    private final Store store;
    /** account id -> {latitude, longitude}: the last position it sent with a nearby search */
    private final Map<String, double[]> positions = new HashMap<>();

    private SocialApi(AppServer server) {
        this.store = server.store;
    }

    static void addTo(AppServer server) {
        SocialApi api = new SocialApi(server);
        server.route("discover/NearbyPerson.html", api::nearbyPerson);
        server.route("im/token.html", api::imToken);
        server.route("cust/GetSimpleCustInfoList.html", api::simpleCustInfoList);
        RongIMClient.setMessageRouter(new TokenRouter(server.store));
    }

    /**
     * longitude, latitude, raidus (metres, "" = 2000), sex ("M", "F", "" = both), pageNo, pageSize:
     * keeps the caller's position, then lists the accounts whose last position lies within the
     * radius (the caller too), nearest first, with the distance and the caller's followRelation
     * (0 none, 1 following, 2 mutual).
     */
    private Map<String, Object> nearbyPerson(Request request) throws Refused {
        Account viewer = request.account();
        double[] here = {number(request.param("latitude")), number(request.param("longitude"))};
        positions.put(viewer.id, here);
        double radius = request.param("raidus").isEmpty() ? DEFAULT_RADIUS : number(request.param("raidus"));
        String sex = request.param("sex");

        final Map<String, Double> distances = new HashMap<>();
        List<Account> nearby = new ArrayList<>();
        for (Map.Entry<String, double[]> position : positions.entrySet()) {
            Account account = store.byId(position.getKey());
            double distance = distance(here, position.getValue());
            if (distance <= radius && (sex.isEmpty() || sex.equals(account.sex))) {
                distances.put(account.id, distance);
                nearby.add(account);
            }
        }
        Collections.sort(nearby, Comparator.comparing(account -> distances.get(account.id)));

        int pageNo = Math.max((int) number(orDefault(request.param("pageNo"), "1")), 1);
        int pageSize = Math.max((int) number(orDefault(request.param("pageSize"), "20")), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(nearby.size(), pageNo * pageSize); i++) {
            Account account = nearby.get(i);
            double[] position = positions.get(account.id);
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("id", account.id);
            person.put("custName", account.custName);
            person.put("avatar", account.avatar);
            person.put("sex", account.sex);
            person.put("address", account.address);
            person.put("distance", distanceText(distances.get(account.id)));
            person.put("followRelation", !viewer.following.contains(account.id) ? 0
                    : account.following.contains(viewer.id) ? 2 : 1);
            person.put("latitude", position[0]);
            person.put("longitude", position[1]);
            list.add(person);
        }
        Map<String, Object> body = AppServer.ok();
        body.put("nearbyPersonList", list);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        body.put("totalCount", nearby.size());
        return body;
    }

    /** custId: the IM token of the logged-in account, the one its IM client connects with. */
    private Map<String, Object> imToken(Request request) throws Refused {
        Map<String, Object> body = AppServer.ok();
        body.put("imToken", request.account().imToken);
        return body;
    }

    /** custIds (comma-separated): id, nickname and avatar of each of them that exists. */
    private Map<String, Object> simpleCustInfoList(Request request) throws Refused {
        request.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : request.param("custIds").split(",")) {
            Account account = store.byId(id.trim());
            if (account != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", account.id);
                info.put("custName", account.custName);
                info.put("avatar", account.avatar);
                list.add(info);
            }
        }
        Map<String, Object> body = AppServer.ok();
        body.put("simpleCustInfoList", list);
        return body;
    }

    /** Great-circle distance in metres between two {latitude, longitude} points (haversine). */
    static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "350m" below a kilometre, else "1.25km". */
    private static String distanceText(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.US, "%.2fkm", metres / 1000);
    }

    private static String orDefault(String value, String def) {
        return value.isEmpty() ? def : value;
    }

    private static double number(String text) throws Refused {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Refused("参数错误");
        }
    }

    /**
     * The Rong server's part: a connect token stands for the account it was issued to; unknown
     * tokens are refused. Messages travel as in LocalMessageRouter.
     */
    static final class TokenRouter extends LocalMessageRouter {
        private final Store store;

        TokenRouter(Store store) {
            this.store = store;
        }

        @Override
        public String resolveToken(String token) {
            synchronized (store) {
                for (Account account : store.accounts.values()) {
                    if (account.imToken.equals(token)) {
                        return account.id;
                    }
                }
            }
            return null;
        }
    }
}
