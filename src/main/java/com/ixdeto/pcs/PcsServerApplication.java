package com.ixdeto.pcs;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The PCS server: serves every service interface of com.ixdeto.pcs.sservice over Dubbo.
 */
@SpringBootApplication(scanBasePackages = "com.ixdeto")
@EnableDubbo
public class PcsServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(PcsServerApplication.class, args);
    }
}
