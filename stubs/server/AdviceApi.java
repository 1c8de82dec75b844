/* Stand-in for the app's server: the feedback endpoints (advice/ of PersonalAPI). Each piece of
 * feedback is kept with its author, so an account can list its own and read one back by id. */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Refused;
import server.AppServer.Request;
import server.Store.Account;

final class AdviceApi {

    /** One piece of feedback as the app sent it. */
    static final class Advice {
        final String id;
        final String custId;
        final String content;
        final String gmtCreated;

        Advice(String id, String custId, String content) {
            this.id = id;
            this.custId = custId;
            this.content = content;
            this.gmtCreated = Store.now();
        }

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("custId", custId);
            json.put("content", content);
            json.put("gmtCreated", gmtCreated);
            return json;
        }
    }

    private final List<Advice> advices = new ArrayList<>();
    private int nextId = 1;

    private AdviceApi() {
    }

    static void addTo(AppServer server) {
        AdviceApi api = new AdviceApi();
        server.route("advice/CreateAdvice.html", api::createAdvice);
        server.route("advice/GetAllAdvice.html", api::getAllAdvice);
        server.route("advice/GetAdviceById.html", api::getAdviceById);
    }

    /** content: keeps the feedback (the app sends it even when empty) and answers its id. */
    private Map<String, Object> createAdvice(Request request) throws Refused {
        Account account = request.account();
        Advice advice = new Advice(String.valueOf(nextId++), account.id, request.param("content"));
        advices.add(advice);
        request.server.log("advice " + advice.id + " from " + account.id + ": " + advice.content);
        Map<String, Object> body = AppServer.ok();
        body.put("id", advice.id);
        return body;
    }

    /** The session account's feedback, oldest first, with their number as totalCount. */
    private Map<String, Object> getAllAdvice(Request request) throws Refused {
        Account account = request.account();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Advice advice : advices) {
            if (advice.custId.equals(account.id)) {
                list.add(advice.toJson());
            }
        }
        Map<String, Object> body = AppServer.ok();
        body.put("totalCount", list.size());
        body.put("adviceList", list);
        return body;
    }

    /** id: one of the session account's feedback. */
    private Map<String, Object> getAdviceById(Request request) throws Refused {
        Account account = request.account();
        for (Advice advice : advices) {
            if (advice.id.equals(request.param("id")) && advice.custId.equals(account.id)) {
                Map<String, Object> body = AppServer.ok();
                body.putAll(advice.toJson());
                return body;
            }
        }
        throw new Refused("反馈不存在");
    }
}
