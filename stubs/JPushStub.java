/*
 * STAND-IN for the JPush push API, which cannot be reached from here. A small HTTP server (JDK
 * only) that answers POST /v3/push as the JPush client expects: Basic auth must be the appKey and
 * masterSecret it was started with (else 401), a body without platform or audience gives 400, and
 * any other push is appended, one request body a line, to the record file and answered with its
 * sendno and the next msg_id.
 *
 * Run: java stubs/JPushStub.java <port> <appKey> <masterSecret> <recordFile>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushStub {
	private static final Pattern SENDNO = Pattern.compile("\"sendno\"\\s*:\\s*\"?(\\d+)");

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		String auth = "Basic " + Base64.getEncoder().encodeToString((args[1] + ":" + args[2]).getBytes(StandardCharsets.UTF_8));
		Path record = Path.of(args[3]);
		AtomicLong msgId = new AtomicLong();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v3/push", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (!"POST".equals(exchange.getRequestMethod())) {
				answer(exchange, 405, "{\"error\":{\"code\":1000,\"message\":\"POST only\"}}");
			} else if (!auth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				answer(exchange, 401, "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}");
			} else if (!body.contains("\"platform\"") || !body.contains("\"audience\"")) {
				answer(exchange, 400, "{\"error\":{\"code\":1003,\"message\":\"platform and audience are required\"}}");
			} else {
				synchronized (JPushStub.class) {
					Files.writeString(record, body.replace("\n", " ") + "\n", StandardCharsets.UTF_8,
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				}
				Matcher sendno = SENDNO.matcher(body);
				answer(exchange, 200, "{\"sendno\":\"" + (sendno.find() ? sendno.group(1) : "0")
						+ "\",\"msg_id\":\"" + msgId.incrementAndGet() + "\"}");
			}
		});
		server.start();
		System.out.println("JPush stand-in listening on http://localhost:" + port + ", recording to " + record);
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
