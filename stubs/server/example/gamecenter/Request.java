package example.gamecenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: the query string, a form body, the parts of a multipart body
 * and the top-level fields of a JSON body, all merged into one map of strings. Multipart file parts
 * go to {@link #files}.
 */
public class Request {

    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The value sent under key, or "" when it was not sent (Retrofit leaves out null values). */
    public String get(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Checks "sign" the way the app makes it (Esswww): the given keys sorted, joined as
     * "k1=v1&k2=v2" (a missing value counts as ""), MD5 of the UTF-8 text as lower-case hex.
     */
    public boolean signatureMatches(String... keys) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (String key : keys) {
            signed.put(key, get(key));
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(text.toString()).equals(get("sign"));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Request parse(HttpExchange exchange) throws IOException {
        Request req = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        req.addForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length == 0) {
            return req;
        }
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            req.addForm(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            req.addParts(body, type.substring(lower.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        } else if (lower.contains("json")) {
            req.addJson(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void addForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** JSON objects give their top-level fields; nested values are kept as JSON text. */
    private void addJson(String json) {
        JsonElement root = new JsonParser().parse(json);
        if (!root.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement value = e.getValue();
            if (!value.isJsonNull()) {
                params.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private void addParts(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes to chars one to one, so string offsets are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0 && !text.startsWith("--", pos + delimiter.length())) {
            int start = text.indexOf("\r\n", pos) + 2;
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + delimiter, headerEnd);
            if (start < 2 || headerEnd < 0 || end < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, end);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (PART_FILE.matcher(headers).find()) {
                    files.put(name.group(1), data);
                } else {
                    String value = new String(data, StandardCharsets.UTF_8);
                    // Retrofit's Gson converter writes String parts as JSON strings ("abc").
                    if (headers.toLowerCase(Locale.ROOT).contains("json")) {
                        JsonElement json = new JsonParser().parse(value);
                        if (json.isJsonPrimitive()) {
                            value = json.getAsString();
                        }
                    }
                    params.put(name.group(1), value);
                }
            }
            pos = end + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
