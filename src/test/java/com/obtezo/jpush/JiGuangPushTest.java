/*
 * Checks JiGuangPush's single-alias sends for Android and iOS against the stub server, and that a
 * send the server refuses returns false instead of throwing.
 */
package com.obtezo.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtezo.TestServices;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class JiGuangPushTest {
	private final JiGuangPush jiGuangPush = TestServices.bean(JiGuangPush.class);
	private final Map<String, String> extras = Map.of("device_id", "9");

	@Before
	public void clear() throws Exception {
		TestServices.takePushes();
	}

	@Test
	public void sendsToTheAliasOnEachPlatform() throws Exception {
		// true means the server accepted the push.
		assertTrue(jiGuangPush.pushMessageByAndroid("Title", "Text", "42", extras));
		assertTrue(jiGuangPush.pushMessageByIOS("Title", "Text", "43", extras));

		List<JsonObject> pushes = TestServices.takePushes();
		assertEquals(2, pushes.size());
		JsonObject android = pushes.get(0);
		assertEquals("[\"android\"]", android.get("platform").toString());
		assertEquals("[\"42\"]", android.getAsJsonObject("audience").get("alias").toString());
		// On Android the title, alert and extras sit in the android notification.
		JsonObject androidNotification = android.getAsJsonObject("notification").getAsJsonObject("android");
		assertEquals("Title", androidNotification.get("title").getAsString());
		assertEquals("Text", androidNotification.get("alert").getAsString());
		assertEquals("9", androidNotification.getAsJsonObject("extras").get("device_id").getAsString());

		JsonObject ios = pushes.get(1);
		assertEquals("[\"ios\"]", ios.get("platform").toString());
		assertEquals("[\"43\"]", ios.getAsJsonObject("audience").get("alias").toString());
		// On iOS only the alert is in the notification; title and extras travel in the message
		// part.
		assertEquals("Text", ios.getAsJsonObject("notification").getAsJsonObject("ios").get("alert").getAsString());
		JsonObject message = ios.getAsJsonObject("message");
		assertEquals("Title", message.get("title").getAsString());
		assertEquals("9", message.getAsJsonObject("extras").get("device_id").getAsString());
	}

	@Test
	public void aRefusedSendIsFalse() throws Exception {
		// Restarts the stub with keys other than the client's, so its Basic auth header no longer
		// matches and every push gets 401.
		TestServices.stopStub();
		TestServices.startStub("000000000000000000000000", "000000000000000000000000");
		try {
			assertFalse(jiGuangPush.pushMessageByAndroid("Title", "Text", "42", extras));
			assertFalse(jiGuangPush.pushMessageByIOS("Title", "Text", "42", extras));
		} finally {
			TestServices.stopStub();
			// Puts back the stub with the configured keys so later tests can send again.
			TestServices.startStub(System.getProperty("jpush.appKey"), System.getProperty("jpush.masterSecret"));
		}
		// Refused pushes are never written to the record.
		assertEquals(0, TestServices.takePushes().size());
	}
}
