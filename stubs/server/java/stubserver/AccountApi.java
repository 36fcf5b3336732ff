package stubserver;

import static stubserver.Api.arr;
import static stubserver.Api.check;
import static stubserver.Api.lng;
import static stubserver.Api.num;
import static stubserver.Api.obj;
import static stubserver.Api.ok;
import static stubserver.Api.pick;
import static stubserver.Api.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Log-in, account, sessions, settings, access rights, cards, notifications and AppGetInfo. */
final class AccountApi {
    /** Page id -> AppGetInfo list name (payment history, page 7, follows the payments list). */
    private static final String[] PAGE_LISTS = {"aAccesPageHome", "aAccesPageIndex", "aAccesPagePlateste", "aAccesPageContact",
        "aAccesPageInfo", "aAccesPageAddChitanta", "aAccesPageChitante", null, "aAccesPageAvizier", "aAccesPageFacturi",
        "aAccesPageDocumente", "aAccesPageLog", "aAccesPageSolduri"};
    /** Pages a user gets with access to one apartment (client code, added by the apartment's users). */
    static final int[] OWNER_PAGES = {0, 1, 2, 3, 4, 8};

    private AccountApi() {
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static JsonObject loginAnswer(JsonObject u, JsonObject session, int created) {
        return ok("id_user", num(u, "id_user"), "session_id", session == null ? "" : str(session, "session_id"),
                "titlu_user", num(u, "titlu_user"), "nume_user", str(u, "nume"), "prenume_user", str(u, "prenume"),
                "email", str(u, "email"), "created", created, "message", "", "last_sync", Store.now());
    }

    /** A deep link of the user matching page, stamp and key (the app sends them lower case). */
    private static JsonObject link(Store s, Api.Req r, int page) {
        for (JsonObject l : s.where("links", "id_user", r.i("id_user"), "page", page)) {
            if (str(l, "stamp").equalsIgnoreCase(r.s("stamp")) && str(l, "key").equalsIgnoreCase(r.s("key"))) {
                return l;
            }
        }
        return null;
    }

    private static boolean expired(JsonObject link) {
        return num(link, "used") == 1 || lng(link, "expires") < Store.now();
    }

    /** A set-password link for the user, as the e-mails of reset / new account would carry. */
    private static void newPasswordLink(Store s, JsonObject u) {
        s.add("links", obj("page", 7, "id_user", num(u, "id_user"), "stamp", Store.newId().substring(0, 8), "gen", Store.now(),
                "key", Store.newId().substring(0, 8), "login_key", "", "expires", Store.now() + 86400, "used", 0));
    }

    private static void logAll(Store s, JsonObject u, String titlu, Api.Req r) {
        for (int a : s.asocIds(u)) {
            s.log(a, 11, u, titlu, Store.fullName(u), r.ip);
        }
    }

    private static JsonObject newRight(Store s, JsonObject u, JsonObject ap) {
        JsonArray pages = new JsonArray();
        for (int p : OWNER_PAGES) {
            pages.add(p);
        }
        return s.add("rights", obj("id_right", s.nextId("id_right", "rights"), "id_user", num(u, "id_user"),
                "id_asoc", num(ap, "id_asoc"), "id_ap", num(ap, "id_ap"), "pages", pages, "right_add", 0, "right_del", 0,
                "right_data_numar", 0, "right_edit_any_ap", 0, "right_edit_anytime", 0, "right_telefon", 0,
                "log_filters", new JsonArray(), "fact_electronic", 0));
    }

    static void register(Map<String, Api.Handler> m, Store s) {
        m.put("AppLogin", r -> {
            String email = r.s("user").trim();
            JsonObject u;
            int created = 0;
            if (!r.s("pass_sha").isEmpty()) {
                u = s.userByEmail(email);
                check(u != null, "nok_user");
                check(num(u, "pass_set") == 1 && str(u, "pass_sha").equalsIgnoreCase(r.s("pass_sha")), "nok_pass");
            } else {
                String field = !r.s("facebook_id").isEmpty() ? "facebook_id" : !r.s("google_id").isEmpty() ? "google_id"
                        : !r.s("apple_id").isEmpty() ? "apple_id" : null;
                check(field != null, email.isEmpty() ? "nok_user" : "nok_pass");
                u = s.first("users", field, r.s(field));
                if (u == null) {
                    u = s.userByEmail(email);
                    if (u == null) {
                        check(validEmail(email), "nok_user");
                        u = s.newUser(email, 0, r.s("nume_user"), r.s("prenume_user"));
                        created = 1;
                    }
                    u.addProperty(field, r.s(field));
                }
            }
            if (!str(u, "login_msg").isEmpty()) {
                return obj("result", "msg", "message", str(u, "login_msg"));
            }
            JsonObject session = s.newSession(u, r);
            for (int a : s.asocIds(u)) {
                s.log(a, 1, u, "Autentificare", "Autentificare din aplicație (" + str(session, "device_title") + ")", r.ip);
            }
            return loginAnswer(u, session, created);
        });
        m.put("AppLogout", r -> {
            s.user(r);
            s.remove("sessions", s.first("sessions", "session_id", r.s("session_id")));
            return ok("session_id", r.s("session_id"));
        });
        m.put("AppResetPass", r -> {
            String email = r.s("email").trim();
            if (!validEmail(email)) {
                return obj("result", "nok", "msg", "Adresa de e-mail nu este validă.");
            }
            JsonObject u = s.userByEmail(email);
            if (u == null) {
                return obj("result", "nok", "msg", "Nu există niciun cont cu adresa " + email + ".");
            }
            newPasswordLink(s, u);
            return ok("msg", "Am trimis la adresa " + email + " un e-mail cu linkul pentru setarea unei parole noi.");
        });
        m.put("AppSettingsSetPass", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            if (num(u, "pass_set") == 1) {
                check(!r.s("pass_sha_old").isEmpty(), "nok_nopass");
                check(str(u, "pass_sha").equalsIgnoreCase(r.s("pass_sha_old")), "nok_pass");
            }
            check(!r.s("pass_sha_new").isEmpty(), "nok");
            u.addProperty("pass_sha", r.s("pass_sha_new").toLowerCase());
            u.addProperty("pass_set", 1);
            logAll(s, u, "Schimbare parolă", r);
            return ok();
        });
        m.put("AppSettingsSetNume", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            check(!(r.s("nume") + r.s("prenume")).trim().isEmpty(), "nok");
            u.addProperty("titlu_user", r.i("titlu_user"));
            u.addProperty("nume", r.s("nume").trim());
            u.addProperty("prenume", r.s("prenume").trim());
            logAll(s, u, "Schimbare nume", r);
            return ok();
        });
        m.put("AppSettingsSetEmail", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            String newEmail = r.s("email_nou").trim();
            check(validEmail(newEmail), "nok");
            if (num(u, "pass_set") == 0) {
                newPasswordLink(s, u);
                return obj("result", "pass");
            }
            check(str(u, "pass_sha").equalsIgnoreCase(r.s("pass_sha")), "pass");
            JsonObject other = s.userByEmail(newEmail);
            if (other != null && other != u) {
                // the two accounts become one: rights, cards and notifications move to the account of the new e-mail
                for (String list : new String[] {"rights", "cards", "notifications"}) {
                    for (JsonObject o : s.where(list, "id_user", num(u, "id_user"))) {
                        o.addProperty("id_user", num(other, "id_user"));
                    }
                }
                for (JsonObject session : s.where("sessions", "id_user", num(u, "id_user"))) {
                    s.remove("sessions", session);
                }
                s.remove("users", u);
                return obj("result", "merge");
            }
            u.addProperty("email", newEmail);
            logAll(s, u, "Schimbare e-mail", r);
            return ok();
        });
        m.put("AppSettingsDeleteAccount", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            check(s.where("rights", "id_user", num(u, "id_user"), "id_ap", 0).isEmpty(), "acces");
            for (String list : new String[] {"rights", "sessions", "cards", "notifications"}) {
                for (JsonObject o : s.where(list, "id_user", num(u, "id_user"))) {
                    s.remove(list, o);
                }
            }
            s.remove("users", u);
            return ok();
        });
        m.put("AppDeepLinkValidate", r -> {
            JsonObject l = link(s, r, r.i("page"));
            JsonObject u = l == null ? null : s.first("users", "id_user", r.i("id_user"));
            if (u == null) {
                return obj("result", "msg", "message", "Linkul nu este valid.");
            }
            if (r.i("page") == 7) {
                return expired(l) ? obj("result", "expired") : loginAnswer(u, null, 0);
            }
            if (expired(l) || !str(l, "login_key").equalsIgnoreCase(r.s("login_key"))) {
                return obj("result", "msg", "message", "Linkul a expirat. Autentificați-vă cu adresa de e-mail și parola.");
            }
            return loginAnswer(u, s.newSession(u, r), 0);
        });
        m.put("AppDeepLinkSetPass", r -> {
            JsonObject l = link(s, r, 7);
            JsonObject u = l == null ? null : s.first("users", "id_user", r.i("id_user"));
            check(u != null && !r.s("pass_sha").isEmpty(), "nok");
            check(!expired(l), "expired");
            l.addProperty("used", 1);
            u.addProperty("pass_sha", r.s("pass_sha").toLowerCase());
            u.addProperty("pass_set", 1);
            return loginAnswer(u, s.newSession(u, r), 0);
        });

        m.put("AppGetInfo", r -> {
            JsonObject u = s.user(r);
            JsonObject out = ok();
            JsonArray infoAsoc = new JsonArray();
            JsonArray accounts = new JsonArray();
            JsonArray funds = new JsonArray();
            JsonArray timetable = new JsonArray();
            for (int a : s.asocIds(u)) {
                infoAsoc.add(s.asoc(a).getAsJsonObject("info").deepCopy());
                for (JsonObject c : s.where("accounts", "id_asoc", a)) {
                    accounts.add(pick(c, "id_cont", "id_asoc", "nume", "iban", "banca", "flag"));
                }
                for (JsonObject f : s.where("funds", "id_asoc", a)) {
                    funds.add(pick(f, "id_asoc", "id_fond", "titlu"));
                }
                for (JsonObject t : s.where("orar", "id_asoc", a)) {
                    timetable.add(pick(t, "data", "ora_start", "min_start", "ora_end", "min_end", "id_asoc", "zi"));
                }
            }
            out.add("aInfoCont", accounts);
            out.add("aInfoAsoc", infoAsoc);
            for (int page = 0; page < PAGE_LISTS.length; page++) {
                if (PAGE_LISTS[page] == null) {
                    continue;
                }
                JsonArray list = new JsonArray();
                for (int a : s.asocIds(u)) {
                    if (s.rights(u, a, page).isEmpty()) {
                        continue;
                    }
                    JsonArray aps = new JsonArray();
                    for (JsonObject ap : s.ownAps(u, a, page)) {
                        aps.add(obj("id_ap", num(ap, "id_ap")));
                    }
                    JsonObject right = obj("id_asoc", a, "aApLocal", aps, "global", s.global(u, a, page) ? 1 : 0);
                    if (page == 0) {
                        right.addProperty("right_telefon", s.flag(u, a, page, "right_telefon"));
                    } else if (page == 1) {
                        right.addProperty("right_edit_any_ap", s.flag(u, a, page, "right_edit_any_ap"));
                        right.addProperty("right_edit_anytime", s.flag(u, a, page, "right_edit_anytime"));
                    } else if (page == 5) {
                        right.addProperty("right_add", s.flag(u, a, page, "right_add"));
                        right.addProperty("right_data_numar", s.flag(u, a, page, "right_data_numar"));
                    } else if (page == 6) {
                        right.addProperty("right_del", s.flag(u, a, page, "right_del"));
                    } else if (page == 11) {
                        TreeSet<Integer> filters = new TreeSet<>();
                        for (JsonObject rt : s.rights(u, a, page)) {
                            for (JsonElement f : rt.getAsJsonArray("log_filters")) {
                                filters.add(f.getAsInt());
                            }
                        }
                        // 0 (every type) is not a type: the app always offers it first
                        filters.remove(0);
                        right.add("aTipFiltru", arr(filters));
                    }
                    list.add(right);
                }
                out.add(PAGE_LISTS[page], list);
            }
            out.add("aInfoFond", funds);
            out.add("aInfoOrar", timetable);
            JsonObject ip = s.root.getAsJsonObject("ip_info");
            Api.put(out, "server_time", Store.now());
            Api.put(out, "special_client", num(u, "special_client"));
            Api.put(out, "min_version", s.root.has("min_version") ? str(s.root, "min_version") : "1.0");
            for (String k : new String[] {"ip_country", "ip_state", "ip_city", "ip_lat", "ip_long"}) {
                Api.put(out, k, str(ip, k));
            }
            Api.put(out, "id_user", num(u, "id_user"));
            Api.put(out, "titlu_user", num(u, "titlu_user"));
            Api.put(out, "nume_user", str(u, "nume"));
            Api.put(out, "prenume_user", str(u, "prenume"));
            Api.put(out, "email", str(u, "email"));
            Api.put(out, "ask_review", num(u, "ask_review"));
            Api.put(out, "pass_set", num(u, "pass_set"));
            return out;
        });
        m.put("AppSetToken", r -> {
            s.user(r);
            s.first("sessions", "session_id", r.s("session_id")).addProperty("fcm_token", r.s("fcm_token"));
            return ok();
        });
        m.put("AppGetMarketParams", r -> {
            JsonObject p = s.first("market_params", "tip", r.i("tip"));
            return ok("params", p == null ? "" : str(p, "params"));
        });

        m.put("AppNotificationsGet", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject n : Store.newestFirst(s.where("notifications", "id_user", num(u, "id_user")), Comparator.comparingLong(n -> lng(n, "time")))) {
                list.add(pick(n, "id", "time", "read", "page", "id_asoc", "id_ap", "param", "title", "body"));
                unread += num(n, "read") == 0 ? 1 : 0;
            }
            return ok("few_notifications", unread, "aNotification", list);
        });
        m.put("AppNotificationsSetRead", r -> {
            JsonObject u = s.user(r);
            JsonObject n = s.first("notifications", "id", r.i("id"), "id_user", num(u, "id_user"));
            check(n != null, "nok");
            if (r.i("read") == 0 || r.i("read") == 1) {
                n.addProperty("read", r.i("read"));
            } else {
                s.remove("notifications", n);
            }
            return ok("id", r.i("id"));
        });
        m.put("AppGetAgenda", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            for (int a : s.asocIds(u)) {
                for (JsonObject c : s.where("contacts", "id_asoc", a)) {
                    list.add(obj("id_asoc", a, "prefix", "", "eticheta", "", "ap", "", "nume", str(c, "nume"), "telefon", str(c, "telefon"), "note", ""));
                }
                if (s.flag(u, a, 0, "right_telefon") == 1) {
                    for (JsonObject ap : s.aps(u, a, 0)) {
                        if (!str(ap, "telefon").isEmpty()) {
                            list.add(pick(ap, "id_asoc", "prefix", "eticheta", "ap", "nume", "telefon", "note"));
                        }
                    }
                }
            }
            return ok("aContact", list);
        });

        m.put("AppSettingsGetSessions", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject session : Store.newestFirst(s.where("sessions", "id_user", num(u, "id_user")), Comparator.comparingLong(x -> lng(x, "last_visit")))) {
                list.add(pick(session, "session_id", "ip", "last_visit", "country", "city", "app_name", "device_title", "device_type"));
            }
            return ok("aSession", list);
        });
        m.put("AppSettingsKillSession", r -> {
            // session_id names the session to end (SessionsActivity sends the listed one)
            s.user(r);
            s.remove("sessions", s.first("sessions", "session_id", r.s("session_id")));
            return ok();
        });
        m.put("AppSettingsGetNotifications", r -> {
            JsonObject out = ok();
            for (Map.Entry<String, JsonElement> e : s.user(r).getAsJsonObject("notify").entrySet()) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
            return out;
        });
        m.put("AppSettingsSetNotifications", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject flags = u.getAsJsonObject("notify");
            check(Arrays.asList(Store.NOTIFY_FLAGS).contains(r.s("flag_name")) || (r.s("flag_name").isEmpty() && r.has("fb_user_id")), "nok");
            if (!r.s("flag_name").isEmpty()) {
                flags.addProperty(r.s("flag_name"), "1".equals(r.s("activ")) ? "1" : "0");
            }
            if (r.has("fb_user_id")) {
                flags.addProperty("fb_user_id", r.s("fb_user_id"));
            }
            return ok();
        });

        m.put("AppSettingsGetAccesRights", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            for (int a : s.asocIds(u)) {
                JsonObject global = s.first("rights", "id_user", num(u, "id_user"), "id_asoc", a, "id_ap", 0);
                JsonArray aps = new JsonArray();
                for (JsonObject rt : s.where("rights", "id_user", num(u, "id_user"), "id_asoc", a)) {
                    JsonObject ap = s.apartment(num(rt, "id_ap"));
                    if (ap != null) {
                        aps.add(obj("id_ap", num(ap, "id_ap"), "id_right", num(rt, "id_right"), "cod_client", str(ap, "cod_client"),
                                "fact_electronic", num(rt, "fact_electronic"), "prefix", str(ap, "prefix"), "eticheta", str(ap, "eticheta"),
                                "ap", str(ap, "ap"), "pages_txt_ro", Store.pagesText(rt, true), "pages_txt_en", Store.pagesText(rt, false),
                                "other_txt_ro", Store.otherText(rt, true), "other_txt_en", Store.otherText(rt, false)));
                    }
                }
                list.add(obj("id_asoc", a, "nume", str(s.asoc(a).getAsJsonObject("info"), "nume"), "global", global != null ? 1 : 0,
                        "id_right", global != null ? num(global, "id_right") : 0,
                        "pages_txt_ro", global != null ? Store.pagesText(global, true) : "", "pages_txt_en", global != null ? Store.pagesText(global, false) : "",
                        "other_txt_ro", global != null ? Store.otherText(global, true) : "", "other_txt_en", global != null ? Store.otherText(global, false) : "",
                        "aAccesAp", aps));
            }
            return ok("aAccesAsoc", list);
        });
        m.put("AppSettingsDeleteAccesRight", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject rt = s.first("rights", "id_right", r.i("id_right"), "id_user", num(u, "id_user"));
            check(rt != null, "nok");
            s.remove("rights", rt);
            s.log(num(rt, "id_asoc"), 11, u, "Renunțare la acces", Store.fullName(u), r.ip);
            return ok();
        });
        m.put("AppSettingsGetInfoCodClient", r -> {
            if (r.has("session_id")) {
                s.user(r);
            }
            JsonObject ap = apByCode(s, r.s("cod_client"));
            check(ap != null, isOldCode(s, r.s("cod_client")) ? "old" : "invalid");
            return obj("status", "ok", "asoc", str(s.asoc(num(ap, "id_asoc")).getAsJsonObject("info"), "nume"));
        });
        m.put("AppSettingsAddAccesCodClient", r -> {
            JsonObject u = r.has("session_id") ? s.user(r) : null;
            if (u == null) {
                check(validEmail(r.s("email").trim()), "email");
            } else {
                Store.writable(u);
            }
            JsonObject ap = apByCode(s, r.s("cod_client"));
            check(ap != null, isOldCode(s, r.s("cod_client")) ? "old" : "invalid");
            check(num(s.asoc(num(ap, "id_asoc")), "acces_cod_client") == 1, "deny");
            if (u == null) {
                u = s.userByEmail(r.s("email"));
                if (u == null) {
                    u = s.newUser(r.s("email"), r.i("titlu_user"), r.s("nume").trim(), "");
                    newPasswordLink(s, u);
                }
            }
            check(s.first("rights", "id_user", num(u, "id_user"), "id_ap", num(ap, "id_ap")) == null, "exist");
            newRight(s, u, ap);
            s.log(num(ap, "id_asoc"), 11, u, "Acces nou cu codul de client", Store.apLabel(ap) + " - " + Store.fullName(u), r.ip);
            return obj("status", "ok");
        });
        m.put("AppSettingsSetFactElectronic", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject rt = s.first("rights", "id_user", num(u, "id_user"), "id_asoc", r.i("id_asoc"), "id_ap", r.i("id_ap"));
            check(rt != null, "nok");
            rt.addProperty("fact_electronic", r.i("on") == 1 ? 1 : 0);
            return ok();
        });

        m.put("AppSettingsGetCard", r -> ok("aCard", cards(s, s.user(r))));
        m.put("AppSettingsSetTitluCard", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject card = s.first("cards", "id_card", r.s("id_card"), "id_user", num(u, "id_user"));
            check(card != null, "nok");
            card.addProperty("titlu", r.s("titlu").trim());
            return ok();
        });
        m.put("AppSettingsDeleteCard", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject card = s.first("cards", "id_card", r.s("id_card"), "id_user", num(u, "id_user"));
            check(card != null, "nok");
            s.remove("cards", card);
            return ok();
        });
    }

    static JsonArray cards(Store s, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.where("cards", "id_user", num(u, "id_user"))) {
            list.add(pick(c, "id_card", "type", "nr", "exp", "titlu"));
        }
        return arr(list);
    }

    private static JsonObject apByCode(Store s, String code) {
        for (JsonObject ap : s.all("apartments")) {
            if (!code.isEmpty() && str(ap, "cod_client").equalsIgnoreCase(code.trim())) {
                return ap;
            }
        }
        return null;
    }

    private static boolean isOldCode(Store s, String code) {
        for (JsonObject ap : s.all("apartments")) {
            if (ap.has("coduri_vechi")) {
                for (JsonElement c : ap.getAsJsonArray("coduri_vechi")) {
                    if (c.getAsString().equalsIgnoreCase(code.trim())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
