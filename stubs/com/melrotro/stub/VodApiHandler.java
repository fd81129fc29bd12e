// Part of the stand-in server (StubServer): the video API at http://vod.example/api/v1/
// (DescribeVodClass, DescribeAllClass, DescribeVodInfo, DescribeVodPlayUrls,
// upgrade/checkNewVersion), answered from the "vod" part of stubs/stub-data.json. Each request must
// carry a known appid and signature = md5("k=v&k=v..." + that app's sign key), the fields in the
// order VodApi signs them; otherwise the answer is HTTP 403.
package com.melrotro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VodApiHandler extends StubServer.Handler {
    private static final String PREFIX = "/api/v1/";
    /** The root above the top classes. */
    private static final String ROOT = "0";

    private final JsonObject vod;
    private final GeneratedFiles files;

    VodApiHandler(JsonObject vod, GeneratedFiles files) {
        this.vod = vod;
        this.files = files;
    }

    @Override
    void answer(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(PREFIX.length());
        String[] signed;
        if (action.equals("DescribeVodClass") || action.equals("DescribeAllClass")) {
            signed = new String[] {"classId"};
        } else if (action.equals("DescribeVodInfo")) {
            signed = new String[] {"classId", "pageNo", "pageSize"};
        } else if (action.equals("DescribeVodPlayUrls")) {
            signed = new String[] {"fileId"};
        } else if (action.equals("upgrade/checkNewVersion")) {
            signed = new String[] {"product", "version"};
        } else {
            signed = null;
        }
        if (signed == null || !StubServer.host(exchange).equals(vod.get("host").getAsString())) {
            notFound(exchange);
            return;
        }
        Map<String, String> params = StubServer.params(exchange);
        String refusal = checkSignature(params, signed);
        if (refusal != null) {
            JsonObject error = result(4100, "AuthFailure.SignatureFailure", refusal);
            StubServer.sendJson(exchange, 403, error);
            return;
        }
        JsonObject answer;
        if (action.equals("DescribeVodClass")) {
            answer = describeVodClass(params.get("classId"));
        } else if (action.equals("DescribeAllClass")) {
            answer = describeAllClass(params.get("classId"));
        } else if (action.equals("DescribeVodInfo")) {
            answer = describeVodInfo(params.get("classId"), params.get("pageNo"), params.get("pageSize"));
        } else if (action.equals("DescribeVodPlayUrls")) {
            answer = describePlayUrls(params.get("fileId"));
        } else {
            answer = checkNewVersion(params.get("product"), params.get("version"));
        }
        StubServer.sendJson(exchange, 200, answer);
    }

    /** Null if the signature is right, else why not. */
    private String checkSignature(Map<String, String> params, String[] signed) throws UnsupportedEncodingException {
        String appId = params.get("appid");
        JsonObject apps = vod.getAsJsonObject("apps");
        if (appId == null || !apps.has(appId)) {
            return "appid 无效";
        }
        StringBuilder text = new StringBuilder();
        for (String name : signed) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(name).append('=').append(params.get(name));
        }
        text.append(apps.get(appId).getAsString());
        String expected = GeneratedFiles.md5(text.toString().getBytes("UTF-8"));
        return expected.equals(params.get("signature")) ? null : "签名验证失败";
    }

    private static JsonObject result(int code, String codeDesc, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("codeDesc", codeDesc);
        result.addProperty("message", message);
        return result;
    }

    private static JsonObject success() {
        return result(0, "Success", "");
    }

    // ---- classes and files of the data ----

    private JsonObject findClass(String id) {
        for (JsonElement element : vod.getAsJsonArray("classes")) {
            JsonObject cls = element.getAsJsonObject();
            if (cls.get("id").getAsString().equals(id)) {
                return cls;
            }
        }
        return null;
    }

    private boolean classKnown(String id) {
        return ROOT.equals(id) || findClass(id) != null;
    }

    private List<JsonObject> children(String parentId) {
        List<JsonObject> children = new ArrayList<JsonObject>();
        for (JsonElement element : vod.getAsJsonArray("classes")) {
            JsonObject cls = element.getAsJsonObject();
            if (cls.get("parent").getAsString().equals(parentId)) {
                children.add(cls);
            }
        }
        return children;
    }

    /** The class and all classes below it. */
    private List<String> subtree(String id) {
        List<String> ids = new ArrayList<String>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : children(ids.get(i))) {
                ids.add(child.get("id").getAsString());
            }
        }
        return ids;
    }

    private static JsonObject classInfo(JsonObject cls) {
        JsonObject info = new JsonObject();
        info.addProperty("id", cls.get("id").getAsString());
        info.addProperty("name", cls.get("name").getAsString());
        info.addProperty("url", cls.get("url").getAsString());
        return info;
    }

    /** A file as the API lists it: the data's fields, its size and its class's name and path. */
    private JsonObject fileEntry(JsonObject file) {
        JsonObject entry = new JsonObject();
        for (String name : new String[] {"fileId", "fileName", "duration", "classId", "imageUrl", "description",
                "createTime", "updateTime"}) {
            entry.add(name, file.get(name));
        }
        byte[] media = files.bytes(file.getAsJsonArray("playSet").get(0).getAsJsonObject().get("url").getAsString());
        entry.addProperty("size", String.valueOf(media.length));
        StringBuilder path = new StringBuilder();
        JsonObject cls = findClass(file.get("classId").getAsString());
        entry.addProperty("className", cls.get("name").getAsString());
        while (cls != null) {
            path.insert(0, "/" + cls.get("name").getAsString());
            cls = findClass(cls.get("parent").getAsString());
        }
        entry.addProperty("classPath", path.toString());
        entry.add("tags", new JsonArray());
        return entry;
    }

    private List<JsonObject> filesIn(List<String> classIds) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : vod.getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            if (classIds.contains(file.get("classId").getAsString())) {
                found.add(file);
            }
        }
        return found;
    }

    // ---- the actions ----

    /** subclass: the class's direct subclasses {id, name, url}; fileSet: its own files (beside code). */
    private JsonObject describeVodClass(String classId) {
        JsonObject answer = classKnown(classId) ? success()
                : result(4000, "InvalidParameter.ClassNotFound", "分类不存在");
        JsonArray subclass = new JsonArray();
        JsonArray fileSet = new JsonArray();
        if (classKnown(classId)) {
            for (JsonObject child : children(classId)) {
                subclass.add(classInfo(child));
            }
            List<String> own = new ArrayList<String>();
            own.add(classId);
            for (JsonObject file : filesIn(own)) {
                fileSet.add(fileEntry(file));
            }
        }
        answer.add("subclass", subclass);
        answer.add("fileSet", fileSet);
        return answer;
    }

    /** data: the classes below classId, each {info{id, name, url}, subclass[...same...]}. */
    private JsonObject describeAllClass(String classId) {
        JsonObject answer = classKnown(classId) ? success()
                : result(4000, "InvalidParameter.ClassNotFound", "分类不存在");
        answer.add("data", classKnown(classId) ? tree(classId) : new JsonArray());
        return answer;
    }

    private JsonArray tree(String parentId) {
        JsonArray nodes = new JsonArray();
        for (JsonObject child : children(parentId)) {
            JsonObject node = new JsonObject();
            node.add("info", classInfo(child));
            node.add("subclass", tree(child.get("id").getAsString()));
            nodes.add(node);
        }
        return nodes;
    }

    /** data: totalCount and one page (pageNo from 1) of the files of the class and its subclasses. */
    private JsonObject describeVodInfo(String classId, String pageNoText, String pageSizeText) {
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(pageNoText);
            pageSize = Integer.parseInt(pageSizeText);
        } catch (NumberFormatException e) {
            pageNo = 0;
            pageSize = 0;
        }
        if (pageNo < 1 || pageSize < 1) {
            return result(4000, "InvalidParameter", "pageNo 和 pageSize 须为正整数");
        }
        if (!classKnown(classId)) {
            return result(4000, "InvalidParameter.ClassNotFound", "分类不存在");
        }
        List<JsonObject> all = filesIn(subtree(classId));
        JsonArray fileSet = new JsonArray();
        long from = (long) (pageNo - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            fileSet.add(fileEntry(all.get((int) i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", String.valueOf(all.size()));
        data.add("fileSet", fileSet);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    /** status "1" and data.playSet[{url, definition}] for a known file, status "0" otherwise. */
    private JsonObject describePlayUrls(String fileId) {
        for (JsonElement element : vod.getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            if (file.get("fileId").getAsString().equals(fileId)) {
                JsonObject answer = success();
                answer.addProperty("status", "1");
                JsonObject data = new JsonObject();
                data.add("playSet", file.getAsJsonArray("playSet").deepCopy());
                answer.add("data", data);
                return answer;
            }
        }
        JsonObject answer = result(4000, "InvalidParameter.FileNotFound", "视频不存在");
        answer.addProperty("status", "0");
        return answer;
    }

    /** data.update{download_url, last_version, upgrade_message} when the product has a higher version code. */
    private JsonObject checkNewVersion(String product, String versionText) {
        int version;
        try {
            version = Integer.parseInt(versionText);
        } catch (NumberFormatException e) {
            return result(4000, "InvalidParameter", "version 须为版本号");
        }
        JsonObject newest = null;
        boolean known = false;
        for (JsonElement element : vod.getAsJsonArray("versions")) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("product").getAsString().equals(product)) {
                known = true;
                int code = candidate.get("version_code").getAsInt();
                if (code > version && (newest == null || code > newest.get("version_code").getAsInt())) {
                    newest = candidate;
                }
            }
        }
        if (!known) {
            return result(4000, "InvalidParameter.ProductNotFound", "产品不存在");
        }
        JsonObject answer = newest == null ? result(0, "Success", "已是最新版本") : success();
        JsonObject data = new JsonObject();
        if (newest != null) {
            JsonObject update = new JsonObject();
            update.add("download_url", newest.get("download_url"));
            update.add("last_version", newest.get("last_version"));
            update.add("upgrade_message", newest.get("upgrade_message"));
            data.add("update", update);
        }
        answer.add("data", data);
        return answer;
    }
}
