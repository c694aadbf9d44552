/*
 * Boots the shared Spring context and expects the health check service to answer true, so wiring
 * or startup failures show up here.
 */
package com.ixdeto.pcs;

import com.ixdeto.pcs.sservice.SPcsCheckService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertTrue;

class PcsServerApplicationTest extends ContextTest {

    @Autowired
    private SPcsCheckService checkService;

    @Test
    void serverAnswersHealthCheck() {
        assertTrue(checkService.pcsServerCheck());
    }
}
