package com.example.mtw;

import android.os.Looper;

import com.example.mtw.common.ClickUtils;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.server.ShopServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the stand-in server, and runs the main looper until the replies that Volley
 * fetches on its own threads have been delivered.
 */
public final class Replies {

    private Replies() {
    }

    /**
     * Starts the stand-in server once, and clears the app's tap guard: its last tap time is static,
     * while Robolectric sets the clock back for each test, so a tap in one test could block the next.
     */
    public static void startServer() {
        ShopServer.start();
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a member in at Login.aspx, as the app's login does, and returns the member token. */
    public static String memberToken(String mobile, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServerUrls.LoginUrl).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.getOutputStream().write(("mobile=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONObject("res").getString("token");
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Settles the looper: waits a little for replies in flight, then idles. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A state that the test waits for. */
    public interface Condition {
        boolean holds();
    }
}
