/*
 * Stand-in for the maker's server (account, feedback, products, orders), test scope: a small JDK
 * HttpServer that keeps everything in memory. Paths are /xbq/api/<module>/<action>, POST with a JSON
 * body, the login token in the "token" header; answers are {success, message, data}.
 * The configuration and the products come from stubs/server/data.json. It is no billing service:
 * orders stay unpaid, so recovering VIP from an order is always refused.
 * Start: XbqServer.start(port), or main with the port of the app's XBQ_BASE_URL meta-data.
 */
package com.solneto.xbqserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class XbqServer {
    private final JsonObject data;
    /** userName -> {userId, password, goldCoin, userFeatures} */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** token -> userName */
    private final Map<String, String> tokens = new HashMap<>();
    /** orderNo -> {userName, sku, payStatus} */
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final JsonArray feedbacks = new JsonArray();
    private final HttpServer server;

    private XbqServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/xbq/api/", this::handle);
    }

    public static XbqServer start(int port) throws IOException {
        XbqServer xbqServer = new XbqServer(port);
        xbqServer.server.start();
        return xbqServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String action = exchange.getRequestURI().getPath().substring("/xbq/api/".length());
        String userName = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        byte[] answer = new Gson().toJson(answer(action, body, userName)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonObject answer(String action, JsonObject body, String userName) {
        if (action.equals("user/register")) {
            String name = body.get("userName").getAsString();
            if (users.containsKey(name)) {
                return fail("用户名已被注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(10000 + users.size()));
            user.addProperty("password", body.get("password").getAsString());
            user.addProperty("goldCoin", 0);
            user.add("userFeatures", new JsonArray());
            users.put(name, user);
            return ok(null);
        }
        if (action.equals("user/login")) {
            JsonObject user = users.get(body.get("userName").getAsString());
            if (user == null || !user.get("password").equals(body.get("password"))) {
                return fail("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, body.get("userName").getAsString());
            JsonObject login = new JsonObject();
            login.add("userId", user.get("userId"));
            login.addProperty("token", token);
            login.add("goldCoin", user.get("goldCoin"));
            login.add("userFeatures", user.get("userFeatures"));
            login.add("configs", data.get("configs"));
            return ok(login);
        }
        if (action.equals("product/list")) {
            JsonArray products = new JsonArray();
            for (JsonElement product : data.getAsJsonArray("products")) {
                for (JsonElement feature : product.getAsJsonObject().getAsJsonArray("productFeatures")) {
                    if (feature.getAsJsonObject().get("feature").equals(body.get("feature"))) {
                        products.add(product);
                        break;
                    }
                }
            }
            return ok(products);
        }
        JsonObject user = users.get(userName);
        if (user == null) {
            return fail("请先登录");
        }
        switch (action) {
            case "user/delete_user_by_self":
                if (!user.get("password").equals(body.get("password"))) {
                    return fail("密码错误");
                }
                users.remove(userName);
                tokens.values().removeIf(userName::equals);
                return ok(null);
            case "user/features":
                return ok(user.get("userFeatures"));
            case "user/gold_coin":
                return ok(user.get("goldCoin"));
            case "feedback/add":
                body.addProperty("userName", userName);
                feedbacks.add(body);
                return ok(null);
            case "order/confirm":
                for (JsonElement product : data.getAsJsonArray("products")) {
                    if (product.getAsJsonObject().get("sku").equals(body.get("sku"))) {
                        return ok(newOrder(userName, product.getAsJsonObject()));
                    }
                }
                return fail("商品不存在");
            case "order/status": {
                JsonObject order = orders.get(body.get("orderNo").getAsString());
                return order == null ? fail("订单不存在") : ok(order);
            }
            case "order/merge_feature_from_order":
                // no order is ever paid here
                return fail(orders.containsKey(body.get("orderNo").getAsString()) ? "订单未支付" : "订单不存在");
            default:
                return fail("未知接口: " + action);
        }
    }

    private JsonObject newOrder(String userName, JsonObject product) {
        String orderNo = "XBQ" + System.currentTimeMillis() + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userName", userName);
        order.add("sku", product.get("sku"));
        order.addProperty("payStatus", "PENDING");
        orders.put(orderNo, order);
        JsonObject confirm = new JsonObject();
        confirm.addProperty("orderNo", orderNo);
        confirm.addProperty("paymentData", "out_trade_no=" + orderNo + "&total_amount=" + product.get("price"));
        return confirm;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }
}
