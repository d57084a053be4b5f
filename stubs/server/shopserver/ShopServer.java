// Stand-in for the app's shop server (URL.URLBASEURL), which can't be had: serves every call the app makes
// from in-memory state (Shop) seeded from seed.json, over okhttp3 mockwebserver on 127.0.0.1.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ShopServer extends Dispatcher {
    /** The running server is shared through the system properties, so a copy of this class in another class loader finds it. */
    private static final String KEY = "shopserver.api";
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");

    private final String base;
    private final String seed;
    private Shop shop;

    private ShopServer(String base, String seed) {
        this.base = base;
        this.seed = seed;
        this.shop = new Shop(base, seed);
    }

    /** Starts the server at the port of system property qixing.baseurl (default 18080); does nothing when it runs. */
    public static synchronized void start() {
        if (api() != null) return;
        HttpUrl url = HttpUrl.parse(System.getProperty("qixing.baseurl", "http://127.0.0.1:18080/"));
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopserver/seed.json")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            final ShopServer s = new ShopServer("http://127.0.0.1:" + url.port() + "/", b.toString("UTF-8"));
            LOG.setLevel(java.util.logging.Level.WARNING);
            MockWebServer w = new MockWebServer();
            w.setDispatcher(s);
            w.start(InetAddress.getByName("127.0.0.1"), url.port());
            BiFunction<String, String, String> f = new BiFunction<String, String, String>() {
                public String apply(String cmd, String arg) {
                    return s.command(cmd, arg);
                }
            };
            System.getProperties().put(KEY, f);
        } catch (Exception e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** Back to the seed state. */
    public static void reset() {
        start();
        api().apply("reset", null);
    }

    /** The last SMS code "sent" to the phone, or null. */
    public static String smsCode(String phone) {
        start();
        return api().apply("sms", phone);
    }

    /** Seller side: ships a paid order (status 2 → 3). Returns false if there is no such paid order. */
    public static boolean ship(String orderId) {
        start();
        return "true".equals(api().apply("ship", orderId));
    }

    @SuppressWarnings("unchecked")
    private static BiFunction<String, String, String> api() {
        return (BiFunction<String, String, String>) System.getProperties().get(KEY);
    }

    private synchronized String command(String cmd, String arg) {
        if (cmd.equals("reset")) shop = new Shop(base, seed);
        else if (cmd.equals("sms")) return shop.sms.get(arg);
        else if (cmd.equals("ship")) return String.valueOf(shop.ship(arg));
        return null;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest r) {
        Req q = new Req();
        q.method = r.getMethod();
        HttpUrl url = r.getRequestUrl();
        String path = "/";
        try {
            path = URLDecoder.decode(url.encodedPath(), "UTF-8");
        } catch (Exception ignored) {
        }
        q.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        for (String n : url.queryParameterNames()) q.p.put(n, url.queryParameter(n));
        q.token = r.getHeader("authorization");
        byte[] body = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), q);
        } else if (body.length > 0) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }
        MockResponse out = new MockResponse().setResponseCode(200);
        String low = q.path.toLowerCase();
        if (!low.startsWith("shop/") && !low.startsWith("base/") && !low.startsWith("admin/")) return file(q, out);
        String json;
        try {
            Object data = shop.handle(q);
            json = Shop.GSON.toJson(Shop.obj("code", 200, "msg", "", "data", data));
            if (q.issued != null) out.addHeader("authorization", q.issued);
        } catch (Shop.Fail f) {
            json = Shop.GSON.toJson(Shop.obj("code", f.code, "msg", f.getMessage(), "data", Shop.obj("msg", f.getMessage())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json = Shop.GSON.toJson(Shop.obj("code", 400, "msg", "参数错误", "data", Shop.obj("msg", "参数错误")));
        }
        return out.setHeader("Content-Type", "application/json;charset=utf-8").setBody(json);
    }

    /** Static content: placeholder images, uploaded files and the few web pages. */
    private MockResponse file(Req q, MockResponse out) {
        byte[] up = shop.files.get(q.path);
        if (up != null || q.path.startsWith("img/"))
            return out.setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(up != null ? up : PNG));
        String page = shop.pages.get(q.path.replaceAll("/index\\.html$|/$", ""));
        if (page == null) page = shop.pages.get(q.path);
        if (page == null) return out.setResponseCode(404).setBody("not found");
        return out.setHeader("Content-Type", "text/html;charset=utf-8").setBody(page.replace("{phone}", q.get("phone")));
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] b, String boundary, Req q) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, d, 0);
        while (at >= 0) {
            int start = at + d.length + 2;
            int next = indexOf(b, d, start);
            int headEnd = indexOf(b, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file == null) q.p.put(name, new String(data, StandardCharsets.UTF_8));
            else q.files.add(new Object[]{name, file, data});
            at = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One parsed request: method, path (no leading or trailing slash, single slashes), params, uploaded files. */
    static final class Req {
        String method, path, token, issued;
        final Map<String, String> p = new HashMap<>();
        final List<Object[]> files = new ArrayList<>();

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }
    }
}
