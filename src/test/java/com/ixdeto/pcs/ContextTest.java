package com.ixdeto.pcs;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

/**
 * Base of the tests that run against the server as it is wired: one Spring context with an
 * in-memory database and a free Dubbo port, shared by every test class that extends this.
 */
@SpringBootTest
@ActiveProfiles("test")
public abstract class ContextTest {
}
