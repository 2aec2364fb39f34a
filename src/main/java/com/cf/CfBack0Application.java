/*
 * Launches Spring Boot, which scans com.cf and its subpackages for the controller and the entity.
 */
package com.cf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CfBack0Application {
	public static void main(String[] args) {
		SpringApplication.run(CfBack0Application.class, args);
	}
}
