// Part of the stand-in server (StubServer): the audio API at http://open.idaddy.cn/audio/v2/list
// and /audio/v2/query, answered from the "audio" part of stubs/stub-data.json. Each request must
// carry a known app_id, a timestamp and signature = lower-case hex SHA-1 of
// (app_id + that app's secret + timestamp); otherwise retcode 2 with msg.
// list: contents of the categories in cat_ids (a JSON list; empty = all), paged by limit/offset.
// query: contents by content_ids (a JSON list) or by a search text in content (name or author).
// Answer: {"retcode":0,"msg":..,"audioinfos":{"total":..,"contents":[..]}} (list adds "cats").
package com.melrotro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AudioApiHandler extends StubServer.Handler {
    private static final String PREFIX = "/audio/v2/";
    private static final int DEFAULT_LIMIT = 20;

    private final JsonObject audio;
    private final GeneratedFiles files;

    AudioApiHandler(JsonObject audio, GeneratedFiles files) {
        this.audio = audio;
        this.files = files;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PREFIX.length());
        if (!(action.equals("list") || action.equals("query"))
                || !StubServer.host(exchange).equals(audio.get("host").getAsString())) {
            notFound(exchange);
            return;
        }
        Map<String, String> params = StubServer.params(exchange);
        String refusal = checkSignature(params);
        if (refusal != null) {
            StubServer.sendJson(exchange, 200, error(2, refusal));
            return;
        }
        int limit;
        int offset;
        try {
            limit = number(params.get("limit"), DEFAULT_LIMIT);
            offset = number(params.get("offset"), 0);
        } catch (NumberFormatException e) {
            StubServer.sendJson(exchange, 200, error(1, "limit/offset 须为数字"));
            return;
        }
        if (limit < 0 || offset < 0) {
            StubServer.sendJson(exchange, 200, error(1, "limit/offset 须为非负数"));
            return;
        }
        List<JsonObject> found;
        JsonArray cats = null;
        try {
            if (action.equals("list")) {
                List<String> catIds = idList(params.get("cat_ids"));
                found = byCategories(catIds);
                cats = categories(catIds);
            } else if (!idList(params.get("content_ids")).isEmpty()) {
                found = byIds(idList(params.get("content_ids")));
            } else if (params.get("content") != null && !params.get("content").trim().isEmpty()) {
                found = bySearch(params.get("content").trim());
            } else {
                StubServer.sendJson(exchange, 200, error(1, "缺少 content_ids 或 content"));
                return;
            }
        } catch (RuntimeException e) {
            StubServer.sendJson(exchange, 200, error(1, "cat_ids/content_ids 须为 JSON 列表"));
            return;
        }
        JsonArray contents = new JsonArray();
        for (int i = offset; i < found.size() && i < (long) offset + limit; i++) {
            contents.add(entry(found.get(i)));
        }
        JsonObject infos = new JsonObject();
        infos.addProperty("total", found.size());
        infos.add("contents", contents);
        if (cats != null) {
            infos.add("cats", cats);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 0);
        answer.addProperty("msg", "success");
        answer.add("audioinfos", infos);
        StubServer.sendJson(exchange, 200, answer);
    }

    private static JsonObject error(int retcode, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", retcode);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static int number(String text, int empty) {
        return text == null || text.isEmpty() ? empty : Integer.parseInt(text);
    }

    /** Null if the signature is right, else why not. */
    private String checkSignature(Map<String, String> params) throws UnsupportedEncodingException {
        String appId = params.get("app_id");
        JsonObject apps = audio.getAsJsonObject("apps");
        if (appId == null || !apps.has(appId)) {
            return "app_id 无效";
        }
        String timestamp = params.get("timestamp");
        if (timestamp == null || timestamp.isEmpty()) {
            return "缺少 timestamp";
        }
        String signed = appId + apps.get(appId).getAsString() + timestamp;
        String expected = GeneratedFiles.hexDigest("SHA-1", signed.getBytes("UTF-8"));
        return expected.equals(params.get("signature")) ? null : "签名验证失败";
    }

    /** The ids in a JSON list such as [12] or ["30001"]; none for an absent or empty value. */
    private static List<String> idList(String text) {
        List<String> ids = new ArrayList<String>();
        if (text != null && !text.trim().isEmpty()) {
            for (JsonElement id : JsonParser.parseString(text).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private List<JsonObject> all() {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement element : audio.getAsJsonArray("contents")) {
            all.add(element.getAsJsonObject());
        }
        return all;
    }

    private List<JsonObject> byCategories(List<String> catIds) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject content : all()) {
            for (JsonElement catId : content.getAsJsonArray("cat_ids")) {
                if (catIds.isEmpty() || catIds.contains(catId.getAsString())) {
                    found.add(content);
                    break;
                }
            }
        }
        return found;
    }

    private JsonArray categories(List<String> catIds) {
        JsonArray cats = new JsonArray();
        for (JsonElement element : audio.getAsJsonArray("cats")) {
            JsonObject cat = element.getAsJsonObject();
            if (catIds.isEmpty() || catIds.contains(cat.get("cat_id").getAsString())) {
                JsonObject entry = cat.deepCopy();
                entry.addProperty("cat_count", String.valueOf(byCategories(single(cat.get("cat_id").getAsString())).size()));
                cats.add(entry);
            }
        }
        return cats;
    }

    private static List<String> single(String id) {
        List<String> ids = new ArrayList<String>();
        ids.add(id);
        return ids;
    }

    private List<JsonObject> byIds(List<String> ids) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : ids) {
            for (JsonObject content : all()) {
                if (content.get("id").getAsString().equals(id)) {
                    found.add(content);
                }
            }
        }
        return found;
    }

    private List<JsonObject> bySearch(String text) {
        String needle = text.toLowerCase();
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject content : all()) {
            if (content.get("name").getAsString().toLowerCase().contains(needle)
                    || content.get("author").getAsString().toLowerCase().contains(needle)) {
                found.add(content);
            }
        }
        return found;
    }

    /**
     * A content as the API gives it: the data's fields, and worked out from its chapters
     * (each with filesize and md5 of its file): play_url of the first, filesize, md5,
     * has_chapter, chapter_count, is_multichapter ("1" for more than one chapter).
     */
    private JsonObject entry(JsonObject content) {
        JsonObject entry = new JsonObject();
        for (String name : new String[] {"id", "name", "icon", "author", "age_from", "age_to", "audio_price"}) {
            entry.add(name, content.get(name));
        }
        JsonArray chapters = new JsonArray();
        long total = 0;
        for (JsonElement element : content.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            byte[] media = files.bytes(chapter.get("play_url").getAsString());
            JsonObject out = new JsonObject();
            out.add("name", chapter.get("name"));
            out.add("play_url", chapter.get("play_url"));
            out.add("free", chapter.get("free"));
            out.addProperty("filesize", String.valueOf(media.length));
            out.addProperty("md5", GeneratedFiles.md5(media));
            total += media.length;
            chapters.add(out);
        }
        JsonObject first = chapters.get(0).getAsJsonObject();
        entry.add("play_url", first.get("play_url"));
        entry.addProperty("filesize", String.valueOf(total));
        entry.add("md5", chapters.size() == 1 ? first.get("md5") : null);
        entry.addProperty("has_chapter", "1");
        entry.addProperty("chapter_count", String.valueOf(chapters.size()));
        entry.addProperty("is_multichapter", chapters.size() > 1 ? "1" : "0");
        entry.add("chapters", chapters);
        return entry;
    }
}
