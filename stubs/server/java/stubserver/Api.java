package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared pieces of the stand-in backend: one request, its answer, a refusal, and small JSON helpers. */
final class Api {
    private Api() {
    }

    /** One endpoint: gets the parsed request, returns a JsonObject (sent as JSON) or a Reply. */
    interface Handler {
        Object handle(Req r);
    }

    /** A request's parameters: query string, form fields, JSON body fields, multipart text parts. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json = new JsonObject();
        String method = "GET";
        String ip = "127.0.0.1";
        String base = "";

        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }

        int i(String name) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long l(String name) {
            try {
                return Long.parseLong(s(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String name) {
            return p.containsKey(name);
        }
    }

    /** A multipart part that carries a file. */
    static final class Part {
        String name = "";
        String fileName = "";
        String type = "";
        byte[] data = new byte[0];
    }

    /** A non-JSON answer: file bytes, an HTML page or a redirect. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] data;
        String location;

        Reply(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }

        static Reply html(String body) {
            String page = "<!DOCTYPE html><html lang=\"ro\"><head><meta charset=\"utf-8\"><title>Plată</title></head><body>"
                    + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, "text/html; charset=utf-8", new byte[0]);
            r.location = location;
            return r;
        }
    }

    /** Ends a call with a result code (nologin, nok, readonly, deny, ...). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    static void check(boolean condition, String code) {
        if (!condition) {
            throw new Fail(code);
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj("result", "ok");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else {
            o.addProperty(key, v == null ? "" : v.toString());
        }
    }

    /** Copies the named fields of src that exist into a new object. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k).deepCopy());
            }
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(item instanceof JsonElement ? (JsonElement) item
                    : item instanceof Number ? new JsonPrimitive((Number) item) : new JsonPrimitive(String.valueOf(item)));
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The file extension of a name, lower case, "" when none. */
    static String ext(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || dot == fileName.length() - 1 ? "" : fileName.substring(dot + 1).toLowerCase();
    }

    /** Money in 1/100 lei as Romanian text, e.g. 32050 -> "320,50 lei". */
    static String lei(int amount) {
        return String.format("%s%d,%02d lei", amount < 0 ? "-" : "", Math.abs(amount) / 100, Math.abs(amount) % 100);
    }
}
