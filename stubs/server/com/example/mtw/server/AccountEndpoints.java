package com.example.mtw.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The account endpoints: resetting a forgotten login password after an SMS code check, and the
 * app update files (the version xml that the updater reads and the apk it names), described by
 * the seed's "appUpdate" (versionCode, fileName, apkSize).
 */
final class AccountEndpoints {
    /** Where the update files are served; Update_Apk_Url is UPDATE_PATH + "version.xml". */
    static final String UPDATE_PATH = "/update/";
    static final String UPDATE_BASE = "http://android.shop.example" + UPDATE_PATH;
    /** SMS code type for changing the login password. */
    static final String CHANGE_PASSWORD_CODE = "7";

    private final Shop shop;

    AccountEndpoints(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/appweb/memberchangepasswordbyid_v_1_0_1.aspx", this::changeLoginPassword);
    }

    /**
     * MemberChangePasswordByID_V_1_0_1.aspx (form mobile, NewPassword): sets a registered member's
     * login password once the mobile has passed a type 7 SMS code check.
     */
    JsonObject changeLoginPassword(Request req) {
        String mobile = req.get("mobile");
        String password = req.get("NewPassword");
        Shop.Member m = shop.memberByMobile(mobile);
        if (m == null) {
            return Endpoints.aspx(1, "手机号码还未注册哦！", null);
        }
        if (password.length() < 6) {
            return Endpoints.aspx(1, "密码最少设置6位", null);
        }
        if (!shop.takeVerified(mobile, CHANGE_PASSWORD_CODE)) {
            return Endpoints.aspx(1, "请先验证手机验证码", null);
        }
        m.password = password;
        return Endpoints.aspx(0, "密码修改成功", null);
    }

    // ---- update files ----

    /** The handler for UPDATE_PATH: version.xml, and the apk with byte ranges for resuming. */
    static HttpHandler updateFiles(final Shop shop) {
        return new HttpHandler() {
            private byte[] apk;

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JsonObject info = shop.seed.has("appUpdate") ? shop.seed.getAsJsonObject("appUpdate") : new JsonObject();
                    String name = exchange.getRequestURI().getPath().substring(UPDATE_PATH.length());
                    String fileName = text(info, "fileName");
                    if (name.equals("version.xml")) {
                        send(exchange, 200, "text/xml; charset=utf-8", versionXml(info).getBytes(StandardCharsets.UTF_8), null);
                    } else if (!fileName.isEmpty() && name.equals(fileName)) {
                        synchronized (this) {
                            if (apk == null) {
                                apk = apk(info);
                            }
                        }
                        sendRange(exchange, apk);
                    } else {
                        send(exchange, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8), null);
                    }
                } finally {
                    exchange.close();
                }
            }
        };
    }

    /** The version xml: VERSIONCODE_USER, FILENAME_USER and LOADURL_USER. */
    static String versionXml(JsonObject info) {
        String fileName = text(info, "fileName");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n"
                + "    <VERSIONCODE_USER>" + text(info, "versionCode") + "</VERSIONCODE_USER>\n"
                + "    <FILENAME_USER>" + fileName + "</FILENAME_USER>\n"
                + "    <LOADURL_USER>" + UPDATE_BASE + fileName + "</LOADURL_USER>\n"
                + "</update>\n";
    }

    /**
     * The apk on offer: a zip holding a manifest line with the version and a payload of apkSize
     * bytes, the same bytes on every run.
     */
    static byte[] apk(JsonObject info) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        zip.write(("Manifest-Version: 1.0\nVersion-Name: " + text(info, "versionCode") + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        byte[] payload = new byte[info.has("apkSize") ? info.get("apkSize").getAsInt() : 0];
        new Random(text(info, "versionCode").hashCode()).nextBytes(payload);
        zip.putNextEntry(new ZipEntry("classes.dex"));
        zip.write(payload);
        zip.closeEntry();
        zip.close();
        return bytes.toByteArray();
    }

    /** Sends the file, or the part a "Range: bytes=from-to" header asks for (206). */
    private static void sendRange(HttpExchange exchange, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches()) {
            send(exchange, 200, "application/vnd.android.package-archive", file, null);
            return;
        }
        int from = Integer.parseInt(m.group(1));
        int to = m.group(2).isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(m.group(2)));
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
            send(exchange, 416, "text/plain; charset=utf-8", new byte[0], null);
            return;
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(file, from, part, 0, part.length);
        send(exchange, 206, "application/vnd.android.package-archive", part, "bytes " + from + "-" + to + "/" + file.length);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String contentRange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (contentRange != null) {
            exchange.getResponseHeaders().set("Content-Range", contentRange);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
