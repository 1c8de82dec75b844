/* Stand-in for the app's server: answers the app's form POSTs under /app-server/webapp/ with the
 * JSON its parsers read, keeping accounts and data in memory (Store). Runs in-process (tests:
 * AppServer.start(0)) or stand-alone (java -cp ... server.AppServer [port]). */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.upyun.block.api.main.UploaderManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppServer {

    /** Base path of every API call; the app's base URL is url() + BASE_PATH. */
    static final long LATENCY_MS = 50;
    public static final String BASE_PATH = "/app-server/webapp/";
    /** Uploaded files are stored and served back under this path (PUT/POST to store, GET to read). */
    public static final String FILES_PATH = "/files/";
    /** Pictures uploaded through the UpYun stand-in are served from its bucket folders under this path. */
    public static final String IMAGES_PATH = "/upyun/";
    /** The UpYun bucket the app uploads its pictures to (UpYunLoadUtils). */
    static final String IMAGE_BUCKET = "img-online";
    /** Name of the session cookie; its value is the sid handed out by login and register. */
    public static final String SID_COOKIE = "sid";
    /** The secret org.drasalio.gintonic.internal.SignTools appends before hashing. */
    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    static final int CODE_OK = 1;
    static final int CODE_FAIL = 0;

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** One endpoint: reads the request's fields and returns the body's fields (envelope included). */
    public interface Handler {
        Map<String, Object> handle(Request request) throws Refused;
    }

    /** A refusal: answered as {"code":0,"info":message}. */
    public static class Refused extends Exception {
        public Refused(String info) {
            super(info);
        }
    }

    /** An operator command (what the server's staff do by hand): its words after the name -> an answer. */
    public interface Command {
        String run(String[] args) throws Refused;
    }

    /** One API call as a handler sees it: its form fields and its session. */
    public static final class Request {
        final AppServer server;
        final Map<String, String> params;
        final String sid;
        String setCookie;

        Request(AppServer server, Map<String, String> params, String sid) {
            this.server = server;
            this.params = params;
            this.sid = sid;
        }

        /** The field's value, "" when the app left it out. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The account of the request's session; refuses a request with no live session. */
        public Store.Account account() throws Refused {
            Store.Account account = server.store.accountOfSession(sid);
            if (account == null) {
                throw new Refused("请先登录");
            }
            return account;
        }

        /** Opens a session for the account and hands its sid to the app as a cookie too. */
        public String startSession(Store.Account account) {
            String newSid = server.store.newSession(account);
            setCookie = SID_COOKIE + "=" + newSid + "; Path=/";
            return newSid;
        }

        public void endSession() {
            server.store.endSession(sid);
            setCookie = SID_COOKIE + "=; Path=/; Max-Age=0";
        }
    }

    final Store store = new Store();
    final SmsGateway sms = new SmsGateway(this);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "app-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext(BASE_PATH, this::serveApi);
        http.createContext(FILES_PATH, this::serveFile);
        http.createContext(IMAGES_PATH, this::serveImage);
        AccountApi.addTo(this);
        PersonalApi.addTo(this);
        AdviceApi.addTo(this);
        RunningApi.addTo(this);
        RankApi.addTo(this);
        WalletApi.addTo(this);
        SocialApi.addTo(this);
        GroupApi.addTo(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The app's base URL: http://127.0.0.1:PORT/app-server/webapp/ (the evdeto.api.url setting). */
    public String apiUrl() {
        return url() + BASE_PATH;
    }

    /** The URL that loads the picture at this path of the app's UpYun bucket; a URL is kept as it is. */
    String imageUrl(String path) {
        return path.startsWith("/") ? url() + IMAGES_PATH + IMAGE_BUCKET + path : path;
    }

    /** The stand-in SMS gateway the server sends its codes through. */
    public SmsGateway sms() {
        return sms;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Adds an endpoint; path is relative to BASE_PATH, as in the API interfaces' @POST. */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Adds an operator command, run through operate() (tests) or typed on stdin (main). */
    void command(String name, Command command) {
        commands.put(name, command);
    }

    /** Runs an operator command, e.g. operate("approveWithdrawal", tradeId); its answer, or the refusal's info. */
    public String operate(String name, String... args) {
        Command command = commands.get(name);
        if (command == null) {
            return "no such command: " + name;
        }
        synchronized (store) {
            try {
                return command.run(args);
            } catch (Refused refused) {
                return refused.getMessage();
            }
        }
    }

    void log(String line) {
        System.out.println("[app-server] " + line);
    }

    static Map<String, Object> ok() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", CODE_OK);
        body.put("info", "成功");
        return body;
    }

    static Map<String, Object> fail(String info) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", CODE_FAIL);
        body.put("info", info);
        return body;
    }

    /** The page of the list that the request's pageNo and pageSize name (1 and 20 when missing). */
    static <T> List<T> page(Request request, List<T> all) {
        int pageNo = number(request.param("pageNo"), 1);
        int pageSize = number(request.param("pageSize"), 20);
        int from = Math.min(Math.max(pageNo - 1, 0) * pageSize, all.size());
        return all.subList(from, Math.min(from + Math.max(pageSize, 0), all.size()));
    }

    /** A success envelope with the request's paging and the list's total count. */
    static Map<String, Object> paged(Request request, int totalCount) {
        Map<String, Object> body = ok();
        body.put("pageNo", number(request.param("pageNo"), 1));
        body.put("pageSize", number(request.param("pageSize"), 20));
        body.put("totalCount", totalCount);
        return body;
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * clientSign as AutoSignAspect makes it: the values of all other fields, ordered by field name
     * (String order), concatenated, plus SIGN_SECRET; lower-case hex MD5 of its UTF-8 bytes.
     */
    public static String sign(Map<String, String> params) {
        List<String> names = new ArrayList<>(params.keySet());
        names.remove("clientSign");
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(params.get(name));
        }
        text.append(SIGN_SECRET);
        return md5Hex(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        try {
            // A network's delay: the app attaches its error listeners to a shared request on io
            // threads after sending it, and a sub-millisecond answer would make them send it again.
            Thread.sleep(LATENCY_MS);
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            Handler handler = routes.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                log(exchange.getRequestMethod() + " " + path + " -> 404");
                send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            Request request = new Request(this, params, sidCookie(exchange));
            Map<String, Object> body;
            synchronized (store) {
                try {
                    if (!sign(params).equals(params.get("clientSign"))) {
                        throw new Refused("签名错误");
                    }
                    body = handler.handle(request);
                } catch (Refused refused) {
                    body = fail(refused.getMessage());
                }
            }
            if (request.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", request.setCookie);
            }
            log(path + " " + params.keySet() + " -> " + body.get("code") + " " + body.get("info"));
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | InterruptedException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(FILES_PATH.length() - 1);
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = readAll(exchange.getRequestBody());
            synchronized (store) {
                store.files.put(path, bytes);
            }
            log("stored file " + path + " (" + bytes.length + " bytes)");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("path", path);
            body.put("url", url() + FILES_PATH.substring(0, FILES_PATH.length() - 1) + path);
            send(exchange, 200, "application/json; charset=utf-8", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(path);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    /** GET: a picture from the UpYun stand-in's buckets; UpYun's version suffix ("!120") names the same picture. */
    private void serveImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(IMAGES_PATH.length()).split("!")[0];
        File file = new File(UploaderManager.rootDir(), path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
    }

    private static String sidCookie(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SID_COOKIE)) {
                    return pair[1].replace("\"", "");
                }
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        try {
            for (String field : body.split("&")) {
                if (field.isEmpty()) {
                    continue;
                }
                String[] pair = field.split("=", 2);
                params.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length == 2 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Stand-alone: java -cp ... server.AppServer [port]; prints the app's base URL, then runs the
     * operator commands typed on stdin, one a line (name and arguments, e.g. "approveWithdrawal 50001").
     */
    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.apiUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (!words[0].isEmpty()) {
                System.out.println(server.operate(words[0], Arrays.copyOfRange(words, 1, words.length)));
            }
        }
    }
}
