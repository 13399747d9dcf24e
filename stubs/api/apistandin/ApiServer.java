package apistandin;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's web API, which can't be reached here: a JDK HTTP server on this machine
 * that answers MyApi's four calls under /api/v1/ from stubs/api/data.tsv, in pages of ten, and
 * serves the files that the data lists under /files/. Point the app at url() with the system
 * property api.url.
 */
public final class ApiServer {
  private static final int PAGE = 10;
  private static final String BASE = "/api/v1/";

  private final HttpServer server;
  private final List<String[]> rows = new ArrayList<>();
  private final Path files;

  private ApiServer(Path dir, int port) throws IOException {
    for (String line : Files.readAllLines(dir.resolve("data.tsv"))) {
      if (!line.isEmpty() && !line.startsWith("#")) {
        rows.add(line.split("\t"));
      }
    }
    files = dir.resolve("files");
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts the server on the given port, 0 for a free one. */
  public static ApiServer start(int port) throws IOException {
    return new ApiServer(Paths.get("stubs", "api"), port);
  }

  public String url() {
    return address() + BASE;
  }

  private String address() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.startsWith("/files/")) {
      Path file = files.resolve(path.substring("/files/".length())).normalize();
      if (file.startsWith(files) && Files.isRegularFile(file)) {
        send(exchange, 200, Files.readAllBytes(file));
      } else {
        sendJson(exchange, 404, message("No such file: " + path));
      }
      return;
    }
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    String call = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
    List<Map<String, String>> items;
    switch (call) {
      case "GetImageCategory.php":
        items = categories("image");
        break;
      case "GetVideoCategory.php":
        items = categories("video");
        break;
      case "GetCategoryImages.php":
        items = images(query.get("category_id"));
        break;
      case "GetCategoryVideos.php":
        items = videos(query.get("category_id"));
        break;
      default:
        sendJson(exchange, 404, message("No such call: " + path));
        return;
    }
    int offset;
    try {
      offset = Integer.parseInt(query.get("offset"));
    } catch (NumberFormatException e) {
      sendJson(exchange, 400, message("offset must be a number, not " + query.get("offset")));
      return;
    }
    int from = Math.min(Math.max(offset, 0), items.size());
    List<Map<String, String>> page = items.subList(from, Math.min(from + PAGE, items.size()));
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("status", !page.isEmpty());
    if (!page.isEmpty()) {
      answer.put("data", page);
    }
    sendJson(exchange, 200, answer);
  }

  private List<Map<String, String>> categories(String kind) {
    List<Map<String, String>> items = new ArrayList<>();
    for (String[] row : rows) {
      if (row[0].equals("category") && row[2].equals(kind)) {
        items.add(item("id", row[1], "name", row[3], "image", fileUrl(row[4])));
      }
    }
    return items;
  }

  private List<Map<String, String>> images(String category) {
    List<Map<String, String>> items = new ArrayList<>();
    for (String[] row : rows) {
      if (row[0].equals("image") && row[1].equals(category)) {
        items.add(item("id", row[2], "name", fileUrl(row[3]), "image", fileUrl(row[3])));
      }
    }
    return items;
  }

  private List<Map<String, String>> videos(String category) {
    List<Map<String, String>> items = new ArrayList<>();
    for (String[] row : rows) {
      if (row[0].equals("video") && row[1].equals(category)) {
        items.add(item("thumbnail", fileUrl(row[3]), "video", fileUrl(row[2])));
      }
    }
    return items;
  }

  private String fileUrl(String file) {
    return address() + "/files/" + file;
  }

  private static Map<String, String> item(String... keysAndValues) {
    Map<String, String> item = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      item.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return item;
  }

  private static Map<String, Object> message(String text) {
    Map<String, Object> answer = new LinkedHashMap<>();
    answer.put("message", text);
    return answer;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new HashMap<>();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return query;
  }

  private static void sendJson(HttpExchange exchange, int code, Object answer) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    send(exchange, code, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
