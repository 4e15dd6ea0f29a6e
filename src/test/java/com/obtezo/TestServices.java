/*
 * Test helper: the program's context, built from RootConfig as Main builds it, and the JPush
 * stand-in of stubs/ run as a process on the port of the jpush.host setting, with what it recorded.
 */
package com.obtezo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtezo.config.RootConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class TestServices {
	public static final Path RECORD = Path.of("target/jpush-record.log");
	private static Process stub;
	public static final AnnotationConfigApplicationContext CONTEXT;

	static {
		startStub(System.getProperty("jpush.appKey"), System.getProperty("jpush.masterSecret"));
		CONTEXT = new AnnotationConfigApplicationContext(RootConfig.class);
		Runtime.getRuntime().addShutdownHook(new Thread(TestServices::stopStub));
	}

	public static void startStub(String appKey, String masterSecret) {
		try {
			String port = String.valueOf(URI.create(System.getProperty("jpush.host")).getPort());
			stub = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
					"stubs/JPushStub.java", port, appKey, masterSecret, RECORD.toString())
					.redirectErrorStream(true).start();
			new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void stopStub() {
		stub.destroy();
		try {
			stub.waitFor();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The pushes that the stand-in accepted since the last call, oldest first. */
	public static List<JsonObject> takePushes() throws Exception {
		List<JsonObject> pushes = new ArrayList<JsonObject>();
		if (Files.exists(RECORD)) {
			for (String line : Files.readAllLines(RECORD)) {
				pushes.add(new JsonParser().parse(line).getAsJsonObject());
			}
			Files.delete(RECORD);
		}
		return pushes;
	}

	public static <T> T bean(Class<T> type) {
		return CONTEXT.getBean(type);
	}
}
