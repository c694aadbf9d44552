/*
 * Manages certificate tags in pcs_certificate_tag, looked up by SKU code, and their per-field
 * values in pcs_certificate_tag_field. Reads go through tags, which loads the matching tag rows
 * and then, in a second query, all their values grouped by tag id. Writes go through insert and
 * saveValues, which upsert each value and bump the tag's last_update_time.
 * getTagFieldsSkuBySkuCode merges three sources for each live field: the stored tag value, the
 * value resolved by SPcsCertificateSkuFieldService, and the field's default. Most writers are
 * transactional, so a tag and its values are written together.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.PcsCertificateFieldCond;
import com.ixdeto.pcs.sservice.SPcsCertificateFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateSkuFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateTagService;
import com.ixdeto.pcs.vo.PcsCertificateFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagEditVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTagFieldValueVO;
import com.ixdeto.pcs.vo.PcsCertificateTagVO;
import com.ixdeto.pcs.vo.PrintCerVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuBarcodeVO;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Certificate tags, one per SKU code, and the values of the certificate fields on them. */
@DubboService
public class SPcsCertificateTagServiceImpl implements SPcsCertificateTagService {

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsCertificateFieldService fieldService;
    private final SPcsCertificateSkuFieldService skuFieldService;
    private final MerchandiseService merchandiseService;

    public SPcsCertificateTagServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SPcsCertificateFieldService fieldService,
                                         SPcsCertificateSkuFieldService skuFieldService, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.fieldService = fieldService;
        this.skuFieldService = skuFieldService;
        this.merchandiseService = merchandiseService;
    }

    /** The tags that match, each with its field values. */
    private List<PcsCertificateTagVO> tags(Query q) {
        // Ordered by id, so tag() picks the lowest id when several rows share a SKU code.
        List<PcsCertificateTagVO> tags = q.list(jdbc, "SELECT * FROM pcs_certificate_tag", "ORDER BY id", PcsCertificateTagVO.class);
        if (!tags.isEmpty()) {
            // One query fetches the values of every found tag instead of one query per tag, and
            // the rows are grouped by tag id.
            Map<Long, List<PcsCertificateTagFieldVO>> values = Query.where().in("tag_id", tags.stream().map(PcsCertificateTagVO::getId).toList())
                    .list(jdbc, "SELECT * FROM pcs_certificate_tag_field", "ORDER BY field_id", PcsCertificateTagFieldVO.class)
                    .stream().collect(Collectors.groupingBy(PcsCertificateTagFieldVO::getTagId));
            // A tag without values gets an empty list, so tags loaded here never have a null field
            // list, and callers stream it directly.
            tags.forEach(t -> t.setFieldList(values.getOrDefault(t.getId(), new ArrayList<>())));
        }
        return tags;
    }

    private PcsCertificateTagVO tag(String skuCode) {
        // A null SKU code returns null without a query.
        return skuCode == null ? null : tags(Query.where().eq("sku_code", skuCode)).stream().findFirst().orElse(null);
    }

    /** Stores the values by SKU and field, replacing the earlier value of the same field. */
    private void saveValues(Long tagId, String skuCode, List<PcsCertificateTagFieldVO> values) {
        Date now = new Date();
        for (PcsCertificateTagFieldVO v : values == null ? List.<PcsCertificateTagFieldVO>of() : values) {
            // The runtime exception rolls back the values already written in the enclosing
            // transaction.
            if (v.getFieldId() == null) {
                throw new IllegalArgumentException("fieldId is required");
            }
            // The replacement relies on a unique key in pcs_certificate_tag_field. On a conflict
            // only field_value and update_time change, and create_time keeps its first value.
            jdbcTemplate.update("INSERT INTO pcs_certificate_tag_field (tag_id, sku_code, field_id, field_value, create_time, update_time)"
                    + " VALUES (?, ?, ?, ?, ?, ?) ON DUPLICATE KEY UPDATE field_value = VALUES(field_value), update_time = VALUES(update_time)",
                    tagId, skuCode, v.getFieldId(), v.getFieldValue(), now, now);
        }
        // The tag's last_update_time is bumped even when there are no values to save.
        jdbcTemplate.update("UPDATE pcs_certificate_tag SET last_update_time = ? WHERE id = ?", now, tagId);
    }

    private Long insert(PcsCertificateTagVO tag) {
        // A blank SKU code throws. The create and last-update times start equal.
        if (tag.getSkuCode() == null || tag.getSkuCode().isBlank()) {
            throw new IllegalArgumentException("skuCode is required");
        }
        tag.setCreateTime(new Date());
        tag.setLastUpdateTime(tag.getCreateTime());
        // The generated id returned by the helper links the values to the new tag.
        Long id = Rows.insertWithId(jdbcTemplate, "pcs_certificate_tag", tag);
        saveValues(id, tag.getSkuCode(), tag.getFieldList());
        return id;
    }

    @Override
    @Transactional
    public boolean addPcsCertificateTag(PcsCertificateTagVO tag) {
        // An existing tag for the SKU returns false with no write, and so does a null code; a
        // blank code reaches insert and throws.
        if (tag.getSkuCode() == null || tag(tag.getSkuCode()) != null) {
            return false;
        }
        insert(tag);
        return true;
    }

    @Override
    @Transactional
    public boolean addPcsCertificateTag(List<PcsCertificateTagVO> tags) {
        boolean all = true;
        for (PcsCertificateTagVO tag : tags) {
            // The &= keeps going after a false, so every tag is tried, and the result is true only
            // if all were added. The outer transaction covers the whole list, so an exception from
            // any tag rolls back all of them.
            all &= addPcsCertificateTag(tag);
        }
        return all;
    }

    @Override
    public PcsCertificateTagEditVO getTagAndSkuBySkuCode(String skuCode) {
        PcsCertificateTagVO tag = tag(skuCode);
        List<PcsSkuVO> skus = skuCode == null ? List.of() : merchandiseService.findSkuByCodes(List.of(skuCode));
        // Null only when neither a tag nor a SKU exists; otherwise either part may be null.
        if (tag == null && skus.isEmpty()) {
            return null;
        }
        PcsCertificateTagEditVO edit = new PcsCertificateTagEditVO();
        edit.setTag(tag);
        edit.setSku(skus.isEmpty() ? null : skus.get(0));
        edit.setFieldValues(getTagFieldsSkuBySkuCode(skuCode));
        return edit;
    }

    /** Every live field with the SKU's value: the tag's, else the SKU field's, else the field's default. */
    @Override
    public List<PcsCertificateTagFieldValueVO> getTagFieldsSkuBySkuCode(String skuCode) {
        if (skuCode == null) {
            return List.of();
        }
        PcsCertificateTagVO tag = tag(skuCode);
        // Null stored values are dropped, so they fall through to the SKU value or the default.
        Map<Integer, String> values = tag == null ? Map.of() : tag.getFieldList().stream().filter(v -> v.getFieldValue() != null)
                .collect(Collectors.toMap(PcsCertificateTagFieldVO::getFieldId, PcsCertificateTagFieldVO::getFieldValue));
        List<PcsCertificateTagFieldValueVO> list = new ArrayList<>();
        // An empty condition yields only fields that are not deleted, each loaded with its SKU
        // field definition.
        for (PcsCertificateFieldVO f : fieldService.findPcsCertificateField(new PcsCertificateFieldCond(), true)) {
            PcsCertificateTagFieldValueVO v = new PcsCertificateTagFieldValueVO();
            v.setSkuCode(skuCode);
            v.setFieldId(f.getId());
            v.setFieldName(f.getFieldName());
            v.setFieldCode(f.getFieldCode());
            v.setIsPrint(f.getIsPrint());
            v.setSortorder(f.getSortorder());
            String value = values.get(f.getId());
            // For example, field 3 with no stored value and a SKU field code of "weight" takes the
            // SKU's weight; if that is null too, the field's default is used.
            if (value == null && f.getFieldInfo() != null) {
                value = skuFieldService.getFieldValueBySkuCode(f.getFieldInfo(), skuCode);
            }
            v.setFieldValue(value == null ? f.getDefaultValue() : value);
            list.add(v);
        }
        return list;
    }

    @Override
    @Transactional
    public int saveCertificateTagBySkuCode(PcsCertificateTagVO tag) {
        // Upsert by SKU code: returns the new tag id, or the existing id after updating, as an
        // int.
        PcsCertificateTagVO old = tag(tag.getSkuCode());
        if (old == null) {
            return insert(tag).intValue();
        }
        updateCertificateTagBySkuCode(tag);
        return old.getId().intValue();
    }

    @Override
    @Transactional
    public void updateCertificateTagBySkuCode(PcsCertificateTagVO tag) {
        PcsCertificateTagVO old = tag(tag.getSkuCode());
        if (old == null) {
            throw new IllegalArgumentException("no tag for SKU " + tag.getSkuCode());
        }
        // The id and create time are nulled before the update keyed on sku_code, and the stored id
        // is restored afterwards, so the caller's object ends with the tag's real id.
        tag.setId(null);
        tag.setCreateTime(null);
        Rows.updateNonNull(jdbcTemplate, "pcs_certificate_tag", tag, "sku_code");
        // Values are saved under the stored tag's id and SKU code, not the caller's.
        saveValues(old.getId(), old.getSkuCode(), tag.getFieldList());
        tag.setId(old.getId());
    }

    @Override
    public List<PcsCertificateTagVO> getCertificateTagBySkuCodes(List<String> skuCodes) {
        // A null or empty list returns an empty list without a query.
        return skuCodes == null || skuCodes.isEmpty() ? List.of() : tags(Query.where().in("sku_code", skuCodes));
    }

    @Override
    public List<PcsCertificateTagVO> getTagBySkuCodeBarCode(PrintCerVO vo) {
        return getCertificateTagBySkuCodes(skuCodes(merchandiseService, vo));
    }

    /** The SKU codes a print request names, by SKU code or by barcode. */
    static List<String> skuCodes(MerchandiseService merchandiseService, PrintCerVO vo) {
        // The LinkedHashSet drops repeats and keeps the direct code first. With skuCode "A" and a
        // barcode mapping to A and B, the result is [A, B].
        Set<String> codes = new LinkedHashSet<>();
        if (vo.getSkuCode() != null && !vo.getSkuCode().isBlank()) {
            codes.add(vo.getSkuCode());
        }
        if (vo.getBarCode() != null && !vo.getBarCode().isBlank()) {
            merchandiseService.findBarcodesByBarcodes(List.of(vo.getBarCode())).stream().map(PcsSkuBarcodeVO::getSkuCode).forEach(codes::add);
        }
        return new ArrayList<>(codes);
    }

    @Override
    @Transactional
    public void saveCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO v) {
        PcsCertificateTagVO tag = tag(v.getSkuCode());
        // When the SKU has no tag, an empty one is created first, so a value is never stored
        // without its tag.
        Long tagId = tag != null ? tag.getId() : null;
        if (tagId == null) {
            PcsCertificateTagVO created = new PcsCertificateTagVO();
            created.setSkuCode(v.getSkuCode());
            tagId = insert(created);
        }
        saveValues(tagId, v.getSkuCode(), List.of(v));
    }

    @Override
    @Transactional
    public void updateCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO v) {
        Date now = new Date();
        // Matches by row id when one is given, else by SKU code and field; n is the number of rows
        // changed.
        int n = v.getId() != null
                ? jdbcTemplate.update("UPDATE pcs_certificate_tag_field SET field_value = ?, update_time = ? WHERE id = ?", v.getFieldValue(), now, v.getId())
                : jdbcTemplate.update("UPDATE pcs_certificate_tag_field SET field_value = ?, update_time = ? WHERE sku_code = ? AND field_id = ?",
                        v.getFieldValue(), now, v.getSkuCode(), v.getFieldId());
        if (n > 0) {
            // The owning tag is bumped only when a value row changed, and the subquery finds that
            // row by either key.
            jdbcTemplate.update("UPDATE pcs_certificate_tag SET last_update_time = ? WHERE id IN (SELECT tag_id FROM pcs_certificate_tag_field"
                    + " WHERE id = ? OR (sku_code = ? AND field_id = ?))", now, v.getId(), v.getSkuCode(), v.getFieldId());
        }
    }

    @Override
    public void deleteCertificateTagFieldBySkuCode(PcsCertificateTagFieldVO v) {
        // Deleting a value leaves the tag's last_update_time unchanged.
        if (v.getId() != null) {
            jdbcTemplate.update("DELETE FROM pcs_certificate_tag_field WHERE id = ?", v.getId());
        } else {
            jdbcTemplate.update("DELETE FROM pcs_certificate_tag_field WHERE sku_code = ? AND field_id = ?", v.getSkuCode(), v.getFieldId());
        }
    }

    @Override
    public List<PcsCertificateFieldVO> getTagFieldsSkuByIds(List<Integer> ids) {
        // An empty or null list returns empty. Since ids are set, deleted fields are included as
        // well.
        if (ids == null || ids.isEmpty()) {
            return List.of();
        }
        PcsCertificateFieldCond cond = new PcsCertificateFieldCond();
        cond.setIds(ids);
        return fieldService.findPcsCertificateField(cond, true);
    }

    @Override
    public PcsCertificateTagVO searchTagBySkuCode(PcsCertificateTagVO t) {
        // A SKU code is required. The other tag properties are added as further conditions, and
        // the first match by id is returned.
        return t == null || t.getSkuCode() == null ? null : tags(Query.where().eq("sku_code", t.getSkuCode()).eq("id", t.getId())
                .eq("cer_size", t.getCerSize()).eq("is_import", t.getIsImport()).eq("is_has_tag", t.getIsHasTag()))
                .stream().findFirst().orElse(null);
    }
}
