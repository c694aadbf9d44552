/*
 * Stores and looks up certificate templates, and hands their fields to the field service. Lookups
 * go through first, which fetches one row with LIMIT 1 and attaches fields only when loadField is
 * set. Add, update and copy run conflict before saving. It allows one template per category and
 * country, and one common-use template per country, with a null country treated as a group of its
 * own. saveWithTplFields saves the template row, deletes stored fields missing from the given
 * list, then saves each given field.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.pcs.sservice.SPcsCertificateTplFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateTplService;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldDicVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTplVO;
import com.ixdeto.pcs.vo.cer.CerTplCountrySkuCategoryData;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Certificate templates. One template serves a category in a country (or in no country); one
 * common-use template per country (and one without country) is the default.
 */
@DubboService
public class SPcsCertificateTplServiceImpl implements SPcsCertificateTplService {

    private static final String SELECT = "SELECT * FROM pcs_certificate_tpl";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    /**
     * Used both to load a template's fields and to save or delete them; this class does not touch
     * the field tables itself.
     */
    private final SPcsCertificateTplFieldService tplFieldService;

    public SPcsCertificateTplServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                         SPcsCertificateTplFieldService tplFieldService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.tplFieldService = tplFieldService;
    }

    private PcsCertificateTplVO first(Query q, String order, boolean loadField) {
        // LIMIT 1 is appended to the order clause, so an empty order yields just " LIMIT 1".
        PcsCertificateTplVO tpl = q.list(jdbc, SELECT, order + " LIMIT 1", PcsCertificateTplVO.class).stream().findFirst().orElse(null);
        // Fields cost extra queries, so they are loaded only on request and only when a row was
        // found.
        if (tpl != null && loadField) {
            tpl.setFieldList(fields(tpl.getId()));
        }
        return tpl;
    }

    private List<PcsCertificateTplFieldVO> fields(Long tplId) {
        // A template with no fields has no key in the returned map, so a new empty list is used
        // instead.
        return tplFieldService.findTplFieldByTplIds(List.of(tplId)).getOrDefault(tplId, new ArrayList<>());
    }

    private static Query country(Query q, Long countryId) {
        // In SQL, "= NULL" never matches, so a null country needs IS NULL; this keeps templates
        // without a country as their own group.
        return countryId == null ? q.and("country_id IS NULL") : q.eq("country_id", countryId);
    }

    @Override
    public List<PcsCertificateTplVO> findAllCerTpl() {
        return jdbcTemplate.query(SELECT + " ORDER BY id", BeanPropertyRowMapper.newInstance(PcsCertificateTplVO.class));
    }

    @Override
    public PcsCertificateTplVO findCerTplById(Long id, boolean loadField) {
        return id == null ? null : first(Query.where().eq("id", id), "", loadField);
    }

    @Override
    public PcsCertificateTplVO findCerTplVOByCond(PcsCertificateTplVO tplVO) {
        return listCerTplVOsByCond(tplVO).stream().findFirst().orElse(null);
    }

    @Override
    public List<PcsCertificateTplVO> listCerTplVOsByCond(PcsCertificateTplVO t) {
        // Each property of the example VO feeds one condition on its column, with name matched in
        // part; ordering by id makes findCerTplVOByCond return the lowest matching id.
        return Query.where().eq("id", t.getId()).like("name", t.getName()).eq("cer_type", t.getCerType())
                .eq("cer_size", t.getCerSize()).eq("category_id", t.getCategoryId()).eq("country_id", t.getCountryId())
                .eq("is_common_use", t.getIsCommonUse()).list(jdbc, SELECT, "ORDER BY id", PcsCertificateTplVO.class);
    }

    @Override
    public PcsCertificateTplVO findCerTplByCategoryId(Long categoryId, boolean loadField) {
        // The template without a country sorts first (0 before 1), then by id; if none exists, a
        // template for some country is returned.
        return categoryId == null ? null : first(Query.where().eq("category_id", categoryId),
                "ORDER BY CASE WHEN country_id IS NULL THEN 0 ELSE 1 END, id", loadField);
    }

    @Override
    public PcsCertificateTplVO findCerTplByCategoryIdCountryId(Long categoryId, Long countryId, boolean loadField) {
        // A null country falls back to the category-only lookup, which prefers the no-country
        // template but does not require it.
        if (countryId == null) {
            return findCerTplByCategoryId(categoryId, loadField);
        }
        return categoryId == null ? null : first(Query.where().eq("category_id", categoryId).eq("country_id", countryId), "", loadField);
    }

    @Override
    public PcsCertificateTplVO findCommonUseTpl(boolean loadField) {
        // The general default is the common-use template with no country.
        return findCountryCommonUseTpl(null, loadField);
    }

    @Override
    public PcsCertificateTplVO findCountryCommonUseTpl(Long countryId, boolean loadField) {
        // If several rows are common-use in the same country, the lowest id is taken.
        return first(country(Query.where().eq("is_common_use", PcsCertificateTplVO.COMMON_USE_YES), countryId), "ORDER BY id", loadField);
    }

    @Override
    public List<Long> findUsedCategoryIds() {
        return jdbcTemplate.queryForList("SELECT DISTINCT category_id FROM pcs_certificate_tpl WHERE category_id IS NOT NULL ORDER BY category_id", Long.class);
    }

    @Override
    public List<CerTplCountrySkuCategoryData> queryCerTplCountrySkuCategoryData() {
        // Columns are aliased to the property names of CerTplCountrySkuCategoryData so
        // BeanPropertyRowMapper can fill them.
        return jdbcTemplate.query("SELECT country_id, category_id AS sku_category_id, id AS cer_tpl_id FROM pcs_certificate_tpl"
                + " WHERE category_id IS NOT NULL ORDER BY category_id, country_id", BeanPropertyRowMapper.newInstance(CerTplCountrySkuCategoryData.class));
    }

    /** Why the template may not be stored beside the others, or null. */
    private String conflict(PcsCertificateTplVO t) {
        // The "id <> ?" condition stops an updated template from conflicting with its own stored
        // row; a new template compares -1, because "id <> NULL" would match no row and hide every
        // conflict.
        Long id = t.getId() == null ? -1L : t.getId();
        // Example: category 7 for country 3 fails if another row has category 7 and country 3;
        // with a null country it fails only against another no-country row.
        if (t.getCategoryId() != null && country(Query.where().and("id <> ?", id).eq("category_id", t.getCategoryId()),
                t.getCountryId()).count(jdbc, "FROM pcs_certificate_tpl") > 0) {
            return "category " + t.getCategoryId() + " already has a template in this country";
        }
        // Checked only when the template is to be common-use, with the same country grouping.
        if (PcsCertificateTplVO.COMMON_USE_YES.equals(t.getIsCommonUse()) && country(Query.where().and("id <> ?", id)
                .eq("is_common_use", t.getIsCommonUse()), t.getCountryId()).count(jdbc, "FROM pcs_certificate_tpl") > 0) {
            return "a common-use template already exists in this country";
        }
        return null;
    }

    @Override
    public ServiceResp updateCerTpl(PcsCertificateTplVO vo) {
        // Only the stored columns are needed for the check, so fields are not loaded.
        PcsCertificateTplVO old = findCerTplById(vo.getId(), false);
        if (old == null) {
            return ServiceResp.fail("template " + vo.getId() + " not found");
        }
        // The check runs on the stored row overlaid with the request's non-null values, as the row
        // would look after the save, while the request itself is what gets saved.
        PcsCertificateTplVO merged = new PcsCertificateTplVO();
        BeanUtils.copyProperties(old, merged);
        copyNonNull(vo, merged);
        String why = conflict(merged);
        return why != null ? ServiceResp.fail(why) : ServiceResp.success(saveWithTplFields(vo));
    }

    @Override
    public ServiceResp addCerTpl(PcsCertificateTplVO vo) {
        if (vo.getName() == null || vo.getName().isBlank()) {
            return ServiceResp.fail("name is required");
        }
        // With the id cleared, saveCerTpl inserts, and conflict compares against every stored row.
        vo.setId(null);
        String why = conflict(vo);
        return why != null ? ServiceResp.fail(why) : ServiceResp.success(saveWithTplFields(vo));
    }

    @Override
    @Transactional
    public ServiceResp copyCerTpl(PcsCertificateTplVO vo) {
        // The source is loaded with its fields so they are copied too.
        PcsCertificateTplVO copy = findCerTplById(vo.getId(), true);
        if (copy == null) {
            return ServiceResp.fail("template " + vo.getId() + " not found");
        }
        // The copy starts as not common-use unless the request says otherwise; the id is cleared
        // again after the overlay because the request's own id (the source's) would be copied
        // back, e.g. 12.
        copy.setId(null);
        copy.setIsCommonUse(0);
        copyNonNull(vo, copy);
        copy.setId(null);
        String why = conflict(copy);
        if (why != null) {
            return ServiceResp.fail(why);
        }
        // With field and typeset ids cleared, the field service finds no match in the new template
        // and inserts new rows instead of updating the source's.
        for (PcsCertificateTplFieldVO f : copy.getFieldList()) {
            f.setId(null);
            f.getFieldTypesetList().forEach(t -> t.setId(null));
        }
        return ServiceResp.success(saveWithTplFields(copy));
    }

    /** Copies the fields that are set in from onto to. */
    private static void copyNonNull(PcsCertificateTplVO from, PcsCertificateTplVO to) {
        // Properties that are null on from become the ignore list, so only set values overwrite
        // to; an empty string or 0 still overwrites.
        BeanWrapper src = PropertyAccessorFactory.forBeanPropertyAccess(from);
        BeanUtils.copyProperties(from, to, Arrays.stream(src.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .filter(n -> src.isReadableProperty(n) && src.getPropertyValue(n) == null).toArray(String[]::new));
    }

    @Override
    @Transactional
    public Long saveWithTplFields(PcsCertificateTplVO vo) {
        Long id = saveCerTpl(vo);
        if (vo.getFieldList() != null) {
            // Stored fields of this template whose id is not in this set are deleted. New fields
            // have no id, so an all-new or empty list removes every stored field, while a null
            // list leaves them alone.
            Set<Long> kept = vo.getFieldList().stream().map(PcsCertificateTplFieldVO::getId).filter(Objects::nonNull).collect(Collectors.toSet());
            fields(id).stream()
                    .filter(f -> !kept.contains(f.getId())).forEach(f -> tplFieldService.deleteTplFieldVOById(f.getId()));
            for (PcsCertificateTplFieldVO f : vo.getFieldList()) {
                // Each field is tied to the saved id, which for a new template exists only after
                // the insert.
                f.setCertificateTplId(id);
                tplFieldService.saveOrUpdateTplFieldVO(f);
            }
        }
        return id;
    }

    @Override
    public Long saveCerTpl(PcsCertificateTplVO vo) {
        // Update time is stamped on every save; a new row reuses it as create time, and common-use
        // defaults to 0.
        vo.setUpdateTime(new Date());
        if (vo.getId() == null) {
            vo.setCreateTime(vo.getUpdateTime());
            vo.setIsCommonUse(vo.getIsCommonUse() == null ? 0 : vo.getIsCommonUse());
            return Rows.insertWithId(jdbcTemplate, "pcs_certificate_tpl", vo);
        }
        Rows.updateNonNull(jdbcTemplate, "pcs_certificate_tpl", vo);
        return vo.getId();
    }

    @Override
    @Transactional
    public List<Long> batchSaveCerTpl(List<PcsCertificateTplVO> vos) {
        // Templates are saved in list order in one transaction, so a runtime failure rolls back
        // earlier saves; ids return in the same order.
        return vos.stream().map(this::saveWithTplFields).toList();
    }

    @Override
    public PcsCertificateTplVO fullCerTplDefaultValue(PcsCertificateTplVO tplVO, String primaryName, String defaultValue) {
        // Fields are loaded only when the VO has none and has an id; a VO with neither is returned
        // unchanged.
        if (tplVO.getFieldList() == null && tplVO.getId() != null) {
            tplVO.setFieldList(fields(tplVO.getId()));
        }
        if (tplVO.getFieldList() != null && primaryName != null) {
            // Each field whose name equals the trimmed primary name gets the default; stored names
            // are not trimmed.
            tplVO.getFieldList().stream().filter(f -> primaryName.trim().equals(f.getName())).forEach(f -> f.setDefaultValue(defaultValue));
        }
        return tplVO;
    }

    @Override
    public String queryFieldDicValue(Long fieldId, String fieldType, String fieldValue) {
        PcsCertificateTplFieldDicVO dic = fieldId == null ? null : tplFieldService.findTplFieldDicById(fieldId);
        // The value returns unchanged when there is no dictionary, value or option list, or when a
        // non-empty fieldType differs from the dictionary's.
        if (dic == null || fieldValue == null || dic.getDicValues() == null
                || (fieldType != null && !fieldType.isEmpty() && !fieldType.equals(dic.getFieldType()))) {
            return fieldValue;
        }
        // Options are comma-separated key:value pairs split at the first colon; e.g. with
        // "1:Yes,0:No" and value " 0", trimming matches the second option and "No" is returned.
        // Options without a colon are skipped.
        for (String option : dic.getDicValues().split(",")) {
            String[] kv = option.split(":", 2);
            if (kv.length == 2 && kv[0].trim().equals(fieldValue.trim())) {
                return kv[1].trim();
            }
        }
        return fieldValue;
    }
}
