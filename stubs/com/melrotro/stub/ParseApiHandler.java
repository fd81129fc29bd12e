// Part of the stand-in server (StubServer): the Parse server's REST query, answered from the
// "parse" part of stubs/stub-data.json, at <server>classes/<ClassName> with server
// http://parse.example/parse/. parse-android 1.13.1 sends a query as a POST whose JSON body holds
// "_method":"GET", "where" (a JSON text), and "limit"/"skip"/"count" as texts; a plain GET with
// those as query parameters is taken too. The X-Parse-Application-Id and X-Parse-Client-Key
// headers must be the data's app_id and client_key (else 403 {"error":"unauthorized"}).
// "where" keys match by equality, {"$in":[..]}, {"$eq":..} or {"$ne":..}.
// Answer: {"results":[objects]} (and "count" when asked).
package com.melrotro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ParseApiHandler extends StubServer.Handler {
    private static final String PREFIX = "/parse/classes/";
    private static final int DEFAULT_LIMIT = 100;
    /** Parse's error codes. */
    private static final int INVALID_QUERY = 102;
    private static final int OPERATION_FORBIDDEN = 119;

    private final JsonObject parse;

    ParseApiHandler(JsonObject parse) {
        this.parse = parse;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        String className = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (className.isEmpty() || className.contains("/")
                || !StubServer.host(exchange).equals(parse.get("host").getAsString())) {
            notFound(exchange);
            return;
        }
        if (!parse.get("app_id").getAsString().equals(exchange.getRequestHeaders().getFirst("X-Parse-Application-Id"))
                || !parse.get("client_key").getAsString().equals(exchange.getRequestHeaders().getFirst("X-Parse-Client-Key"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "unauthorized");
            StubServer.sendJson(exchange, 403, error);
            return;
        }
        JsonObject query = new JsonObject();
        String method = exchange.getRequestMethod();
        if (method.equals("GET")) {
            for (Map.Entry<String, String> param : StubServer.params(exchange).entrySet()) {
                query.addProperty(param.getKey(), param.getValue());
            }
        } else if (method.equals("POST")) {
            String body = new String(StubServer.readBody(exchange), "UTF-8");
            query = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (!query.has("_method") || !query.get("_method").getAsString().equals("GET")) {
                StubServer.sendJson(exchange, 400, error(OPERATION_FORBIDDEN, "this stand-in only answers queries"));
                return;
            }
        } else {
            StubServer.sendJson(exchange, 400, error(OPERATION_FORBIDDEN, "this stand-in only answers queries"));
            return;
        }

        JsonObject where;
        int limit;
        int skip;
        try {
            where = json(query.get("where"));
            limit = query.has("limit") ? query.get("limit").getAsInt() : DEFAULT_LIMIT;
            skip = query.has("skip") ? query.get("skip").getAsInt() : 0;
        } catch (RuntimeException e) {
            StubServer.sendJson(exchange, 400, error(INVALID_QUERY, "bad where/limit/skip: " + e.getMessage()));
            return;
        }
        List<JsonObject> found = new ArrayList<JsonObject>();
        JsonObject classes = parse.getAsJsonObject("classes");
        if (classes.has(className)) {
            for (JsonElement element : classes.getAsJsonArray(className)) {
                JsonObject object = element.getAsJsonObject();
                Boolean matches = matches(object, where);
                if (matches == null) {
                    StubServer.sendJson(exchange, 400, error(INVALID_QUERY, "unsupported where: " + where));
                    return;
                }
                if (matches) {
                    found.add(object);
                }
            }
        }
        JsonArray results = new JsonArray();
        for (int i = skip; i < found.size() && i < (long) skip + limit; i++) {
            JsonObject result = found.get(i).deepCopy();
            result.remove("password");
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        if (query.has("count") && query.get("count").getAsString().equals("1")) {
            answer.addProperty("count", found.size());
        }
        StubServer.sendJson(exchange, 200, answer);
    }

    private static JsonObject error(int code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", text);
        return error;
    }

    /** The where clause, given as JSON text (as the SDK sends it) or as an object; none = {}. */
    private static JsonObject json(JsonElement where) {
        if (where == null || where.isJsonNull()) {
            return new JsonObject();
        }
        if (where.isJsonPrimitive()) {
            return JsonParser.parseString(where.getAsString()).getAsJsonObject();
        }
        return where.getAsJsonObject();
    }

    /** Whether the object meets every constraint; null for a constraint this stand-in can't judge. */
    private static Boolean matches(JsonObject object, JsonObject where) {
        for (Map.Entry<String, JsonElement> constraint : where.entrySet()) {
            JsonElement value = object.get(constraint.getKey());
            JsonElement wanted = constraint.getValue();
            if (wanted.isJsonObject() && !(wanted.getAsJsonObject().has("__type"))) {
                for (Map.Entry<String, JsonElement> operator : wanted.getAsJsonObject().entrySet()) {
                    String op = operator.getKey();
                    boolean ok;
                    if (op.equals("$in")) {
                        ok = value != null && operator.getValue().getAsJsonArray().contains(value);
                    } else if (op.equals("$eq")) {
                        ok = operator.getValue().equals(value);
                    } else if (op.equals("$ne")) {
                        ok = !operator.getValue().equals(value);
                    } else {
                        // The Parse server also takes $lt, $gt, $exists, $regex and other
                        // operators; here any operator but $in, $eq and $ne fails the whole query
                        // with 400 and code 102 rather than being applied.
                        return null;
                    }
                    if (!ok) {
                        return false;
                    }
                }
            } else if (!wanted.equals(value)) {
                // Equality here compares the whole JSON value, so a stored array only matches an
                // identical array; the Parse server matches a plain value against an array field
                // when the array contains that value.
                return false;
            }
        }
        return true;
    }
}
