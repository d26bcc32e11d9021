// Stand-in for the app's backend (the `method` calls of {domain}router): users, sessions and the
// user's cloud data, kept in memory and started from seed.json. Answers {"code","desc","data"}.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

final class Router {
    static final Set<String> COMMON = new HashSet<>(Arrays.asList("method", "session", "timestamp", "format", "v",
            "sign_method", "sign", "language", "tenant", "t_client_type"));
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d{0,17})(\\.\\d+)?");

    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    interface Method {
        Object run(Call c) throws Exception;
    }

    final class Call {
        final Map<String, String> params;

        Call(Map<String, String> params) {
            this.params = params;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JSONObject user() {
            JSONObject u = sessions.get(p("session"));
            if (u == null) throw new ApiError("-6", "not logged in");
            return u;
        }

        String uid() {
            return user().getString("user_id");
        }
    }

    final JSONObject seed;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<String, int[]> captchas = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();
    final Map<String, JSONObject> templates = new LinkedHashMap<>();
    final Map<String, Integer> aiCounts = new HashMap<>();
    final List<JSONObject> folders = new ArrayList<>(), logos = new ArrayList<>(), excels = new ArrayList<>(),
            feedback = new ArrayList<>(), books = new ArrayList<>(), questions = new ArrayList<>(), userActions = new ArrayList<>();
    private final Map<String, Method> methods = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    int uploads;

    Router(JSONObject seed) throws IOException {
        this.seed = seed;
        for (Map.Entry<String, Object> f : seed.getJSONObject("files").entrySet()) {
            JSONObject spec = (JSONObject) f.getValue();
            if (spec.containsKey("image")) {
                files.put(f.getKey(), Images.png(Images.placeholder(spec.getString("image"),
                        spec.getIntValue("w") > 0 ? spec.getIntValue("w") : 200, spec.getIntValue("h") > 0 ? spec.getIntValue("h") : 200)));
            } else if (spec.containsKey("text")) {
                files.put(f.getKey(), spec.getString("text").getBytes(StandardCharsets.UTF_8));
            } else if (Files.isRegularFile(Paths.get(spec.getString("file")))) {
                files.put(f.getKey(), Files.readAllBytes(Paths.get(spec.getString("file"))));
            }
        }
        for (Object t : seed.getJSONArray("templates")) {
            JSONObject tpl = ((JSONObject) t).clone();
            tpl.put("is_public", "1");
            templates.put(tpl.getString("template_id"), tpl);
        }
        registerAccount();
        registerContent();
        registerTemplates();
        registerStudy();
    }

    JSONObject handle(Map<String, String> params) {
        String name = params.get("method");
        Method m = methods.get(name);
        if (m == null) return reply("-1", "unknown method: " + name, null);
        try {
            return reply("0", "ok", m.run(new Call(params)));
        } catch (ApiError e) {
            return reply(e.code, e.getMessage(), null);
        } catch (Exception e) {
            return reply("-2", String.valueOf(e), null);
        }
    }

    static JSONObject reply(String code, String desc, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("desc", desc);
        if (data != null) r.put("data", data);
        return r;
    }

    private void on(String name, Method m) {
        methods.put(name, m);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (from.containsKey(k)) o.put(k, from.get(k));
        return o;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static <T> List<T> page(List<T> all, Call c) {
        int size = c.i("page_size", 0), no = Math.max(1, c.i("page_no", 1));
        if (size <= 0) return all;
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JSONObject> select(List<JSONObject> from, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : from) if (keep.test(o)) out.add(o);
        return out;
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static String s(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }

    private JSONObject own(List<JSONObject> in, String id, String uid) {
        for (JSONObject o : in) if (o.getString("id").equals(id) && uid.equals(o.getString("userId"))) return o;
        throw new ApiError("-1", "not found: " + id);
    }

    // ---------------------------------------------------------------- account
    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return code;
    }

    private void checkCode(String mobile, String code) {
        if (mobile.isEmpty() || code.isEmpty()) throw new ApiError("-403", "phone number and code are required");
        String sent = smsCodes.get(mobile);
        if (sent == null) throw new ApiError("-8", "verification code expired");
        if (!sent.equals(code)) throw new ApiError("-13", "wrong verification code");
        smsCodes.remove(mobile);
    }

    private JSONObject newUser(String mobile, String regions, String password) {
        String id = newId();
        JSONObject u = obj("user_id", id, "mobile", mobile, "regions", regions, "password", password,
                "nick_name", mobile.isEmpty() ? "user" + id : mobile, "head_img_url", "");
        users.put(mobile.isEmpty() ? "wx:" + id : mobile, u);
        return u;
    }

    private JSONObject session(JSONObject u, String session) {
        if (session == null) {
            session = UUID.randomUUID().toString().replace("-", "");
            sessions.put(session, u);
        }
        return obj("session", session, "user_id", u.getString("user_id"), "user_name", u.getString("mobile"),
                "nick_name", u.getString("nick_name"), "head_img_url", u.getString("head_img_url"),
                "is_password", u.getString("password").isEmpty() ? 0 : 1);
    }

    private JSONObject byOpenid(String openid) {
        for (JSONObject u : users.values()) if (openid.equals(u.getString("openid"))) return u;
        return null;
    }

    private void removeUser(JSONObject u) {
        String uid = u.getString("user_id");
        users.values().remove(u);
        sessions.values().removeIf(s -> s == u);
        templates.values().removeIf(t -> uid.equals(t.getString("userId")));
        for (List<JSONObject> l : Arrays.asList(folders, logos, excels, feedback, books, questions)) {
            l.removeIf(o -> uid.equals(o.getString("userId")));
        }
    }

    private void registerAccount() {
        on("code.send", c -> {
            String mobile = c.p("mobile"), type = c.p("type");
            if (mobile.isEmpty()) throw new ApiError("-403", "phone number is required");
            boolean known = users.containsKey(mobile);
            if (known && (type.equals("2") || type.equals("5"))) throw new ApiError("-405", "phone number already registered");
            if (!known && type.equals("3")) throw new ApiError("-404", "phone number not registered");
            sendSms(mobile);
            return null;
        });
        on("captcha.send", c -> {
            int x = 60 + random.nextInt(Images.CAPTCHA_W - Images.PIECE - 70), y = 5 + random.nextInt(Images.CAPTCHA_H - Images.PIECE - 10);
            byte[][] img = Images.captcha(x, y, random.nextLong());
            String key = UUID.randomUUID().toString();
            captchas.put(key, new int[]{x, 0});
            return obj("backImage", Base64.getEncoder().encodeToString(img[0]), "slideImage", Base64.getEncoder().encodeToString(img[1]),
                    "captchaKey", key, "y", String.valueOf(y));
        });
        on("captcha.verify", c -> {
            int[] cap = captchas.get(c.p("captchaKey"));
            if (cap == null) throw new ApiError("-412", "captcha expired");
            if (Math.abs(c.i("captchaCode", -100) - cap[0]) > 8) {
                if (++cap[1] >= 3) {
                    captchas.remove(c.p("captchaKey"));
                    throw new ApiError("-414", "too many attempts");
                }
                throw new ApiError("-413", "captcha not matched");
            }
            captchas.remove(c.p("captchaKey"));
            return null;
        });
        on("user.register", c -> {
            String mobile = c.p("mobile");
            if (users.containsKey(mobile)) throw new ApiError("-405", "phone number already registered");
            if (c.p("password").isEmpty()) throw new ApiError("-1", "password is required");
            checkCode(mobile, c.p("verification_code"));
            return session(newUser(mobile, c.p("regions"), c.p("password")), null);
        });
        on("username.login", c -> {
            JSONObject u = users.get(c.p("mobile"));
            if (u == null) throw new ApiError("-404", "phone number not registered");
            if (u.getString("password").isEmpty() || !u.getString("password").equals(c.p("password"))) throw new ApiError("-18", "wrong password");
            return session(u, null);
        });
        on("WeChatPhone.whether", c -> {
            if (byOpenid(c.p("openid")) == null) throw new ApiError("-530002", "WeChat account not bound");
            return null;
        });
        on("WeChat.login", c -> {
            String openid = c.p("openid");
            if (openid.isEmpty()) throw new ApiError("-1", "openid is required");
            JSONObject u = byOpenid(openid);
            if (u == null) {
                String mobile = c.p("userName");
                if (mobile.isEmpty()) throw new ApiError("-530002", "WeChat account not bound");
                checkCode(mobile, c.p("verifyCode"));
                u = users.containsKey(mobile) ? users.get(mobile) : newUser(mobile, c.p("regions"), "");
                u.put("openid", openid);
                u.put("unionid", c.p("unionid"));
                if (!c.p("nickname").isEmpty()) u.put("nick_name", c.p("nickname"));
                if (u.getString("head_img_url").isEmpty()) u.put("head_img_url", c.p("headimgurl"));
            }
            return session(u, null);
        });
        on("mobile.check", c -> {
            checkCode(c.p("mobile"), c.p("verification_code"));
            verifiedMobiles.add(c.p("mobile"));
            return null;
        });
        on("mobile.new", c -> {
            JSONObject u = c.user();
            String mobile = c.p("mobile");
            if (!u.getString("mobile").equals(c.p("mobile1"))) throw new ApiError("-406", "the old phone number does not match");
            if (users.containsKey(mobile)) throw new ApiError("-405", "phone number already registered");
            checkCode(mobile, c.p("verification_code"));
            users.remove(u.getString("mobile"));
            u.put("mobile", mobile);
            u.put("regions", c.p("regions"));
            users.put(mobile, u);
            return null;
        });
        on("password.find", c -> {
            JSONObject u = users.get(c.p("mobile"));
            if (u == null) throw new ApiError("-404", "phone number not registered");
            if (!c.p("new_password1").equals(c.p("new_password2"))) throw new ApiError("-19", "the two passwords differ");
            if (c.p("new_password1").isEmpty()) throw new ApiError("-1", "password is required");
            if (!verifiedMobiles.remove(c.p("mobile"))) throw new ApiError("-8", "verify the phone number first");
            u.put("password", c.p("new_password1"));
            return null;
        });
        on("password.reset", c -> {
            JSONObject u = c.user();
            if (!u.getString("password").equals(c.p("password"))) throw new ApiError("-18", "wrong password");
            if (!c.p("new_password1").equals(c.p("new_password2"))) throw new ApiError("-19", "the two passwords differ");
            if (c.p("new_password1").equals(c.p("password"))) throw new ApiError("-21", "the new password equals the old one");
            u.put("password", c.p("new_password1"));
            return null;
        });
        on("password.set", c -> {
            JSONObject u = c.user();
            if (!c.p("new_password1").equals(c.p("new_password2"))) throw new ApiError("-19", "the two passwords differ");
            if (c.p("new_password1").isEmpty()) throw new ApiError("-1", "password is required");
            u.put("password", c.p("new_password1"));
            return null;
        });
        on("account.logout", c -> {
            JSONObject u = c.user();
            String mobile = c.p("mobile").substring(c.p("mobile").lastIndexOf('-') + 1);
            if (!u.getString("mobile").equals(mobile)) throw new ApiError("-406", "not this account's phone number");
            checkCode(mobile, c.p("code"));
            removeUser(u);
            return null;
        });
        on("user.info.get", c -> session(c.user(), c.p("session")));
        on("user.info.update", c -> {
            JSONObject u = c.user();
            if (c.params.containsKey("nick_name")) u.put("nick_name", c.p("nick_name"));
            if (c.params.containsKey("head_img_url")) u.put("head_img_url", c.p("head_img_url"));
            return null;
        });
        on("feedback.upload", c -> {
            if (c.p("feedback_content").isEmpty()) throw new ApiError("-1", "feedback content is required");
            feedback.add(0, obj("id", newId(), "userId", c.uid(), "feedback_title", c.p("feedback_title"), "feedback_content", c.p("feedback_content"),
                    "feedback_url", c.p("feedback_img"), "feedback_machineId", c.p("feedback_machineId"), "feedback_contact", c.p("feedback_contact"),
                    "createTime", now()));
            return null;
        });
        on("feedback.answer.get", c -> {
            String uid = c.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : select(feedback, f -> uid.equals(f.getString("userId")))) {
                out.add(pick(f, "feedback_title", "feedback_content", "feedback_url", "answer_content", "answer_time", "answer_url"));
            }
            return page(out, c);
        });
        on("AIAndRestore.limit", c -> {
            String key = c.uid() + ":" + c.p("type");
            int used = aiCounts.getOrDefault(key, 0);
            if (used >= seed.getJSONObject("limits").getIntValue("ai")) throw new ApiError("403", "the free uses are used up");
            aiCounts.put(key, used + 1);
            return null;
        });
        on("homeworkCorrection.update", c -> {
            JSONObject u = c.user();
            u.put("homeworkCorrections", u.getIntValue("homeworkCorrections") + 1);
            return null;
        });
        on("useraction.upload", c -> {
            JSONObject a = new JSONObject(true);
            for (Map.Entry<String, String> e : c.params.entrySet()) if (!COMMON.contains(e.getKey())) a.put(e.getKey(), e.getValue());
            a.put("time", now());
            userActions.add(a);
            return null;
        });
    }

    /** Answers every unanswered feedback of the user with this phone number. */
    void setAppVersion(int versionNo, String versionName, int isDisable) {
        String apk = "/seed/app/app-" + versionName + ".apk";
        JSONObject v = seed.getJSONObject("appVersion");
        v.put("versionNo", versionNo);
        v.put("versionName", versionName);
        v.put("isDisable", isDisable);
        v.put("installationPackageName", apk);
        files.put(apk, ("stand-in package " + versionName).getBytes(StandardCharsets.UTF_8));
    }

    void answerFeedback(String mobile, String text) {
        JSONObject u = users.get(mobile);
        for (JSONObject f : feedback) {
            if (u != null && u.getString("user_id").equals(f.getString("userId")) && !f.containsKey("answer_content")) {
                f.put("answer_content", text);
                f.put("answer_time", now());
                f.put("answer_url", "");
            }
        }
    }

    // ---------------------------------------------------------------- machines, versions, resources
    private void registerContent() {
        JSONArray categories = new JSONArray();
        for (JSONObject cat : list(seed.getJSONArray("categories"))) {
            for (JSONObject series : list(cat.getJSONArray("putySerierInfoResponses"))) {
                JSONArray machines = new JSONArray();
                for (JSONObject m : list(series.getJSONArray("machineList"))) {
                    JSONObject full = seed.getJSONObject("machineDefaults").clone();
                    full.putAll(m);
                    full.put("series", series.getString("id"));
                    machines.add(full);
                }
                series.put("machineList", machines);
                series.put("classificationId", cat.getString("id"));
            }
            categories.add(cat);
        }
        on("seriesClassificationAndSeries.get", c -> categories);
        on("app.v", c -> seed.getJSONObject("appVersion"));
        on("amm.v", c -> {
            for (JSONObject f : list(seed.getJSONArray("firmware"))) {
                if (f.getString("machineType").equals(c.p("machineType"))) return pick(f, "versionName", "installationPackageName", "versionUpdateContent");
            }
            throw new ApiError("-1", "no firmware for this printer");
        });
        on("poster.get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : list(seed.getJSONArray("posters"))) {
                JSONArray series = p.getJSONArray("series");
                if (series.isEmpty() || series.contains(c.p("series"))) out.add(pick(p, "poster_image", "poster_title", "poster_url"));
            }
            return out;
        });
        on("video.get", c -> {
            String type = c.p("v_type").isEmpty() ? "0" : c.p("v_type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : list(seed.getJSONArray("videos"))) {
                JSONArray machines = v.getJSONArray("machines");
                if (type.equals(v.getString("v_type")) && (machines.isEmpty() || machines.contains(c.p("machine_id")))) {
                    out.add(pick(v, "video_title", "video_url", "videoAddress"));
                }
            }
            return out;
        });
        String[] fontKeys = {"fontface_id", "fontface_name", "fontface_url", "front_picture_url", "after_picture_url"};
        on("fontface.get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : list(seed.getJSONArray("fonts"))) {
                if (c.p("languageCode").isEmpty() || c.p("languageCode").equals(f.getString("languageCode"))) out.add(pick(f, fontKeys));
            }
            return out;
        });
        on("font.name.get", c -> {
            List<String> names = Arrays.asList(c.p("tNames").split(","));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : list(seed.getJSONArray("fonts"))) if (names.contains(f.getString("fontface_name"))) out.add(pick(f, fontKeys));
            return out;
        });
        Map<String, Integer> fontDownloads = new HashMap<>();
        on("font.download.set", c -> {
            for (JSONObject f : list(seed.getJSONArray("fonts"))) {
                if (f.getString("fontface_id").equals(c.p("id"))) {
                    fontDownloads.merge(c.p("id"), 1, Integer::sum);
                    return null;
                }
            }
            throw new ApiError("-1", "no such font");
        });
        on("logo.classification.get", c -> seed.getJSONArray("logoClassifications"));
        on("logo.get", c -> {
            List<JSONObject> from;
            if (c.p("is_public").equals("0")) {
                String uid = c.uid();
                from = select(logos, l -> uid.equals(l.getString("userId")));
            } else {
                from = select(list(seed.getJSONArray("logos")), l -> c.p("classification_id").isEmpty()
                        || c.p("classification_id").equals(l.getString("classification_id")));
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : from) out.add(pick(l, "logo_id", "logo_image"));
            return page(out, c);
        });
        on("logo.upload", c -> {
            if (c.p("logo_image").isEmpty()) throw new ApiError("-1", "logo_image is required");
            String id = newId();
            logos.add(0, obj("id", id, "logo_id", id, "userId", c.uid(), "logo_name", c.p("logo_name"), "logo_image", c.p("logo_image")));
            return obj("logo_id", id);
        });
        on("logo.delete", c -> {
            logos.remove(own(logos, c.p("logo_id"), c.uid()));
            return null;
        });
        resourceGroup("material", "materials", null);
        resourceGroup("frame", "frames", "frameList");
        resourceGroup("symbol", "symbols", "symbolList");
        on("tubeTemplate.TubeConsumablesSpec.get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : list(seed.getJSONArray("consumableSpecs"))) {
                if (s.getJSONArray("machines").contains(c.p("machineId"))) {
                    JSONObject o = s.clone();
                    o.remove("machines");
                    out.add(o);
                }
            }
            return out;
        });
        on("a4templateClassification.get", c -> select(list(seed.getJSONArray("a4Classifications")),
                a -> c.p("clClassificationType").isEmpty() || c.p("clClassificationType").equals(a.getString("clClassificationType"))));
        on("a4template.get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : list(seed.getJSONArray("a4Templates"))) {
                if (c.p("tClassificationId").equals(t.getString("tClassificationId"))) out.add(pick(t, "tName", "path"));
            }
            return page(out, c);
        });
    }

    /** {prefix}.classification.get, {prefix}.get and {prefix}.classificationAnd{Prefix}.get over a seed list. */
    private void resourceGroup(String prefix, String seedKey, String listKey) {
        List<JSONObject> groups = list(seed.getJSONArray(seedKey));
        on(prefix + ".classification.get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : groups) out.add(pick(g, "id", "classificationName"));
            return out;
        });
        on(prefix + ".get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : groups) {
                if (g.getString("id").equals(c.p("classification_id"))) for (Object p : g.getJSONArray("paths")) out.add(obj("path", p));
            }
            return page(out, c);
        });
        if (listKey == null) return;
        on(prefix + ".classificationAnd" + Character.toUpperCase(prefix.charAt(0)) + prefix.substring(1) + ".get", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : groups) {
                JSONArray items = new JSONArray();
                for (Object p : g.getJSONArray("paths")) items.add(obj("path", p));
                out.add(obj("id", g.get("id"), "classificationName", g.get("classificationName"), listKey, items));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- templates and folders
    /** Template as the app reads it: numeric strings as numbers, arrayModel as an int array, no server-only keys. */
    static JSONObject wire(JSONObject t) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : t.entrySet()) {
            Object v = e.getValue();
            if (e.getKey().equals("userId")) continue;
            if (e.getKey().equals("series") && v instanceof JSONArray) {
                if (((JSONArray) v).isEmpty()) continue;
                v = String.join(",", ((JSONArray) v).toJavaList(String.class));
            }
            if (e.getKey().equals("arrayModel") && v instanceof String) {
                String s = ((String) v).trim();
                v = s.startsWith("[") ? JSON.parseArray(s) : NUMBER.matcher(s).matches() ? new JSONArray(Collections.singletonList(Integer.valueOf(s))) : null;
            } else if (v instanceof String && NUMBER.matcher((String) v).matches()) {
                v = new java.math.BigDecimal((String) v);
            } else if (v instanceof String && ((String) v).isEmpty()) {
                v = null;
            }
            if (v != null) o.put(e.getKey(), v);
        }
        return o;
    }

    private boolean inClass(String templateClass, String wanted) {
        if (wanted.isEmpty() || wanted.equals(templateClass)) return true;
        JSONObject node = findClass(seed.getJSONArray("templateClassifications"), wanted);
        return node != null && findClass(node.getJSONArray("children"), templateClass) != null;
    }

    private static JSONObject findClass(JSONArray nodes, String id) {
        if (nodes == null) return null;
        for (JSONObject n : list(nodes)) {
            if (n.getString("classification_id").equals(id)) return n;
            JSONObject inner = findClass(n.getJSONArray("children"), id);
            if (inner != null) return inner;
        }
        return null;
    }

    private static boolean sameSize(String want, String have) {
        if (want.isEmpty() || want.equals("0")) return true;
        try {
            return Math.abs(Double.parseDouble(want) - Double.parseDouble(have)) < 0.01;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private List<JSONObject> publicTemplates(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : templates.values()) {
            if (!"1".equals(t.getString("is_public"))) continue;
            JSONArray series = t.getJSONArray("series");
            if (!c.p("series").isEmpty() && series != null && !series.contains(c.p("series"))) continue;
            if (!c.p("classificationType").isEmpty() && !c.p("classificationType").equals(t.getString("classificationType"))) continue;
            if (!inClass(t.getString("classification_id"), c.p("classification_id"))) continue;
            if (!sameSize(c.p("t_width"), t.getString("width")) || !sameSize(c.p("t_height"), t.getString("height"))) continue;
            if (!s(t, "template_name").toLowerCase().contains(c.p("template_name").toLowerCase())) continue;
            if (!c.p("consumableIdentification").isEmpty() && !c.p("consumableIdentification").equals(t.getString("consumableIdentification"))) continue;
            if (!c.p("tTemplateIdentification").isEmpty() && !c.p("tTemplateIdentification").equals(t.getString("tTemplateIdentification"))) continue;
            out.add(t);
        }
        return out;
    }

    private List<JSONObject> privateTemplates(Call c) {
        String uid = c.uid(), folder = c.p("folderId");
        List<Object> industry = seed.getJSONArray("industrySeries");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : templates.values()) {
            if (!uid.equals(t.getString("userId"))) continue;
            String series = t.getString("series");
            if (c.p("seriesId").equals("1") ? !industry.contains(series) : !c.p("series").isEmpty() && !c.p("series").equals(series)) continue;
            if (!folder.isEmpty() && !folder.equals(t.getString("folderId"))) continue;
            if (!s(t, "template_name").toLowerCase().contains(c.p("template_name").toLowerCase())) continue;
            if (!sameSize(c.p("t_width"), t.getString("width")) || !sameSize(c.p("t_height"), t.getString("height"))) continue;
            out.add(t);
        }
        out.sort((a, b) -> s(b, "updateTime").compareTo(s(a, "updateTime")));
        return out;
    }

    private List<JSONObject> wired(List<JSONObject> in) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : in) out.add(wire(t));
        return out;
    }

    private JSONObject ownTemplate(Call c, String id) {
        JSONObject t = templates.get(id);
        if (t == null || !c.uid().equals(t.getString("userId"))) throw new ApiError("-1", "no such template: " + id);
        return t;
    }

    private String copyTemplate(JSONObject src, String uid, String series) {
        JSONObject t = src.clone();
        String id = newId();
        t.put("template_id", id);
        t.put("userId", uid);
        t.put("is_public", "0");
        t.put("folderId", "0");
        t.put("series", series.isEmpty() && src.get("series") instanceof String ? src.getString("series") : series);
        t.put("updateTime", now());
        templates.put(id, t);
        src.put("download_num", String.valueOf(src.getIntValue("download_num") + 1));
        return id;
    }

    private void registerTemplates() {
        on("template.classification.get", c -> {
            String type = c.p("classification_type_id").isEmpty() ? "1" : c.p("classification_type_id");
            return select(list(seed.getJSONArray("templateClassifications")), n -> type.equals(n.getString("classification_type_id")));
        });
        on("templateTube.get", c -> {
            if (!c.p("template_id").isEmpty()) {
                JSONObject t = templates.get(c.p("template_id"));
                boolean visible = t != null && ("1".equals(t.getString("is_public")) || c.uid().equals(t.getString("userId")));
                return visible ? Collections.singletonList(wire(t)) : Collections.emptyList();
            }
            return page(wired(c.p("is_public").equals("0") ? privateTemplates(c) : publicTemplates(c)), c);
        });
        on("template.get", c -> page(wired(c.p("is_public").equals("0") ? privateTemplates(c) : publicTemplates(c)), c));
        on("template.hot.get", c -> {
            List<JSONObject> all = new ArrayList<>(select(new ArrayList<>(templates.values()), t -> "1".equals(t.getString("is_public"))));
            all.sort((a, b) -> b.getIntValue("download_num") - a.getIntValue("download_num"));
            return wired(all.subList(0, Math.min(10, all.size())));
        });
        on("templateTube.upload", c -> {
            String uid = c.uid(), id = c.p("template_id");
            JSONObject t = templates.get(id);
            if (t == null || !uid.equals(t.getString("userId"))) {
                if (id.isEmpty() || t != null) id = newId();
                t = obj("template_id", id, "userId", uid, "is_public", "0", "folderId", "0", "download_num", "0");
                templates.put(id, t);
            }
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                if (!COMMON.contains(e.getKey()) && !e.getKey().equals("template_id")) t.put(e.getKey(), e.getValue());
            }
            if (t.getString("folderId").isEmpty()) t.put("folderId", "0");
            t.put("updateTime", c.p("updateTime").isEmpty() ? now() : c.p("updateTime"));
            return obj("template_id", id);
        });
        on("template.copyPublicTemplateData", c -> {
            JSONObject src = templates.get(c.p("template_id"));
            if (src == null || !"1".equals(src.getString("is_public"))) throw new ApiError("-1", "no such public template");
            return obj("template_id", copyTemplate(src, c.uid(), c.p("series")));
        });
        on("template.delete", c -> {
            templates.remove(ownTemplate(c, c.p("template_id")).getString("template_id"));
            return null;
        });
        on("template.deleteIds", c -> {
            for (String id : c.p("template_ids").split(",")) if (!id.trim().isEmpty()) templates.remove(ownTemplate(c, id.trim()).getString("template_id"));
            return null;
        });
        on("template.rename", c -> {
            if (c.p("template_name").isEmpty()) throw new ApiError("-1", "template_name is required");
            ownTemplate(c, c.p("template_id")).put("template_name", c.p("template_name"));
            return null;
        });
        on("template.share", c -> {
            JSONObject t = templates.get(c.p("template_id"));
            if (t == null || !"1".equals(t.getString("is_public")) && !c.uid().equals(t.getString("userId"))) throw new ApiError("-1", "no such template");
            JSONObject to = users.get(c.p("mobile"));
            if (to == null) throw new ApiError("-404", "phone number not registered");
            copyTemplate(t, to.getString("user_id"), "");
            return null;
        });
        on("templateFolder.list", c -> {
            String uid = c.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : select(folders, f -> uid.equals(f.getString("userId")) && c.p("seriesId").equals(f.getString("seriesId")))) {
                out.add(pick(f, "id", "folderName", "userId"));
            }
            return out;
        });
        on("templateFolder.limit", c -> {
            c.user();
            return seed.getJSONObject("limits").getIntValue("folders");
        });
        on("templateFolder.upload", c -> {
            String uid = c.uid(), name = c.p("folderName");
            if (name.isEmpty()) throw new ApiError("-1", "folderName is required");
            List<JSONObject> mine = select(folders, f -> uid.equals(f.getString("userId")) && c.p("seriesId").equals(f.getString("seriesId")));
            if (mine.size() >= seed.getJSONObject("limits").getIntValue("folders")) throw new ApiError("-1", "folder limit reached");
            for (JSONObject f : mine) if (f.getString("folderName").equals(name)) throw new ApiError("-20", "folder already exists");
            String id = newId();
            folders.add(obj("id", id, "folderName", name, "userId", uid, "seriesId", c.p("seriesId")));
            return obj("id", id);
        });
        on("templateFolder.update", c -> {
            if (c.p("folderName").isEmpty()) throw new ApiError("-1", "folderName is required");
            own(folders, c.p("id"), c.uid()).put("folderName", c.p("folderName"));
            return null;
        });
        on("templateFolder.delete", c -> {
            JSONObject f = own(folders, c.p("id"), c.uid());
            folders.remove(f);
            // the app tells the user that a folder's templates go with it
            templates.values().removeIf(t -> f.getString("id").equals(t.getString("folderId")));
            return null;
        });
        on("templateFolder.move", c -> {
            String folder = c.p("folderId").isEmpty() ? "0" : c.p("folderId");
            if (!folder.equals("0")) own(folders, folder, c.uid());
            for (String id : c.p("templateIds").split(",")) if (!id.trim().isEmpty()) ownTemplate(c, id.trim()).put("folderId", folder);
            return null;
        });
        on("excel.get", c -> {
            String uid = c.uid();
            if (c.p("type").equals("2")) {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject e : select(excels, e -> uid.equals(e.getString("userId")))) out.add(pick(e, "excel_id", "excel_name"));
                return out;
            }
            JSONObject e = own(excels, c.p("excelId"), uid);
            if (c.p("type").equals("1")) {
                excels.remove(e);
                return null;
            }
            return e.getJSONArray("rows");
        });
    }

    /** router/excel: reads the first sheet of an .xls and keeps it for excel.get. */
    Object excelUpload(String userId, String name, byte[] data) {
        if (!name.toLowerCase().endsWith(".xls")) throw new ApiError("-1", "only .xls files can be read");
        JSONArray rows = new JSONArray();
        try {
            Workbook wb = Workbook.getWorkbook(new ByteArrayInputStream(data));
            Sheet sheet = wb.getSheet(0);
            for (int r = 0; r < sheet.getRows(); r++) {
                JSONArray row = new JSONArray();
                for (int col = 0; col < sheet.getColumns(); col++) row.add(sheet.getCell(col, r).getContents());
                rows.add(row);
            }
            wb.close();
        } catch (Exception e) {
            throw new ApiError("-1", "cannot read the file: " + e.getMessage());
        }
        String id = newId();
        excels.add(0, obj("id", id, "excel_id", Integer.valueOf(id), "excel_name", name, "userId", userId, "rows", rows));
        return rows;
    }

    // ---------------------------------------------------------------- wrong-question books
    private JSONObject bookWire(JSONObject b) {
        JSONObject o = pick(b, "id", "name", "iconType", "createTime", "updateTime");
        o.put("id", b.getIntValue("id"));
        o.put("wrongQuestionCount", select(questions, q -> q.getString("bookId").equals(b.getString("id"))).size());
        return o;
    }

    private static JSONObject questionWire(JSONObject q) {
        JSONObject o = pick(q, "id", "bookId", "createTime", "updateTime", "remarks", "wrongQuestionUrl");
        o.put("id", q.getIntValue("id"));
        o.put("bookId", q.getIntValue("bookId"));
        return o;
    }

    private void registerStudy() {
        on("wrongQuestionBook.get", c -> {
            String uid = c.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : select(books, b -> uid.equals(b.getString("userId")))) out.add(bookWire(b));
            return out;
        });
        on("wrongQuestionBook.upload", c -> {
            if (c.p("name").isEmpty()) throw new ApiError("-1", "name is required");
            String id = newId(), time = now();
            JSONObject b = obj("id", id, "userId", c.uid(), "name", c.p("name"), "iconType", c.i("iconType", 0), "createTime", time, "updateTime", time);
            books.add(b);
            return bookWire(b);
        });
        on("wrongQuestionBook.update", c -> {
            JSONObject b = own(books, c.p("id"), c.uid());
            if (!c.p("name").isEmpty()) b.put("name", c.p("name"));
            if (!c.p("iconType").isEmpty()) b.put("iconType", c.i("iconType", 0));
            b.put("updateTime", now());
            return bookWire(b);
        });
        on("wrongQuestionBook.delete", c -> {
            JSONObject b = own(books, c.p("id"), c.uid());
            books.remove(b);
            questions.removeIf(q -> q.getString("bookId").equals(b.getString("id")));
            return null;
        });
        on("wrongQuestion.get", c -> {
            own(books, c.p("bookId"), c.uid());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject q : select(questions, q -> q.getString("bookId").equals(c.p("bookId")))) out.add(questionWire(q));
            return out;
        });
        on("wrongQuestion.upload", c -> {
            own(books, c.p("bookId"), c.uid());
            if (c.p("wrongQuestionUrl").isEmpty()) throw new ApiError("-1", "wrongQuestionUrl is required");
            String time = now();
            JSONObject q = obj("id", newId(), "userId", c.uid(), "bookId", c.p("bookId"), "remarks", c.p("remarks"),
                    "wrongQuestionUrl", c.p("wrongQuestionUrl"), "createTime", time, "updateTime", time);
            questions.add(q);
            return questionWire(q);
        });
        on("wrongQuestion.update", c -> {
            JSONObject q = own(questions, c.p("id"), c.uid());
            if (!c.p("bookId").isEmpty()) q.put("bookId", own(books, c.p("bookId"), c.uid()).getString("id"));
            q.put("remarks", c.p("remarks"));
            q.put("updateTime", now());
            return questionWire(q);
        });
        on("wrongQuestion.move", c -> {
            String book = own(books, c.p("bookId"), c.uid()).getString("id");
            for (String id : c.p("ids").split(",")) if (!id.trim().isEmpty()) own(questions, id.trim(), c.uid()).put("bookId", book);
            return null;
        });
        on("wrongQuestion.delete", c -> {
            for (String id : c.p("ids").split(",")) if (!id.trim().isEmpty()) questions.remove(own(questions, id.trim(), c.uid()));
            return null;
        });
    }
}
