package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the servers the app names by URL (api.example, lbtest.example, api-test.example,
 * test.esf-api.example, test.sampleco.example, update.example, the upload host ...): one small HTTP
 * server on loopback that keeps records (seeded from stubs/backend/seed.json) and answers in the
 * JSON the app's wrapper classes parse. Routes are a table of host + path -> {@link Handler}
 * (see {@link Routes}).
 *
 * The app's URLs stay as written; {@link #start()} points them here with two settings:
 * - http.proxyHost / http.proxyPort: every HttpURLConnection (the app's ApiClient, the image
 *   loader, the advert and video downloads) goes through this server as its proxy;
 * - jdk.net.hosts.file (given to the JVM at launch by the pom's surefire argLine): the hosts file
 *   it names is written here, mapping every host in {@link #HOSTS} to this server's loopback
 *   address, and the server listens on port 80 there, so the Apache DefaultHttpClient (the APK
 *   download in service/DownloadThread, which ignores the proxy properties) reaches it too.
 *   Without that property or without the right to bind port 80 only the proxy setting is used.
 */
public final class Backend {

	/** Hosts the app names; they all resolve to this server when the hosts file is in use. */
	static final String[] HOSTS = { "api.example", "lbtest.example", "api-test.example",
			"test.esf-api.example", "test.sampleco.example", "update.example", "chat.example",
			"test.example", "images.example", "news.example", "portal.example", "api.listing.example",
			"m.house-portal.example", "m.homes.example", "m.homeportal.example", "m.listings.example",
			"m.app.example", "www.download.example", "www.share-site.example", "www.homeshare.example",
			"www.estate-portal.example", Uploads.HOST, Users.SMS_HOST, "maps.google.com", "api.weibo.com", Routes.MAP };

	static final String PORT = "backend.port";

	final Store store = new Store();
	final Users users = new Users(this);
	final Uploads uploads = new Uploads();
	private final Map<String, Handler> routes = new ConcurrentHashMap<String, Handler>();
	private HttpServer server;
	private String address;
	private int port;

	private Backend() {
	}

	/**
	 * Starts the stand-in once per JVM (later calls return the same port), loads the seed and
	 * sets the settings that route the app's URLs here. Returns the port it listens on. Robolectric
	 * loads this class once per sandbox, so "once per JVM" is kept in a system property
	 * ({@value #PORT}) under a lock every class loader shares.
	 */
	public static int start() {
		synchronized (System.getProperties()) {
			if (System.getProperty(PORT) == null) {
				Backend backend = new Backend();
				try {
					backend.open();
				} catch (IOException e) {
					throw new IllegalStateException("backend stand-in did not start", e);
				}
				System.setProperty(PORT, String.valueOf(backend.port));
			}
			return Integer.parseInt(System.getProperty(PORT));
		}
	}

	/** Registers a handler for a host and path ("api.example", "/API/V2/News/List"); case is ignored. */
	void on(String host, String path, Handler handler) {
		routes.put(key(host, path), handler);
	}

	/**
	 * The last captcha "sent by SMS" to a phone number, or null: read from the stand-in's SMS
	 * outbox at http://{@value Users#SMS_HOST}/last?phone=..., so it works from any class loader.
	 */
	public static String lastSms(String phone) throws IOException {
		start();
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + Users.SMS_HOST + "/last?phone="
				+ URLEncoder.encode(phone, StandardCharsets.UTF_8)).openConnection();
		try (InputStream in = c.getInputStream()) {
			JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			JsonElement response = reply.get("response");
			return response == null || response.isJsonNull() ? null : Store.text(response.getAsJsonObject().get("Text"));
		}
	}

	/**
	 * Opens the paid "true house" publishing for the account of that phone (LoginByToken then
	 * answers IsHaveTrueHousePower 1). Only a test calls this; the app never does. Goes over HTTP to
	 * the running server, so it works from any class loader.
	 */
	public static void openTrueHouse(String phone) throws IOException {
		control("/true-house/open?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8));
	}

	/** Takes a listing off the shelf (HouseStatus 3), as nothing in the app does. Only a test calls this. */
	public static void takeOffShelf(int houseId) throws IOException {
		control("/house/off-shelf?houseId=" + houseId);
	}

	/** Copies a tour line into a city that many times, as nothing in the app does. Only a test calls this. */
	public static void copyTourLine(String lineId, int cityId, int count) throws IOException {
		control("/seeline/copies?lineId=" + lineId + "&cityId=" + cityId + "&count=" + count);
	}

	private static void control(String pathAndQuery) throws IOException {
		start();
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + Routes.CONTROL + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream()) {
			JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			if (reply.getAsJsonObject("meta").get("status").getAsInt() != 0) {
				throw new IOException(reply.getAsJsonObject("meta").get("msg").getAsString());
			}
		}
	}

	private static String key(String host, String path) {
		return (host + path).toLowerCase(Locale.ROOT);
	}

	private void open() throws IOException {
		loadSeed();
		Routes.install(this);
		String hostsFile = System.getProperty("jdk.net.hosts.file");
		if (hostsFile != null) {
			bindPort80();
		}
		if (server == null) {
			address = InetAddress.getLoopbackAddress().getHostAddress();
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
		}
		port = server.getAddress().getPort();
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		}));
		// Started from a daemon thread, so that the server's dispatcher thread (which takes the
		// daemon flag of the thread that starts it) does not keep the JVM alive.
		Thread starter = new Thread(server::start, "backend-start");
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (port == 80) {
			writeHostsFile(new File(hostsFile));
		}
		System.setProperty("http.proxyHost", address);
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/**
	 * Port 80 on a loopback address of its own (127.x.y.z, picked at random so that other JVMs on
	 * this machine keep theirs). Leaves server null when port 80 cannot be had.
	 */
	private void bindPort80() {
		Random random = new Random();
		for (int i = 0; i < 8 && server == null; i++) {
			String candidate = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "."
					+ (1 + random.nextInt(254));
			try {
				server = HttpServer.create(new InetSocketAddress(
						InetAddress.getByAddress(toBytes(candidate)), 80), 50);
				address = candidate;
			} catch (IOException e) {
				server = null;
			}
		}
	}

	private static byte[] toBytes(String dotted) {
		String[] parts = dotted.split("\\.");
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++) {
			bytes[i] = (byte) Integer.parseInt(parts[i]);
		}
		return bytes;
	}

	private void writeHostsFile(File file) throws IOException {
		Set<String> names = new TreeSet<String>();
		for (String host : HOSTS) {
			names.add(host);
		}
		for (String route : routes.keySet()) {
			names.add(route.substring(0, route.indexOf('/')));
		}
		StringBuilder text = new StringBuilder("127.0.0.1 localhost\n");
		try {
			text.append("127.0.0.1 ").append(new String(Files.readAllBytes(new File("/etc/hostname").toPath()),
					StandardCharsets.UTF_8).trim()).append('\n');
		} catch (IOException e) {
			// no machine name to add
		}
		for (String name : names) {
			text.append(address).append(' ').append(name).append('\n');
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The seed: stubs/backend/seed.json from the class path, else from the project directory. */
	private void loadSeed() throws IOException {
		InputStream in = Backend.class.getResourceAsStream("seed.json");
		if (in == null) {
			File file = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
			if (!file.isFile()) {
				return;
			}
			in = new FileInputStream(file);
		}
		try {
			JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
					.getAsJsonObject();
			uploads.load(seed.remove("files"));
			users.load(seed.remove("users"));
			store.load(seed);
		} finally {
			in.close();
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			Request request = new Request(exchange);
			Handler handler = routes.get(key(request.host, request.path));
			if (handler != null) {
				request.user = users.byToken(request.token());
				reply = handler.handle(request);
			} else {
				reply = uploads.handle(request);
			}
		} catch (Exception e) {
			reply = Reply.error(e);
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		if ("HEAD".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(reply.code, -1);
		} else {
			exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply.body);
			out.close();
		}
		exchange.close();
	}
}
