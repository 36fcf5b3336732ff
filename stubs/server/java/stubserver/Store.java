package stubserver;

import static stubserver.Api.num;
import static stubserver.Api.obj;
import static stubserver.Api.pick;
import static stubserver.Api.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in backend's data: the data file's JSON tree, held in memory and changed by the calls, plus the lookups
 * the endpoints share (sessions, rights, apartments, debts, files, log). Callers hold the Store's lock.
 */
final class Store {
    static final String[] PAGES_RO = {"Acasă", "Contoare", "Plătește", "Contact", "Informații", "Adaugă chitanță",
        "Chitanțe", "Istoric plăți", "Avizier", "Facturi", "Documente", "Jurnal", "Solduri"};
    static final String[] PAGES_EN = {"Home", "Counters", "Pay", "Contact", "Info", "Add receipt",
        "Receipts", "Payment history", "Notice board", "Invoices", "Documents", "Log", "Balances"};
    static final String[] NOTIFY_FLAGS = {"email_administrator", "email_intretinere", "email_contoare", "email_tichet_nou",
        "email_tichet_raspuns", "app_intretinere", "app_contoare", "app_tichet_nou", "app_tichet_raspuns",
        "fb_intretinere", "fb_contoare", "fb_tichet_nou", "fb_tichet_raspuns"};

    final JsonObject root;
    private final Map<String, Integer> issued = new HashMap<>();

    Store(JsonObject root) {
        this.root = root;
        for (JsonObject u : all("users")) {
            if (u.has("password")) {
                u.addProperty("pass_sha", sha512(str(u, "password")));
                u.remove("password");
            }
            notifyDefaults(u);
        }
    }

    static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // ---- lists ----

    JsonArray list(String name) {
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            root.add(name, a);
        }
        return a;
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Items of a list whose fields equal the given key/value pairs (compared as text). */
    List<JsonObject> where(String name, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            boolean match = true;
            for (int i = 0; i + 1 < kv.length && match; i += 2) {
                match = str(o, (String) kv[i]).equals(String.valueOf(kv[i + 1]));
            }
            if (match) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String name, Object... kv) {
        List<JsonObject> found = where(name, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    JsonObject add(String name, JsonObject item) {
        list(name).add(item);
        return item;
    }

    void remove(String name, JsonObject item) {
        for (Iterator<JsonElement> it = list(name).iterator(); it.hasNext(); ) {
            if (it.next() == item) {
                it.remove();
            }
        }
    }

    /** Next free id over one or more lists that share an id space (ids of deleted items are not given again). */
    int nextId(String key, String... names) {
        String space = key + "@" + String.join(",", names);
        int max = issued.getOrDefault(space, 0);
        for (String name : names) {
            for (JsonObject o : all(name)) {
                max = Math.max(max, num(o, key));
            }
        }
        issued.put(space, max + 1);
        return max + 1;
    }

    static <T> List<T> newestFirst(List<T> items, Comparator<T> oldestFirst) {
        List<T> out = new ArrayList<>(items);
        out.sort(oldestFirst.reversed());
        return out;
    }

    // ---- time, hashes, ids ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String sha512(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- users and sessions ----

    /** The caller's user from session_id; an unknown session ends the call with nologin. */
    JsonObject user(Api.Req r) {
        JsonObject session = first("sessions", "session_id", r.s("session_id"));
        JsonObject user = session == null || r.s("session_id").isEmpty() ? null : first("users", "id_user", num(session, "id_user"));
        Api.check(user != null, "nologin");
        session.addProperty("last_visit", now());
        session.addProperty("ip", r.ip);
        return user;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : all("users")) {
            if (!email.isEmpty() && str(u, "email").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    JsonObject newSession(JsonObject user, Api.Req r) {
        String brand = r.s("device_brand");
        String model = r.s("device_model");
        JsonObject ipInfo = root.getAsJsonObject("ip_info");
        return add("sessions", obj("session_id", newId(), "id_user", num(user, "id_user"), "ip", r.ip, "last_visit", now(),
                "country", ipInfo == null ? "" : str(ipInfo, "ip_country"), "city", ipInfo == null ? "" : str(ipInfo, "ip_city"),
                "app_name", "Aplicația " + r.s("app_version"), "device_title", (brand + " " + model).trim(),
                "device_type", r.i("device_type") == 0 ? 1 : r.i("device_type"), "fcm_token", ""));
    }

    JsonObject newUser(String email, int titlu, String nume, String prenume) {
        JsonObject u = add("users", obj("id_user", nextId("id_user", "users"), "email", email.trim(), "pass_sha", "",
                "titlu_user", titlu, "nume", nume, "prenume", prenume, "pass_set", 0, "facebook_id", "", "google_id", ""));
        notifyDefaults(u);
        return u;
    }

    static void notifyDefaults(JsonObject u) {
        if (!u.has("notify")) {
            JsonObject n = new JsonObject();
            for (String f : NOTIFY_FLAGS) {
                n.addProperty(f, f.startsWith("email_contoare") || f.startsWith("email_tichet_nou") ? "0" : "1");
            }
            n.addProperty("fb_user_id", "");
            u.add("notify", n);
        }
    }

    static String fullName(JsonObject u) {
        return (str(u, "nume") + " " + str(u, "prenume")).trim();
    }

    /** The user's name (or e-mail) for lists, "" for an unknown id. */
    String userName(int idUser) {
        JsonObject u = first("users", "id_user", idUser);
        return u == null ? "" : fullName(u).isEmpty() ? str(u, "email") : fullName(u);
    }

    /** Ends the call with readonly when the user is marked read-only. */
    static void writable(JsonObject user) {
        Api.check(num(user, "readonly") == 0, "readonly");
    }

    // ---- associations, months, apartments ----

    JsonObject asoc(int id) {
        return first("associations", "id", id);
    }

    JsonObject apartment(int idAp) {
        return first("apartments", "id_ap", idAp);
    }

    /** Months of an association, newest first. */
    List<JsonObject> months(int asoc) {
        return newestFirst(where("months", "id_asoc", asoc), Comparator.comparing(m -> str(m, "luna")));
    }

    /** The month open for counters and declarations (null when none). */
    JsonObject openMonth(int asoc) {
        return first("months", "id_asoc", asoc, "open", 1);
    }

    /** The newest closed month: the last maintenance list published. */
    String listMonth(int asoc) {
        for (JsonObject m : months(asoc)) {
            if (num(m, "open") == 0) {
                return str(m, "luna");
            }
        }
        return "";
    }

    static JsonObject apBase(JsonObject ap) {
        return pick(ap, "id_ap", "prefix", "eticheta", "ap", "nume");
    }

    static String apLabel(JsonObject ap) {
        return (str(ap, "eticheta") + " " + str(ap, "ap")).trim();
    }

    static String apLong(JsonObject ap) {
        return "Apartamentul " + str(ap, "ap");
    }

    String scaraName(int idScara) {
        JsonObject sc = first("scari", "id_scara", idScara);
        return sc == null ? "" : str(sc, "titlu");
    }

    // ---- rights ----

    /** The user's rights in an association that include a page. */
    List<JsonObject> rights(JsonObject user, int asoc, int page) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where("rights", "id_user", num(user, "id_user"), "id_asoc", asoc)) {
            for (JsonElement p : r.getAsJsonArray("pages")) {
                if (p.getAsInt() == page) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    boolean global(JsonObject user, int asoc, int page) {
        for (JsonObject r : rights(user, asoc, page)) {
            if (num(r, "id_ap") == 0) {
                return true;
            }
        }
        return false;
    }

    /** Apartments the user sees on a page: every one for a global right, else those of the apartment rights. */
    List<JsonObject> aps(JsonObject user, int asoc, int page) {
        return global(user, asoc, page) ? where("apartments", "id_asoc", asoc) : ownAps(user, asoc, page);
    }

    /** The apartments of the user's own apartment rights on a page (a global right names none). */
    List<JsonObject> ownAps(JsonObject user, int asoc, int page) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rights(user, asoc, page)) {
            JsonObject ap = apartment(num(r, "id_ap"));
            if (ap != null && !out.contains(ap)) {
                out.add(ap);
            }
        }
        return out;
    }

    /** An apartment the user sees on a page; otherwise the call ends with failCode. */
    JsonObject ap(JsonObject user, int asoc, int page, int idAp, String failCode) {
        for (JsonObject ap : aps(user, asoc, page)) {
            if (num(ap, "id_ap") == idAp) {
                return ap;
            }
        }
        throw new Api.Fail(failCode);
    }

    /** The highest value of a right's flag among the user's rights on a page (0 without rights). */
    int flag(JsonObject user, int asoc, int page, String name) {
        int v = 0;
        for (JsonObject r : rights(user, asoc, page)) {
            v = Math.max(v, num(r, name));
        }
        return v;
    }

    /** Associations the user has any right in. */
    Set<Integer> asocIds(JsonObject user) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject r : where("rights", "id_user", num(user, "id_user"))) {
            ids.add(num(r, "id_asoc"));
        }
        return ids;
    }

    static String pagesText(JsonObject right, boolean ro) {
        List<String> names = new ArrayList<>();
        for (JsonElement p : right.getAsJsonArray("pages")) {
            names.add((ro ? PAGES_RO : PAGES_EN)[p.getAsInt()]);
        }
        return String.join(", ", names);
    }

    static String otherText(JsonObject right, boolean ro) {
        List<String> names = new ArrayList<>();
        if (num(right, "right_add") > 0) {
            names.add(ro ? "adăugare" : "add");
        }
        if (num(right, "right_del") > 0) {
            names.add(ro ? "ștergere chitanțe" : "delete receipts");
        }
        if (num(right, "right_edit_any_ap") > 0) {
            names.add(ro ? "indecși la orice apartament" : "indexes for any apartment");
        }
        if (num(right, "right_telefon") > 0) {
            names.add(ro ? "telefoane" : "phone numbers");
        }
        if (num(right, "id_ap") == 0) {
            names.add(ro ? "toată asociația" : "whole association");
        }
        return String.join(", ", names);
    }

    // ---- debts ----

    /** What an apartment still owes, one line per debt with something left. */
    List<JsonObject> debts(int idAp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : where("debts", "id_ap", idAp)) {
            if (num(d, "suma") > 0) {
                JsonObject line = pick(d, "id_dat", "tip", "id_fond", "suma", "flag", "luna", "titlu");
                line.addProperty("suma_selectata", 0);
                out.add(line);
            }
        }
        return out;
    }

    int total(int idAp) {
        int sum = 0;
        for (JsonObject d : debts(idAp)) {
            sum += num(d, "suma");
        }
        return sum;
    }

    int monthsOwed(int idAp) {
        Set<String> months = new LinkedHashSet<>();
        for (JsonObject d : debts(idAp)) {
            months.add(str(d, "luna"));
        }
        return months.size();
    }

    // ---- files, log ----

    JsonObject file(String guid) {
        return guid.isEmpty() ? null : first("files", "guid", guid);
    }

    JsonObject addFile(int target, int asoc, String name, byte[] data, JsonObject user) {
        return add("files", obj("guid", newId(), "target", target, "id_asoc", asoc, "name", name, "ext", Api.ext(name),
                "base64", Base64.getEncoder().encodeToString(data), "id_user", num(user, "id_user"), "time", now()));
    }

    static byte[] bytes(JsonObject file) {
        return file.has("base64") ? Base64.getDecoder().decode(str(file, "base64")) : str(file, "text").getBytes(StandardCharsets.UTF_8);
    }

    static int size(JsonObject file) {
        return bytes(file).length;
    }

    void log(int asoc, int tip, JsonObject user, String titlu, String descriere, String ip) {
        add("logs", obj("id", nextId("id", "logs"), "id_asoc", asoc, "tip", tip, "id_user", num(user, "id_user"),
                "user_name", fullName(user), "titlu", titlu, "descriere", descriere, "time", now(), "ip", ip));
    }
}
