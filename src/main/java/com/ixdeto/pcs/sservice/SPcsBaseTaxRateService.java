package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsBaseTaxRateCond;
import com.ixdeto.pcs.vo.PcsBaseTaxRateVO;

import java.util.List;

/**
 * findPcsBaseTaxRateById takes its id as a String. batchInsert takes separate lists for new rows
 * and changed rows, and it returns one affected-row count for both lists together.
 */
public interface SPcsBaseTaxRateService {

    /**
     * 批量新增或更新税率信息
     * @param insertRates 待新增的税率信息列表
     * @param updateRates 待更新的税率信息列表
     * @return 操作结果，返回影响的行数
     */
    int batchInsert(
            List<PcsBaseTaxRateVO> insertRates,
            List<PcsBaseTaxRateVO> updateRates
    );

    /**
     * 根据条件分页查询税率信息
     * @param cond 查询条件，包含分页信息和过滤条件
     * @return 分页后的税率信息列表
     */
    Pagination<PcsBaseTaxRateVO> findPageBaseTaxRateByCond(PcsBaseTaxRateCond cond);

    /**
     * 根据名称或税码查询税率信息
     * @param nameOrCode 名称或税码，用于模糊查询
     * @return 符合条件的税率信息列表
     */
    List<PcsBaseTaxRateVO> findBaseTaxRateByNameOrCode(String nameOrCode);

    /**
     * 根据主键ID查询税率信息
     * @param id 税率信息的主键ID
     * @return 查询到的税率信息，若未找到则返回null
     */
    PcsBaseTaxRateVO findPcsBaseTaxRateById(String id);

    /**
     * 根据税码查询税率信息
     * @param taxId 税码，唯一标识税率
     * @return 查询到的税率信息，若未找到则返回null
     */
    PcsBaseTaxRateVO findBaseTaxRateByTaxId(String taxId);

    /**
     * 查询所有税码
     * @return 所有税码的列表
     */
    List<String> findAllTaxId();
}
