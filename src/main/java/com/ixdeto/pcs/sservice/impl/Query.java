package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.BaseQueryCond;
import com.ixdeto.common.Pagination;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.Collection;
import java.util.List;

/**
 * Builds the WHERE clause of a look-up from the filters that are set, with every value as a
 * parameter, then lists, counts or pages the rows. A filter whose value is null, "" or an empty
 * collection is left out.
 */
public class Query {

    private final StringBuilder where = new StringBuilder(" WHERE 1=1");
    private final MapSqlParameterSource params = new MapSqlParameterSource();

    public static Query where() {
        return new Query();
    }

    private static boolean absent(Object value) {
        return value == null || "".equals(value) || (value instanceof Collection && ((Collection<?>) value).isEmpty());
    }

    private String param(Object value) {
        String name = "p" + params.getValues().size();
        params.addValue(name, value);
        return ":" + name;
    }

    /** Adds "AND column op value" when the value is set; op is =, <>, >=, <=, > or <. */
    public Query op(String column, String op, Object value) {
        if (!absent(value)) {
            where.append(" AND ").append(column).append(' ').append(op).append(' ').append(param(value));
        }
        return this;
    }

    public Query eq(String column, Object value) {
        return op(column, "=", value);
    }

    public Query in(String column, Collection<?> values) {
        if (!absent(values)) {
            where.append(" AND ").append(column).append(" IN (").append(param(values)).append(')');
        }
        return this;
    }

    public Query like(String column, String value) {
        return absent(value) ? this : op(column, "LIKE", "%" + value + "%");
    }

    /** Adds a condition that is always applied; each ? in it takes the next value. */
    public Query and(String condition, Object... values) {
        StringBuilder sql = new StringBuilder();
        int v = 0;
        for (char c : condition.toCharArray()) {
            sql.append(c == '?' ? param(values[v++]) : String.valueOf(c));
        }
        where.append(" AND (").append(sql).append(')');
        return this;
    }

    public MapSqlParameterSource params() {
        return params;
    }

    public String sql() {
        return where.toString();
    }

    /** Runs select + WHERE + tail, where tail holds ORDER BY, GROUP BY or LIMIT. */
    public <T> List<T> list(NamedParameterJdbcTemplate jdbc, String select, String tail, Class<T> type) {
        return jdbc.query(select + where + ' ' + tail, params, BeanPropertyRowMapper.newInstance(type));
    }

    public <T> List<T> list(NamedParameterJdbcTemplate jdbc, String select, Class<T> type) {
        return list(jdbc, select, "", type);
    }

    /** The number of rows of "FROM ..." that match. */
    public long count(NamedParameterJdbcTemplate jdbc, String from) {
        Long total = jdbc.queryForObject("SELECT COUNT(*) " + from + where, params, Long.class);
        return total == null ? 0 : total;
    }

    /**
     * The page that the cond's page number and size ask for, with the total of rows it pages over.
     * tail holds the ORDER BY, and the GROUP BY before it when rows are grouped.
     */
    public <T> Pagination<T> page(NamedParameterJdbcTemplate jdbc, String select, String tail,
                                  BaseQueryCond cond, Class<T> type) {
        int pageNo = cond.getPageNo() == null || cond.getPageNo() < 1 ? 1 : cond.getPageNo();
        int pageSize = cond.getPageSize() == null || cond.getPageSize() < 1 ? 20 : cond.getPageSize();
        Pagination<T> page = new Pagination<>(pageNo, pageSize);
        Long total = jdbc.queryForObject("SELECT COUNT(*) FROM (" + select + where + ' ' + tail + ") t", params, Long.class);
        page.setTotal(total == null ? 0 : total);
        params.addValue("limit", pageSize).addValue("offset", page.getOffset());
        page.setItems(list(jdbc, select, tail + " LIMIT :limit OFFSET :offset", type));
        return page;
    }
}
