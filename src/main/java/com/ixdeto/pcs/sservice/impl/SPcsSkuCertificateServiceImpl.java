/*
 * Stores SKU certificates with their field rows, logs, mini-program codes and comparison history,
 * and assembles them for search, export and printing. Searches turn a SkuCerCond into a Query
 * through certFilters and where, then load rows through certs, optionally with fields,
 * mini-program codes and tag images. find then narrows the rows by the update time of the SKU's
 * tag, using the tag service. saveOrUpdateCer is the central write: it locates an existing
 * certificate by id or by SKU code and type, inserts or updates it, and replaces its field rows
 * when a list is given. The status, batch and example-based writes all delegate to it, and
 * printing merges each certificate's fields with its template's settings for the chosen size.
 */
package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.cond.SkuCerCond;
import com.ixdeto.pcs.enums.PcsSkuCertificateTextileEnum;
import com.ixdeto.pcs.enums.PcsTextileEnum;
import com.ixdeto.pcs.sservice.SPcsCertificateTagService;
import com.ixdeto.pcs.sservice.SPcsCertificateTplFieldService;
import com.ixdeto.pcs.sservice.SPcsCertificateTplService;
import com.ixdeto.pcs.sservice.SPcsSkuCertificateService;
import com.ixdeto.pcs.vo.PcsCerCompareHistoryVO;
import com.ixdeto.pcs.vo.PcsCertificateTagVO;
import com.ixdeto.pcs.vo.PcsCertificateTextileVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldTypesetVO;
import com.ixdeto.pcs.vo.PcsCertificateTplFieldVO;
import com.ixdeto.pcs.vo.PcsCertificateTplVO;
import com.ixdeto.pcs.vo.PcsSkuCerInfoExcelVO;
import com.ixdeto.pcs.vo.PcsSkuCertificateLogVO;
import com.ixdeto.pcs.vo.PcsSkuCertificateVO;
import com.ixdeto.pcs.vo.PrintCerVO;
import com.ixdeto.pcs.vo.PrintSkuCerFieldVO;
import com.ixdeto.pcs.vo.PrintSkuCerVO;
import com.ixdeto.pegasus.merchandise.service.MerchandiseService;
import com.ixdeto.pegasus.merchandise.vo.PcsSkuVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.transaction.annotation.Transactional;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * SKU certificates (one per SKU code and certificate type) with their field values, logs,
 * mini-program codes and comparison history. A new certificate takes the template of its SKU's
 * category in its country, else the country's common-use template, else the global one.
 */
@DubboService
public class SPcsSkuCertificateServiceImpl implements SPcsSkuCertificateService {

    /** Dictionary field code of the sales price on a template. */
    static final String SALES_PRICE_FIELD_CODE = "salePrice";
    /**
     * Status labels indexed by the status number; the export turns a null status, or one outside 0
     * to 2, into an empty string.
     */
    private static final String[] STATUS_NAMES = {"待完善", "待提交", "已提交"};
    private static final String CER = "pcs_sku_certificate";

    /**
     * jdbcTemplate runs positional statements and the Rows writes; jdbc runs the named-parameter
     * Query lists and the IN (:list) statements. The tag, template and merchandise services supply
     * data held outside these tables.
     */
    private final JdbcTemplate jdbcTemplate;
    private final NamedParameterJdbcTemplate jdbc;
    private final SPcsCertificateTplService tplService;
    private final SPcsCertificateTplFieldService tplFieldService;
    private final SPcsCertificateTagService tagService;
    private final MerchandiseService merchandiseService;

    public SPcsSkuCertificateServiceImpl(JdbcTemplate jdbcTemplate, NamedParameterJdbcTemplate jdbc, SPcsCertificateTplService tplService,
                                         SPcsCertificateTplFieldService tplFieldService, SPcsCertificateTagService tagService,
                                         MerchandiseService merchandiseService) {
        this.jdbcTemplate = jdbcTemplate;
        this.jdbc = jdbc;
        this.tplService = tplService;
        this.tplFieldService = tplFieldService;
        this.tagService = tagService;
        this.merchandiseService = merchandiseService;
    }

    /** The cond's filters on the certificate's own columns, besides SKU, type and create time. */
    private static Query certFilters(SkuCerCond c) {
        Query q = Query.where().eq("cer_size", c.getCerSize()).in("cer_size", c.getCerSizes()).eq("pop_code", c.getPopCode())
                .eq("is_bom_sku", c.getIsBomSku()).eq("need_prod_date", c.getNeedProdDate())
                .eq("supplier_product_code", c.getSupplierProductCode()).eq("recipe_type", c.getRecipeType())
                .eq("print_mp_code", c.getPrintMpCode()).like("cosmetic_record_number", c.getCosmeticRecordNumber())
                .in("cer_tpl_country_id", c.getSalesCountryList());
        // A certificate without an image may hold NULL or an empty string, so both count.
        if (c.isCerImgPathNull()) {
            q.and("cer_img_path IS NULL OR cer_img_path = ''");
        }
        // A null flag leaves the number unfiltered; true keeps non-empty numbers, and false keeps
        // NULL or empty ones.
        if (c.getCosmeticRecordNumberFlag() != null) {
            q.and(c.getCosmeticRecordNumberFlag() ? "cosmetic_record_number <> ''" : "cosmetic_record_number IS NULL OR cosmetic_record_number = ''");
        }
        return q;
    }

    private Query where(SkuCerCond c) {
        Query q = certFilters(c).eq("sku_code", c.getSkuCode()).in("sku_code", c.getSkuCodes()).eq("cer_type", c.getCerTplType())
                .op("create_time", ">=", c.getCreateTimeBegin());
        // The single log status and the list are merged, and a null single value is skipped. For
        // example, status 1 with list [2, 3] keeps certificates that have any log in status 1, 2
        // or 3.
        List<Integer> logStatus = Stream.concat(Stream.ofNullable(c.getCerLogStatus()),
                c.getCerLogStatusList() == null ? Stream.empty() : c.getCerLogStatusList().stream()).toList();
        if (!logStatus.isEmpty()) {
            q.and("id IN (SELECT cert_id FROM pcs_sku_certificate_log WHERE status IN (?))", logStatus);
        }
        return q;
    }

    /** The certificates of the query; with a tag update time range in the cond, only those whose SKU's tag was updated in it. */
    private List<PcsSkuCertificateVO> find(Query q, SkuCerCond c) {
        List<PcsSkuCertificateVO> list = certs(q, false);
        Date from = time(c.getTagLastUpdateTimeBegin(), false), to = time(c.getTagLastUpdateTimeEnd(), true);
        // When neither bound is set, the tag service is not called at all.
        if ((from == null && to == null) || list.isEmpty()) {
            return list;
        }
        // Both bounds are inclusive (not before from, not after to). Once a range is given,
        // certificates whose SKU has no tag, or a tag with a null update time, drop out.
        Set<String> skus = tagService.getCertificateTagBySkuCodes(list.stream().map(PcsSkuCertificateVO::getSkuCode).distinct().toList())
                .stream().filter(t -> t.getLastUpdateTime() != null && (from == null || !t.getLastUpdateTime().before(from))
                        && (to == null || !t.getLastUpdateTime().after(to))).map(PcsCertificateTagVO::getSkuCode).collect(Collectors.toSet());
        return list.stream().filter(x -> skus.contains(x.getSkuCode())).toList();
    }

    /** A cond time "yyyy-MM-dd[ HH:mm:ss]"; a bare date ends at the end of that day. */
    private static Date time(String s, boolean end) {
        // Only a value of exactly 10 characters after trimming is treated as a bare date. Any
        // value not in Timestamp format makes Timestamp.valueOf throw IllegalArgumentException.
        return s == null || s.isBlank() ? null : Timestamp.valueOf(s.trim().length() == 10 ? s.trim() + (end ? " 23:59:59.999" : " 00:00:00") : s.trim());
    }

    /** The certificates that match; with detail their field values and mini-program codes too. */
    private List<PcsSkuCertificateVO> certs(Query q, boolean detail) {
        // Rows come back in ascending id order, and the detail lookups below run once for the
        // whole list rather than once per certificate.
        List<PcsSkuCertificateVO> list = q.list(jdbc, "SELECT * FROM " + CER, "ORDER BY id", PcsSkuCertificateVO.class);
        if (detail && !list.isEmpty()) {
            // Field rows for all ids are fetched in one query, sorted by sort_order then id, and
            // grouped by cert_id; a certificate with no rows gets an empty list.
            Map<Long, List<PrintSkuCerFieldVO>> fields = Query.where().in("cert_id", list.stream().map(PcsSkuCertificateVO::getId).toList())
                    .list(jdbc, "SELECT * FROM pcs_sku_certificate_field", "ORDER BY sort_order, id", PrintSkuCerFieldVO.class)
                    .stream().collect(Collectors.groupingBy(PrintSkuCerFieldVO::getCertId));
            // Mini-program codes are keyed by the generated certificate code, so a certificate
            // without one gets a null mpCode.
            Map<String, String> mpCodes = findSkuCerMpCodeMap(list.stream().map(PcsSkuCertificateVO::getCertGenerateCerCode).toList());
            for (PcsSkuCertificateVO c : list) {
                c.setFieldList(fields.getOrDefault(c.getId(), List.of()));
                c.setMpCode(mpCodes.get(c.getCertGenerateCerCode()));
            }
            withTagImg(list);
        }
        return list;
    }

    /** Sets each certificate's tag image from its SKU's tag. */
    private void withTagImg(List<PcsSkuCertificateVO> list) {
        // If the tag service returns more than one tag for a SKU, the last one put wins; SKUs
        // without a tag get a null path.
        Map<String, String> imgs = new HashMap<>();
        tagService.getCertificateTagBySkuCodes(list.stream().map(PcsSkuCertificateVO::getSkuCode).distinct().toList())
                .forEach(t -> imgs.put(t.getSkuCode(), t.getTagImgPath()));
        list.forEach(c -> c.setTagImgPath(imgs.get(c.getSkuCode())));
    }

    private PcsSkuCertificateVO cert(Query q, boolean detail) {
        return certs(q, detail).stream().findFirst().orElse(null);
    }

    @Override
    public List<PcsSkuCertificateVO> findSkuCerByCond(SkuCerCond cond) {
        List<PcsSkuCertificateVO> list = find(where(cond), cond);
        // Tag images are added only on request, because the base search loads no detail.
        if (cond.isFetchTagImg() && !list.isEmpty()) {
            withTagImg(list);
        }
        return list;
    }

    @Override
    public List<PcsSkuCertificateLogVO> listPcsSkuCertificateLogVOByCond(SkuCerCond c) {
        Query q = Query.where();
        // Comparing the SQL of certFilters with that of an empty query shows whether any
        // certificate-column filter is set. Only then, or when a tag time bound is given, are the
        // matching certificate ids resolved first, and finding none of them means there are no
        // logs to return.
        Query byCer = certFilters(c);
        if (!byCer.sql().equals(q.sql()) || time(c.getTagLastUpdateTimeBegin(), false) != null || time(c.getTagLastUpdateTimeEnd(), true) != null) {
            List<Long> ids = find(byCer, c).stream().map(PcsSkuCertificateVO::getId).toList();
            if (ids.isEmpty()) {
                return List.of();
            }
            q.in("cert_id", ids);
        }
        // The remaining filters apply to the log table's own columns. The log status filters here
        // match the log's status directly rather than through a subquery.
        return q.eq("sku_code", c.getSkuCode()).in("sku_code", c.getSkuCodes()).eq("cer_type", c.getCerTplType())
                .eq("status", c.getCerLogStatus()).in("status", c.getCerLogStatusList()).op("create_time", ">=", c.getCreateTimeBegin())
                .list(jdbc, "SELECT * FROM pcs_sku_certificate_log", "ORDER BY id DESC", PcsSkuCertificateLogVO.class);
    }

    @Override
    public boolean createPcsSkuCertificateLogVO(PcsSkuCertificateLogVO log) {
        // A missing create time defaults to now and a missing status to LOG_STATUS_WAIT; true
        // means the insert returned an id.
        if (log.getCreateTime() == null) {
            log.setCreateTime(new Date());
        }
        if (log.getStatus() == null) {
            log.setStatus(PcsSkuCertificateLogVO.LOG_STATUS_WAIT);
        }
        return Rows.insertWithId(jdbcTemplate, "pcs_sku_certificate_log", log) != null;
    }

    @Override
    @Transactional
    public boolean batchCreatePcsSkuCertificateLogVO(List<PcsSkuCertificateLogVO> logs) {
        // Each insert's result is ignored, and the return value only reports whether the list had
        // entries. An unchecked exception from any insert rolls back the whole batch.
        logs.forEach(this::createPcsSkuCertificateLogVO);
        return !logs.isEmpty();
    }

    @Override
    public boolean updatePcsSkuCertificateLogVO(PcsSkuCertificateLogVO log) {
        // Without an id the method returns false and does not touch the database.
        return log.getId() != null && Rows.updateNonNull(jdbcTemplate, "pcs_sku_certificate_log", log) > 0;
    }

    @Override
    public boolean updatePcsSkuCertificateLogStatus(List<Long> certIds, Integer oldStatus, Integer newStatus) {
        if (certIds == null || certIds.isEmpty() || oldStatus == null || newStatus == null) {
            return false;
        }
        // Works as a compare-and-set: only logs of these certificates that are still in oldStatus
        // move to newStatus, so a log already moved elsewhere stays put. Returns true when at
        // least one row changed.
        return jdbc.update("UPDATE pcs_sku_certificate_log SET status = :n WHERE cert_id IN (:ids) AND status = :o",
                Map.of("n", newStatus, "ids", certIds, "o", oldStatus)) > 0;
    }

    @Override
    public List<PcsSkuCertificateVO> findRecipeCerVOByCond(SkuCerCond cond) {
        // Narrows the normal search to certificates with a non-empty recipe type.
        return find(where(cond).and("recipe_type <> ''"), cond);
    }

    @Override
    public List<PcsSkuCerInfoExcelVO> findSkuCerExportInfoByCond(SkuCerCond cond) {
        List<PcsSkuCertificateVO> list = find(where(cond), cond);
        // SKU details are fetched once for all rows; a certificate whose SKU the merchandise
        // service does not return keeps its SKU columns empty.
        Map<String, PcsSkuVO> skus = skus(list.stream().map(PcsSkuCertificateVO::getSkuCode).toList());
        return list.stream().map(c -> {
            PcsSkuCerInfoExcelVO row = new PcsSkuCerInfoExcelVO();
            PcsSkuVO sku = skus.get(c.getSkuCode());
            row.setSkuCode(c.getSkuCode());
            row.setLastUpdateTime(c.getLastUpdateTime());
            row.setCerType(c.getCerType());
            row.setCheckStatus(c.getStatus() == null || c.getStatus() < 0 || c.getStatus() >= STATUS_NAMES.length ? "" : STATUS_NAMES[c.getStatus()]);
            // A certificate counts as submitted when its status equals STATUS_SUBMITTED, and this
            // is exported as yesNo of 1 or 0.
            row.setIsSubmit(yesNo(PcsSkuCertificateVO.STATUS_SUBMITTED.equals(c.getStatus()) ? 1 : 0));
            row.setIsHasTag(yesNo(c.getIsHasTag()));
            row.setIsImported(yesNo(c.getIsImported()));
            row.setPrintMpCodeFlag(yesNo(c.getPrintMpCode()));
            row.setOperatorName(c.getOperatorName());
            if (sku != null) {
                row.setSkuName(sku.getSkuNameCn());
                row.setBrandName(sku.getBrandNameCn());
                row.setSkuType(sku.getProductType() == null ? null : sku.getProductType().toString());
                row.setFirstLevelCategoryName(sku.getFirstLevelCategoryName());
                row.setSecondLevelCategoryName(sku.getSecondLevelCategoryName());
                row.setCategoryName(sku.getCategoryName());
                row.setWhetherConsignment(yesNo(sku.getWhetherConsignment()));
                row.setCrossBorderFlag(yesNo(sku.getCrossBorderFlag()));
                row.setBuyerName(sku.getBuyerName());
                row.setBuyerNickName(sku.getBuyerNickName());
            }
            return row;
        }).toList();
    }

    private static String yesNo(Integer flag) {
        // 1 gives the yes label, any other non-null value gives the no label, and null gives an
        // empty string.
        return flag == null ? "" : flag == 1 ? "是" : "否";
    }

    private Map<String, PcsSkuVO> skus(List<String> codes) {
        // Codes are de-duplicated before the call. If two returned SKUs share a code, the first
        // one is kept, so toMap does not throw.
        return codes.isEmpty() ? Map.of() : merchandiseService.findSkuByCodes(codes.stream().distinct().toList()).stream()
                .collect(Collectors.toMap(PcsSkuVO::getSkuCode, Function.identity(), (a, b) -> a));
    }

    @Override
    public PcsSkuCertificateVO findCerBySkuCode(String skuCode, String cerType) {
        return findCerBySkuCode(skuCode, cerType, true);
    }

    @Override
    public PcsSkuCertificateVO findCerBySkuCode(String skuCode, String cerType, boolean detailFlag) {
        // A null SKU code or type returns null without querying; the two-argument form always asks
        // for detail.
        return skuCode == null || cerType == null ? null : cert(Query.where().eq("sku_code", skuCode).eq("cer_type", cerType), detailFlag);
    }

    @Override
    public List<Long> listHasTypesetTplFieldIds(String certType, List<Long> fieldIds) {
        if (fieldIds == null || fieldIds.isEmpty()) {
            return List.of();
        }
        // The fields of every template are scanned. A field id is kept when it is in fieldIds and
        // has a typeset row for certType, or any typeset row when certType is null or empty. A
        // field with no typeset rows is therefore never kept, and the ids come back in ascending
        // order.
        return tplFieldService.findTplFieldByTplIds(tplService.findAllCerTpl().stream().map(PcsCertificateTplVO::getId).toList())
                .values().stream().flatMap(List::stream).filter(f -> fieldIds.contains(f.getId()) && f.getFieldTypesetList().stream()
                        .anyMatch(t -> certType == null || certType.isEmpty() || certType.equals(t.getCerSize())))
                .map(PcsCertificateTplFieldVO::getId).sorted().toList();
    }

    @Override
    public List<PcsSkuCertificateVO> findCerBySkuCodes(List<String> skuCodes, boolean detailFlag) {
        return skuCodes == null || skuCodes.isEmpty() ? List.of() : certs(Query.where().in("sku_code", skuCodes), detailFlag);
    }

    @Override
    public List<PrintSkuCerVO> getPrintCerBySkuCodeBarCode(PrintCerVO vo) {
        List<String> codes = SPcsCertificateTagServiceImpl.skuCodes(merchandiseService, vo);
        // When no SKU codes are resolved for the request, there is nothing to print.
        if (codes.isEmpty()) {
            return List.of();
        }
        // Certificates load with detail because print() needs their field rows and mini-program
        // codes.
        List<PcsSkuCertificateVO> list = certs(Query.where().in("sku_code", codes).eq("cer_type", vo.getCerType()), true);
        Map<String, PcsSkuVO> skus = skus(codes);
        Map<Long, PcsCertificateTplVO> tpls = new HashMap<>();
        // Each distinct template is fetched once, with detail, so its fields can be merged into
        // every certificate that uses it.
        list.stream().map(PcsSkuCertificateVO::getCerTplId).filter(Objects::nonNull).distinct()
                .forEach(id -> tpls.put(id, tplService.findCerTplById(id, true)));
        return list.stream().map(c -> print(vo, c, skus.get(c.getSkuCode()), c.getCerTplId() == null ? null : tpls.get(c.getCerTplId()))).toList();
    }

    private PrintSkuCerVO print(PrintCerVO vo, PcsSkuCertificateVO c, PcsSkuVO sku, PcsCertificateTplVO tpl) {
        PrintSkuCerVO p = new PrintSkuCerVO();
        p.setSkuCode(c.getSkuCode());
        p.setBarCode(vo.getBarCode());
        p.setAmount(vo.getAmount());
        p.setProdDate(vo.getProdDate());
        p.setType(c.getCerType());
        // Only a type of 1 to 9 digits becomes the numeric cerType, which always fits an Integer;
        // any other type leaves it null while type keeps the text.
        p.setCerType(c.getCerType().matches("\\d{1,9}") ? Integer.valueOf(c.getCerType()) : null);
        p.setSkuName(sku == null ? null : sku.getSkuNameCn());
        // The size comes from the certificate, else from its template, else from
        // PrintSkuCerVO.DEFAULT_CER_SIZE, in that order.
        String size = c.getCerSize() != null ? c.getCerSize() : tpl != null && tpl.getCerSize() != null ? tpl.getCerSize() : PrintSkuCerVO.DEFAULT_CER_SIZE;
        p.setCerSize(size);
        // Width and height are read from a 'W*H' value of whole numbers, so '60*40' gives 60 and
        // 40. Any other shape, such as '60x40', leaves both unset.
        String[] wh = size.split("\\*");
        if (wh.length == 2 && wh[0].trim().matches("\\d+") && wh[1].trim().matches("\\d+")) {
            p.setCerSizeWidth(Integer.valueOf(wh[0].trim()));
            p.setCerSizeHeight(Integer.valueOf(wh[1].trim()));
        }
        p.setSubmited(PcsSkuCertificateVO.STATUS_SUBMITTED.equals(c.getStatus()));
        p.setCerImgPath(c.getCerImgPath());
        p.setImgUrl(c.getCerImgPath());
        p.setBrCodeUrl(c.getBrCodeUrl());
        p.setPrintMpCode(Integer.valueOf(1).equals(c.getPrintMpCode()));
        p.setMpCodeUrl(c.getMpCode());
        p.setIsHasTag(c.getIsHasTag());
        p.setCerTplId(c.getCerTplId());
        p.setCerTplCountryId(c.getCerTplCountryId());
        Map<Long, PcsCertificateTplFieldVO> tplFields = new HashMap<>();
        if (tpl != null) {
            p.setTplMarginTop(tpl.getMarginTop());
            p.setTplSideMargin(tpl.getSideMargin());
            p.setTplLineHeight(tpl.getLineHeight());
            tpl.getFieldList().forEach(f -> tplFields.put(f.getId(), f));
        }
        // A field linked to a template field takes from it the print flag, position, font size,
        // order and, for this size, the show type; it keeps its own name when one is set. Fields
        // flagged PRINT_NO are dropped, and the rest are sorted by sort order with nulls last.
        p.setFieldList(c.getFieldList().stream().filter(f -> {
            PcsCertificateTplFieldVO t = f.getTplFieldId() == null ? null : tplFields.get(f.getTplFieldId());
            if (t != null) {
                f.setName(f.getName() == null ? t.getName() : f.getName());
                f.setIsPrint(t.getIsPrint());
                f.setPosition(t.getPosition());
                f.setFontSize(t.getFontSize());
                f.setSortOrder(t.getSortOrder());
                t.getFieldTypesetList().stream().filter(s -> size.equals(s.getCerSize())).findFirst()
                        .map(PcsCertificateTplFieldTypesetVO::getShowType).ifPresent(f::setShowType);
            }
            return !PcsCertificateTplFieldVO.PRINT_NO.equals(f.getIsPrint());
        }).sorted(Comparator.comparing(PrintSkuCerFieldVO::getSortOrder, Comparator.nullsLast(Comparator.naturalOrder()))).toList());
        return p;
    }

    /** The template a new certificate of the SKU takes in its country. */
    private PcsCertificateTplVO template(PcsSkuCertificateVO vo) {
        // An unknown SKU skips the category lookup.
        PcsSkuVO sku = skus(List.of(vo.getSkuCode())).get(vo.getSkuCode());
        PcsCertificateTplVO tpl = sku == null ? null : tplService.findCerTplByCategoryIdCountryId(sku.getCategoryId(), vo.getCerTplCountryId(), false);
        if (tpl == null) {
            tpl = tplService.findCountryCommonUseTpl(vo.getCerTplCountryId(), false);
        }
        // The global template is the last fallback only when a country id is given. With no
        // country id and no country template the result is null, and saveOrUpdateCer then leaves
        // the template unset.
        return tpl == null && vo.getCerTplCountryId() != null ? tplService.findCommonUseTpl(false) : tpl;
    }

    @Override
    @Transactional
    public Long saveOrUpdateCer(PcsSkuCertificateVO vo) {
        // With an id the lookup goes by id; without one, the SKU code and type find the existing
        // certificate, so saving a known pair updates it instead of adding a second row.
        PcsSkuCertificateVO old = vo.getId() != null ? cert(Query.where().eq("id", vo.getId()), false)
                : findCerBySkuCode(vo.getSkuCode(), vo.getCerType(), false);
        vo.setLastUpdateTime(new Date());
        if (old == null) {
            // Only new certificates need a SKU code and type; edits can omit them.
            if (vo.getSkuCode() == null || vo.getSkuCode().isBlank() || vo.getCerType() == null || vo.getCerType().isBlank()) {
                throw new IllegalArgumentException("skuCode and cerType are required");
            }
            // A template id given by the caller is kept. Otherwise the fallback template is used,
            // and its size fills an unset size.
            if (vo.getCerTplId() == null) {
                PcsCertificateTplVO tpl = template(vo);
                if (tpl != null) {
                    vo.setCerTplId(tpl.getId());
                    vo.setCerSize(vo.getCerSize() == null ? tpl.getCerSize() : vo.getCerSize());
                }
            }
            vo.setStatus(vo.getStatus() == null ? PcsSkuCertificateVO.STATUS_NEW : vo.getStatus());
            // The generated code defaults to 'C' plus the SKU code, so SKU 1001 gives C1001;
            // getOrCreateSkuCerMpCode falls back to the same form.
            vo.setCertGenerateCerCode(vo.getCertGenerateCerCode() == null ? "C" + vo.getSkuCode() : vo.getCertGenerateCerCode());
            // The create time reuses the last-update stamp, so both match on insert.
            vo.setCreateTime(vo.getLastUpdateTime());
            // The id is cleared because the lookup found no row for it; the field rows below and
            // the return value read vo.getId() after this insert.
            vo.setId(null);
            Rows.insertWithId(jdbcTemplate, CER, vo);
        } else {
            // The stored id is copied in, so a lookup by SKU code and type still updates the right
            // row; the create time is cleared before the update.
            vo.setId(old.getId());
            vo.setCreateTime(null);
            Rows.updateNonNull(jdbcTemplate, CER, vo);
        }
        // A null list leaves the field rows untouched. Any non-null list, even an empty one,
        // deletes all existing rows and inserts the given ones, each tied to this certificate id.
        if (vo.getFieldList() != null) {
            jdbcTemplate.update("DELETE FROM pcs_sku_certificate_field WHERE cert_id = ?", vo.getId());
            for (PrintSkuCerFieldVO f : vo.getFieldList()) {
                f.setCertId(vo.getId());
                Rows.insertWithId(jdbcTemplate, "pcs_sku_certificate_field", f);
            }
        }
        return vo.getId();
    }

    @Override
    public void updateCerImgPath(Long certId, String imgPath) {
        set(certId, "cer_img_path", imgPath);
    }

    private int set(Long certId, String column, String value) {
        // The column name is concatenated into the SQL, and callers here pass only fixed names.
        // Each update also stamps last_update_time, and a missing id changes zero rows.
        return jdbcTemplate.update("UPDATE " + CER + " SET " + column + " = ?, last_update_time = ? WHERE id = ?", value, new Date(), certId);
    }

    @Override
    public boolean saveOrUpdateSkuCer(PcsSkuCertificateVO vo) {
        return saveOrUpdateCer(vo) != null;
    }

    @Override
    @Transactional
    public void saveOrUpdateCer(List<PcsSkuCertificateVO> cerList) {
        cerList.forEach(this::saveOrUpdateCer);
    }

    @Override
    public void saveOrUpdateCerStatus(PcsSkuCertificateVO vo) {
        if (vo.getStatus() == null) {
            throw new IllegalArgumentException("status is required");
        }
        // A fresh object carries only id, SKU, type, status, operator and submit time, so the save
        // carries no other values. Because its field list is null, the field rows are left
        // untouched.
        PcsSkuCertificateVO status = new PcsSkuCertificateVO();
        status.setId(vo.getId());
        status.setSkuCode(vo.getSkuCode());
        status.setCerType(vo.getCerType());
        status.setStatus(vo.getStatus());
        status.setOperatorName(vo.getOperatorName());
        // The submit time is set only when the status moves to submitted.
        status.setSubmitTime(PcsSkuCertificateVO.STATUS_SUBMITTED.equals(vo.getStatus()) ? new Date() : null);
        // The saved id is written back into the caller's object; this also covers an insert when
        // no certificate existed for the SKU and type.
        vo.setId(saveOrUpdateCer(status));
    }

    @Override
    public boolean saveSkuCerMpCode(String mpCode, String certGenerateCerCode) {
        if (mpCode == null || mpCode.isBlank() || certGenerateCerCode == null || certGenerateCerCode.isBlank()) {
            return false;
        }
        // When the insert hits a duplicate key, MySQL's ON DUPLICATE KEY UPDATE replaces mp_code
        // instead of failing. The mp code is the first argument and the certificate code the
        // second.
        return jdbcTemplate.update("INSERT INTO pcs_sku_cer_mp_code (cert_generate_cer_code, mp_code) VALUES (?, ?)"
                + " ON DUPLICATE KEY UPDATE mp_code = VALUES(mp_code)", certGenerateCerCode, mpCode) > 0;
    }

    @Override
    public boolean updateSkuCerBrCode(Long certId, String barCode) {
        return set(certId, "br_code_url", barCode) > 0;
    }

    @Override
    @Transactional
    public boolean batchSaveSkuCerMpCode(Map<String, String> mpCodeMap) {
        // Map keys are certificate codes and values are mp codes, the reverse of
        // saveSkuCerMpCode's argument order. An empty map gives false. Because &= always evaluates
        // the save, every entry is written even after one fails, and any failure makes the result
        // false.
        boolean all = !mpCodeMap.isEmpty();
        for (Map.Entry<String, String> e : mpCodeMap.entrySet()) {
            all &= saveSkuCerMpCode(e.getValue(), e.getKey());
        }
        return all;
    }

    @Override
    public String findSkuCerMpCode(String certCode) {
        return findSkuCerMpCodeMap(certCode == null ? List.of() : List.of(certCode)).get(certCode);
    }

    @Override
    public Map<String, String> findSkuCerMpCodeMap(List<String> codes) {
        Map<String, String> map = new LinkedHashMap<>();
        // Nulls and duplicates are dropped, and an empty list skips the query; codes with no
        // stored mp code are simply absent from the map.
        List<String> set = codes == null ? List.of() : codes.stream().filter(Objects::nonNull).distinct().toList();
        if (!set.isEmpty()) {
            jdbc.query("SELECT cert_generate_cer_code, mp_code FROM pcs_sku_cer_mp_code WHERE cert_generate_cer_code IN (:c)",
                    Map.of("c", set), rs -> {
                        map.put(rs.getString(1), rs.getString(2));
                    });
        }
        return map;
    }

    @Override
    public List<String> findSkuCerWithSalesPriceField(List<String> skuCodes) {
        List<PcsSkuCertificateVO> list = findCerBySkuCodes(skuCodes, false);
        // Template fields are loaded once for all distinct template ids; a certificate without a
        // template matches nothing.
        Map<Long, List<PcsCertificateTplFieldVO>> fields = tplFieldService.findTplFieldByTplIds(
                list.stream().map(PcsSkuCertificateVO::getCerTplId).filter(Objects::nonNull).distinct().toList());
        // A SKU is kept when any of its certificates' templates has a field whose dictionary code
        // is salePrice; each SKU appears once.
        return list.stream().filter(c -> fields.getOrDefault(c.getCerTplId(), List.of()).stream().anyMatch(f ->
                f.getCertificateTplFieldDicVO() != null && SALES_PRICE_FIELD_CODE.equals(f.getCertificateTplFieldDicVO().getFieldCode())))
                .map(PcsSkuCertificateVO::getSkuCode).distinct().toList();
    }

    @Override
    public List<String> findSkuSalesPriceChangePreDay() {
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        // The window runs from yesterday's midnight to today's midnight in the server's default
        // zone.
        List<String> changed = merchandiseService.findSkuCodesByPriceUpdate(Date.from(today.minusDays(1).atStartOfDay(zone).toInstant()),
                Date.from(today.atStartOfDay(zone).toInstant()));
        return changed.isEmpty() ? List.of() : findSkuCerWithSalesPriceField(changed);
    }

    @Override
    public void autoSubmitCertificate() {
        // Each waiting certificate is moved by a conditional update that rechecks the status, so a
        // certificate changed since the read is skipped and gets no log. A log in pass status is
        // written only for rows that actually moved.
        for (PcsSkuCertificateVO c : certs(Query.where().eq("status", PcsSkuCertificateVO.STATUS_WAIT_SUBMIT), false)) {
            Date now = new Date();
            if (jdbcTemplate.update("UPDATE " + CER + " SET status = ?, submit_time = ?, last_update_time = ? WHERE id = ? AND status = ?",
                    PcsSkuCertificateVO.STATUS_SUBMITTED, now, now, c.getId(), PcsSkuCertificateVO.STATUS_WAIT_SUBMIT) > 0) {
                PcsSkuCertificateLogVO log = new PcsSkuCertificateLogVO();
                log.setCertId(c.getId());
                log.setSkuCode(c.getSkuCode());
                log.setCerType(c.getCerType());
                log.setStatus(PcsSkuCertificateLogVO.LOG_STATUS_PASS);
                log.setContent("auto submitted");
                log.setOperatorName("system");
                createPcsSkuCertificateLogVO(log);
            }
        }
    }

    @Override
    public String getOrCreateSkuCerMpCode(String skuCode) {
        if (skuCode == null || skuCode.isBlank()) {
            return null;
        }
        // Uses the generated code of the SKU's first certificate that has one, else the same 'C'
        // plus SKU default that saveOrUpdateCer assigns.
        String code = findCerBySkuCodes(List.of(skuCode), false).stream().map(PcsSkuCertificateVO::getCertGenerateCerCode)
                .filter(Objects::nonNull).findFirst().orElse("C" + skuCode);
        String mpCode = findSkuCerMpCode(code);
        if (mpCode == null) {
            // A new code is 'MP' plus the first 16 hex digits of a random UUID, uppercased, for 18
            // characters in total; it is stored before being returned.
            mpCode = "MP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            saveSkuCerMpCode(mpCode, code);
        }
        return mpCode;
    }

    /** criteria names the certificate properties (comma-separated) whose values find the rows to update. */
    @Override
    @Transactional
    public Integer insertOrUpdateByExampleSelective(PcsSkuCertificateVO vo, String criteria) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(vo);
        Query q = Query.where();
        // For example, 'skuCode, cerType' matches sku_code and cer_type against the object's
        // values. A null criteria leaves no names and throws; an empty string yields one blank
        // name, which fails the property check.
        String[] names = criteria == null ? new String[0] : criteria.split(",");
        for (String name : names) {
            String p = name.trim();
            // Each name must be a plain identifier naming a readable property whose value is a
            // String, Number or Date. Otherwise the call throws, and that includes a null value.
            Object value = p.matches("[A-Za-z][A-Za-z0-9]*") && bean.isReadableProperty(p) ? bean.getPropertyValue(p) : null;
            if (!(value instanceof String || value instanceof Number || value instanceof Date)) {
                throw new IllegalArgumentException("criteria property without value: " + p);
            }
            q.eq(JdbcUtils.convertPropertyNameToUnderscoreName(p), value);
        }
        if (names.length == 0) {
            throw new IllegalArgumentException("criteria is required");
        }
        // q.sql() supplies the WHERE part and q.params() its named values.
        List<Long> ids = jdbc.queryForList("SELECT id FROM " + CER + q.sql(), q.params(), Long.class);
        if (ids.isEmpty()) {
            // With no match, the object is inserted through saveOrUpdateCer. That method, given a
            // null id, still looks up by SKU code and type, so an existing certificate for that
            // pair is updated instead. Either way the method returns 1.
            vo.setId(null);
            saveOrUpdateCer(vo);
            return 1;
        }
        // Every matching row is saved from the same object, so each gets the same values and, when
        // a field list is given, the same field rows; vo ends up holding the last id.
        for (Long id : ids) {
            vo.setId(id);
            saveOrUpdateCer(vo);
        }
        return ids.size();
    }

    @Override
    public Long save(PcsCerCompareHistoryVO history) {
        if (history.getCreateTime() == null) {
            history.setCreateTime(new Date());
        }
        // Returns the new history id; the create time defaults to now.
        return Rows.insertWithId(jdbcTemplate, "pcs_cer_compare_history", history);
    }

    @Override
    public List<PcsCertificateTextileVO> queryAllTextile() {
        return PcsSkuCertificateTextileEnum.ALL_ENUMS.stream().map(e -> {
            PcsCertificateTextileVO t = new PcsCertificateTextileVO();
            t.setKey(e.getKey());
            t.setName(e.getValue());
            t.setType(e.getType());
            // The type name comes from PcsTextileEnum by type, falling back to the entry's own
            // value when the type is unknown.
            t.setTypeName(PcsTextileEnum.ENUM_MAP.getOrDefault(e.getType(), e.getValue()));
            return t;
        }).toList();
    }
}
