/*
 * Backend stand-in: a plain HTTP server in place of the app's backend, which can't be had here.
 * It answers each path from the JSON file of that path under its data folder (a path segment with
 * no file or folder of its name takes one named "_"), keeps in memory what is posted (shown at
 * GET /_posted) and answers a post with no file of its own with what was posted. Every answer
 * carries a session id: the caller's own, else a new one. Orders and purchases answer unpaid.
 * A file named "<name>.<status>.json" answers with that HTTP status, as purchase confirmations
 * answer 402 (not paid). A GET whose query names one asset or crew member (vod, tvepisode, tvgroup
 * or crew) answers from that item's file in the folder of its path, "<path>/<id>.json", and an id
 * with no file there as not found.
 *
 *     java stubs/backend/Backend.java <port> stubs/backend/data
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class Backend {

    static final String SESSION = "x-ixdezo-session-id";
    static final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    /** The query keys that name the one asset or crew member a GET asks for. */
    static final List<String> ITEM_KEYS = List.of("vod", "tvepisode", "tvgroup", "crew");

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String session = exchange.getRequestHeaders().getFirst(SESSION);
            int code = 200;
            String answer;
            if (path.equals("_posted")) {
                answer = "[" + String.join(",", posted) + "]";
            } else {
                if (!method.equals("GET")) {
                    posted.add("{\"method\":\"" + method + "\",\"path\":\"" + path + "\",\"body\":"
                        + (body.isBlank() ? "null" : body) + "}");
                }
                Map<String, String> params = params(exchange.getRequestURI().getQuery());
                String item = ITEM_KEYS.stream().map(params::get).filter(Objects::nonNull).findFirst().orElse(null);
                Path file = item != null && method.equals("GET") ? itemFile(data.resolve(path), item)
                    : find(data, Arrays.asList(path.split("/")));
                if (file != null) {
                    answer = Files.readString(file);
                    code = status(file);
                    if (path.startsWith("api/v1/gallery/tvgroup/")) answer = seasonPage(answer, params);
                } else if (method.equals("GET")) {
                    code = 404;
                    answer = "{\"message\":\"Nothing at " + path + "\"}";
                } else {
                    answer = body.isBlank() ? "{}" : body;
                }
            }
            System.out.println(method + " /" + path + " -> " + code);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.getResponseHeaders().set(SESSION, session != null ? session : UUID.randomUUID().toString());
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Backend stand-in on port " + args[0] + ", answering from " + data);
    }

    /**
     * A page of a show's episodes (the array of its tvgroup file): those of the seasonNumber asked
     * for, from offset, at most limit of them; past the end, none.
     */
    static String seasonPage(String episodes, Map<String, String> params) {
        List<String> objects = new ArrayList<>();
        int depth = 0, start = 0;
        boolean quoted = false;
        for (int i = 0; i < episodes.length(); i++) {
            char c = episodes.charAt(i);
            if (quoted) {
                if (c == '\\') i++;
                else if (c == '"') quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == '{' && depth++ == 0) start = i;
            else if (c == '}' && --depth == 0) objects.add(episodes.substring(start, i + 1));
        }
        String season = params.get("seasonNumber");
        List<String> inSeason = season == null ? objects : objects.stream()
            .filter(o -> o.matches("(?s).*\"seasonNumber\"\\s*:\\s*" + Integer.parseInt(season) + "\\b.*")).toList();
        int offset = Math.min(Integer.parseInt(params.getOrDefault("offset", "0")), inSeason.size());
        int end = Math.min(offset + Integer.parseInt(params.getOrDefault("limit", "" + inSeason.size())), inSeason.size());
        return "[" + String.join(",", inSeason.subList(offset, end)) + "]";
    }

    /** The parameters of a query, by name. */
    static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        for (String param : query == null ? new String[0] : query.split("&")) {
            String[] pair = param.split("=", 2);
            params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        return params;
    }

    /** The file of the asset or crew member id in dir, if there is one. */
    static Path itemFile(Path dir, String id) {
        Path file = dir.resolve(id + ".json");
        return Files.isRegularFile(file) ? file : null;
    }

    static Path find(Path dir, List<String> segments) {
        for (String name : List.of(segments.get(0), "_")) {
            Path file = dir.resolve(name + ".json");
            if (segments.size() == 1 && Files.isRegularFile(file)) return file;
            if (segments.size() == 1 && (file = withStatus(dir, name)) != null) return file;
            Path sub = dir.resolve(name);
            if (segments.size() > 1 && Files.isDirectory(sub)) {
                Path found = find(sub, segments.subList(1, segments.size()));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The file "<name>.<status>.json" of dir, if there is one. */
    static Path withStatus(Path dir, String name) {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, name + ".[0-9][0-9][0-9].json")) {
            for (Path file : files) return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    /** The HTTP status a file answers with: the one its name carries, else 200. */
    static int status(Path file) {
        String name = file.getFileName().toString();
        return name.matches(".*\\.[0-9]{3}\\.json") ? Integer.parseInt(name.substring(name.length() - 8, name.length() - 5)) : 200;
    }
}
