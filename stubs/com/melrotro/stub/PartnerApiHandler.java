// Part of the stand-in server (StubServer): the cartoon partner API, GET
// http://partner.vip.qiyi.com/openapi/home_page?key=..&birthday=yyyy/MM/dd&..., answered from the
// "partner" part of stubs/stub-data.json. The key must be known and the headers must hold
// t = millis ^ 0x42961e23 and sign = md5(millis + that key's secret); otherwise HTTP 403.
// Answer: {"header":{"respcode":"A00000"},"response":{"albumIdList":[groups whose age range holds
// the child's age, from birthday],"albumArray":{albumId:{_id,tv_id,_t,v2_img}},"exp_ts":..}}.
package com.melrotro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Map;

final class PartnerApiHandler extends StubServer.Handler {
    private static final String PATH = "/openapi/home_page";
    private static final long T_MASK = 0x42961e23L;

    private final JsonObject partner;

    PartnerApiHandler(JsonObject partner) {
        this.partner = partner;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(PATH)
                || !StubServer.host(exchange).equals(partner.get("host").getAsString())) {
            notFound(exchange);
            return;
        }
        Map<String, String> params = StubServer.params(exchange);
        String refusal = checkSign(params.get("key"), exchange.getRequestHeaders().getFirst("t"),
                exchange.getRequestHeaders().getFirst("sign"));
        if (refusal != null) {
            JsonObject header = new JsonObject();
            header.addProperty("respcode", "A00001");
            header.addProperty("msg", refusal);
            JsonObject answer = new JsonObject();
            answer.add("header", header);
            StubServer.sendJson(exchange, 403, answer);
            return;
        }
        Integer age = age(params.get("birthday"));
        JsonArray groups = new JsonArray();
        JsonObject albums = new JsonObject();
        for (JsonElement element : partner.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if (age != null && (age < group.get("age_start").getAsInt() || age > group.get("age_end").getAsInt())) {
                continue;
            }
            JsonObject entry = group.deepCopy();
            entry.addProperty("totalidnum", String.valueOf(group.getAsJsonArray("idlist").size()));
            groups.add(entry);
            for (JsonElement id : group.getAsJsonArray("idlist")) {
                albums.add(id.getAsString(), album(id.getAsString()));
            }
        }
        JsonObject response = new JsonObject();
        response.add("albumIdList", groups);
        response.add("albumArray", albums);
        response.addProperty("exp_ts", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        JsonObject header = new JsonObject();
        header.addProperty("respcode", "A00000");
        JsonObject answer = new JsonObject();
        answer.add("header", header);
        answer.add("response", response);
        StubServer.sendJson(exchange, 200, answer);
    }

    /** Null if the key and sign are right, else why not. */
    private String checkSign(String key, String t, String sign) throws UnsupportedEncodingException {
        JsonObject keys = partner.getAsJsonObject("keys");
        if (key == null || !keys.has(key)) {
            return "key 无效";
        }
        long millis;
        try {
            millis = Long.parseLong(t) ^ T_MASK;
        } catch (NumberFormatException e) {
            return "缺少 t";
        }
        String expected = GeneratedFiles.md5((millis + keys.get(key).getAsString()).getBytes("UTF-8"));
        return expected.equals(sign) ? null : "sign 验证失败";
    }

    private JsonObject album(String id) {
        for (JsonElement element : partner.getAsJsonArray("albums")) {
            if (element.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        throw new IllegalStateException("stub-data.json: no album " + id);
    }

    /** Whole years from birthday (yyyy/MM/dd) to today; null if it is no such date. */
    static Integer age(String birthday) {
        if (birthday == null) {
            return null;
        }
        String[] parts = birthday.trim().split("/");
        if (parts.length != 3) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - year;
            int monthNow = today.get(Calendar.MONTH) + 1;
            if (monthNow < month || (monthNow == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
