/*
 * Stand-in for the shop's backend server. The real backend cannot be had, so this small HTTP
 * server answers the app's calls on 127.0.0.1 port 80 with state kept in memory and seeded from
 * stubs/server/seed.json. The app's host names (api., pay., mob., android.shop.example) reach it
 * through the JVM's hosts file setting (-Djdk.net.hosts.file=src/test/resources/hosts).
 */
package com.example.mtw.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

/**
 * Starts the stand-in server once per JVM ({@link #start()}) and dispatches each request by its
 * path to a handler of {@link Endpoints}; /img/NAME.png is served as a small generated PNG, or
 * as the image kept under NAME.png (an upload, a QR code). Handlers run one at a time, holding the
 * lock of the shared {@link Shop}; a request with a store token that a newer one ended gets "01".
 */
public final class ShopServer {
    static final String HOST = "127.0.0.1";
    static final int PORT = 80;
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    /** System property set once the server runs in this JVM. */
    private static final String STARTED = "com.example.mtw.server.started";
    private static Shop shop;
    private static final Map<String, Endpoints.Handler> ROUTES = new HashMap<String, Endpoints.Handler>();
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<String, byte[]>();

    private ShopServer() {
    }

    /**
     * Loads the seed and starts the server on 127.0.0.1:80 unless this JVM already did; its
     * threads are daemons, so the server never keeps the JVM alive. Robolectric may load this
     * class once per sandbox class loader, so the lock is an interned string and the marker a
     * system property, both shared by the whole JVM.
     *
     * @throws IllegalStateException when the seed cannot be read or the port cannot be bound
     */
    public static void start() {
        synchronized (STARTED.intern()) {
            if (System.getProperty(STARTED) == null) {
                startNow();
                System.setProperty(STARTED, HOST + ":" + PORT);
            }
        }
    }

    private static void startNow() {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        try {
            shop = Shop.load();
            new Endpoints(shop).register(ROUTES);
            new ShakeEndpoints(shop).register(ROUTES);
            new CentreEndpoints(shop).register(ROUTES);
            new Centre2Endpoints(shop).register(ROUTES);
            new PayEndpoints(shop).register(ROUTES);
            new PersonEndpoints(shop).register(ROUTES);
            new OrderEndpoints(shop).register(ROUTES);
            new AccountEndpoints(shop).register(ROUTES);
            new AccountBindEndpoints(shop).register(ROUTES);
            // last: it keeps the earlier handlers of the paths it shares for the shopper's requests
            new StoreJinbiEndpoints(shop).register(ROUTES);
            // last: it wraps shared paths (bank, cash-out, pay records) for store tokens
            new StoreEndpoints(shop).register(ROUTES);
            new StoreMarketingEndpoints(shop).register(ROUTES);
            new GroupBuyEndpoints(shop).register(ROUTES);
            new StoreProductEndpoints(shop).register(ROUTES);
            new BrandActionEndpoints(shop).register(ROUTES);
            new ShakeResultEndpoints(shop).register(ROUTES);
            final HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 50);
            s.createContext("/", ShopServer::serve);
            s.createContext(AccountEndpoints.UPDATE_PATH, AccountEndpoints.updateFiles(shop));
            s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "shop-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start, "shop-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start: " + e, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** Runs the server by hand until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Shop server on http://" + HOST + ":" + PORT + "/");
        Thread.sleep(Long.MAX_VALUE);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            Request req = new Request(exchange);
            String path = req.path;
            if (path.startsWith("/img/")) {
                byte[] png = image(path.substring(5));
                send(exchange, png == null ? 404 : 200, png == null ? "text/plain; charset=utf-8" : "image/png",
                        png == null ? "no such image".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            Endpoints.Handler handler = ROUTES.get(path.toLowerCase(Locale.ROOT));
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            synchronized (shop) {
                reply = shop.storeTokenEnded(req.get("token")) ? StoreEndpoints.notLoggedIn() : handler.handle(req);
            }
            send(exchange, 200, JSON_TYPE, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            JsonObject busy = Endpoints.aspx(99, "系统繁忙，请稍后再试", null);
            busy.addProperty("code", "99");
            busy.addProperty("msg", "系统繁忙，请稍后再试");
            send(exchange, 500, JSON_TYPE, busy.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Keeps a QR code of the text (drawn with zxing) where the /img/ address serves it; returns
     * the address. Other addresses are returned as they are.
     */
    static String qrImage(String address, String text) {
        if (address.startsWith(Endpoints.IMG_BASE)) {
            try {
                BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < bits.getHeight(); y++) {
                    for (int x = 0; x < bits.getWidth(); x++) {
                        img.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                IMAGES.put(address.substring(Endpoints.IMG_BASE.length()), out.toByteArray());
            } catch (WriterException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return address;
    }

    /** A 64x64 PNG in one colour taken from the name, or null for a name that is not NAME.png. */
    private static byte[] image(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_-]+\\.png")) {
            return null;
        }
        byte[] png = IMAGES.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            IMAGES.put(name, png);
        }
        return png;
    }
}
