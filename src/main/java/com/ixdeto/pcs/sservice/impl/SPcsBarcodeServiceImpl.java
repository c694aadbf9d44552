/*
 * Keeps QC barcodes in pcs_barcode and moves them through adding, upload marking, binding to
 * merchandise SKUs and soft deletion. Reads by condition go through query(), which by default sees
 * only live rows, so every lookup by code ignores deleted barcodes. Batch binding runs each change
 * on its own: bindChange checks the SKU, the barcode to release and the barcode to bind, then
 * unbinds before it binds. Updates repeat their preconditions in the WHERE clause, so a row that
 * no longer matches is not changed.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsBarcodeCond;
import com.ixdeto.pcs.sservice.SPcsBarcodeService;
import com.ixdeto.pcs.vo.PcsProcessResult;
import com.ixdeto.pcs.vo.qc.barcode.*;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import java.util.*;

/** QC barcodes: adding, soft delete, upload marks and binding to SKUs. Upload status: 0 not uploaded, 1 uploaded. */
@DubboService
public class SPcsBarcodeServiceImpl implements SPcsBarcodeService {

    static final int UPLOAD_NO = 0, UPLOAD_YES = 1;
    private static final String SELECT = "SELECT * FROM pcs_barcode";

    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final MerchandiseService merchandiseService;

    public SPcsBarcodeServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.merchandiseService = merchandiseService;
    }

    private Query query(PcsBarcodeCond c) {
        // deleted = true selects only soft-deleted rows; null or false selects only live ones, so
        // one result never mixes the two.
        Query q = Query.where().eq("code", c.getCode()).in("code", c.getCodeList()).eq("bind_sku_code", c.getBindSkuCode())
                .eq("upload_status", c.getUploadStatus()).eq("create_operator_id", c.getCreateOperatorId())
                .and(Boolean.TRUE.equals(c.getDeleted()) ? "delete_time IS NOT NULL" : "delete_time IS NULL");
        // bound is three-way: null ignores binding, true keeps bound rows and false keeps free
        // ones.
        return c.getBound() == null ? q : q.and(c.getBound() ? "bind_sku_code IS NOT NULL" : "bind_sku_code IS NULL");
    }

    @Override
    public Pagination<PcsBarcodeVO> findByCondPage(PcsBarcodeCond cond) {
        return query(cond).page(jdbc, SELECT, "ORDER BY id DESC", cond, PcsBarcodeVO.class);
    }

    @Override
    public List<PcsBarcodeVO> findByCond(PcsBarcodeCond cond) {
        return query(cond).list(jdbc, SELECT, "ORDER BY id", PcsBarcodeVO.class);
    }

    @Override
    public PcsBarcodeVO findByCode(String barcode) {
        if (barcode == null || barcode.isEmpty()) {
            return null;
        }
        List<PcsBarcodeVO> list = findByCodes(List.of(barcode));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public PcsBarcodeVO findById(Long barcodeId) {
        // Unlike the code lookups, this bypasses query(), so a soft-deleted barcode is still found
        // by id.
        List<PcsBarcodeVO> list = Query.where().and("id = ?", barcodeId).list(jdbc, SELECT, PcsBarcodeVO.class);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<PcsBarcodeVO> findByCodes(List<String> barcodeList) {
        if (barcodeList == null || barcodeList.isEmpty()) {
            return new ArrayList<>();
        }
        PcsBarcodeCond cond = new PcsBarcodeCond();
        cond.setCodeList(barcodeList);
        // No other condition is set, so only live barcodes are returned, whatever their upload or
        // bind state.
        return findByCond(cond);
    }

    @Override
    @Transactional
    public PcsProcessResult<List<PcsBarcodeVO>> add(BatchOperationData data) {
        // Codes are trimmed and blanks dropped before checking, so " A1" and "A1" count as the
        // same code and the batch is refused as repeating.
        List<String> codes = data == null || data.getCodeList() == null ? List.of()
                : data.getCodeList().stream().filter(Objects::nonNull).map(String::trim).filter(s -> !s.isEmpty()).toList();
        if (codes.isEmpty()) {
            return PcsProcessResult.fail("no barcode given");
        }
        if (new HashSet<>(codes).size() < codes.size()) {
            return PcsProcessResult.fail("barcodes repeat in the batch");
        }
        // All checks run before any insert, so a refused batch writes nothing. Only live barcodes
        // count here, so a code soft-deleted earlier can be added again.
        List<String> existing = findByCodes(codes).stream().map(PcsBarcodeVO::getCode).toList();
        if (!existing.isEmpty()) {
            return PcsProcessResult.fail("barcodes already exist: " + String.join(",", existing));
        }
        List<PcsBarcodeVO> added = new ArrayList<>();
        Date now = new Date();
        for (String code : codes) {
            PcsBarcodeVO vo = new PcsBarcodeVO();
            vo.setCode(code);
            vo.setCreateTime(now);
            vo.setCreateOperatorId(data.getOperatorId());
            vo.setCreateOperatorName(data.getOperatorName());
            // New barcodes start as not uploaded and unbound.
            vo.setUploadStatus(UPLOAD_NO);
            Rows.insertWithId(jdbcTemplate, "pcs_barcode", vo);
            added.add(vo);
        }
        return PcsProcessResult.success(added);
    }

    /** Deletes the listed barcodes that are neither deleted nor bound to a SKU. */
    @Override
    public boolean softDelete(DeleteOperationData data) {
        if (data == null || data.getCodeList() == null || data.getCodeList().isEmpty()) {
            return false;
        }
        // Bound barcodes and barcodes already deleted are skipped by the WHERE clause. The result
        // is true when at least one row changed, so a partly matching list still gives true.
        return jdbc.update("UPDATE pcs_barcode SET delete_time = CURRENT_TIMESTAMP, delete_operator_id = :op"
                + " WHERE code IN (:codes) AND delete_time IS NULL AND bind_sku_code IS NULL",
                new MapSqlParameterSource("op", data.getOperatorId()).addValue("codes", data.getCodeList())) > 0;
    }

    @Override
    public PcsProcessResult<List<String>> uploaded(BatchOperationData data) {
        return changeUpload(data, UPLOAD_NO, UPLOAD_YES);
    }

    @Override
    public PcsProcessResult<List<String>> cancelUpload(BatchOperationData data) {
        return changeUpload(data, UPLOAD_YES, UPLOAD_NO);
    }

    /** Moves the live barcodes of the batch from one upload status to the other; returns the codes changed. */
    private PcsProcessResult<List<String>> changeUpload(BatchOperationData data, int from, int to) {
        if (data == null || data.getCodeList() == null || data.getCodeList().isEmpty()) {
            return PcsProcessResult.fail("no barcode given");
        }
        // Only live barcodes currently in from are picked; e.g. uploaded() on A (status 0) and B
        // (status 1) changes and returns A only.
        List<String> codes = findByCodes(data.getCodeList()).stream()
                .filter(b -> Objects.equals(b.getUploadStatus(), from)).map(PcsBarcodeVO::getCode).toList();
        if (!codes.isEmpty()) {
            // The status check is repeated in the WHERE clause, so a barcode whose status changed
            // since the read is not moved.
            jdbc.update("UPDATE pcs_barcode SET upload_status = :to WHERE code IN (:codes) AND upload_status = :from"
                    + " AND delete_time IS NULL", Map.of("to", to, "from", from, "codes", codes));
        }
        // When no barcode matches, the result is still a success, with an empty list.
        return PcsProcessResult.success(codes);
    }

    @Override
    public List<BindChangeResult> process(BatchBindChangeData data) {
        List<BindChangeResult> results = new ArrayList<>();
        if (data == null || data.getBindChangeDataList() == null) {
            return results;
        }
        for (BindChangeData change : data.getBindChangeDataList()) {
            BindChangeResult r = new BindChangeResult();
            r.setSkuCode(change.getSkuCode());
            r.setPreBarcode(change.getPreBarcode());
            // Only IllegalArgumentException becomes a failed result; any other exception ends the
            // loop. process has no @Transactional, so changes made in earlier iterations stay.
            try {
                r.setBarcode(bindChange(change));
                r.setSuccess(true);
            } catch (IllegalArgumentException e) {
                // A failed result reports the barcode asked for, not one picked by
                // auto-distribution.
                r.setBarcode(change.getBarcode());
                r.setMessage(e.getMessage());
            }
            results.add(r);
        }
        return results;
    }

    /**
     * Unbinds preBarcode from the SKU and binds barcode to it. Without a barcode, autoDistribute picks the
     * oldest free uploaded one; syncBarcode adds a barcode PCS does not hold yet. Returns the barcode bound.
     */
    private String bindChange(BindChangeData change) {
        String sku = change.getSkuCode();
        if (sku == null || sku.isEmpty()) {
            throw new IllegalArgumentException("no SKU code");
        }
        List<PcsSkuVO> skus = merchandiseService.findSkuByCodes(List.of(sku));
        if (skus.isEmpty()) {
            throw new IllegalArgumentException("SKU not found: " + sku);
        }
        PcsBarcodeVO pre = null, next = null;
        if (change.getPreBarcode() != null && !change.getPreBarcode().isEmpty()) {
            pre = findByCode(change.getPreBarcode());
            // The barcode to release must be live and bound to this very SKU.
            if (pre == null || !sku.equals(pre.getBindSkuCode())) {
                throw new IllegalArgumentException("barcode " + change.getPreBarcode() + " is not bound to " + sku);
            }
        }
        String code = change.getBarcode();
        if ((code == null || code.isEmpty()) && change.isAutoDistribute()) {
            // Takes the lowest-id barcode that is uploaded, live, unbound and never bound
            // (bind_time IS NULL). Unbinding keeps bind_time, so a released barcode is not handed
            // out again.
            List<String> free = jdbcTemplate.queryForList("SELECT code FROM pcs_barcode WHERE bind_sku_code IS NULL AND delete_time IS NULL"
                    + " AND upload_status = ? AND bind_time IS NULL ORDER BY id LIMIT 1", String.class, UPLOAD_YES);
            if (free.isEmpty()) {
                throw new IllegalArgumentException("no free barcode to distribute");
            }
            code = free.get(0);
        }
        if (code != null && !code.isEmpty()) {
            next = findByCode(code);
            // syncBarcode registers an unknown code through add, passing only the operator id,
            // then binds it like any other barcode.
            if (next == null && change.isSyncBarcode()) {
                BatchOperationData add = new BatchOperationData();
                add.setCodeList(List.of(code));
                add.setOperatorId(change.getOperatorId());
                next = add(add).getData().get(0);
            }
            if (next == null) {
                throw new IllegalArgumentException("barcode not found: " + code);
            }
            // A barcode already bound, even to this same SKU, is refused, so one code cannot be
            // both released and bound in one change.
            if (next.getBindSkuCode() != null) {
                throw new IllegalArgumentException("barcode " + code + " is bound to " + next.getBindSkuCode());
            }
        }
        // Giving only preBarcode is a plain unbind; the method then returns the barcode field as
        // given, null or blank.
        if (pre == null && next == null) {
            throw new IllegalArgumentException("nothing to change");
        }
        if (pre != null) {
            // Unbinding runs first and stamps unbind_time; the WHERE clause changes the row only
            // if it is still bound to this SKU.
            jdbcTemplate.update("UPDATE pcs_barcode SET bind_sku_code = NULL, bind_sku_name = NULL, unbind_time = CURRENT_TIMESTAMP"
                    + " WHERE id = ? AND bind_sku_code = ?", pre.getId(), sku);
        }
        if (next != null) {
            // bind_sku_name comes from the SKU's skuNameCn, and unbind_time is cleared. The row
            // changes only while it is still unbound.
            jdbcTemplate.update("UPDATE pcs_barcode SET bind_sku_code = ?, bind_sku_name = ?, bind_time = CURRENT_TIMESTAMP, unbind_time = NULL"
                    + " WHERE id = ? AND bind_sku_code IS NULL", sku, skus.get(0).getSkuNameCn(), next.getId());
        }
        return code;
    }
}
