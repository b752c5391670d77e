/*
 * Stand-in for the app's backend server (not part of this repository): serves every path that the
 * two Model classes call, in the shapes of the entity classes, from in-memory state seeded by
 * stubs/server/articles.json. Pictures are plain generated PNGs of the asked size. It also stands
 * in for the SMS service's code check (/sms/verify). Start it with
 * mvn -q test-compile exec:java [-Dexec.args=PORT]
 */
package com.drateza.comic.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ComicServer {

    /** What a download costs in vitality. */
    public int downloadCost = 5;
    /** What a daily sign-in earns. */
    public static final int SIGN_VITALITY = 3;

    /** Whether the start data turns on the sixth tab. */
    public String isDisplay = "y";

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String base;
    private final List<Map<String, Object>> articles;
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Long, LocalDate> signDates = new HashMap<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final Map<Long, Map<Integer, String>> collections = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Each request's method and URI, as "POST /client/login", in the order they came. */
    public final List<String> requests = new ArrayList<>();

    public ComicServer(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        articles = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ComicServer server = new ComicServer(port, System.getProperty("comic.data", "stubs/server/articles.json"));
        System.out.println("Comic server stand-in on " + server.getBaseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> q = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            q.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        try {
            if (path.startsWith("/image/")) {
                String[] size = path.split("/")[2].split("x");
                send(exchange, 200, "image/png", png(Integer.parseInt(size[0]), Integer.parseInt(size[1]), path.hashCode()));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path)) {
                send(exchange, 200, "image/png", uploads.get(path));
            } else if (path.equals("/upload/file")) {
                String name = "/upload/" + (uploads.size() + 1) + ".png";
                uploads.put(name, multipartFile(body, contentType));
                json(exchange, ok(base + name));
            } else {
                json(exchange, route(path, q));
            }
        } catch (RuntimeException e) {
            json(exchange, fail("500", "请求有误: " + e.getMessage()));
        }
    }

    private Map<String, Object> route(String path, Map<String, String> q) {
        Map<String, Object> user = users.get(parseIdx(q.get("clientUserIdx")));
        switch (path) {
            case "/client/userInfo": {
                if (!q.getOrDefault("clientUserIdx", "").isEmpty() && user == null) {
                    return fail("404", "用户不存在");
                }
                Map<String, Object> start = new LinkedHashMap<>();
                start.put("isDisplay", isDisplay);
                start.put("isTodaySign", user != null && signedToday(user) ? "Y" : "N");
                return ok(start);
            }
            case "/client/login":
                for (Map<String, Object> u : users.values()) {
                    if (u.get("clientUserName").equals(q.get("userName")) && u.get("clientUserPassword").equals(q.get("password"))) {
                        return ok(withSign(u));
                    }
                }
                return fail("401", "用户名或密码错误");
            case "/client/register": {
                for (Map<String, Object> u : users.values()) {
                    if (u.get("clientUserName").equals(q.get("userName"))) {
                        return fail("409", "用户名已存在");
                    }
                }
                long idx = users.size() + 1;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("clientUserIndex", idx);
                u.put("clientUserName", q.get("userName"));
                u.put("clientUserPassword", q.get("password"));
                u.put("clientUserVitality", "0");
                users.put(idx, u);
                return ok(withSign(u));
            }
            case "/sms/verify":
                // Any code of four to six digits passes here and comes back with the phone number.
                // A real SMS service accepts only the code it sent to that phone.
                return q.getOrDefault("code", "").matches("\\d{4,6}") ? ok(q.get("phone")) : fail("468", "验证码错误");
            case "/article/top": {
                Map<String, List<Map<String, Object>>> sections = new LinkedHashMap<>();
                for (Map<String, Object> a : articles) {
                    sections.computeIfAbsent((String) a.get("typeName"), k -> new ArrayList<>()).add(card(a, null));
                }
                List<Map<String, Object>> list = new ArrayList<>();
                sections.forEach((type, cards) -> list.add(section(type, cards)));
                return ok(list);
            }
            case "/article/tag": {
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> a : articles) {
                    if (a.get("typeName").equals(q.get("typeName"))) {
                        cards.add(card(a, null));
                    }
                }
                return ok(section(q.get("typeName"), cards));
            }
            case "/article/detail": {
                Map<String, Object> a = article(q.get("articleIdx"));
                a.put("browseNum", ((Number) a.get("browseNum")).intValue() + 1);
                Map<String, Object> d = card(a, null);
                List<Map<String, Object>> pages = new ArrayList<>();
                for (Object p : (List<?>) a.get("pages")) {
                    List<?> size = (List<?>) p;
                    Map<String, Object> page = new LinkedHashMap<>();
                    page.put("imageWidth", String.valueOf(((Number) size.get(0)).intValue()));
                    page.put("imageHeight", String.valueOf(((Number) size.get(1)).intValue()));
                    page.put("imageUrl", base + "/image/" + page.get("imageWidth") + "x" + page.get("imageHeight")
                            + "/" + a.get("articleIdx") + "-" + (pages.size() + 1) + ".png");
                    pages.add(page);
                }
                d.put("imageInfoList", pages);
                d.put("isCollection", user != null && collections.getOrDefault(parseIdx(q.get("clientUserIdx")), new HashMap<>())
                        .containsKey(d.get("articleIdx")) ? "Y" : "N");
                for (String key : new String[]{"downloadUrl", "extractPwd", "downloadPwd"}) {
                    d.put(key, a.get(key));
                }
                return ok(d);
            }
        }
        if (user == null) {
            return fail("404", "用户不存在");
        }
        long idx = parseIdx(q.get("clientUserIdx"));
        switch (path) {
            case "/client/sgin":
                if (signedToday(user)) {
                    return fail("500", "今天已经签到过了");
                }
                signDates.put(idx, LocalDate.now());
                addVitality(user, "签到", SIGN_VITALITY);
                return ok(null);
            case "/client/subtract":
                if (Integer.parseInt((String) user.get("clientUserVitality")) < downloadCost) {
                    return fail("500", "元气值不足,每次下载需要" + downloadCost + "元气值");
                }
                addVitality(user, "扣除", -downloadCost);
                return ok(null);
            case "/client/vitalityList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> r : records) {
                    if (r.get("clientUserIndex").equals(idx)) {
                        list.add(r);
                    }
                }
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("totalVitality", user.get("clientUserVitality"));
                v.put("clientUserVitalityRecordList", list);
                return ok(v);
            }
            case "/client/updateInfo":
                for (String key : new String[]{"clientUserNickName", "clientUserGender", "clientUserAutograph", "clientUserImageUrl"}) {
                    user.put(key, q.get(key));
                }
                return ok(withSign(user));
            case "/client/updatePassword":
                if (!user.get("clientUserPassword").equals(q.get("oldPassword"))) {
                    return fail("403", "旧密码错误");
                }
                user.put("clientUserPassword", q.get("newPassword"));
                return ok(null);
            case "/collection/saveOrCancel": {
                Map<Integer, String> mine = collections.computeIfAbsent(idx, k -> new LinkedHashMap<>());
                int articleIdx = ((Number) article(q.get("articleIdx")).get("articleIdx")).intValue();
                if ("save".equals(q.get("saveOrCancel"))) {
                    mine.put(articleIdx, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                } else {
                    mine.remove(articleIdx);
                }
                return ok(null);
            }
            case "/collection/getList": {
                List<Map<String, Object>> list = new ArrayList<>();
                collections.getOrDefault(idx, new HashMap<>()).forEach((articleIdx, date) ->
                        list.add(card(article(String.valueOf(articleIdx)), date)));
                return ok(list);
            }
            default:
                return fail("404", "没有这个接口: " + path);
        }
    }

    private boolean signedToday(Map<String, Object> user) {
        return LocalDate.now().equals(signDates.get(((Number) user.get("clientUserIndex")).longValue()));
    }

    /** The user as answered: its isTodaySign as of now. */
    private Map<String, Object> withSign(Map<String, Object> user) {
        user.put("isTodaySign", signedToday(user) ? "Y" : "N");
        return user;
    }

    private void addVitality(Map<String, Object> user, String type, int value) {
        long idx = ((Number) user.get("clientUserIndex")).longValue();
        user.put("clientUserVitality", String.valueOf(Integer.parseInt((String) user.get("clientUserVitality")) + value));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("addVitalityType", type);
        r.put("addVitalityDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.put("addVitalityValue", String.valueOf(Math.abs(value)));
        r.put("clientUserIndex", idx);
        r.put("clientVitalityRecordIndex", records.size() + 1);
        records.add(r);
    }

    private Map<String, Object> article(String articleIdx) {
        for (Map<String, Object> a : articles) {
            if (((Number) a.get("articleIdx")).intValue() == Integer.parseInt(articleIdx)) {
                return a;
            }
        }
        throw new IllegalArgumentException("没有这篇文章 " + articleIdx);
    }

    /** An article in the shape of TopArticleList, its pictures on this server. */
    private Map<String, Object> card(Map<String, Object> a, String collectionDate) {
        List<?> cover = (List<?>) a.get("cover");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("articleIdx", ((Number) a.get("articleIdx")).intValue());
        c.put("title", a.get("title"));
        c.put("coverPhotoWidth", String.valueOf(((Number) cover.get(0)).intValue()));
        c.put("coverPhotoHeight", String.valueOf(((Number) cover.get(1)).intValue()));
        c.put("coverPhoto", base + "/image/" + c.get("coverPhotoWidth") + "x" + c.get("coverPhotoHeight") + "/" + c.get("articleIdx") + ".png");
        c.put("browseNum", ((Number) a.get("browseNum")).intValue());
        c.put("commentNum", ((Number) a.get("commentNum")).intValue());
        c.put("userName", a.get("userName"));
        c.put("userImage", base + "/image/64x64/" + Math.abs(a.get("userName").hashCode()) + ".png");
        c.put("collectionDate", collectionDate);
        return c;
    }

    private static Map<String, Object> section(String typeName, List<Map<String, Object>> cards) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("typeName", typeName);
        s.put("articleList", cards);
        return s;
    }

    private static long parseIdx(String idx) {
        return idx == null || idx.isEmpty() ? -1 : Long.parseLong(idx);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = fail("200", "成功");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(String status, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        return r;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The content of the first file part of a multipart/form-data body. */
    private static byte[] multipartFile(byte[] body, String contentType) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
        int end = text.indexOf("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1), start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A PNG of the given size in one colour. */
    static byte[] png(int width, int height, int seed) throws IOException {
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * (width * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (seed >> 16);
                raw[i + 1] = (byte) (seed >> 8);
                raw[i + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(int4(width));
        header.write(int4(height));
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(int4(data.length));
        out.write(name);
        out.write(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    private void json(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
