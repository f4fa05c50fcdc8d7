/*
 * This stub answers only the user-info path, on 127.0.0.1. It returns status 1 with an id counted
 * from 10001 per new appId/sessionId pair, or status 0 when a parameter is missing or empty.
 */
package com.eldatia.backend;

import com.eldatia.issueSDK.api.Url;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's back end, which can't be had here: the session lookup on 127.0.0.1.
 * Alone: java -cp target/classes com.eldatia.backend.SessionServer PORT
 */
public class SessionServer {
    private final Map<String, String> userIds = new HashMap<>();
    private final HttpServer server;

    public SessionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/" + Url.GET_USERINFO_URL, this::session);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void session(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2 && !nameValue[1].isEmpty()) {
                params.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        String body = "{\"status\":\"0\",\"msg\":\"missing parameter\"}";
        if (params.keySet().containsAll(List.of("sessionId", "appId", "zdappId", "platformId"))) {
            String userId = userIds.computeIfAbsent(params.get("appId") + "/" + params.get("sessionId"),
                    key -> String.valueOf(10001 + userIds.size()));
            body = "{\"status\":\"1\",\"userid\":\"" + userId + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new SessionServer(Integer.parseInt(args[0])).baseUrl());
    }
}
