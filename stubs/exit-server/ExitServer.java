// Stand-in for the exit-screen app catalogue server that Video_Caller_Back_Activity posts to.
// Plain JDK, no dependencies. Run: java stubs/exit-server/ExitServer.java <port> <catalogue.json>
// Serves the "exit" and "popular" lists of the catalogue, and the icons in icons/ beside it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ExitServer {

    private static final String BASE = "/PhotoMusicVideoCallerID/";
    private static final String EXIT_PATH = BASE + "MusicExit/videocallerexit.php";
    private static final String POPULAR_PATH = BASE + "MusicPopular/videocallerpopular.php";
    private static final String ICONS_PATH = BASE + "icons/";

    private final String exitList;
    private final String popularList;
    private final Path iconsDir;

    ExitServer(String exitList, String popularList, Path iconsDir) {
        this.exitList = exitList;
        this.popularList = popularList;
        this.iconsDir = iconsDir;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java ExitServer.java <port> <catalogue.json>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path catalogue = Paths.get(args[1]).toAbsolutePath();
        String json = new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8);
        ExitServer handler = new ExitServer(topLevelObject(json, "exit"),
                topLevelObject(json, "popular"), catalogue.getParent().resolve("icons"));

        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", handler::handle);
        server.start();
        System.out.println("exit-server listening on port " + server.getAddress().getPort());
        System.out.flush();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.equals(EXIT_PATH) || path.equals(POPULAR_PATH)) {
                serveList(exchange, method, path.equals(EXIT_PATH) ? exitList : popularList);
            } else if (method.equals("GET") && path.startsWith(ICONS_PATH)) {
                serveIcon(exchange, path.substring(ICONS_PATH.length()));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found\n");
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers with the list if the query string or form body holds a packagename. */
    private static void serveList(HttpExchange exchange, String method, String list) throws IOException {
        if (!method.equals("GET") && !method.equals("POST")) {
            send(exchange, 405, "text/plain; charset=utf-8", "method not allowed\n");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (hasPackageName(exchange.getRequestURI().getRawQuery())
                || (method.equals("POST") && hasPackageName(body))) {
            send(exchange, 200, "application/json; charset=utf-8", list);
        } else {
            send(exchange, 400, "text/plain; charset=utf-8", "missing packagename\n");
        }
    }

    /** Sends icons/<name>; the name must be a plain .png file name, never a path. */
    private void serveIcon(HttpExchange exchange, String name) throws IOException {
        boolean plainName = name.endsWith(".png") && name.length() > 4 && !name.contains("/")
                && !name.contains("\\") && !name.contains("..");
        if (plainName && Files.isRegularFile(iconsDir.resolve(name))) {
            send(exchange, 200, "image/png", Files.readAllBytes(iconsDir.resolve(name)));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found\n");
        }
    }

    /** Whether a form-encoded string holds a non-empty packagename field. */
    private static boolean hasPackageName(String form) {
        if (form == null) {
            return false;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            try {
                String name = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (name.equals("packagename") && !value.trim().isEmpty()) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Returns the object value of a top-level key of the catalogue, found by brace matching. */
    static String topLevelObject(String json, String key) {
        int depth = 0;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                int end = endOfString(json, i);
                int colon = skipSpace(json, end);
                if (depth == 1 && colon < json.length() && json.charAt(colon) == ':'
                        && json.substring(i + 1, end - 1).equals(key)) {
                    int start = skipSpace(json, colon + 1);
                    if (start < json.length() && json.charAt(start) == '{') {
                        return json.substring(start, endOfObject(json, start));
                    }
                    break;
                }
                i = end - 1;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
        }
        throw new IllegalArgumentException("catalogue has no object \"" + key + "\"");
    }

    /** Index just past the object or array starting at i. */
    private static int endOfObject(String json, int i) {
        int depth = 0;
        for (; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                i = endOfString(json, i) - 1;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == '}' || c == ']') && --depth == 0) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("catalogue has an unclosed object");
    }

    /** Index just past the string whose opening quote is at i. */
    private static int endOfString(String json, int i) {
        for (i++; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '"') {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("catalogue has an unclosed string");
    }

    private static int skipSpace(String json, int i) {
        while (i < json.length() && Character.isWhitespace(json.charAt(i))) {
            i++;
        }
        return i;
    }
}
