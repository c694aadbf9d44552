/*
 * Maintains certificate field definitions in pcs_certificate_field. Create and update first pass
 * valid, which checks the name, the show types and code uniqueness among live rows. Delete only
 * flips is_delete. Finds build a Query from the condition and, with loadCn, attach each field's
 * SKU field definition from SPcsCertificateSkuFieldService; the tag service uses that definition
 * to resolve values. getTagsBySkuCode hands each SKU over to the tag service.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsCertificateFieldCond;
import com.ixdeto.pcs.sservice.SPcsCertificateFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateSkuFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateTagService;
import com.ixdeto.pcs.vo.PcsCertificateFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateSkuFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldValueVO;
import com.ixdeto.pcs.vo.PreviewCertificateTagVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.context.annotation.Lazy;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Certificate tag fields (证书名称); deleting one marks it deleted, since tags keep its values. */
@DubboService
public class SPcsCertificateFieldServiceImpl implements SPcsCertificateFieldService {

    /**
     * Allowed show-type keys, taken from PreviewCertificateTagVO.getAllEditShowTypes once when the
     * class loads.
     */
    private static final Set<String> SHOW_TYPES = PreviewCertificateTagVO.getAllEditShowTypes().stream()
            .map(kv -> kv.getKey()).collect(Collectors.toSet());

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsCertificateSkuFieldService skuFieldService;
    private final SPcsCertificateTagService tagService;

    public SPcsCertificateFieldServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc,
                                           SPcsCertificateSkuFieldService skuFieldService, @Lazy SPcsCertificateTagService tagService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.skuFieldService = skuFieldService;
        this.tagService = tagService;
    }

    /** A field may be stored when it has a name, known show types and a code no other live field has. */
    private boolean valid(PcsCertificateFieldVO f, boolean create) {
        // On create the name must be present and not blank. On update a null name passes, but a
        // blank one fails.
        if ((create || f.getFieldName() != null) && (f.getFieldName() == null || f.getFieldName().isBlank())) {
            return false;
        }
        // Show type is a comma-separated list, and every piece must be a known key: "a,b" passes
        // only if both a and b are keys. The pieces are not trimmed, so "a, b" checks " b".
        if (f.getShowType() != null && !f.getShowType().isEmpty()
                && !SHOW_TYPES.containsAll(List.of(f.getShowType().split(",")))) {
            return false;
        }
        // A null code skips the check. Otherwise no other live row may have the same code; -1 is
        // used when there is no id yet, so on create no row is excluded.
        return f.getFieldCode() == null || Query.where().eq("field_code", f.getFieldCode())
                .eq("is_delete", PreviewCertificateTagVO.DELETE_NO).and("id <> ?", f.getId() == null ? -1 : f.getId())
                .count(jdbc, "FROM pcs_certificate_field") == 0;
    }

    @Override
    public boolean createPcsCertificateField(PcsCertificateFieldVO f) {
        if (!valid(f, true)) {
            return false;
        }
        // New fields are always stored as not deleted.
        f.setIsDelete(PreviewCertificateTagVO.DELETE_NO);
        f.setCreateTime(new Date());
        Rows.insertWithId(jdbcTemplate, "pcs_certificate_field", f);
        return true;
    }

    @Override
    public boolean updatePcsCertificateField(PcsCertificateFieldVO f) {
        // Requires an id. Because the checks short-circuit, an invalid field is never written; the
        // result is true only when the helper reports a changed row.
        return f.getId() != null && valid(f, false) && Rows.updateNonNull(jdbcTemplate, "pcs_certificate_field", f) > 0;
    }

    @Override
    public boolean deletePcsCertificateFieldById(int id) {
        // The is_delete guard makes a repeated delete, or an unknown id, return false.
        return jdbcTemplate.update("UPDATE pcs_certificate_field SET is_delete = ? WHERE id = ? AND is_delete = ?",
                PreviewCertificateTagVO.DELETE_YES, id, PreviewCertificateTagVO.DELETE_NO) > 0;
    }

    @Override
    public List<PcsCertificateFieldVO> findPcsCertificateField(PcsCertificateFieldCond cond) {
        return findPcsCertificateField(cond, false);
    }

    @Override
    public List<PcsCertificateFieldVO> findPcsCertificateField(PcsCertificateFieldCond c, boolean loadCn) {
        // Deleted rows are hidden by default only when neither isDelete nor ids are given. A
        // lookup by ids therefore also returns deleted fields, so findPcsCertificateFieldById can
        // still load a field that existing tag values refer to.
        Integer isDelete = c.getIsDelete() == null && (c.getIds() == null || c.getIds().isEmpty())
                ? PreviewCertificateTagVO.DELETE_NO : c.getIsDelete();
        List<PcsCertificateFieldVO> list = Query.where().in("id", c.getIds()).like("field_name", c.getFieldName())
                .eq("field_code", c.getFieldCode()).eq("is_delete", isDelete).eq("is_custom", c.getIsCustom())
                .eq("is_system", c.getIsSystem()).eq("is_print", c.getIsPrint()).eq("write_type", c.getWriteType())
                .eq("sku_field_id", c.getSkuFieldId())
                .list(jdbc, "SELECT * FROM pcs_certificate_field", "ORDER BY sortorder, id", PcsCertificateFieldVO.class);
        // The SKU field table is read once, and only when some field points to it. The map is
        // keyed by Long, hence longValue on the field's skuFieldId.
        if (loadCn && list.stream().anyMatch(f -> f.getSkuFieldId() != null)) {
            Map<Long, PcsCertificateSkuFieldVO> skuFields = skuFieldService.findAllPcsCertificateSkuField().stream()
                    .collect(Collectors.toMap(PcsCertificateSkuFieldVO::getId, Function.identity()));
            list.stream().filter(f -> f.getSkuFieldId() != null)
                    .forEach(f -> f.setFieldInfo(skuFields.get(f.getSkuFieldId().longValue())));
        }
        return list;
    }

    @Override
    public PcsCertificateFieldVO findPcsCertificateFieldById(int id) {
        PcsCertificateFieldCond cond = new PcsCertificateFieldCond();
        cond.setIds(List.of(id));
        // Loads with loadCn true, so the SKU field definition comes attached, and may return a
        // deleted field.
        return findPcsCertificateField(cond, true).stream().findFirst().orElse(null);
    }

    @Override
    public List<PcsCertificateTagFieldValueVO> getTagsBySkuCode(List<String> skuCodeList) {
        // Each distinct SKU code is looked up once through the tag service, and the results are
        // concatenated in input order. A null list gives an empty result.
        return skuCodeList == null ? List.of() : skuCodeList.stream().distinct()
                .flatMap(sku -> tagService.getTagFieldsSkuBySkuCode(sku).stream()).toList();
    }
}
