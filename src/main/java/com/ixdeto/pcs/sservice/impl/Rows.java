package com.ixdeto.pcs.sservice.impl;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.jdbc.support.JdbcUtils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Inserts a VO into its table and updates the columns of a row from the VO's non-null fields.
 * Columns are the snake_case of the VO's field names; fields without a column are skipped.
 */
public final class Rows {

    private static final ConcurrentMap<String, Set<String>> COLUMNS = new ConcurrentHashMap<>();

    private Rows() {
    }

    /** Inserts the VO and returns the generated id. */
    public static Long insert(JdbcTemplate jdbc, String table, Object vo) {
        Number key = new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id")
                .executeAndReturnKey(new BeanPropertySqlParameterSource(vo));
        return key.longValue();
    }

    /** Inserts the VO and sets the generated id on it. */
    public static Long insertWithId(JdbcTemplate jdbc, String table, Object vo) {
        Long id = insert(jdbc, table, vo);
        PropertyAccessorFactory.forBeanPropertyAccess(vo).setPropertyValue("id", id);
        return id;
    }

    /** Sets every non-null field of the VO, but the key, on the rows where keyColumn equals the key field. */
    public static int updateNonNull(JdbcTemplate jdbc, String table, Object vo, String keyColumn) {
        Set<String> columns = columns(jdbc, table);
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(vo);
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (PropertyDescriptor pd : bean.getPropertyDescriptors()) {
            String column = JdbcUtils.convertPropertyNameToUnderscoreName(pd.getName());
            if (pd.getReadMethod() == null || column.equals(keyColumn) || !columns.contains(column)) {
                continue;
            }
            Object value = bean.getPropertyValue(pd.getName());
            if (value != null) {
                sql.append(args.isEmpty() ? "" : ", ").append(column).append(" = ?");
                args.add(value instanceof Enum ? ((Enum<?>) value).name() : value);
            }
        }
        if (args.isEmpty()) {
            return 0;
        }
        args.add(bean.getPropertyValue(JdbcUtils.convertUnderscoreNameToPropertyName(keyColumn)));
        return jdbc.update(sql.append(" WHERE ").append(keyColumn).append(" = ?").toString(), args.toArray());
    }

    public static int updateNonNull(JdbcTemplate jdbc, String table, Object vo) {
        return updateNonNull(jdbc, table, vo, "id");
    }

    private static Set<String> columns(JdbcTemplate jdbc, String table) {
        return COLUMNS.computeIfAbsent(table.toLowerCase(Locale.ROOT), t -> new TreeSet<>(jdbc.queryForList(
                "SELECT LOWER(COLUMN_NAME) FROM INFORMATION_SCHEMA.COLUMNS WHERE LOWER(TABLE_NAME) = ?", String.class, t)));
    }
}
