// Stand-in for the YouTube Data API (www.googleapis.com/youtube/v3), which can't be had here: an
// HTTPS server with a www.googleapis.com certificate, reached through a CONNECT forwarder that the
// app uses as its https proxy and that forwards the backend's hosts to the backend stand-in. It
// serves /search and /videos over the made-up catalogue in stubs/data/videos.json: search matches
// every word of q in the titles and pages with real tokens; a request without a key is refused as
// the real API refuses it.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class YouTubeServer {

	private final HttpsServer server;
	private final ServerSocket forwarder;
	private final int backendPort;
	private final Map<String, JsonObject> catalogue = new LinkedHashMap<>();

	public YouTubeServer(File data, File keyStore, int backendPort) throws Exception {
		this.backendPort = backendPort;
		for (JsonElement video : JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
			catalogue.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
		}
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls(keyStore)));
		server.createContext("/youtube/v3/", this::handle);
		server.start();

		forwarder = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(this::forward, "connect-forwarder");
		accept.setDaemon(true);
		accept.start();
	}

	/** TLS with the certificate of the key store that the build makes. */
	static SSLContext tls(File keyStore) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			keys.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		return ssl;
	}

	public void stop() throws IOException {
		forwarder.close();
		server.stop(0);
	}

	/** The port of the CONNECT forwarder, the app's https proxy. */
	public int proxyPort() {
		return forwarder.getLocalPort();
	}

	private void forward() {
		while (true) {
			try {
				final Socket client = forwarder.accept();
				new Thread(() -> tunnel(client)).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/** Reads the CONNECT head; www.googleapis.com is tunnelled here, the backend's hosts to the backend. */
	private void tunnel(Socket client) {
		try {
			InputStream in = client.getInputStream();
			StringBuilder head = new StringBuilder();
			while (head.indexOf("\r\n\r\n") < 0) {
				int c = in.read();
				if (c < 0) {
					client.close();
					return;
				}
				head.append((char) c);
			}
			OutputStream out = client.getOutputStream();
			String target = head.toString().split(" ")[1];
			int port = target.equals("www.googleapis.com:443") ? server.getAddress().getPort()
					: target.equals("tubeapp-server.example:443") || target.equals("moreapp.example:443") ? backendPort : -1;
			if (port < 0) {
				out.write("HTTP/1.1 403 Forbidden\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				client.close();
				return;
			}
			Socket upstream = new Socket(InetAddress.getLoopbackAddress(), port);
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			new Thread(() -> pipe(upstream, client)).start();
			pipe(client, upstream);
		} catch (IOException e) {
			// the client went away
		}
	}

	private static void pipe(Socket from, Socket to) {
		try {
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				out.flush();
			}
		} catch (IOException e) {
			// one side closed
		} finally {
			try {
				from.close();
				to.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String key = query.get("key");
		if (key == null || key.isEmpty()) {
			error(exchange, 403, "The request is missing a valid API key.", "forbidden");
			return;
		}
		// Neither endpoint requires part: search ignores it, and videos without it gives items
		// with only kind and id, where the real API answers a missing part with a 400 error.
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/youtube/v3/search")) {
			search(exchange, query);
		} else if (path.equals("/youtube/v3/videos")) {
			videos(exchange, query);
		} else {
			error(exchange, 404, "Not Found", "notFound");
		}
	}

	private void search(HttpExchange exchange, Map<String, String> query) throws IOException {
		// Search looks only at titles, needing each word of q as a lowercase substring, and
		// returns hits in catalogue order, whereas the YouTube Data API ranks by relevance over
		// more than titles.
		String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject video : catalogue.values()) {
			String title = video.get("title").getAsString().toLowerCase(Locale.ROOT);
			boolean all = true;
			for (String word : words) {
				all &= title.contains(word);
			}
			// Without type only videos come back, and any type other than video gives none,
			// whereas the real search also returns channels and playlists unless type narrows it.
			if (all && (!query.containsKey("type") || "video".equals(query.get("type")))) {
				found.add(video);
			}
		}
		int max = Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5")));
		int start = 0;
		if (query.containsKey("pageToken")) {
			try {
				start = Integer.parseInt(new String(Base64.getUrlDecoder().decode(query.get("pageToken")), StandardCharsets.UTF_8).substring(4));
			} catch (RuntimeException e) {
				error(exchange, 400, "The request specifies an invalid page token.", "invalidPageToken");
				return;
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("kind", "youtube#searchListResponse");
		if (start + max < found.size()) {
			answer.addProperty("nextPageToken", token(start + max));
		}
		if (start > 0) {
			answer.addProperty("prevPageToken", token(Math.max(0, start - max)));
		}
		answer.add("pageInfo", pageInfo(found.size(), max));
		JsonArray items = new JsonArray();
		for (JsonObject video : found.subList(Math.min(start, found.size()), Math.min(start + max, found.size()))) {
			JsonObject id = new JsonObject();
			id.addProperty("kind", "youtube#video");
			id.addProperty("videoId", video.get("id").getAsString());
			JsonObject item = new JsonObject();
			item.addProperty("kind", "youtube#searchResult");
			item.add("id", id);
			item.add("snippet", snippet(video));
			items.add(item);
		}
		answer.add("items", items);
		BackendServer.send(exchange, 200, answer.toString());
	}

	private void videos(HttpExchange exchange, Map<String, String> query) throws IOException {
		List<String> parts = java.util.Arrays.asList(query.getOrDefault("part", "").split(","));
		JsonArray items = new JsonArray();
		for (String id : query.getOrDefault("id", "").split(",")) {
			JsonObject video = catalogue.get(id);
			if (video == null) {
				continue;
			}
			JsonObject item = new JsonObject();
			item.addProperty("kind", "youtube#video");
			item.addProperty("id", id);
			if (parts.contains("snippet")) {
				item.add("snippet", snippet(video));
			}
			if (parts.contains("contentDetails")) {
				// Only duration comes from the catalogue; dimension, definition and
				// licensedContent are the same for every video, and fields the real API adds, such
				// as caption, are absent.
				JsonObject details = new JsonObject();
				details.add("duration", video.get("duration"));
				details.addProperty("dimension", "2d");
				details.addProperty("definition", "hd");
				details.addProperty("licensedContent", true);
				item.add("contentDetails", details);
			}
			if (parts.contains("status")) {
				JsonObject status = new JsonObject();
				status.addProperty("uploadStatus", "processed");
				status.addProperty("privacyStatus", "public");
				status.addProperty("license", "youtube");
				status.addProperty("embeddable", true);
				status.addProperty("publicStatsViewable", true);
				item.add("status", status);
			}
			// Statistics carry only viewCount, while the real API also gives like and comment
			// counts.
			if (parts.contains("statistics")) {
				JsonObject statistics = new JsonObject();
				statistics.add("viewCount", video.get("viewCount"));
				item.add("statistics", statistics);
			}
			items.add(item);
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("kind", "youtube#videoListResponse");
		answer.add("pageInfo", pageInfo(items.size(), items.size()));
		answer.add("items", items);
		BackendServer.send(exchange, 200, answer.toString());
	}

	private static String token(int offset) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(("page" + offset).getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject pageInfo(int total, int perPage) {
		JsonObject pageInfo = new JsonObject();
		pageInfo.addProperty("totalResults", total);
		pageInfo.addProperty("resultsPerPage", perPage);
		return pageInfo;
	}

	private static JsonObject snippet(JsonObject video) {
		JsonObject thumbnails = new JsonObject();
		String[][] sizes = { { "default", "default", "120", "90" }, { "medium", "mqdefault", "320", "180" }, { "high", "hqdefault", "480", "360" } };
		for (String[] size : sizes) {
			JsonObject thumbnail = new JsonObject();
			thumbnail.addProperty("url", "https://i.ytimg.com/vi/" + video.get("id").getAsString() + "/" + size[1] + ".jpg");
			thumbnail.addProperty("width", Integer.parseInt(size[2]));
			thumbnail.addProperty("height", Integer.parseInt(size[3]));
			thumbnails.add(size[0], thumbnail);
		}
		JsonObject snippet = new JsonObject();
		snippet.add("publishedAt", video.get("publishedAt"));
		snippet.add("title", video.get("title"));
		// The description is always empty and the snippet has no channel fields, unlike the real
		// API's snippet.
		snippet.addProperty("description", "");
		snippet.add("thumbnails", thumbnails);
		return snippet;
	}

	private static void error(HttpExchange exchange, int code, String message, String reason) throws IOException {
		JsonObject detail = new JsonObject();
		detail.addProperty("message", message);
		detail.addProperty("domain", "global");
		detail.addProperty("reason", reason);
		JsonArray errors = new JsonArray();
		errors.add(detail);
		JsonObject error = new JsonObject();
		error.addProperty("code", code);
		error.addProperty("message", message);
		error.add("errors", errors);
		JsonObject answer = new JsonObject();
		answer.add("error", error);
		BackendServer.send(exchange, code, answer.toString());
	}
}
