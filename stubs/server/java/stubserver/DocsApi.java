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
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Notice board (avizier), documents, invoices, attachments, tickets (contact) and the log. */
final class DocsApi {
    private static final int PAGE_LOG = 20;

    private DocsApi() {
    }

    private static String mime(String ext) {
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "txt":
                return "text/plain; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }

    private static Api.Reply download(JsonObject file) {
        check(file != null, "nok");
        return new Api.Reply(200, mime(str(file, "ext")), Store.bytes(file));
    }

    /** Months (newest first) that items of an association carry in "luna". */
    private static TreeSet<String> months(List<JsonObject> items) {
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject o : items) {
            if (!str(o, "luna").isEmpty()) {
                months.add(str(o, "luna"));
            }
        }
        return months;
    }

    private static JsonArray monthList(TreeSet<String> months) {
        JsonArray a = new JsonArray();
        for (String m : months) {
            a.add(obj("luna", m));
        }
        return a;
    }

    private static boolean jpeg(byte[] data) {
        return data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
    }

    /** Width, height and colour components of a JPEG picture, from its frame header. */
    private static int[] jpegSize(byte[] d) {
        for (int i = 2; i + 9 < d.length && (d[i] & 0xff) == 0xff; i += 2 + ((d[i + 2] & 0xff) << 8 | (d[i + 3] & 0xff))) {
            int marker = d[i + 1] & 0xff;
            if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                return new int[] {(d[i + 7] & 0xff) << 8 | (d[i + 8] & 0xff), (d[i + 5] & 0xff) << 8 | (d[i + 6] & 0xff), d[i + 9]};
            }
        }
        return new int[] {595, 842, 3};
    }

    /**
     * The files of one upload as one file: pages sent as pictures (JPEG) become one PDF, a page each; a single file of
     * another type stays as it is; a mix is refused (nok).
     */
    private static Api.Part pages(List<Api.Part> files, String name) {
        boolean pictures = files.stream().allMatch(f -> jpeg(f.data));
        check(pictures || files.size() == 1, "nok");
        if (!pictures) {
            return files.get(0);
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        write(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + files.size() + " >>", null);
        for (int i = 0; i < files.size(); i++) {
            byte[] picture = files.get(i).data;
            int[] size = jpegSize(picture);
            byte[] draw = ("q " + size[0] + " 0 0 " + size[1] + " 0 0 cm /P Do Q").getBytes(StandardCharsets.US_ASCII);
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size[0] + " " + size[1] + "] /Resources << /XObject << /P "
                    + (4 + 3 * i) + " 0 R >> >> /Contents " + (5 + 3 * i) + " 0 R >>", null);
            object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + size[0] + " /Height " + size[1] + " /ColorSpace /"
                    + (size[2] == 1 ? "DeviceGray" : size[2] == 4 ? "DeviceCMYK" : "DeviceRGB") + " /BitsPerComponent 8 /Filter /DCTDecode /Length "
                    + picture.length + " >>", picture);
            object(pdf, offsets, "<< /Length " + draw.length + " >>", draw);
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        Api.Part part = new Api.Part();
        part.fileName = name + ".pdf";
        part.data = pdf.toByteArray();
        return part;
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.write(stream, 0, stream.length);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    // ---- avizier ----

    /** Whether a notice-board item is for the user: global users see all, others their apartments and staircases. */
    private static boolean seesAviz(Store s, JsonObject u, JsonObject item) {
        int a = num(item, "id_asoc");
        if (s.global(u, a, 8)) {
            return true;
        }
        for (JsonObject ap : s.aps(u, a, 8)) {
            if (num(item, "id_ap") == num(ap, "id_ap")
                    || (num(item, "id_ap") == 0 && (num(item, "id_scara") == 0 || num(item, "id_scara") == num(ap, "id_scara")))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject aviz(Store s, JsonObject item, String... extra) {
        JsonObject o = pick(item, "titlu", "descriere", "time", "global", "guid", "tip");
        o.addProperty("ext", str(s.file(str(item, "guid")), "ext"));
        for (String k : extra) {
            o.add(k, item.get(k));
        }
        return o;
    }

    // ---- documente ----

    private static boolean seesDoc(Store s, JsonObject u, JsonObject item) {
        return !s.rights(u, num(item, "id_asoc"), 10).isEmpty() && (num(item, "global") == 1 || s.global(u, num(item, "id_asoc"), 10));
    }

    private static boolean canAddDocs(Store s, JsonObject u, int a) {
        return s.global(u, a, 10) && s.flag(u, a, 10, "right_add") == 1;
    }

    /** A folder id to add into: 0 (root) or a folder of the association. */
    private static void checkParent(Store s, int a, int parent) {
        check(parent == 0 || s.first("dosare", "id", parent, "id_asoc", a) != null, "nok");
    }

    // ---- facturi ----

    private static boolean canEditInvoices(Store s, JsonObject u, int a) {
        return s.global(u, a, 9) && s.flag(u, a, 9, "right_add") == 1;
    }

    // ---- tickets ----

    private static boolean seesTicket(Store s, JsonObject u, JsonObject t) {
        int a = num(t, "id_asoc");
        for (JsonObject ap : s.aps(u, a, 3)) {
            if (num(ap, "id_ap") == num(t, "id_ap")) {
                return true;
            }
        }
        return false;
    }

    private static void notify(Store s, Set<Integer> users, JsonObject t, String title, String body) {
        for (int id : users) {
            s.add("notifications", obj("id", s.nextId("id", "notifications"), "id_user", id, "time", Store.now(), "read", 0, "page", 3,
                    "id_asoc", num(t, "id_asoc"), "id_ap", num(t, "id_ap"), "param", num(t, "id"), "title", title, "body", body));
        }
    }

    static void register(Map<String, Api.Handler> m, Store s) {
        m.put("AppAvizierGetDocuments", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : s.where("avizier", "id_asoc", a)) {
                if (seesAviz(s, u, item)) {
                    items.add(item);
                }
            }
            TreeSet<String> months = months(items);
            String luna = r.s("luna").isEmpty() ? (months.isEmpty() ? "" : months.first()) : r.s("luna");
            JsonArray notices = new JsonArray();
            JsonArray docAsoc = new JsonArray();
            JsonArray docAp = new JsonArray();
            Set<Integer> reports = new LinkedHashSet<>();
            for (JsonObject item : Store.newestFirst(items, Comparator.comparingLong(i -> lng(i, "time")))) {
                String kind = str(item, "kind");
                if (kind.equals("anunt")) {
                    notices.add(aviz(s, item, "id_scara", "id_ap"));
                } else if (str(item, "luna").equals(luna)) {
                    (kind.equals("ap") ? docAp : docAsoc).add(aviz(s, item, "id_raport", kind.equals("ap") ? "id_ap" : "id_scara"));
                    reports.add(num(item, "id_raport"));
                }
            }
            JsonArray utile = new JsonArray();
            for (int id : reports) {
                utile.add(obj("id_raport", id));
            }
            JsonArray aps = new JsonArray();
            for (JsonObject ap : s.aps(u, a, 8)) {
                JsonObject o = pick(ap, "id_ap", "id_scara", "prefix", "eticheta", "ap", "nume");
                o.addProperty("eticheta_long", Store.apLong(ap));
                aps.add(o);
            }
            return ok("aAnunturi", notices, "aLuni", monthList(months), "aAp", aps, "aUtile", utile, "aDocAsoc", docAsoc, "aDocAp", docAp);
        });
        m.put("AppDownloadAvizierDoc", r -> {
            JsonObject u = s.user(r);
            JsonObject item = s.first("avizier", "guid", r.s("guid"), "id_asoc", r.i("id_asoc"));
            check(item != null && seesAviz(s, u, item), "nok");
            return download(s.file(r.s("guid")));
        });

        m.put("AppDocumenteGetData", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            int id = r.i("id_dosar");
            if (id != 0) {
                JsonObject folder = s.first("dosare", "id", id, "id_asoc", a);
                check(folder != null && seesDoc(s, u, folder), "nok");
            }
            JsonArray folders = new JsonArray();
            for (JsonObject d : s.where("dosare", "id_asoc", a, "id_parent", id)) {
                if (seesDoc(s, u, d)) {
                    int subFolders = 0;
                    int docs = 0;
                    for (JsonObject sub : s.where("dosare", "id_parent", num(d, "id"))) {
                        subFolders += seesDoc(s, u, sub) ? 1 : 0;
                    }
                    for (JsonObject doc : s.where("documente", "id_parent", num(d, "id"))) {
                        docs += seesDoc(s, u, doc) ? 1 : 0;
                    }
                    JsonObject o = pick(d, "id", "titlu", "descriere", "global", "sync");
                    o.addProperty("nr_dosare", subFolders);
                    o.addProperty("nr_documente", docs);
                    folders.add(o);
                }
            }
            JsonArray documents = new JsonArray();
            for (JsonObject doc : s.where("documente", "id_asoc", a, "id_parent", id)) {
                if (seesDoc(s, u, doc)) {
                    JsonObject o = pick(doc, "titlu", "descriere", "guid", "time", "tip");
                    o.addProperty("id", str(doc, "id"));
                    o.addProperty("ext", str(s.file(str(doc, "guid")), "ext"));
                    documents.add(o);
                }
            }
            return ok("id_dosar", id, "right_add", canAddDocs(s, u, a) ? 1 : 0, "aDosare", folders, "aDocumente", documents);
        });
        m.put("AppDocumenteAddDosar", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            check(canAddDocs(s, u, a), "readonly");
            check(!r.s("titlu").trim().isEmpty(), "nok");
            checkParent(s, a, r.i("id_parent"));
            s.add("dosare", obj("id", s.nextId("id", "dosare", "documente"), "id_asoc", a, "id_parent", r.i("id_parent"),
                    "titlu", r.s("titlu").trim(), "descriere", r.s("descriere").trim(), "global", 1, "sync", 0, "id_user", num(u, "id_user")));
            s.log(a, 10, u, "Dosar nou", r.s("titlu").trim(), r.ip);
            return ok();
        });
        m.put("AppDocumenteUploadDocument", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            check(canAddDocs(s, u, a), "readonly");
            check(!r.files.isEmpty() && !r.s("titlu").trim().isEmpty(), "nok");
            checkParent(s, a, r.i("id_parent"));
            // one document of the files: one file, or pages (pictures) made into a PDF
            Api.Part part = pages(r.files, r.s("titlu").trim());
            JsonObject file = s.addFile(6, a, part.fileName, part.data, u);
            String title = r.s("titlu").trim();
            s.add("documente", obj("id", s.nextId("id", "dosare", "documente"), "id_asoc", a, "id_parent", r.i("id_parent"),
                    "titlu", title, "descriere", r.s("descriere").trim(), "guid", str(file, "guid"), "tip", 0, "global", 1, "sync", 0,
                    "id_user", num(u, "id_user"), "time", Store.now()));
            s.log(a, 10, u, "Document nou", title, r.ip);
            return ok();
        });
        m.put("AppDocumenteDelItem", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            String id = r.s("id_item");
            JsonObject folder = s.first("dosare", "id", id, "id_asoc", a);
            JsonObject doc = folder != null ? null : s.first("documente", "id", id, "id_asoc", a);
            doc = folder != null || doc != null || id.isEmpty() ? doc : s.first("documente", "guid", id, "id_asoc", a);
            JsonObject item = folder != null ? folder : doc;
            check(item != null && seesDoc(s, u, item), "nok");
            check(num(item, "sync") == 0, "imported");
            check(folder == null || (s.where("dosare", "id_parent", num(folder, "id")).isEmpty()
                    && s.where("documente", "id_parent", num(folder, "id")).isEmpty()), "empty");
            // an item added by another user stays (user)
            check(num(item, "id_user") == num(u, "id_user"), "user");
            if (folder != null) {
                s.remove("dosare", folder);
            } else {
                s.remove("documente", doc);
                s.remove("files", s.file(str(doc, "guid")));
            }
            s.log(a, 10, u, folder != null ? "Dosar șters" : "Document șters", str(item, "titlu"), r.ip);
            return ok();
        });
        m.put("AppDownloadDocumenteDoc", r -> {
            JsonObject u = s.user(r);
            JsonObject doc = s.first("documente", "guid", r.s("guid"), "id_asoc", r.i("id_asoc"));
            check(doc != null && seesDoc(s, u, doc), "nok");
            return download(s.file(r.s("guid")));
        });

        m.put("AppFacturiGetData", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            List<JsonObject> invoices = s.rights(u, a, 9).isEmpty() ? new ArrayList<>() : s.where("invoices", "id_asoc", a);
            TreeSet<String> months = months(invoices);
            String luna = r.s("luna").isEmpty() ? (months.isEmpty() ? "" : months.first()) : r.s("luna");
            boolean edit = canEditInvoices(s, u, a);
            JsonArray chelt = new JsonArray();
            JsonArray fond = new JsonArray();
            JsonArray venit = new JsonArray();
            for (JsonObject f : invoices) {
                if (!str(f, "luna").equals(luna)) {
                    continue;
                }
                boolean free = edit && num(f, "imported") == 0;
                boolean added = num(f, "added") == 1;
                switch (str(f, "kind")) {
                    case "chelt": {
                        JsonObject o = pick(f, "id", "tip", "suma", "suma_distrib_anterior", "introdus_anterior", "suma_platit", "suma_distrib_luna",
                                "numar", "data", "data_scadenta", "furnizor", "descriere", "guid", "tip_doc");
                        o.addProperty("can_del_fact", free && added ? 1 : 0);
                        o.addProperty("can_del_attach", free && !added && !str(f, "guid").isEmpty() ? 1 : 0);
                        chelt.add(o);
                        break;
                    }
                    case "fond": {
                        JsonObject o = pick(f, "id", "suma", "suma_platit", "plata_fond", "numar", "data", "data_scadenta", "furnizor",
                                "descriere", "guid", "tip_doc");
                        o.addProperty("can_del_attach", free && !str(f, "guid").isEmpty() ? 1 : 0);
                        fond.add(o);
                        break;
                    }
                    default:
                        venit.add(pick(f, "id", "suma", "suma_incasat", "suma_distrib", "numar", "data", "data_scadenta", "client", "descriere"));
                }
            }
            return ok("right_add", edit ? 1 : 0, "aLuni", monthList(months), "aFactChelt", chelt, "aFactFond", fond, "aFactVenit", venit);
        });
        m.put("AppFacturiAddDocument", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            check(canEditInvoices(s, u, a), "readonly");
            check(!r.files.isEmpty(), "nok");
            // the invoice's document: one file, or pages (pictures) made into a PDF
            Api.Part part = pages(r.files, "factura");
            JsonObject f = s.first("invoices", "id", r.i("id_fact"), "id_asoc", a);
            if (r.i("id_fact") == 0) {
                // id_fact 0: a new invoice made of the pages, in the newest month, to be filled in later
                TreeSet<String> months = months(s.where("invoices", "id_asoc", a));
                f = s.add("invoices", obj("id", s.nextId("id", "invoices"), "id_asoc", a, "kind", "chelt",
                        "luna", months.isEmpty() ? Store.today().substring(0, 7) : months.first(), "tip", 1, "suma", 0, "suma_distrib_anterior", 0,
                        "introdus_anterior", 0, "suma_platit", 0, "suma_distrib_luna", 0, "numar", "", "data", Store.today(),
                        "data_scadenta", Store.today(), "furnizor", "Factură adăugată din aplicație", "descriere", "Adăugată de " + Store.fullName(u),
                        "guid", "", "tip_doc", 0, "imported", 0, "added", 1, "id_user", num(u, "id_user")));
            }
            check(f != null && !str(f, "kind").equals("venit"), "nok");
            f.addProperty("guid", str(s.addFile(3, a, part.fileName, part.data, u), "guid"));
            f.addProperty("tip_doc", 0);
            s.log(a, 10, u, "Document atașat facturii " + str(f, "numar"), str(f, "furnizor"), r.ip);
            return ok();
        });
        m.put("AppFacturiDelItem", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            JsonObject f = r.s("guid").isEmpty() ? null : s.first("invoices", "guid", r.s("guid"), "id_asoc", a);
            check(f != null, "nok");
            check(num(f, "imported") == 0, "imported");
            check(canEditInvoices(s, u, a), "user");
            if (num(f, "added") == 1) {
                s.remove("invoices", f);
                s.remove("files", s.file(str(f, "guid")));
                s.log(a, 10, u, "Factură ștearsă", str(f, "descriere"), r.ip);
                return ok();
            }
            f.addProperty("guid", "");
            f.addProperty("tip_doc", 0);
            s.log(a, 10, u, "Document șters de la factura " + str(f, "numar"), str(f, "furnizor"), r.ip);
            return ok();
        });

        m.put("AppDownloadAttach", r -> {
            JsonObject u = s.user(r);
            JsonObject file = s.file(r.s("guid"));
            check(file != null && num(file, "target") == r.i("target")
                    && (num(file, "id_user") == num(u, "id_user") || s.asocIds(u).contains(num(file, "id_asoc"))), "nok");
            return download(file);
        });
        m.put("AppUploadAttach", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            check(!r.files.isEmpty() && (r.i("target") == 1 || r.i("target") == 2), "nok");
            Api.Part part = r.files.get(0);
            String name = part.fileName.isEmpty() ? r.s("file") : part.fileName;
            JsonObject file = s.addFile(r.i("target"), 0, name, part.data, u);
            return ok("guid", str(file, "guid"), "file_size_server", part.data.length, "upload_id", r.i("upload_id"));
        });

        m.put("AppContactGetTickets", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            JsonArray aps = new JsonArray();
            for (JsonObject ap : s.aps(u, a, 3)) {
                aps.add(Store.apBase(ap));
            }
            JsonArray tickets = new JsonArray();
            for (JsonObject t : Store.newestFirst(s.where("tickets", "id_asoc", a), Comparator.comparingLong(t -> lng(t, "time_create")))) {
                if (seesTicket(s, u, t) && (r.i("all") == 1 || num(t, "open") == 1)) {
                    JsonObject ap = s.apartment(num(t, "id_ap"));
                    JsonArray replies = t.getAsJsonArray("replies");
                    JsonObject o = pick(t, "id", "titlu", "id_ap", "time_create", "open");
                    o.addProperty("mesaj", replies.size() == 0 ? "" : str(replies.get(0).getAsJsonObject(), "mesaj"));
                    o.add("eticheta", ap.get("eticheta"));
                    o.add("ap", ap.get("ap"));
                    o.add("nume", ap.get("nume"));
                    o.add("prefix", ap.get("prefix"));
                    o.addProperty("user_name", s.userName(num(t, "id_user")));
                    tickets.add(o);
                }
            }
            return ok("aInfoAp", aps, "aTickets", tickets);
        });
        m.put("AppContactGetTicketData", r -> {
            JsonObject u = s.user(r);
            JsonObject t = s.first("tickets", "id", r.i("id_ticket"));
            check(t != null, "nok");
            check(seesTicket(s, u, t), "deny");
            JsonArray replies = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("replies")) {
                JsonObject reply = e.getAsJsonObject();
                JsonArray attach = new JsonArray();
                for (JsonElement g : reply.getAsJsonArray("aAttach")) {
                    JsonObject file = s.file(g.getAsString());
                    if (file != null) {
                        attach.add(obj("guid", str(file, "guid"), "file_name", str(file, "name"), "file_ext", str(file, "ext"), "file_size", Store.size(file)));
                    }
                }
                replies.add(obj("tip", num(reply, "tip"), "mesaj", str(reply, "mesaj"), "time", lng(reply, "time"),
                        "user_name", s.userName(num(reply, "id_user")), "aAttach", attach));
            }
            return ok("aReply", replies);
        });
        m.put("AppContactAddTicketReply", r -> {
            JsonObject u = s.user(r);
            Store.writable(u);
            int a = r.i("id_asoc");
            JsonArray attach = new JsonArray();
            for (String g : r.s("attach_list").split(";")) {
                JsonObject file = s.file(g.trim());
                if (file != null && num(file, "target") == 1 && num(file, "id_user") == num(u, "id_user")) {
                    file.addProperty("id_asoc", a);
                    attach.add(g.trim());
                }
            }
            String text = r.s("mesaj").trim();
            JsonObject t;
            boolean global = s.global(u, a, 3);
            Set<Integer> others = new LinkedHashSet<>();
            if (r.i("id_ticket") == 0) {
                s.ap(u, a, 3, r.i("id_ap"), "deny");
                check(!r.s("titlu").trim().isEmpty() && (!text.isEmpty() || attach.size() > 0), "nok");
                t = s.add("tickets", obj("id", s.nextId("id", "tickets"), "id_asoc", a, "id_ap", r.i("id_ap"), "titlu", r.s("titlu").trim(),
                        "open", 1, "id_user", num(u, "id_user"), "time_create", Store.now(), "replies", new JsonArray()));
                t.getAsJsonArray("replies").add(obj("tip", global ? 2 : 1, "mesaj", text, "time", Store.now(), "id_user", num(u, "id_user"), "aAttach", attach));
                s.log(a, 5, u, "Tichet nou", r.s("titlu").trim(), r.ip);
            } else {
                t = s.first("tickets", "id", r.i("id_ticket"), "id_asoc", a);
                check(t != null, "nok");
                check(seesTicket(s, u, t), "deny");
                boolean empty = text.isEmpty() && attach.size() == 0;
                if (!global) {
                    // an owner's reply (re)opens the ticket
                    check(!empty, "nok");
                    t.getAsJsonArray("replies").add(obj("tip", 1, "mesaj", text, "time", Store.now(), "id_user", num(u, "id_user"), "aAttach", attach));
                    t.addProperty("open", 1);
                } else if (num(t, "open") == 0 && empty) {
                    // an empty request from a global user on a closed ticket reopens it
                    t.addProperty("open", 1);
                    t.getAsJsonArray("replies").add(obj("tip", 3, "mesaj", "Tichet redeschis de " + Store.fullName(u), "time", Store.now(),
                            "id_user", num(u, "id_user"), "aAttach", new JsonArray()));
                } else {
                    // a global user's reply answers and closes the ticket
                    if (!empty) {
                        t.getAsJsonArray("replies").add(obj("tip", 2, "mesaj", text, "time", Store.now(), "id_user", num(u, "id_user"), "aAttach", attach));
                    }
                    t.addProperty("open", 0);
                    t.getAsJsonArray("replies").add(obj("tip", 3, "mesaj", "Tichet închis de " + Store.fullName(u), "time", Store.now(),
                            "id_user", num(u, "id_user"), "aAttach", new JsonArray()));
                }
                s.log(a, 6, u, "Răspuns la tichet", str(t, "titlu"), r.ip);
            }
            if (global) {
                others.add(num(t, "id_user"));
            } else {
                for (JsonObject rt : s.where("rights", "id_asoc", a, "id_ap", 0)) {
                    others.add(num(rt, "id_user"));
                }
            }
            others.remove(num(u, "id_user"));
            notify(s, others, t, r.i("id_ticket") == 0 ? "Tichet nou" : "Răspuns la tichet", Store.fullName(u) + ": " + str(t, "titlu"));
            return ok();
        });

        m.put("AppLogGetData", r -> {
            JsonObject u = s.user(r);
            int a = r.i("id_asoc");
            Set<Integer> allowed = new LinkedHashSet<>();
            for (JsonObject rt : s.rights(u, a, 11)) {
                for (JsonElement f : rt.getAsJsonArray("log_filters")) {
                    allowed.add(f.getAsInt());
                }
            }
            int tip = r.i("tip");
            int older = r.i("id_item_start");
            int newer = r.i("id_item_end");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject l : Store.newestFirst(s.where("logs", "id_asoc", a), Comparator.comparingInt(l -> num(l, "id")))) {
                int id = num(l, "id");
                if (allowed.contains(tip) && (tip == 0 || num(l, "tip") == tip) && (allowed.contains(0) || allowed.contains(num(l, "tip")))
                        && (older <= 0 || id < older) && (newer <= 0 || id > newer) && (newer > 0 || found.size() < PAGE_LOG)) {
                    found.add(pick(l, "id", "titlu", "user_name", "descriere", "time", "ip"));
                }
            }
            return ok("aLog", Api.arr(found), "request_id", r.l("request_id"));
        });
    }
}
