/*
 * Root Spring configuration that scans every com.obtezo subpackage for beans and loads bean
 * definitions from quartz.xml on the classpath. It skips classes annotated @EnableWebMvc, so web
 * setup stays out of this context.
 */
package com.obtezo.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.ImportResource;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

@Configuration
@ImportResource(value = {"classpath:quartz.xml"})
@ComponentScan(basePackages = "com.obtezo.*", excludeFilters=@ComponentScan.Filter(type = FilterType.ANNOTATION, value = EnableWebMvc.class)) 
public class RootConfig {}
