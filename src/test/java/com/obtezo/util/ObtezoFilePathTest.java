/*
 * Checks that ObtezoFilePath's static settings all load from its properties, and checks its
 * image-name and path helpers.
 */
package com.obtezo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtezo.enums.SubDirectoryEnum;

import java.lang.reflect.Field;

import org.junit.Test;

public class ObtezoFilePathTest {
	@Test
	public void everyFieldIsLoadedFromTheProperties() throws Exception {
		for (Field field : ObtezoFilePath.class.getDeclaredFields()) {
			// get(null) reads each field as a static field and fails if any is still null.
			assertNotNull(field.getName(), field.get(null));
		}
		assertEquals(8080, ObtezoFilePath.ifishport);
		assertTrue(ObtezoFilePath.devModel);
	}

	@Test
	public void checksImageNamesAndBuildsPaths() {
		// The extension comes back with its dot and original case; an extension that is not an
		// image gives null.
		assertEquals(".jpg", ObtezoFilePath.checkImgName("fish.jpg"));
		assertEquals(".PNG", ObtezoFilePath.checkImgName("tank.PNG"));
		assertNull(ObtezoFilePath.checkImgName("setup.exe"));
		// The path joins link_img_head, the subdirectory name with a slash, and the file name.
		assertEquals(ObtezoFilePath.link_img_head + "banner/top.png", ObtezoFilePath.getPath(SubDirectoryEnum.banner, "top.png"));
	}
}
