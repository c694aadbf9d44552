/*
 * Reads and writes certificate template fields together with their typeset rows and the field
 * dictionary entries they point to. Every read goes through fields, which runs one query for the
 * matching fields, one for all their typesets and at most one for their dictionary entries, then
 * attaches both to each field in memory. A save first looks for an existing row in the same
 * template, by dictionary id or by name, and then chooses between insert and update. After that it
 * replaces the field's typesets. A delete removes the typesets before the field row.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPcsCertificateTplFieldService;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldDicVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldTypesetVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Template fields with their typesets per certificate size, and the field dictionary they refer to. */
@DubboService
public class SPcsCertificateTplFieldServiceImpl implements SPcsCertificateTplFieldService {

    /**
     * Positional-parameter template for the plain SQL statements and for Rows inserts and updates;
     * the named-parameter jdbc below is what Query.list runs on.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;

    public SPcsCertificateTplFieldServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
    }

    /** The fields that match, ordered for printing, with their typesets and dictionary entries. */
    private List<PcsCertificateTplFieldVO> fields(Query q) {
        // Fields come back in printing order, sort_order first and id to break ties; attaching
        // typesets and dictionaries below keeps this order.
        List<PcsCertificateTplFieldVO> fields = q.list(jdbc, "SELECT * FROM pcs_certificate_tpl_field",
                "ORDER BY sort_order, id", PcsCertificateTplFieldVO.class);
        // With no fields there are no ids for the IN lists below, so the two follow-up queries are
        // skipped.
        if (fields.isEmpty()) {
            return fields;
        }
        // One query loads the typesets of all matched fields at once, grouped by owning field;
        // groupingBy appends in encounter order, so each group stays in id order.
        Map<Long, List<PcsCertificateTplFieldTypesetVO>> typesets = Query.where()
                .in("tpl_field_id", fields.stream().map(PcsCertificateTplFieldVO::getId).toList())
                .list(jdbc, "SELECT * FROM pcs_certificate_tpl_field_typeset", "ORDER BY id", PcsCertificateTplFieldTypesetVO.class)
                .stream().collect(Collectors.groupingBy(PcsCertificateTplFieldTypesetVO::getTplFieldId));
        // Fields without a dictionary id are left out of the lookup; if none remain, the
        // dictionary query is skipped.
        List<Long> dicIds = fields.stream().map(PcsCertificateTplFieldVO::getFieldDicId).filter(d -> d != null).toList();
        Map<Long, PcsCertificateTplFieldDicVO> dics = dicIds.isEmpty() ? Map.of() : Query.where().in("id", dicIds)
                .list(jdbc, "SELECT * FROM pcs_certificate_tpl_field_dic", PcsCertificateTplFieldDicVO.class)
                .stream().collect(Collectors.toMap(PcsCertificateTplFieldDicVO::getId, Function.identity()));
        for (PcsCertificateTplFieldVO f : fields) {
            // A field with no typeset rows gets an empty list rather than null.
            f.setFieldTypesetList(typesets.getOrDefault(f.getId(), List.of()));
            // A dictionary id with no matching row also leaves the entry null.
            f.setCertificateTplFieldDicVO(f.getFieldDicId() == null ? null : dics.get(f.getFieldDicId()));
        }
        return fields;
    }

    /**
     * Loads typesets and dictionaries for every match, then keeps the first field in printing
     * order, or null when nothing matches.
     */
    private PcsCertificateTplFieldVO first(Query q) {
        return fields(q).stream().findFirst().orElse(null);
    }

    @Override
    public PcsCertificateTplFieldVO findTplFieldVO(Long tplId, Long fieldId) {
        // A null template or dictionary id returns null without querying.
        return tplId == null || fieldId == null ? null
                : first(Query.where().eq("certificate_tpl_id", tplId).eq("field_dic_id", fieldId));
    }

    @Override
    public PcsCertificateTplFieldVO findTplFieldVOByName(Long tplId, String fieldName) {
        // The name is trimmed before matching, so " Weight" finds a field stored as "Weight".
        return tplId == null || fieldName == null ? null
                : first(Query.where().eq("certificate_tpl_id", tplId).eq("name", fieldName.trim()));
    }

    @Override
    @Transactional
    public void saveOrUpdateTplFieldVO(PcsCertificateTplFieldVO vo) {
        // A VO without an id is matched to an existing field of the same template, by dictionary
        // id when set and otherwise by name, so saving the same field twice updates it instead of
        // adding a second row.
        if (vo.getId() == null) {
            if (vo.getCertificateTplId() == null) {
                throw new IllegalArgumentException("certificateTplId is required");
            }
            PcsCertificateTplFieldVO old = vo.getFieldDicId() != null ? findTplFieldVO(vo.getCertificateTplId(), vo.getFieldDicId())
                    : findTplFieldVOByName(vo.getCertificateTplId(), vo.getName());
            vo.setId(old == null ? null : old.getId());
        }
        if (vo.getId() == null) {
            vo.setCreateTime(new Date());
            // The typeset rows below are keyed by vo.getId(), which is read after this insert.
            Rows.insertWithId(jdbcTemplate, "pcs_certificate_tpl_field", vo);
        } else {
            Rows.updateNonNull(jdbcTemplate, "pcs_certificate_tpl_field", vo);
        }
        // A null typeset list leaves the stored typesets untouched, and an empty list deletes them
        // all. Any other list replaces them: delete, then insert each row under this field's id.
        if (vo.getFieldTypesetList() != null) {
            jdbcTemplate.update("DELETE FROM pcs_certificate_tpl_field_typeset WHERE tpl_field_id = ?", vo.getId());
            for (PcsCertificateTplFieldTypesetVO t : vo.getFieldTypesetList()) {
                t.setTplFieldId(vo.getId());
                Rows.insertWithId(jdbcTemplate, "pcs_certificate_tpl_field_typeset", t);
            }
        }
    }

    @Override
    @Transactional
    public void deleteTplFieldVOById(Long id) {
        // Typesets go first so none is left pointing at a removed field; both deletes share one
        // transaction, and a null id matches no row.
        jdbcTemplate.update("DELETE FROM pcs_certificate_tpl_field_typeset WHERE tpl_field_id = ?", id);
        jdbcTemplate.update("DELETE FROM pcs_certificate_tpl_field WHERE id = ?", id);
    }

    @Override
    public List<PcsCertificateTplFieldDicVO> findAllCerTplFieldDic() {
        return jdbcTemplate.query("SELECT * FROM pcs_certificate_tpl_field_dic ORDER BY id",
                BeanPropertyRowMapper.newInstance(PcsCertificateTplFieldDicVO.class));
    }

    @Override
    public PcsCertificateTplFieldDicVO findTplFieldDicById(Long id) {
        return jdbcTemplate.query("SELECT * FROM pcs_certificate_tpl_field_dic WHERE id = ?",
                BeanPropertyRowMapper.newInstance(PcsCertificateTplFieldDicVO.class), id).stream().findFirst().orElse(null);
    }

    @Override
    public Map<Long, List<PcsCertificateTplFieldVO>> findTplFieldByTplIds(List<Long> ids) {
        // Null or empty input returns an empty map without querying, which also avoids an empty IN
        // list.
        if (ids == null || ids.isEmpty()) {
            return new LinkedHashMap<>();
        }
        // Keys follow the order in which each template's first field appears, not the order of
        // ids; a template without fields gets no key.
        return fields(Query.where().in("certificate_tpl_id", ids)).stream().collect(Collectors.groupingBy(
                PcsCertificateTplFieldVO::getCertificateTplId, LinkedHashMap::new, Collectors.toList()));
    }
}
