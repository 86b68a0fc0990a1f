// Stand-in for the app's own server (not reachable): serves every call the app makes from data.json.
// Run: java -cp gson-2.10.1.jar stubs/server/StandInServer.java [port] [dataFile]
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.*;
import java.nio.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.List;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    static final Gson G = new Gson();
    static JsonObject D;
    static Set<String> images = new HashSet<>();
    static Map<Long, JsonObject> reports = new HashMap<>();
    static List<JsonObject> feedback = new ArrayList<>();
    static long nextReport = 1001;
    static String codeUser, base;

    static class No extends RuntimeException {
        final String code;
        No(String code, String msg) { super(msg); this.code = code; }
    }

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 6987;
        Path data = a.length > 1 ? Paths.get(a[1]) : Paths.get(System.getProperty("jdk.launcher.sourcefile",
                "stubs/server/StandInServer.java")).resolveSibling("data.json");
        String text = new String(Files.readAllBytes(data), UTF_8);
        D = JsonParser.parseString(text).getAsJsonObject();
        Matcher m = Pattern.compile("/(img/[\\w-]+\\.png)").matcher(text);
        while (m.find()) images.add(m.group(1));
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StandInServer::handle);
        s.start();
        System.out.println("listening on http://127.0.0.1:" + s.getAddress().getPort());
    }

    // One dispatcher thread serves the requests one at a time, so the in-memory state needs no locks.
    static void handle(HttpExchange x) {
        String path = x.getRequestURI().getPath().substring(1);
        boolean page = path.contains(".") || path.equals("reportHtml");
        try {
            String h = x.getRequestHeaders().getFirst("Host");
            base = "http://" + (h != null ? h : "127.0.0.1:" + x.getLocalAddress().getPort());
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8).trim();
            Map<String, List<String>> p = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            JsonObject js = new JsonObject();
            if (body.startsWith("{")) js = JsonParser.parseString(body).getAsJsonObject();
            else form(body, p);
            if (page) { serveFile(x, path, p); return; }
            String[] msg = {"成功"};
            JsonElement data = api(path, p, js, msg);
            send(x, 200, "application/json", obj("code", "200", "msg", msg[0], "data", data).toString());
        } catch (Exception e) {
            No n = e instanceof No ? (No) e : new No("400", "请求格式错误");
            if (n != e) e.printStackTrace();
            if (page) send(x, Integer.parseInt(n.code), "text/html", html("<p>" + n.getMessage() + "</p>"));
            else send(x, 200, "application/json", obj("code", n.code, "msg", n.getMessage()).toString());
        }
    }

    static JsonElement api(String path, Map<String, List<String>> p, JsonObject js, String[] msg) {
        switch (path) {
            case "login": {
                JsonObject u = user(need(p, "mobile"));
                if (str(u, "password").isEmpty()) throw new No("400", "该账号还没有设置密码，请用验证码登录");
                if (!str(u, "password").equals(need(p, "password"))) throw new No("401", "密码错误");
                msg[0] = "登录成功";
                return loginBean(u);
            }
            case "mobileLogin": {
                JsonObject u = checkCode(p);
                codeUser = str(u, "mobile");
                msg[0] = "登录成功";
                return loginBean(u);
            }
            case "setPassword": {
                if (codeUser == null) throw new No("401", "请先用验证码登录");
                user(codeUser).addProperty("password", need(p, "password"));
                msg[0] = "密码设置成功";
                return loginBean(user(codeUser));
            }
            case "ForgetPassword": {
                JsonObject u = checkCode(p);
                if (!need(p, "password").equals(need(p, "confirmPassword"))) throw new No("400", "两次输入的密码不一致");
                u.addProperty("password", need(p, "password"));
                msg[0] = "密码已重置，请重新登录";
                return loginBean(u);
            }
            case "typelist": return abs(D.get("types"));
            case "audiolist": return abs(D.get("audio"));
            case "detlist": {
                int t = num(js.get("typeId"), "typeId");
                if (t != 3 && find(arr(D, "types"), "id", t) == null) throw new No("404", "该分类不存在");
                JsonArray out = new JsonArray();
                for (JsonElement i : arr(D, "items")) if (i.getAsJsonObject().get("typeId").getAsInt() == t) out.add(abs(i));
                return out;
            }
            case "detail": {
                JsonObject item = item(js.get("id")), q = quiz(item), mb = new JsonObject();
                item.addProperty("views", item.get("views").getAsInt() + 1);
                mb.addProperty("id", str(item, "id"));
                for (String k : new String[]{"detail", "startShow", "endShow"}) mb.add(k, q.get(k));
                JsonArray list = new JsonArray(), qs = arr(q, "questions");
                for (int i = 0; i < qs.size(); i++) {
                    JsonArray opts = new JsonArray();
                    for (JsonElement o : arr(qs.get(i), "options"))
                        opts.add(obj("name", o.getAsJsonArray().get(0), "qid", "" + (i + 1), "value", o.getAsJsonArray().get(1)));
                    list.add(obj("name", qs.get(i).getAsJsonObject().get("name"), "list", opts));
                }
                mb.add("list", list);
                return new JsonPrimitive(abs(mb).toString());
            }
            case "GetReportHtml": {
                if (!js.has("result")) throw new No("400", "缺少答题结果");
                JsonObject r = js.getAsJsonObject("result"), q = quiz(item(r.get("MasterID")));
                JsonArray qs = arr(q, "questions");
                Map<Integer, Integer> got = new HashMap<>();
                int max = 0, sum = 0;
                for (JsonElement e : r.has("QAList") ? arr(r, "QAList") : new JsonArray()) {
                    int qi = num(e.getAsJsonObject().get("Q"), "Q");
                    if (qi < 1 || qi > qs.size()) throw new No("400", "题目不存在：" + qi);
                    String a = str(e, "A");
                    Integer v = null;
                    for (JsonElement o : arr(qs.get(qi - 1), "options")) if (o.getAsJsonArray().get(1).getAsString().equals(a)) v = Integer.valueOf(a);
                    if (v == null) throw new No("400", "第" + qi + "题的答案无效");
                    if (got.put(qi, v) != null) throw new No("400", "第" + qi + "题重复作答");
                    sum += v;
                }
                if (got.size() < qs.size()) throw new No("400", "还有题目未作答");
                for (JsonElement e : qs) {
                    int m = 0;
                    for (JsonElement o : arr(e, "options")) m = Math.max(m, o.getAsJsonArray().get(1).getAsInt());
                    max += m;
                }
                JsonArray lv = level(arr(q, "levels"), sum);
                return new JsonPrimitive(obj("d", abs("<h3>测试结果：" + lv.get(1).getAsString() + "</h3><p>得分：" + sum + "/" + max
                        + "</p><p>" + lv.get(2).getAsString() + "</p><div class='reportimg'><img src='" + str(D, "shareImage") + "'></div>")).toString());
            }
            case "projectList": {
                sign(p);
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(D, "projects")) out.add(projectView(e.getAsJsonObject()));
                return obj("projects", out);
            }
            case "projectDetail": sign(p); return obj("project", projectView(project(p)));
            case "questionList": sign(p); return obj("questions", abs(project(p).get("_questions")));
            case "questionAnswer": sign(p); return answer(project(p), need(p, "answers"));
            case "bcont": {
                String c = js.has("content") ? str(js, "content").trim() : "", mail = js.has("email") ? str(js, "email").trim() : "";
                if (c.isEmpty()) throw new No("400", "反馈内容不能为空");
                if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new No("400", "邮箱格式不正确");
                feedback.add(js);
                msg[0] = "提交成功，感谢反馈";
                return obj("id", feedback.size());
            }
            case "apiv2": {
                if (!str(D, "apiKey").equals(one(p, "_api_key")) || !str(D, "appKey").equals(one(p, "appKey")))
                    throw new No("401", "应用密钥无效");
                return obj("buildVersionNo", D.get("buildVersionNo"));
            }
        }
        throw new No("404", "接口不存在：" + path);
    }

    // Scores the answers ("idx", or "i,j," for type 4) against the data and keeps the report under a new id.
    static JsonObject answer(JsonObject pr, String answersText) {
        Map<Integer, String> ans = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(answersText).getAsJsonArray())
            ans.put(num(e.getAsJsonObject().get("id"), "id"), str(e, "a"));
        Map<Integer, Integer> score = new HashMap<>(), top = new HashMap<>();
        JsonArray qs = arr(pr, "_questions"), chosen = new JsonArray();
        for (int n = 0; n < qs.size(); n++) {
            JsonObject q = qs.get(n).getAsJsonObject();
            int id = q.get("id").getAsInt();
            String a = ans.remove(id), bad = "第" + (n + 1) + "题的答案无效";
            if (a == null) throw new No("400", "第" + (n + 1) + "题未作答");
            JsonArray opts = arr(q, "options"), sc = arr(q, "_scores");
            int[] lim = q.get("type").getAsInt() == 4 ? Arrays.stream(str(q, "prefix").split(",")).mapToInt(Integer::parseInt).toArray() : new int[]{1, 1};
            Set<Integer> picks = new TreeSet<>();
            for (String s : a.split(",")) if (!s.trim().isEmpty()) picks.add(num(new JsonPrimitive(s), "a"));
            if (picks.size() < lim[0] || picks.size() > lim[1] || picks.stream().anyMatch(i -> i < 0 || i >= opts.size())) throw new No("400", bad);
            List<Integer> all = new ArrayList<>();
            for (JsonElement s : sc) all.add(s.getAsInt());
            all.sort(Collections.reverseOrder());
            top.put(id, all.subList(0, lim[1]).stream().mapToInt(i -> i).sum());
            score.put(id, picks.stream().mapToInt(i -> sc.get(i).getAsInt()).sum());
            StringJoiner c = new StringJoiner("、");
            for (int i : picks) c.add(opts.get(i).getAsString());
            chosen.add(row(str(q, "title").replaceAll("<[^>]+>", ""), c.toString()));
        }
        if (!ans.isEmpty()) throw new No("400", "题目不属于该测评：" + ans.keySet());
        JsonArray ind2 = new JsonArray(), ind = new JsonArray(), ana = new JsonArray();
        int sum = 0, total = 0;
        for (JsonElement e : arr(pr, "_indicators")) {
            int s = 0, t = 0;
            for (JsonElement q : arr(e, "qs")) { s += score.get(q.getAsInt()); t += top.get(q.getAsInt()); }
            sum += s;
            total += t;
            JsonArray lv = level(arr(e, "levels"), s);
            String name = str(e, "name"), title = lv.get(1).getAsString(), desc = lv.get(2).getAsString();
            ind2.add(row(name, "" + s, "" + t, "<b>" + title + "</b>：" + desc));
            ind.add(row(name, "" + s, "0～" + t, title));
            ana.add(obj("title", name + "：" + title, "content", desc, "img", lv.size() > 3 ? lv.get(3) : "", "imgDesc", lv.size() > 3 ? title : ""));
        }
        ind.add(row("总分", "" + sum, "0～" + total, ""));
        long id = nextReport++;
        JsonObject rep = obj("report", obj("reportId", id, "name", pr.get("name"), "sumScore", sum),
                "projectAttributes", row("指标", "得分", "得分范围", "结论"), "indicators", ind, "indicators2", ind2, "analysisItem", ana, "_chosen", chosen);
        reports.put(id, rep);
        pr.addProperty("testerNum", "" + (pr.get("testerNum").getAsInt() + 1));
        JsonArray rs = new JsonArray();
        rs.add(abs(rep));
        return obj("reports", rs);
    }

    static void serveFile(HttpExchange x, String path, Map<String, List<String>> p) throws Exception {
        JsonObject track = find(arr(D, "audio"), "url", "/" + path), pages = D.getAsJsonObject("pages");
        if (path.equals("reportHtml")) {
            sign(p);
            JsonObject r = must(reports.get((long) num(new JsonPrimitive(need(p, "reportId")), "reportId")), "报告不存在");
            JsonObject h = r.getAsJsonObject("report");
            StringBuilder b = new StringBuilder("<h2>" + str(h, "name") + "</h2><p>报告编号 " + h.get("reportId") + "，总分 " + h.get("sumScore") + "</p><table border='1' cellspacing='0'>");
            for (JsonElement row : arr(r, "indicators")) {
                b.append("<tr>");
                for (JsonElement c : row.getAsJsonArray()) b.append("<td>").append(c.getAsString()).append("</td>");
                b.append("</tr>");
            }
            b.append("</table><h3>分析</h3>");
            for (JsonElement a : arr(r, "analysisItem")) {
                b.append("<h4>").append(str(a, "title")).append("</h4><p>").append(str(a, "content")).append("</p>");
                if (!str(a, "img").isEmpty()) b.append("<img src='").append(str(a, "img")).append("'>");
            }
            b.append("<h3>你的作答</h3><ol>");
            for (JsonElement e : arr(r, "_chosen")) b.append("<li>").append(e.getAsJsonArray().get(0).getAsString()).append(" 答：").append(e.getAsJsonArray().get(1).getAsString());
            send(x, 200, "text/html", html(b + "</ol>"));
        } else if (images.contains(path)) {
            // Any picture path named in the data gets a PNG drawn on request: a 240×160 tinted
            // fill with a white disc, both set from the path's hash. The app therefore gets a
            // placeholder here, not a stored image file.
            int c = path.hashCode();
            BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x808080 | c & 0x7f7f7f));
            g.fillRect(0, 0, 240, 160);
            g.setColor(Color.WHITE);
            g.fillOval(70 + (c >>> 8) % 40, 30, 100, 100);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(x, 200, "image/png", out.toByteArray());
        } else if (track != null) {
            String[] t = str(track, "time").split(":");
            int rate = 8000, n = rate * (Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]));
            double hz = 220 + Math.abs(path.hashCode() % 4) * 110;
            ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * n);
            for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
            send(x, 200, "audio/wav", b.array());
        } else if (pages.has(path)) {
            send(x, 200, "text/html", html(str(pages, path).replace("{buildVersionNo}", str(D, "buildVersionNo"))));
        } else throw new No("404", "页面不存在");
    }

    static JsonObject projectView(JsonObject pr) {
        JsonObject o = abs(pr).getAsJsonObject();
        o.addProperty("questionNum", arr(pr, "_questions").size());
        return o;
    }

    static JsonObject must(JsonObject o, String msg) {
        if (o == null) throw new No("404", msg);
        return o;
    }

    static JsonObject project(Map<String, List<String>> p) {
        return must(find(arr(D, "projects"), "id", num(new JsonPrimitive(need(p, "projectId")), "projectId")), "测评项目不存在");
    }

    static JsonObject item(JsonElement id) { return must(find(arr(D, "items"), "id", num(id, "id")), "内容不存在"); }

    static JsonObject quiz(JsonObject item) { return D.getAsJsonObject("quizzes").getAsJsonObject(str(item, "_quiz")); }

    static JsonObject user(String mobile) { return must(find(arr(D, "users"), "mobile", mobile), "该手机号未注册"); }

    static JsonObject checkCode(Map<String, List<String>> p) {
        JsonObject u = user(need(p, "mobile"));
        if (!str(u, "code").equals(need(p, "code"))) throw new No("401", "验证码错误");
        return u;
    }

    static JsonObject loginBean(JsonObject u) { return obj("isSetPwd", str(u, "password").isEmpty() ? 0 : 1, "mobile", u.get("mobile")); }

    static JsonArray level(JsonArray levels, int score) {
        JsonArray pick = levels.get(0).getAsJsonArray();
        for (JsonElement l : levels) if (l.getAsJsonArray().get(0).getAsInt() <= score) pick = l.getAsJsonArray();
        return pick;
    }

    static JsonObject find(JsonArray a, String key, Object v) {
        for (JsonElement e : a) {
            JsonElement f = e.getAsJsonObject().get(key);
            if (f != null && (v instanceof Integer ? f.getAsInt() == (Integer) v : f.getAsString().equals(v))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonArray arr(JsonElement o, String k) { return o.getAsJsonObject().getAsJsonArray(k); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray row(String... cells) {
        JsonArray a = new JsonArray();
        for (String c : cells) a.add(c);
        return a;
    }

    static int num(JsonElement e, String name) {
        try {
            double d = Double.parseDouble(e.getAsString().trim());
            if (d == (int) d) return (int) d;
        } catch (Exception ignored) { }
        throw new No("400", "参数 " + name + " 无效");
    }

    // Same sign as the app's BaseModel.addSignedParams: sorted "k=v&" of all params but sign and answers, then "key=" + key, MD5 upper-case.
    static void sign(Map<String, List<String>> p) {
        if (!str(D, "appid").equals(need(p, "appid"))) throw new No("401", "appid 无效");
        StringBuilder b = new StringBuilder();
        for (String k : new TreeSet<>(p.keySet())) if (!k.equals("sign") && !k.equals("answers")) b.append(k).append('=').append(one(p, k)).append('&');
        if (!md5(b + "key=" + str(D, "key")).equals(need(p, "sign"))) throw new No("401", "签名错误");
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static String one(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        if (v != null && new HashSet<>(v).size() > 1) throw new No("400", "参数 " + k + " 重复且取值不同");
        return v == null ? null : v.get(0);
    }

    static String need(Map<String, List<String>> p, String k) {
        String v = one(p, k);
        if (v == null || v.isEmpty()) throw new No("400", "缺少参数 " + k);
        return v;
    }

    static void form(String s, Map<String, List<String>> p) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.computeIfAbsent(URLDecoder.decode(kv.substring(0, i), UTF_8), k -> new ArrayList<>()).add(URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // Copies e without the server-only keys ("_…"), turning the data's paths ("/img/…") into URLs on this server.
    static JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) if (!en.getKey().startsWith("_")) o.add(en.getKey(), abs(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement v : e.getAsJsonArray()) a.add(abs(v));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? new JsonPrimitive(abs(e.getAsString())) : e;
    }

    static String abs(String s) {
        return s.replaceAll("(^|src=[\"']|data-url=[\"'])/(?=\\w)", "$1" + Matcher.quoteReplacement(base) + "/");
    }

    static String html(String body) {
        return abs("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>趣味测试</title></head><body>" + body + "</body></html>");
    }

    static void send(HttpExchange x, int status, String type, String s) { send(x, status, type + "; charset=utf-8", s.getBytes(UTF_8)); }

    static void send(HttpExchange x, int status, String type, byte[] b) {
        try {
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
        } catch (Exception ignored) {
        } finally { x.close(); }
    }
}
