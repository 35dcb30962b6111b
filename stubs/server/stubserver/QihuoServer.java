/*
 * Stand-in for the app's HTTP server, which cannot be reached from here. It serves, from the data
 * in stubs/server/data.json, one path per DataManager method: pages of every list, articles by id
 * or url, the carousels, the Q&A list and app configs. SMS codes are made per phone and kept until
 * a registration uses them; registered phones and passwords live in memory. Login and register
 * answer with HTTP 200 and put the verdict in code/msg, as the app reads it; every other path
 * answers with the HTTP status of its code. Unknown ids and bad input get a non-200 code and a
 * message. "{server}" in the data file becomes this server's own address.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class QihuoServer {

    private static final String API = "/index.php/home/api/";
    private static final File DIR = new File("stubs/server");
    private static final int PAGE_SIZE = 3;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    /**
     * Starts on 127.0.0.1; port 0 takes a free one.
     */
    public QihuoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{server}", url())).getAsJsonObject();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /**
     * The base address for the qihuo.server setting, ending in a slash.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The SMS code last sent to this phone and not used yet, or null.
     */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            File file = new File(DIR, path.substring(1));
            if (path.matches("/img/[\\w-]+\\.png") && file.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String name = path.startsWith(API) ? path.substring(API.length()) : "";
        JsonObject reply;
        try {
            reply = answer(name, params);
        } catch (NumberFormatException e) {
            reply = result(400, "参数错误");
        }
        int status = name.equals("login") || name.equals("register") ? 200 : reply.get("code").getAsInt();
        send(exchange, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String name, Map<String, String> params) {
        switch (name) {
            case "login":
                return login(params.get("phone"), params.get("password"));
            case "register":
                return register(params.get("phone"), params.get("code"), params.get("password"));
            case "sms":
                return sms(params.get("phone"));
            case "app_id":
                return find(data.getAsJsonArray("apps"), "manage_app_id", params.get("appid"), null);
            case "carousel":
            case "news_carousel":
            case "yiwen":
                return ok(data.get(name));
            case "picks":
            case "news_titles":
                return titlePage(data.getAsJsonObject(name.equals("picks") ? "picks" : "news"),
                        params.get("type"), Integer.parseInt(params.get("page")));
            case "hot_list":
                return numberedPage(data.getAsJsonArray("hot"), Integer.parseInt(params.get("page")));
            case "gold_list":
                return numberedPage(data.getAsJsonArray("gold"), Integer.parseInt(params.get("page")));
            case "silver_list":
                return numberedPage(data.getAsJsonArray("silver"), Integer.parseInt(params.get("page")));
            case "analysis_list":
                return numberedPage(data.getAsJsonArray("analysis"), Integer.parseInt(params.get("page")));
            case "hot_article":
                return find(data.getAsJsonArray("hot"), "pageUrl", params.get("url"), "content");
            case "analysis_article":
                return find(data.getAsJsonArray("analysis"), "URL", params.get("url"), "content");
            case "news_article":
                JsonArray all = new JsonArray();
                for (Map.Entry<String, JsonElement> type : data.getAsJsonObject("news").entrySet()) {
                    all.addAll(type.getValue().getAsJsonArray());
                }
                return find(all, "id", params.get("id"), "content");
            default:
                return result(404, "没有这个接口");
        }
    }

    private JsonObject sms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return result(400, "手机号格式不正确");
        }
        String code = smsCodes.get(phone);
        if (code == null) {
            code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(phone, code);
        }
        JsonObject reply = result(200, "验证码已发送");
        reply.addProperty("phone", phone);
        reply.addProperty("tel_code", Integer.parseInt(code));
        return reply;
    }

    private JsonObject register(String phone, String code, String password) {
        if (isEmpty(phone) || isEmpty(code) || isEmpty(password)) {
            return result(400, "注册信息不完整");
        }
        if (passwords.containsKey(phone)) {
            return result(409, "该手机号已注册");
        }
        if (!code.equals(smsCodes.get(phone))) {
            return result(403, "验证码错误");
        }
        smsCodes.remove(phone);
        passwords.put(phone, password);
        return result(200, "注册成功");
    }

    private JsonObject login(String phone, String password) {
        if (!passwords.containsKey(phone)) {
            return result(404, "该手机号未注册");
        }
        if (!passwords.get(phone).equals(password)) {
            return result(401, "密码错误");
        }
        return result(200, "登录成功");
    }

    /**
     * Pages of a title list: page 0 is the first page, any other page is the id of the last item
     * of the page before. data.id of the answer is the page to ask for next.
     */
    private JsonObject titlePage(JsonObject lists, String type, int cursor) {
        if (type == null || !lists.has(type)) {
            return result(404, "没有这个类型");
        }
        JsonArray items = lists.getAsJsonArray(type);
        int start = cursor == 0 ? 0 : -1;
        for (int i = 0; i < items.size() && start < 0; i++) {
            if (items.get(i).getAsJsonObject().get("id").getAsInt() == cursor) {
                start = i + 1;
            }
        }
        if (start < 0) {
            return result(404, "没有这一页");
        }
        JsonArray page = slice(items, start);
        JsonObject body = new JsonObject();
        body.addProperty("id", page.size() == 0 ? cursor
                : page.get(page.size() - 1).getAsJsonObject().get("id").getAsInt());
        body.add("list", page);
        return ok(body);
    }

    /**
     * Pages numbered from 1; a page past the end is empty.
     */
    private JsonObject numberedPage(JsonArray items, int page) {
        if (page < 1) {
            return result(400, "页码错误");
        }
        return ok(slice(items, (page - 1) * PAGE_SIZE));
    }

    private static JsonArray slice(JsonArray items, int start) {
        JsonArray page = new JsonArray();
        for (int i = start; i < items.size() && i < start + PAGE_SIZE; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /**
     * The item whose field equals the value; its member named part, or the whole item when part is
     * null.
     */
    private static JsonObject find(JsonArray items, String field, String value, String part) {
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.get(field).getAsString().equals(value)) {
                return ok(part == null ? object : object.get(part));
            }
        }
        return result(404, "没有找到");
    }

    private static JsonObject ok(JsonElement body) {
        JsonObject reply = result(200, "成功");
        reply.add("data", body);
        return reply;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
