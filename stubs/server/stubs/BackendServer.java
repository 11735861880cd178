// Stand-in for the app's backend (tubeapp-server.example and moreapp.example), which can't be had
// here: one HTTPS server that the app reaches through the YouTube stand-in's CONNECT forwarder. It
// speaks the app's protocol (a POST body is Base64 of Base64 of JSON, an answer is Base64 of JSON
// with $s/$m/$r keys, basic auth) and serves the home configuration, about text and app list of
// stubs/data/backend.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

	private final HttpsServer server;
	private final String authorization;
	/** The home configuration served at /tubeapp/api/v1/home; a test may change it. */
	public final JsonObject home;
	private final JsonObject about;
	private final JsonArray moreApps;
	/** What /register and /fav were sent, in order. */
	public final List<JsonObject> registrations = new CopyOnWriteArrayList<>();
	public final List<JsonObject> favourites = new CopyOnWriteArrayList<>();
	private final Map<String, String[]> refusals = new HashMap<>();

	public BackendServer(File data, File keyStore) throws Exception {
		JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		authorization = "Basic " + Base64.getEncoder().encodeToString(
				(config.get("username").getAsString() + ":" + config.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
		home = config.getAsJsonObject("home");
		about = config.getAsJsonObject("about");
		moreApps = config.getAsJsonArray("moreApps");
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(YouTubeServer.tls(keyStore)));
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** From now on, answers requests to that path with the given status and message. */
	public void refuse(String path, String status, String message) {
		refusals.put(path, new String[] { status, message });
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String route = exchange.getRequestHeaders().getFirst("Host") + uri.getPath();
		if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			send(exchange, 401, "");
			return;
		}
		if (!"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 405, "");
			return;
		}
		JsonObject request = JsonParser.parseString(decode(decode(read(exchange.getRequestBody())))).getAsJsonObject();
		JsonObject answer = new JsonObject();
		answer.addProperty("$s", "000");
		answer.addProperty("$m", "");
		String[] refusal = refusals.get(uri.getPath());
		if (refusal != null) {
			answer.addProperty("$s", refusal[0]);
			answer.addProperty("$m", refusal[1]);
		} else if (route.equals("tubeapp-server.example/tubeapp/api/v1/home")) {
			answer.add("$r", home);
		} else if (route.equals("tubeapp-server.example/tubeapp/api/v1/aboutApp")) {
			answer.add("$r", about);
		} else if (route.equals("tubeapp-server.example/tubeapp/api/v1/register")) {
			registrations.add(request);
		} else if (route.equals("tubeapp-server.example/tubeapp/api/v1/fav")) {
			favourites.add(request);
		} else if (route.equals("moreapp.example/moreapp/api/v1/androidMoreApp")) {
			JsonArray others = new JsonArray();
			for (JsonElement app : moreApps) {
				if (!app.getAsJsonObject().get("packageName").equals(request.get("packageId"))) {
					others.add(app);
				}
			}
			answer.add("$r", others);
		} else {
			send(exchange, 404, "");
			return;
		}
		send(exchange, 200, Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
	}

	private static String decode(String base64) {
		return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	static void send(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
