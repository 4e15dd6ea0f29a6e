/*
 * Starts the program: builds the Spring context from RootConfig; the Quartz scheduler that
 * quartz.xml defines keeps it running and fires the reminder job.
 */
package com.obtezo;

import com.obtezo.config.RootConfig;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Main {
	public static void main(String[] args) {
		new AnnotationConfigApplicationContext(RootConfig.class);
	}
}
