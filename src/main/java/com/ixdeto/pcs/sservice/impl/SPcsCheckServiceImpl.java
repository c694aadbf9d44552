/*
 * Reports the server alive when SELECT 1 through the database connection returns 1; a database
 * failure surfaces as an exception from the query, not as false.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsCheckService;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The server is running when it answers and its database answers too.
 */
@DubboService
public class SPcsCheckServiceImpl implements SPcsCheckService {

    private final JdbcTemplate jdbcTemplate;

    public SPcsCheckServiceImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public boolean pcsServerCheck() {
        Integer one = jdbcTemplate.queryForObject("SELECT 1", Integer.class);
        return one != null && one == 1;
    }
}
