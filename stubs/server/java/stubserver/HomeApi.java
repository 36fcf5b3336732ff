/*
 * Registers the home-tab actions in the handler map under their request names, each handler backed
 * by the in-memory Store. Every handler first resolves the caller with s.user(r), checks access to
 * the association or apartment through check, aps or ap, and builds its reply from Store
 * collections such as lista, declaratii, rights, mails and terminals. The five writing handlers
 * call Store.writable before changing anything, and all but the terminal feedback one record the
 * change with s.log. The nrPers and usersOf helpers supply the person and recipient counts that
 * several handlers report.
 */
package stubserver;

import static stubserver.Api.check;
import static stubserver.Api.num;
import static stubserver.Api.obj;
import static stubserver.Api.ok;
import static stubserver.Api.pick;
import static stubserver.Api.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Home tab: apartment summary, statistics, payment terminals, e-mail, persons and apartment users. */
final class HomeApi {
    private HomeApi() {
    }

    /** Persons of an apartment: the newest declaration up to the open month, else the apartment's number. */
    static int nrPers(Store s, JsonObject ap) {
        JsonObject open = s.openMonth(num(ap, "id_asoc"));
        String limit = open == null ? "9999-99" : str(open, "luna");
        String best = "";
        int value = num(ap, "nr_pers");
        for (JsonObject d : s.where("declaratii", "id_ap", num(ap, "id_ap"))) {
            if (str(d, "luna").compareTo(limit) <= 0 && str(d, "luna").compareTo(best) > 0) {
                best = str(d, "luna");
                value = num(d, "nr_pers");
            }
        }
        return value;
    }

    static void register(Map<String, Api.Handler> m, Store s) {
        m.put("AppHomeGetAp", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            boolean global = s.global(u, a, 0);
            JsonArray list = new JsonArray();
            List<JsonObject> aps = s.aps(u, a, 0);
            for (JsonObject ap : aps) {
                JsonObject o = Store.apBase(ap);
                Api.put(o, "cod_client", str(ap, "cod_client"));
                Api.put(o, "total_plata", s.total(num(ap, "id_ap")));
                Api.put(o, "right_edit_nr_pers", 1);
                Api.put(o, "right_edit_nr_pers_global", global ? 1 : 0);
                Api.put(o, "nr_pers", nrPers(s, ap));
                Api.put(o, "users", s.where("rights", "id_ap", num(ap, "id_ap")).size());
                Api.put(o, "nr_fonduri", s.where("funds", "id_asoc", a).size());
                list.add(o);
            }
            String luna = s.listMonth(a);
            JsonObject month = s.first("months", "id_asoc", a, "luna", luna);
            JsonObject open = s.openMonth(a);
            return ok("luna", luna, "data_scadenta", str(month, "data_scadenta"),
                    "indecsi_start", str(open, "citiri_contoare_inceput"), "indecsi_end", str(open, "citiri_contoare_sfarsit"),
                    "can_edit_index", open != null && !s.aps(u, a, 1).isEmpty() ? 1 : 0, "right_telefon", s.flag(u, a, 0, "right_telefon"),
                    "right_email", aps.isEmpty() ? 0 : 1, "right_global_edit_users", global ? 1 : 0,
                    "plata_pago", num(asoc, "plata_pago"), "plata_selfpay", num(asoc, "plata_selfpay"), "plata_paypoint", num(asoc, "plata_paypoint"),
                    "plata_undoi", num(asoc, "plata_undoi"), "plata_qiwi", num(asoc, "plata_qiwi"), "aInfoAp", list);
        });
        m.put("AppHomeGetStat", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 0, r.i("id_ap"), "nok");
            JsonArray stats = new JsonArray();
            for (JsonObject c : s.where("lista", "id_ap", num(ap, "id_ap"), "luna", r.s("luna"))) {
                stats.add(pick(c, "suma", "id_coloana", "descriere", "coloana", "tip_coloana"));
            }
            JsonArray contacts = new JsonArray();
            for (JsonObject c : s.where("locatari", "id_ap", num(ap, "id_ap"))) {
                contacts.add(pick(c, "country", "nume", "tip", "telefon"));
            }
            return ok("aStat", stats, "aLocatari", contacts);
        });
        m.put("AppHomeGetStatLuni", r -> {
            JsonObject u = s.user(r);
            JsonObject ap = s.ap(u, r.i("id_asoc"), 0, r.i("id_ap"), "nok");
            TreeMap<String, Integer> totals = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject c : s.where("lista", "id_ap", num(ap, "id_ap"))) {
                totals.merge(str(c, "luna"), num(c, "suma"), Integer::sum);
            }
            JsonArray months = new JsonArray();
            totals.forEach((luna, total) -> months.add(obj("luna", luna, "total_plata", total)));
            return ok("aLuni", months);
        });
        m.put("AppHomeGetTerminale", r -> {
            s.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject t : s.all("terminals")) {
                list.add(obj("id", num(t, "id"), "tip", num(t, "tip"), "lat", str(t, "lat"), "long", str(t, "long")));
            }
            return ok("aTerminale", list);
        });
        m.put("AppHomeGetInfoTerminal", r -> {
            s.user(r);
            JsonObject t = s.first("terminals", "id", r.i("terminal_id"), "tip", r.i("tip"));
            check(t != null, "nok");
            return ok("titlu", str(t, "titlu"), "adresa", str(t, "adresa"), "transactions_month", num(t, "transactions_month"),
                    "last_transaction_time", Api.lng(t, "last_transaction_time"));
        });
        m.put("AppHomeFeedbackTerminal", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject t = s.first("terminals", "id", r.i("terminal_id"), "tip", r.i("tip"));
            check(t != null && !r.s("mesaj").trim().isEmpty(), "nok");
            t.getAsJsonArray("feedback").add(obj("id_user", num(u, "id_user"), "mesaj", r.s("mesaj"), "time", Store.now()));
            return ok();
        });

        m.put("AppHomeGetMailData", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            JsonArray dest = new JsonArray();
            if (s.global(u, a, 0)) {
                dest.add(obj("titlu", "TOATĂ ASOCIAȚIA", "email_nr", usersOf(s, a, 0), "distrib_for", 1, "distrib_param", String.valueOf(a)));
                for (JsonObject sc : s.where("scari", "id_asoc", a)) {
                    dest.add(obj("titlu", str(sc, "titlu").toUpperCase(), "email_nr", usersOf(s, a, num(sc, "id_scara")),
                            "distrib_for", 2, "distrib_param", str(sc, "id_scara")));
                }
            } else if (!s.aps(u, a, 0).isEmpty()) {
                dest.add(obj("titlu", "ADMINISTRATORUL ASOCIAȚIEI", "email_nr", 1, "distrib_for", 3, "distrib_param", String.valueOf(a)));
            }
            // The app shows "Au fost trimise <last_email_dest> mesaje, astăzi la ora <last_email_ora>": today's last e-mail only.
            JsonObject last = null;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonObject mail : s.where("mails", "id_asoc", a, "id_user", num(u, "id_user"))) {
                last = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Api.lng(mail, "time") * 1000)).equals(today) ? mail : last;
            }
            return ok("from_name", Store.fullName(u), "from_email", str(u, "email"), "default_email", str(asoc, "default_email"),
                    "last_email_ora", last == null ? "" : new SimpleDateFormat("HH:mm").format(new Date(Api.lng(last, "time") * 1000)),
                    "last_email_dest", last == null ? "" : String.valueOf(num(last, "email_nr")), "aDest", dest);
        });
        m.put("AppHomeSendMail", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            check(!s.aps(u, a, 0).isEmpty(), "readonly");
            String dest = r.i("distrib_for") == 1 ? "toată asociația" : r.i("distrib_for") == 2 ? s.scaraName(r.i("distrib_param")) : "administratorul asociației";
            check(!r.s("subject").trim().isEmpty() && !r.s("message").trim().isEmpty(), "nok");
            check(r.i("distrib_for") == 3 || s.global(u, a, 0), "readonly");
            int emailNr = r.i("distrib_for") == 3 ? 1 : usersOf(s, a, r.i("distrib_for") == 2 ? r.i("distrib_param") : 0);
            s.add("mails", obj("id_asoc", a, "id_user", num(u, "id_user"), "distrib_for", r.i("distrib_for"), "distrib_param", r.s("distrib_param"), "email_nr", emailNr,
                    "titlu_dest", dest, "subject", r.s("subject"), "message", r.s("message"), "attach_list", r.s("attach_list"), "time", Store.now()));
            s.log(a, 9, u, "E-mail: " + r.s("subject"), "Către " + dest, r.ip);
            return ok();
        });

        m.put("AppHomeGetNrPers", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 0, r.i("id_ap"), "nok");
            JsonObject open = s.openMonth(a);
            JsonArray months = new JsonArray();
            if (open != null) {
                months.add(obj("luna", str(open, "luna")));
            }
            JsonArray decl = new JsonArray();
            for (JsonObject d : Store.newestFirst(s.where("declaratii", "id_ap", num(ap, "id_ap")), Comparator.comparing(d -> str(d, "luna")))) {
                decl.add(obj("luna", str(d, "luna"), "nr_pers", num(d, "nr_pers"), "lock", open != null && str(open, "luna").equals(str(d, "luna")) ? 0 : 1));
            }
            return ok("nr_pers_def", str(s.asoc(a), "nr_pers_def"), "aLuna", months, "aDeclaratii", decl);
        });
        m.put("AppHomeSetNrPers", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 0, r.i("id_ap"), "readonly");
            JsonObject open = s.openMonth(a);
            check(open != null && str(open, "luna").equals(r.s("luna")), "nok");
            check(r.i("nr_pers") >= 0 && r.i("nr_pers") <= 10000, "nok");
            JsonObject d = s.first("declaratii", "id_ap", num(ap, "id_ap"), "luna", r.s("luna"));
            if (d == null) {
                d = s.add("declaratii", obj("id_ap", num(ap, "id_ap"), "luna", r.s("luna")));
            }
            d.addProperty("nr_pers", r.i("nr_pers"));
            s.log(a, 4, u, "Declarație persoane " + r.s("luna"), Store.apLabel(ap) + ": " + r.i("nr_pers") / 1000 + " persoane", r.ip);
            return ok();
        });

        m.put("AppHomeGetUsers", r -> {
            JsonObject u = s.user(r);
            JsonObject ap = s.ap(u, r.i("id_asoc"), 0, r.i("id_ap"), "nok");
            JsonArray list = new JsonArray();
            for (JsonObject rt : s.where("rights", "id_ap", num(ap, "id_ap"))) {
                JsonObject user = s.first("users", "id_user", num(rt, "id_user"));
                list.add(obj("id_right", num(rt, "id_right"), "nume", s.userName(num(rt, "id_user")), "email", str(user, "email"),
                        "pages_txt_ro", Store.pagesText(rt, true), "pages_txt_en", Store.pagesText(rt, false),
                        "other_txt_ro", Store.otherText(rt, true), "other_txt_en", Store.otherText(rt, false)));
            }
            return ok("aUsers", list);
        });
        m.put("AppHomeAddUser", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 0, r.i("id_ap"), "readonly");
            String email = r.s("email").trim();
            check(AccountApi.validEmail(email), "email");
            check(num(ap, "users_locked") == 0, "old");
            JsonObject user = s.userByEmail(email);
            check(user == null || s.first("rights", "id_user", num(user, "id_user"), "id_ap", num(ap, "id_ap")) == null, "exist");
            check(user == null || str(user, "login_msg").isEmpty(), "email");
            if (user == null) {
                String[] names = r.s("nume_prenume_user").trim().split("\\s+", 2);
                user = s.newUser(email, r.i("titlu_user"), names[0], names.length > 1 ? names[1] : "");
            }
            JsonArray pages = new JsonArray();
            for (int p : AccountApi.OWNER_PAGES) {
                pages.add(p);
            }
            s.add("rights", obj("id_right", s.nextId("id_right", "rights"), "id_user", num(user, "id_user"), "id_asoc", a,
                    "id_ap", num(ap, "id_ap"), "pages", pages, "log_filters", new JsonArray(), "fact_electronic", 0));
            s.log(a, 11, u, "Utilizator nou", Store.apLabel(ap) + ": " + email, r.ip);
            return obj("status", "ok");
        });
        m.put("AppHomeDeleteUser", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonObject rt = s.first("rights", "id_right", r.i("id_right"));
            check(rt != null && num(rt, "id_ap") != 0, "nok");
            s.ap(u, num(rt, "id_asoc"), 0, num(rt, "id_ap"), "readonly");
            s.remove("rights", rt);
            s.log(num(rt, "id_asoc"), 11, u, "Utilizator șters", s.userName(num(rt, "id_user")), r.ip);
            return ok();
        });
    }

    /** How many apartment users (e-mail addresses) there are in an association, or in one staircase of it (idScara > 0). */
    private static int usersOf(Store s, int asoc, int idScara) {
        int n = 0;
        for (JsonObject rt : s.where("rights", "id_asoc", asoc)) {
            JsonObject ap = s.apartment(num(rt, "id_ap"));
            n += ap != null && (idScara == 0 || num(ap, "id_scara") == idScara) ? 1 : 0;
        }
        return n;
    }
}
