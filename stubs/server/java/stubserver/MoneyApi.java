/*
 * Registers named request handlers that work on the shared Store's in-memory collections: meter
 * readings, cash-desk receipts, card payments, payment history and fund balances. Each handler
 * gets the user from the request, checks the user's rights for a numbered section, and answers
 * through Api.ok or with a page redirect. Paying goes through pay(), which lowers each matched
 * debt and keeps the amount taken off in the line's "redus"; deleting a receipt adds those amounts
 * back. A cash-desk receipt has tip 0 and counts toward cash(). A card payment is stored as a tip
 * 2 receipt for each apartment in the form, and the handler then sends the user to the end page.
 */
package stubserver;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Counters, receipts (cash desk), payments and their history, balances, and the payment / add-card pages. */
final class MoneyApi {
    private static final String END = "/ajax/AppPlatesteEnd.php";
    /** The app's "no index" value (CounterIndex.INDEX_NOT_SET). */
    private static final int NOT_SET = -999999999;

    private MoneyApi() {
    }

    /** Cash in the association's desk: the seed amount plus every cash-desk receipt. */
    static int cash(Store s, int asoc) {
        int sum = num(s.asoc(asoc), "sold_casa");
        for (JsonObject c : s.where("receipts", "id_asoc", asoc, "tip", 0)) {
            sum += num(c, "suma");
        }
        return sum;
    }

    /**
     * Applies paid lines to an apartment's debts and returns the receipt lines. A line's amount is suma_selectata
     * when set, else suma; id_dat 0 is an advance. "redus" keeps what came off the debt, to restore it on delete.
     */
    static JsonArray pay(Store s, JsonObject ap, JsonArray items) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int amount = num(item, "suma_selectata") > 0 ? num(item, "suma_selectata") : num(item, "suma");
            if (amount == 0) {
                continue;
            }
            JsonObject line = pick(item, "id_dat", "tip", "id_fond", "luna", "titlu");
            line.addProperty("id_dat", num(item, "id_dat"));
            line.addProperty("suma", amount);
            if (num(item, "id_dat") > 0) {
                JsonObject debt = s.first("debts", "id_dat", num(item, "id_dat"), "id_ap", num(ap, "id_ap"));
                check(debt != null, "nok");
                int off = Math.min(amount, num(debt, "suma"));
                debt.addProperty("suma", num(debt, "suma") - off);
                line.add("tip", debt.get("tip"));
                line.add("id_fond", debt.get("id_fond"));
                line.add("luna", debt.get("luna"));
                line.add("titlu", debt.get("titlu"));
                line.addProperty("redus", off);
            }
            lines.add(line);
        }
        return lines;
    }

    /** 1 when one of the user's payment-page rights covering the apartment lets him pay (right_plata, missing = 1). */
    private static int payRight(Store s, JsonObject u, int asoc, int idAp) {
        for (JsonObject r : s.rights(u, asoc, 2)) {
            if ((num(r, "id_ap") == 0 || num(r, "id_ap") == idAp) && (!r.has("right_plata") || num(r, "right_plata") == 1)) {
                return 1;
            }
        }
        return 0;
    }

    static JsonArray debtLines(JsonObject receipt) {
        JsonArray out = new JsonArray();
        for (JsonElement e : receipt.getAsJsonArray("aDat")) {
            JsonObject d = pick(e.getAsJsonObject(), "id_dat", "tip", "id_fond", "suma", "luna", "titlu");
            d.addProperty("suma_selectata", 0);
            d.addProperty("flag", 0);
            out.add(d);
        }
        return out;
    }

    private static Set<Integer> ids(List<JsonObject> aps) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject ap : aps) {
            ids.add(num(ap, "id_ap"));
        }
        return ids;
    }

    /** Cash-desk receipts of an association the user sees on the receipts page (only his own with this_user=1). */
    private static List<JsonObject> receipts(Store s, JsonObject u, Api.Req r) {
        int a = r.i("id_asoc");
        Set<Integer> aps = ids(s.aps(u, a, 6));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.where("receipts", "id_asoc", a, "tip", 0)) {
            if (aps.contains(num(c, "id_ap")) && (r.i("this_user") == 0 || num(c, "id_user") == num(u, "id_user"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static String nextReceiptNumber(Store s, JsonObject asoc) {
        String series = str(asoc, "serie_chit");
        int max = 0;
        for (JsonObject c : s.where("receipts", "id_asoc", num(asoc, "id"))) {
            String nr = str(c, "numar");
            if (nr.startsWith(series)) {
                try {
                    max = Math.max(max, Integer.parseInt(nr.substring(series.length()).trim()));
                } catch (NumberFormatException ignored) {
                    // another series
                }
            }
        }
        return (series + " " + (max + 1)).trim();
    }

    static void register(Map<String, Api.Handler> m, Store s) {
        // ---- counters ----
        m.put("AppContoareGetIndexLuni", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonArray list = new JsonArray();
            if (!s.aps(u, a, 1).isEmpty()) {
                for (JsonObject mo : s.months(a)) {
                    list.add(pick(mo, "luna", "citiri_contoare_inceput", "citiri_contoare_sfarsit", "open"));
                }
            }
            return ok("aLuni", list);
        });
        m.put("AppContoareGetIndex", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject open = s.openMonth(a);
            String luna = r.s("luna").isEmpty() && open != null ? str(open, "luna") : r.s("luna");
            boolean editable = open != null && str(open, "luna").equals(luna);
            JsonArray aps = new JsonArray();
            JsonArray indexes = new JsonArray();
            for (JsonObject ap : s.aps(u, a, 1)) {
                int idAp = num(ap, "id_ap");
                int missing = 0;
                for (JsonObject mo : s.where("months", "id_asoc", a, "open", 0)) {
                    missing += str(mo, "luna").compareTo(luna) < 0 && s.where("indexes", "id_ap", idAp, "luna", str(mo, "luna")).isEmpty()
                            && !s.where("counters", "id_ap", idAp).isEmpty() ? 1 : 0;
                }
                JsonObject info = Store.apBase(ap);
                Api.put(info, "nr_pers", HomeApi.nrPers(s, ap));
                Api.put(info, "can_scan", num(s.asoc(a), "can_scan"));
                Api.put(info, "luni_fara_index", missing);
                aps.add(info);
                for (JsonObject c : s.where("counters", "id_ap", idAp)) {
                    JsonObject now = s.first("indexes", "id_ap", idAp, "id_contor", num(c, "id_contor"), "luna", luna);
                    String before = "";
                    int old = 0;
                    for (JsonObject i : s.where("indexes", "id_ap", idAp, "id_contor", num(c, "id_contor"))) {
                        if (str(i, "luna").compareTo(luna) < 0 && str(i, "luna").compareTo(before) > 0) {
                            before = str(i, "luna");
                            old = num(i, "index_nou");
                        }
                    }
                    indexes.add(obj("id_ap", idAp, "id_contor", num(c, "id_contor"), "seria", str(c, "seria"), "eticheta", str(c, "eticheta"),
                            "index_vechi", old, "index_nou", now != null ? num(now, "index_nou") : NOT_SET, "estimat", num(now, "estimat"),
                            "can_edit_index", editable ? 1 : 0, "right_edit_index", 1, "img_mandatory", num(c, "img_mandatory"), "guid", str(now, "guid")));
                }
            }
            JsonArray types = new JsonArray();
            for (JsonObject t : s.where("counter_types", "id_asoc", a)) {
                types.add(pick(t, "id_contor", "titlu", "tip", "limita_exagerat", "limita_max"));
            }
            return ok("aInfoIndex", indexes, "aInfoContoare", types, "aInfoAp", aps);
        });
        m.put("AppContoareSetIndexes", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            JsonArray items = r.json.getAsJsonArray("aIndex");
            check(items != null && items.size() > 0, "nok");
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                int a = num(item, "id_asoc");
                JsonObject ap = s.ap(u, a, 1, num(item, "id_ap"), "readonly");
                check(num(s.asoc(a), "lock_sync") == 0, "lock_sync");
                JsonObject open = s.openMonth(a);
                JsonObject counter = s.first("counters", "id_ap", num(ap, "id_ap"), "id_contor", num(item, "id_contor"));
                check(open != null && counter != null
                        && (num(item, "index_nou") >= 0 || num(item, "index_nou") == NOT_SET), "nok");
                check(num(counter, "lock_sync") == 0, "lock_sync");
                JsonObject index = s.first("indexes", "id_ap", num(ap, "id_ap"), "id_contor", num(item, "id_contor"), "luna", str(open, "luna"));
                if (num(item, "index_nou") == NOT_SET) {
                    // saved without an index: the month has no reading for this meter
                    s.remove("indexes", index);
                    continue;
                }
                if (index == null) {
                    index = s.add("indexes", obj("id_ap", num(ap, "id_ap"), "id_contor", num(item, "id_contor"), "luna", str(open, "luna"), "guid", ""));
                }
                index.addProperty("index_nou", num(item, "index_nou"));
                index.addProperty("estimat", 0);
                if (!str(item, "img_data").isEmpty()) {
                    String guid = str(item, "img_guid").isEmpty() ? Store.newId() : str(item, "img_guid");
                    JsonObject file = s.addFile(4, a, guid + ".jpeg", Base64.getMimeDecoder().decode(str(item, "img_data")), u);
                    file.addProperty("guid", guid);
                    index.addProperty("guid", guid);
                } else if (!str(item, "img_guid").isEmpty() && s.file(str(item, "img_guid")) != null) {
                    index.addProperty("guid", str(item, "img_guid"));
                }
                s.log(a, 2, u, "Index " + str(open, "luna"), Store.apLabel(ap) + ", contor " + num(item, "id_contor") + ": " + num(item, "index_nou"), r.ip);
            }
            return ok();
        });

        // ---- receipts (cash desk) ----
        m.put("AppChitanteGetLuni", r -> {
            TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject c : receipts(s, s.user(r), r)) {
                months.add(str(c, "data").substring(0, 7));
            }
            return ok("aLuni", Api.arr(months));
        });
        m.put("AppChitanteGetZile", r -> {
            TreeSet<String> days = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject c : receipts(s, s.user(r), r)) {
                if (str(c, "data").startsWith(r.s("luna"))) {
                    days.add(str(c, "data"));
                }
            }
            return ok("aZile", Api.arr(days));
        });
        m.put("AppChitanteGetChitante", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            List<JsonObject> found = receipts(s, u, r);
            found.sort(Comparator.comparingLong(c -> -lng(c, "time")));
            for (JsonObject c : found) {
                if ((r.s("data").isEmpty() || str(c, "data").equals(r.s("data"))) && str(c, "data").startsWith(r.s("luna"))) {
                    JsonObject ap = s.apartment(num(c, "id_ap"));
                    JsonObject o = pick(c, "id_asoc", "id_chit", "suma", "data", "numar");
                    o.add("eticheta", ap.get("eticheta"));
                    o.add("ap", ap.get("ap"));
                    o.add("prefix", ap.get("prefix"));
                    o.add("nume", ap.get("nume"));
                    list.add(o);
                }
            }
            JsonArray sold = new JsonArray();
            if (!s.aps(u, r.i("id_asoc"), 6).isEmpty()) {
                sold.add(obj("id_asoc", r.i("id_asoc"), "sold", cash(s, r.i("id_asoc"))));
            }
            return ok("aChitante", list, "aSoldCasa", sold);
        });
        m.put("AppChitanteGetDetalii", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject c = s.first("receipts", "id_chit", r.i("id_chit"), "id_asoc", a);
            check(c != null && (ids(s.aps(u, a, 6)).contains(num(c, "id_ap")) || ids(s.aps(u, a, 2)).contains(num(c, "id_ap"))), "nok");
            JsonObject ap = s.apartment(num(c, "id_ap"));
            JsonObject info = s.asoc(a).getAsJsonObject("info");
            JsonObject account = s.first("accounts", "id_asoc", a);
            String address = str(info, "adr_strada") + " nr. " + str(info, "adr_nr") + (str(info, "adr_bloc").isEmpty() ? "" : ", bl. " + str(info, "adr_bloc"))
                    + ", " + str(info, "adr_oras");
            return ok("chit_nr", str(c, "numar"), "chit_data", str(c, "data"), "eticheta_long_lower_articol", Store.apLong(ap).toLowerCase(),
                    "platitor", str(ap, "nume"), "asoc_nume", str(info, "nume"), "asoc_cui", str(info, "cui"), "asoc_adresa", address,
                    "cont_iban", str(account, "iban"), "cont_titlu", str(account, "nume"), "cont_banca", str(account, "banca"),
                    "casier", s.userName(num(c, "id_user")), "adresa", address + ", " + str(ap, "prefix") + " " + Store.apLabel(ap),
                    "time", lng(c, "time"), "aDat", debtLines(c));
        });
        m.put("AppChitanteDelete", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject c = s.first("receipts", "id_chit", r.i("id_chit"), "id_asoc", a, "tip", 0);
            check(c != null, "nok");
            check(num(c, "imported") == 0, "deny_imported");
            int right = s.flag(u, a, 6, "right_del");
            check(right > 0 && ids(s.aps(u, a, 6)).contains(num(c, "id_ap")), "deny_all");
            check(right == 2 || num(c, "id_user") == num(u, "id_user"), "deny_user");
            for (JsonElement e : c.getAsJsonArray("aDat")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject debt = s.first("debts", "id_dat", num(line, "id_dat"), "id_ap", num(c, "id_ap"));
                if (debt != null) {
                    debt.addProperty("suma", num(debt, "suma") + num(line, "redus"));
                }
            }
            s.remove("receipts", c);
            s.log(a, 7, u, "Chitanță ștearsă " + str(c, "numar"), Store.apLabel(s.apartment(num(c, "id_ap"))) + ": " + Api.lei(num(c, "suma")), r.ip);
            return ok();
        });

        // ---- add receipt ----
        m.put("AppAddChitGetAp", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonArray list = new JsonArray();
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            JsonObject info = asoc.getAsJsonObject("info");
            JsonObject account = s.first("accounts", "id_asoc", a);
            for (JsonObject ap : s.aps(u, a, 5)) {
                JsonObject o = Store.apBase(ap);
                String scara = s.scaraName(num(ap, "id_scara"));
                for (Object[] kv : new Object[][] {{"total_plata", s.total(num(ap, "id_ap"))}, {"id_asoc", a},
                    {"eticheta_long_lower_articol", Store.apLong(ap).toLowerCase()}, {"bloc", str(info, "adr_bloc")},
                    {"bloc_adresa", str(info, "adr_strada") + " nr. " + str(info, "adr_nr")}, {"label_scara_short", "Sc."},
                    {"scara", scara.replace("Scara ", "")}, {"flag_firma", num(ap, "flag_firma")}, {"firma", str(ap, "firma")},
                    {"cui", str(ap, "cui")}, {"reg_com", str(ap, "reg_com")},
                    {"adresa", str(info, "adr_strada") + " nr. " + str(info, "adr_nr") + ", " + scara + ", " + Store.apLabel(ap) + ", " + str(info, "adr_oras")},
                    {"judet", str(info, "adr_judet")}, {"country", "România"}, {"iban", str(account, "iban")}, {"banca", str(account, "banca")}}) {
                    Api.put(o, (String) kv[0], kv[1]);
                }
                list.add(o);
            }
            return ok("aInfoAp", list);
        });
        m.put("AppAddChitGetDatAp", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 5, r.i("id_ap"), "nok");
            String listMonth = s.listMonth(a);
            return ok("next_chit", nextReceiptNumber(s, s.asoc(a)), "date_min", listMonth.isEmpty() ? "" : listMonth + "-01",
                    "aDatAp", Api.arr(s.debts(num(ap, "id_ap"))), "total_plata", s.total(num(ap, "id_ap")));
        });
        m.put("AppAddChit", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            check(s.flag(u, a, 5, "right_add") == 1, "readonly");
            JsonObject ap = s.ap(u, a, 5, r.i("id_ap"), "readonly");
            check(num(asoc, "lock_chit") == 0, "lock");
            check(num(asoc, "lock_sync") == 0, "lock_sync");
            String numar = r.s("numar").trim();
            check(!numar.isEmpty(), "nok");
            for (JsonObject c : s.where("receipts", "id_asoc", a)) {
                check(!str(c, "numar").equalsIgnoreCase(numar), "duplicat");
            }
            JsonArray items = r.json.getAsJsonArray("aDat");
            JsonArray lines = pay(s, ap, items == null ? new JsonArray() : items);
            int sum = 0;
            for (JsonElement e : lines) {
                sum += num(e.getAsJsonObject(), "suma");
            }
            int suma = r.i("suma") != 0 ? r.i("suma") : sum;
            s.add("receipts", obj("id_chit", s.nextId("id_chit", "receipts"), "id_asoc", a, "id_ap", num(ap, "id_ap"), "tip", 0,
                    "procesator", "", "numar", numar, "data", r.s("data").isEmpty() ? Store.today() : r.s("data"), "suma", suma,
                    "id_user", num(u, "id_user"), "time", Store.now(), "imported", 0, "aDat", lines));
            s.log(a, 7, u, "Chitanță " + numar, Store.apLabel(ap) + ": " + Api.lei(suma), r.ip);
            return ok("server_time", Store.now());
        });

        // ---- payments and their history ----
        m.put("AppPlatesteGetAp", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            JsonArray list = new JsonArray();
            for (JsonObject ap : s.aps(u, a, 2)) {
                int idAp = num(ap, "id_ap");
                JsonObject o = Store.apBase(ap);
                Api.put(o, "total_plata", s.total(idAp));
                Api.put(o, "right_plata", payRight(s, u, a, idAp));
                Api.put(o, "mesaj_blocare", "");
                Api.put(o, "luni_restante", s.monthsOwed(idAp));
                Api.put(o, "aDatAp", Api.arr(s.debts(idAp)));
                list.add(o);
            }
            return ok("card_activ", num(asoc, "card_activ"), "card_message", str(asoc, "card_message"), "aInfoAp", list,
                    "card_terminal", num(asoc, "card_terminal"), "aCard", AccountApi.cards(s, u));
        });
        m.put("AppIstoricPlatiGetAp", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject ap : s.aps(u, r.i("id_asoc"), 2)) {
                JsonObject o = Store.apBase(ap);
                Api.put(o, "total_plata", s.total(num(ap, "id_ap")));
                Api.put(o, "luni_restante", s.monthsOwed(num(ap, "id_ap")));
                list.add(o);
            }
            return ok("aInfoAp", list);
        });
        m.put("AppIstoricPlatiGetPlati", r -> {
            JsonObject u = s.user(r);
            JsonObject ap = s.ap(u, r.i("id_asoc"), 2, r.i("id_ap"), "nok");
            JsonArray list = new JsonArray();
            for (JsonObject c : Store.newestFirst(s.where("receipts", "id_ap", num(ap, "id_ap")), Comparator.comparingLong(c -> lng(c, "time")))) {
                list.add(pick(c, "id_chit", "tip", "procesator", "data", "numar", "suma"));
            }
            return ok("aChitante", list);
        });
        m.put("AppIstoricPlatiGetDetalii", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject c = s.first("receipts", "id_chit", r.i("id_chit"), "id_asoc", a);
            check(c != null && ids(s.aps(u, a, 2)).contains(num(c, "id_ap")), "nok");
            return ok("chit_nr", str(c, "numar"), "chit_data", str(c, "data"), "aDat", debtLines(c));
        });

        // ---- balances ----
        m.put("AppSolduriGetAp", r -> {
            JsonObject u = s.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject ap : s.aps(u, r.i("id_asoc"), 12)) {
                JsonObject o = Store.apBase(ap);
                Api.put(o, "eticheta_long", Store.apLong(ap));
                Api.put(o, "eticheta_scara_long", s.scaraName(num(ap, "id_scara")));
                list.add(o);
            }
            return ok("aInfoAp", list);
        });
        m.put("AppSolduriGetData", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 12, r.i("id_ap"), "nok");
            int cash = cash(s, a);
            JsonArray accounts = new JsonArray();
            for (JsonObject c : s.where("accounts", "id_asoc", a)) {
                accounts.add(obj("titlu", str(c, "nume"), "iban", str(c, "iban"), "banca", str(c, "banca"), "sold", num(c, "sold")));
            }
            JsonArray owed = new JsonArray();
            for (JsonObject f : s.where("invoices", "id_asoc", a, "kind", "chelt")) {
                if (num(f, "suma_platit") < num(f, "suma")) {
                    JsonObject d = pick(f, "numar", "data", "data_scadenta", "furnizor", "descriere", "guid", "tip_doc");
                    d.addProperty("suma", num(f, "suma") - num(f, "suma_platit"));
                    d.addProperty("ext", str(s.file(str(f, "guid")), "ext"));
                    owed.add(d);
                }
            }
            JsonArray funds = new JsonArray();
            for (JsonObject f : s.where("funds", "id_asoc", a)) {
                int apSold = 0;
                int scSold = 0;
                int asocSold = 0;
                for (JsonObject op : s.where("fund_ops", "id_asoc", a, "id_fond", num(f, "id_fond"))) {
                    apSold += num(op, "id_ap") == num(ap, "id_ap") ? num(op, "suma") : 0;
                    scSold += num(op, "id_scara") == num(ap, "id_scara") ? num(op, "suma") : 0;
                    asocSold += num(op, "suma");
                }
                funds.add(obj("id_fond", num(f, "id_fond"), "titlu", str(f, "titlu"), "afisare_sold", num(f, "afisare_sold"),
                        "sold_apartament", apSold, "sold_scara", scSold, "sold_asociatie", asocSold));
            }
            // sold_global 1: the screen shows the association's cash, bank and supplier totals (a global user's view)
            return ok("sold_global", s.global(u, a, 12) ? 1 : 0, "sold_casa", cash, "aConturi", accounts, "aDatorii", owed, "aFonduri", funds);
        });
        m.put("AppSolduriGetFondOp", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject ap = s.ap(u, a, 12, r.i("id_ap"), "nok");
            List<JsonObject> ops = new ArrayList<>();
            for (JsonObject op : s.where("fund_ops", "id_asoc", a, "id_fond", r.i("id_fond"))) {
                if (r.i("mode") == 3 || (r.i("mode") == 2 && num(op, "id_scara") == num(ap, "id_scara")) || num(op, "id_ap") == num(ap, "id_ap")) {
                    ops.add(op);
                }
            }
            TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
            for (JsonObject op : ops) {
                months.add(str(op, "luna"));
            }
            String luna = r.s("luna_start").isEmpty() ? (months.isEmpty() ? "" : months.first()) : r.s("luna_start");
            String next = months.higher(luna);
            JsonArray page = new JsonArray();
            for (JsonObject op : ops) {
                if (str(op, "luna").equals(luna)) {
                    JsonObject o = pick(op, "numar", "titlu", "data", "tip", "suma", "descriere");
                    JsonArray details = new JsonArray();
                    for (JsonElement d : op.getAsJsonArray("detalii")) {
                        JsonObject det = pick(d.getAsJsonObject(), "numar", "data", "descriere", "guid", "titlu");
                        det.addProperty("ext", str(s.file(str(d.getAsJsonObject(), "guid")), "ext"));
                        details.add(det);
                    }
                    o.add("detalii", details);
                    page.add(o);
                }
            }
            return ok("aData", page, "request_id", r.l("request_id"), "luna_next", next == null ? "" : next);
        });

        // ---- payment and add-card pages (WebView / OkHttp) ----
        m.put("AppPlatesteStart", r -> payPage(s, r, "card"));
        m.put("AppPlatesteIpayStart", r -> r.i("bt_pay") == 1 ? payPage(s, r, "BT Pay") : payPage(s, r, "card"));
        m.put("AppSettingsAddCardStart", r -> {
            JsonObject session = s.first("sessions", "session_id", r.s("session_id"));
            if (session == null || r.s("session_id").isEmpty()) {
                return endPage(1, "Sesiunea a expirat. Autentificați-vă din nou.");
            }
            JsonObject u = s.user(r);
            int id = s.nextId("id_card", "cards");
            s.add("cards", obj("id_card", String.valueOf(id), "id_user", num(u, "id_user"), "type", 1,
                    "nr", String.format("4111 **** **** %04d", id), "exp", "2029-12", "titlu", "Card " + id));
            return endPage(0, "");
        });
        m.put("AppPlatesteEnd", r -> Api.Reply.html(r.s("card_error").equals("0")
                ? "<h2>Operațiunea a reușit.</h2><p>Puteți închide această pagină.</p>"
                : "<h2>Operațiunea nu a reușit.</h2><p>" + r.s("card_error_msg").replace("<", "&lt;") + "</p>"));
    }

    private static Api.Reply endPage(int error, String message) {
        return Api.Reply.redirect(END + "?card_error=" + error
                + (message.isEmpty() ? "" : "&card_error_msg=" + URLEncoder.encode(message, StandardCharsets.UTF_8)));
    }

    /**
     * A card payment (the bank's pages are not rebuilt: the payment is accepted at once). The form lists
     * datorie_<id_ap>_<id_dat>=<amount> (id_dat 0 = advance); one online payment is recorded per apartment and the
     * debts go down. bt_pay=1 answers JSON with the return and BT Pay links, else a redirect to the end page.
     */
    private static Object payPage(Store s, Api.Req r, String processor) {
        boolean json = r.i("bt_pay") == 1;
        try {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonObject asoc = s.asoc(a);
            check(asoc != null, "nok");
            check(num(asoc, "card_activ") == 1 || json, "Plata cu cardul nu este activă în această asociație.");
            check(r.s("id_card").isEmpty() || r.s("id_card").equals("0")
                    || s.first("cards", "id_card", r.s("id_card"), "id_user", num(u, "id_user")) != null, "Cardul ales nu există.");
            Map<Integer, JsonArray> perAp = new LinkedHashMap<>();
            int sum = 0;
            for (Map.Entry<String, String> e : r.p.entrySet()) {
                String[] key = e.getKey().split("_");
                if (key.length == 3 && key[0].equals("datorie")) {
                    int amount = Integer.parseInt(e.getValue().trim());
                    JsonObject ap = s.ap(u, a, 2, Integer.parseInt(key[1]), "Nu aveți drept de plată pentru acest apartament.");
                    check(payRight(s, u, a, num(ap, "id_ap")) == 1, "Nu aveți drept de plată pentru acest apartament.");
                    JsonObject line = obj("id_dat", Integer.parseInt(key[2]), "suma", amount);
                    if (Integer.parseInt(key[2]) == 0) {
                        line = obj("id_dat", 0, "suma", amount, "tip", 8, "id_fond", 0, "luna", "", "titlu", "Avans întreținere");
                    }
                    perAp.computeIfAbsent(num(ap, "id_ap"), k -> new JsonArray()).add(line);
                    sum += amount;
                }
            }
            check(!perAp.isEmpty() && sum > 0, "Nu ați ales nicio sumă de plată.");
            check(r.i("suma") == 0 || r.i("suma") == sum, "Suma totală nu corespunde sumelor alese.");
            int id = 0;
            for (Map.Entry<Integer, JsonArray> e : perAp.entrySet()) {
                JsonObject ap = s.apartment(e.getKey());
                JsonArray lines = pay(s, ap, e.getValue());
                int apSum = 0;
                for (JsonElement l : lines) {
                    apSum += num(l.getAsJsonObject(), "suma");
                }
                id = s.nextId("id_chit", "receipts");
                s.add("receipts", obj("id_chit", id, "id_asoc", a, "id_ap", e.getKey(), "tip", 2, "procesator", processor,
                        "numar", "WEB " + id, "data", Store.today(), "suma", apSum, "id_user", num(u, "id_user"), "time", Store.now(),
                        "imported", 0, "aDat", lines));
                s.log(a, 3, u, "Plată online " + processor, Store.apLabel(ap) + ": " + Api.lei(apSum), r.ip);
            }
            if (json) {
                return obj("return_link", r.base + END + "?card_error=0", "deep_link", "btpay://plata?id=" + id);
            }
            return endPage(0, "");
        } catch (Api.Fail f) {
            String message = f.code.equals("nologin") ? "Sesiunea a expirat. Autentificați-vă din nou."
                    : f.code.equals("nok") ? "Plata nu a putut fi înregistrată." : f.code;
            return json ? obj("result", f.code) : endPage(1, message);
        } catch (NumberFormatException e) {
            return json ? obj("result", "nok") : endPage(1, "Sumele trimise nu sunt valide.");
        }
    }
}
