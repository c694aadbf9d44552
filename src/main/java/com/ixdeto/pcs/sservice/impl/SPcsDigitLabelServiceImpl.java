/*
 * Keeps digital labels and their field values in two tables: a label row, plus version rows
 * holding the values as JSON. Saving validates the value keys against the field dictionary and
 * overwrites the label's single draft row. Publishing checks the draft against the fields required
 * for the SKU's product type and source, copies it into a new release row and points the label at
 * that row. The version queries and the display lookup all read through versions() and
 * versionMapper, and the dictionary order from queryDigitLabelFieldDict sets the order of reported
 * and displayed fields.
 */
package com.ixdeto.pcs.sservice.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsDigitLabelCond;
import com.ixdeto.pcs.cond.PcsDigitLabelVersionQueryCond;
import com.ixdeto.pcs.enums.DigitLabelProductEnum;
import com.ixdeto.pcs.enums.DigitLabelSourceEnum;
import com.ixdeto.pcs.sservice.SPcsDigitLabelService;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.digitLabel.*;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.transaction.annotation.Transactional;

import java.util.*;

import static com.ixdeto.pcs.vo.digitLabel.DigitLabelVersionData.DRAFT;
import static com.ixdeto.pcs.vo.digitLabel.DigitLabelVersionData.RELEASE;
import static com.ixdeto.pcs.vo.digitLabel.PcsDigitLabelVO.*;

/**
 * Digital labels: a label holds one draft of field values; publishing copies the draft into a new release,
 * which the label then shows. Product type and source come from the SKU in the merchandise system.
 */
@DubboService
public class SPcsDigitLabelServiceImpl implements SPcsDigitLabelService {

    /**
     * Base query for label rows; Query appends its WHERE clause after it.
     */
    private static final String SELECT = "SELECT * FROM pcs_digit_label";
    /**
     * Each version row carries its label's barcode and SKU code, so version filters can use both
     * the v and l aliases.
     */
    private static final String VERSIONS = "SELECT v.*, l.label_barcode, l.sku_code FROM pcs_digit_label_version v"
            + " JOIN pcs_digit_label l ON l.id = v.label_id";
    /**
     * Reads field_json as a map from field code to value that keeps the order of the JSON keys.
     */
    private static final TypeReference<LinkedHashMap<String, String>> VALUES = new TypeReference<>() {
    };

    /**
     * jdbcTemplate runs the positional SQL and the inserts; jdbc runs the named-parameter SQL that
     * Query builds.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final MerchandiseService merchandiseService;

    public SPcsDigitLabelServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.merchandiseService = merchandiseService;
    }

    /**
     * Bean mapping cannot fill the field map from a JSON column, so the mapper maps the plain
     * columns first and then parses field_json itself.
     */
    private final RowMapper<DigitLabelVersionData> versionMapper = (rs, i) -> {
        DigitLabelVersionData v = BeanPropertyRowMapper.newInstance(DigitLabelVersionData.class).mapRow(rs, i);
        v.setFieldValues(JSON.parseObject(rs.getString("field_json"), VALUES));
        return v;
    };

    /**
     * Rows come in ascending version id, so when a caller takes the first row it gets the oldest
     * match.
     */
    private List<DigitLabelVersionData> versions(Query q) {
        return jdbc.query(VERSIONS + q.sql() + " ORDER BY v.id", q.params(), versionMapper);
    }

    /**
     * A null code fails without calling the merchandise service. The IllegalArgumentException is
     * the same type that batchSaveDigitLabelData turns into an item error. When several SKUs come
     * back, the first one is used.
     */
    private PcsSkuVO sku(String skuCode) {
        List<PcsSkuVO> skus = skuCode == null ? List.of() : merchandiseService.findSkuByCodes(List.of(skuCode));
        if (skus.isEmpty()) {
            throw new IllegalArgumentException("SKU not found: " + skuCode);
        }
        return skus.get(0);
    }

    @Override
    @Transactional
    public Long saveDigitLabelData(DigitLabelData d) {
        if (d.getLabelBarcode() == null || d.getLabelBarcode().isBlank()) {
            throw new IllegalArgumentException("label barcode is required");
        }
        // Called only to prove that the SKU exists; the SKU itself is not stored here.
        sku(d.getSkuCode());
        Map<String, String> values = d.getFieldValues() == null ? new LinkedHashMap<>() : d.getFieldValues();
        // Every key must be a dictionary field code. For example, keys {a, x} against a dictionary
        // {a, b} are refused with [x]. Values are not checked here; required values are checked at
        // publish.
        Set<String> known = new HashSet<>();
        queryDigitLabelFieldDict().forEach(f -> known.add(f.getFieldCode()));
        List<String> unknown = values.keySet().stream().filter(k -> !known.contains(k)).toList();
        if (!unknown.isEmpty()) {
            throw new IllegalArgumentException("unknown label fields: " + unknown);
        }
        // Without an id, the label is found by its barcode, so saving the same barcode twice
        // updates one label instead of creating two.
        PcsDigitLabelVO byBarcode = findByBarcode(d.getLabelBarcode());
        PcsDigitLabelVO label = d.getId() == null ? byBarcode : findById(d.getId());
        if (d.getId() != null && label == null) {
            throw new IllegalArgumentException("label not found: " + d.getId());
        }
        // Refuses to move a label onto a barcode that another label holds, e.g. label 5 saved with
        // the barcode of label 7. label is not null here, because without an id it is byBarcode
        // itself.
        if (byBarcode != null && !byBarcode.getId().equals(label.getId())) {
            throw new IllegalArgumentException("barcode " + d.getLabelBarcode() + " belongs to label " + byBarcode.getId());
        }
        Date now = new Date();
        // A label seen for the first time starts in draft status.
        if (label == null) {
            label = new PcsDigitLabelVO();
            label.setStatus(STATUS_DRAFT);
            label.setCreateTime(now);
        }
        label.setLabelBarcode(d.getLabelBarcode());
        label.setSkuCode(d.getSkuCode());
        label.setOperatorId(d.getOperatorId());
        label.setUpdateTime(now);
        if (label.getId() == null) {
            Rows.insertWithId(jdbcTemplate, "pcs_digit_label", label);
        } else {
            Rows.updateNonNull(jdbcTemplate, "pcs_digit_label", label);
        }
        String json = JSON.toJSONString(values);
        // Overwrites the existing draft. An update count of zero means the label has no draft yet,
        // and only then is one inserted, which keeps one draft row per label. The label row is
        // written first because this step needs its id.
        if (jdbcTemplate.update("UPDATE pcs_digit_label_version SET field_json = ?, operator_id = ?, create_time = ?"
                + " WHERE label_id = ? AND version_type = ?", json, d.getOperatorId(), now, label.getId(), DRAFT) == 0) {
            insertVersion(label.getId(), DRAFT, json, d.getOperatorId());
        }
        // Writes the id back into the input, so batch callers can see which label each item
        // became.
        d.setId(label.getId());
        return label.getId();
    }

    /**
     * Returns the generated id, which publishDigitLabelData stores as the label's release pointer.
     */
    private Long insertVersion(Long labelId, int type, String json, Long operatorId) {
        return new SimpleJdbcInsert(jdbcTemplate).withTableName("pcs_digit_label_version").usingGeneratedKeyColumns("id")
                .executeAndReturnKey(new MapSqlParameterSource("label_id", labelId).addValue("version_type", type)
                        .addValue("field_json", json).addValue("operator_id", operatorId).addValue("create_time", new Date())).longValue();
    }

    @Override
    public List<DigitLabelData> batchSaveDigitLabelData(List<DigitLabelData> list) {
        for (DigitLabelData d : list) {
            try {
                saveDigitLabelData(d);
            } catch (IllegalArgumentException e) {
                d.setErrorMsg(e.getMessage());
            }
        }
        return list;
    }

    /** Publishes the draft as a new release once every field required for the product has a value. */
    @Override
    @Transactional
    public Long publishDigitLabel(PublishOperateData p) {
        PcsDigitLabelVO label = findById(p.getLabelId());
        if (label == null) {
            throw new IllegalArgumentException("label not found: " + p.getLabelId());
        }
        // Reads the draft row; if there were several, the oldest one would be used.
        List<DigitLabelVersionData> drafts = versions(Query.where().eq("v.label_id", label.getId()).eq("v.version_type", DRAFT));
        if (drafts.isEmpty()) {
            throw new IllegalArgumentException("label has no draft");
        }
        Map<String, String> values = drafts.get(0).getFieldValues();
        PcsSkuVO sku = sku(label.getSkuCode());
        // Reports field names rather than codes, in dictionary order. A value counts as missing
        // when it is absent or blank.
        List<String> missing = queryDigitLabelFieldDict().stream()
                .filter(f -> DigitLabelUtil.isRequiredField(f, sku.getProductType(), sku.getProductSource()))
                .filter(f -> values.get(f.getFieldCode()) == null || values.get(f.getFieldCode()).isBlank())
                .map(DigitLabelFieldDictData::getFieldName).toList();
        if (!missing.isEmpty()) {
            throw new IllegalArgumentException("required fields are empty: " + missing);
        }
        // Each publish adds a new release row and leaves the draft in place, so later edits
        // continue from the published values. Older release rows remain but are no longer pointed
        // at.
        Long releaseId = insertVersion(label.getId(), RELEASE, JSON.toJSONString(values), p.getOperatorId());
        jdbcTemplate.update("UPDATE pcs_digit_label SET status = ?, release_version_id = ?, publish_time = CURRENT_TIMESTAMP,"
                + " operator_id = ? WHERE id = ?", STATUS_PUBLISHED, releaseId, p.getOperatorId(), label.getId());
        return releaseId;
    }

    @Override
    public boolean saveQrPdfPath(SaveQrPdfPathData d) {
        // Returns true only when a label with that id was updated.
        return jdbcTemplate.update("UPDATE pcs_digit_label SET qr_pdf_path = ?, operator_id = ?, update_time = CURRENT_TIMESTAMP"
                + " WHERE id = ?", d.getQrPdfPath(), d.getOperatorId(), d.getId()) > 0;
    }

    @Override
    public boolean cancelPublishDigitLabel(PublishOperateData p) {
        // Only a published label can be cancelled; a missing or unpublished label yields false.
        // Clearing the release pointer makes the non-preview display report the label as not
        // published.
        return jdbcTemplate.update("UPDATE pcs_digit_label SET status = ?, release_version_id = NULL, operator_id = ?,"
                + " update_time = CURRENT_TIMESTAMP WHERE id = ? AND status = ?",
                STATUS_CANCELLED, p.getOperatorId(), p.getLabelId(), STATUS_PUBLISHED) > 0;
    }

    @Override
    public List<DigitLabelVersionData> findDigitLabelVersionData(List<Long> barcodeList, boolean onlyRelease) {
        // A null or empty barcode list returns an empty list without running a query.
        if (barcodeList == null || barcodeList.isEmpty()) {
            return new ArrayList<>();
        }
        // The Long barcodes are compared as strings with label_barcode. When onlyRelease is true
        // the bound flag is false, so only the current release rows match; otherwise draft rows
        // match too. Older release rows never match.
        return versions(Query.where().in("l.label_barcode", barcodeList.stream().map(String::valueOf).toList())
                .and("v.id = l.release_version_id OR (? AND v.version_type = ?)", !onlyRelease, DRAFT));
    }

    @Override
    public List<DigitLabelWrap> findDigitLabelWrap(PcsDigitLabelVersionQueryCond cond) {
        // Groups the draft and current release rows into one wrap per label. Labels appear in the
        // order of their lowest matching version id.
        Map<Long, DigitLabelWrap> wraps = new LinkedHashMap<>();
        versions(Query.where().in("l.id", cond.getLabelIdList()).in("l.label_barcode", cond.getLabelBarcodeList())
                .eq("l.sku_code", cond.getSkuCode()).and("v.id = l.release_version_id OR v.version_type = ?", DRAFT))
                .forEach(v -> {
                    DigitLabelWrap w = wraps.computeIfAbsent(v.getLabelId(), id -> new DigitLabelWrap());
                    w.labelId = v.getLabelId();
                    // The row fills the slot of its type, draft or release.
                    if (v.getVersionType() == DRAFT) {
                        w.draft = v;
                    } else {
                        w.release = v;
                    }
                });
        return new ArrayList<>(wraps.values());
    }

    /**
     * Label filters shared by the list query and the page query.
     */
    private Query query(PcsDigitLabelCond c) {
        return Query.where().eq("id", c.getId()).eq("label_barcode", c.getLabelBarcode()).in("label_barcode", c.getLabelBarcodeList())
                .eq("sku_code", c.getSkuCode()).eq("status", c.getStatus());
    }

    @Override
    public List<PcsDigitLabelVO> findByCond(PcsDigitLabelCond cond) {
        return query(cond).list(jdbc, SELECT, "ORDER BY id", PcsDigitLabelVO.class);
    }

    @Override
    public Pagination<PcsDigitLabelVO> findByCondPage(PcsDigitLabelCond cond) {
        return query(cond).page(jdbc, SELECT, "ORDER BY id DESC", cond, PcsDigitLabelVO.class);
    }

    /**
     * Returns the first matching label, or null when none match.
     */
    private PcsDigitLabelVO one(Query q) {
        List<PcsDigitLabelVO> list = q.list(jdbc, SELECT, PcsDigitLabelVO.class);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public PcsDigitLabelVO findById(Long id) {
        return one(Query.where().and("id = ?", id));
    }

    @Override
    public PcsDigitLabelVO findByBarcode(String labelBarcode) {
        return one(Query.where().and("label_barcode = ?", labelBarcode));
    }

    @Override
    public List<DigitLabelFieldDictData> queryDigitLabelFieldDict() {
        // Orders by sort and then id; this order is the order of the missing-field list at publish
        // and of the displayed fields. config_json is parsed into the field's config.
        return jdbcTemplate.query("SELECT * FROM pcs_digit_label_field_dict ORDER BY sort, id", (rs, i) -> {
            DigitLabelFieldDictData f = BeanPropertyRowMapper.newInstance(DigitLabelFieldDictData.class).mapRow(rs, i);
            f.setFieldConfig(JSON.parseObject(rs.getString("config_json"), DigitLabelFieldDictData.FieldConfig.class));
            return f;
        });
    }

    /** The released fields (the draft when previewing) that the dictionary shows for the SKU's product type and source. */
    @Override
    public PcsProcessResult<DigitLabelDisplayData> queryDigitLabelDisplayData(DigitLabelDisplayQuery q) {
        // Problems are returned as failure results, not thrown.
        PcsDigitLabelVO label = findByBarcode(q.getBarcode());
        if (label == null) {
            return PcsProcessResult.fail("label not found: " + q.getBarcode());
        }
        Query vq = Query.where().eq("v.label_id", label.getId());
        // Preview reads the draft; otherwise the version the label points to is read. A cancelled
        // or never-published label has no pointer, so it fails with "not published".
        List<DigitLabelVersionData> found = versions(q.isPreview() ? vq.eq("v.version_type", DRAFT) : vq.and("v.id = l.release_version_id"));
        if (found.isEmpty()) {
            return PcsProcessResult.fail(q.isPreview() ? "label has no draft" : "label is not published");
        }
        // Unlike sku(), a missing SKU gives a failure result instead of an exception.
        List<PcsSkuVO> skus = merchandiseService.findSkuByCodes(List.of(label.getSkuCode()));
        if (skus.isEmpty()) {
            return PcsProcessResult.fail("SKU not found: " + label.getSkuCode());
        }
        PcsSkuVO sku = skus.get(0);
        DigitLabelDisplayData d = new DigitLabelDisplayData();
        d.setLabelBarcode(label.getLabelBarcode());
        d.setSkuCode(sku.getSkuCode());
        d.setSkuName(sku.getSkuNameCn());
        d.setProductType(sku.getProductType());
        d.setProductTypeName(DigitLabelProductEnum.getNameByCode(sku.getProductType()));
        d.setProductSource(sku.getProductSource());
        d.setProductSourceName(DigitLabelSourceEnum.getNameByCode(sku.getProductSource()));
        d.setQrPdfPath(label.getQrPdfPath());
        Map<String, String> values = found.get(0).getFieldValues();
        // Only fields that isShowField allows for the SKU's type and source are shown, in
        // dictionary order. A field has a null value when the version holds none for it.
        d.setFields(queryDigitLabelFieldDict().stream()
                .filter(f -> DigitLabelUtil.isShowField(f, sku.getProductType(), sku.getProductSource())).map(f -> {
                    DigitLabelDisplayData.Field field = new DigitLabelDisplayData.Field();
                    field.setFieldCode(f.getFieldCode());
                    field.setFieldName(f.getFieldName());
                    field.setFieldValue(values.get(f.getFieldCode()));
                    return field;
                }).toList());
        return PcsProcessResult.success(d);
    }
}
