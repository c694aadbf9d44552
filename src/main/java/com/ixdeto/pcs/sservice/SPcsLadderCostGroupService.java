/*
 * Declares the service contract for ladder cost groups: paged and unpaged condition queries,
 * lookup by id, and create, update and delete calls that also take the acting user's id and name,
 * plus SKU validation, a duplicate check that can exclude one id, and lookup of the group in
 * effect.
 */
package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsLadderCostGroupCond;
import com.ixdeto.pcs.vo.ladderCostGroup.DuplicateCheckResultVO;
import com.ixdeto.pcs.vo.ladderCostGroup.PcsLadderCostGroupVO;
import com.ixdeto.pcs.vo.ladderCostGroup.ValidateSkuResultVO;

import java.util.List;

public interface SPcsLadderCostGroupService {

    Pagination<PcsLadderCostGroupVO> listByCond(PcsLadderCostGroupCond cond);

    PcsLadderCostGroupVO getById(Long id);

    Long save(PcsLadderCostGroupVO groupVO, Long userId, String userName);

    Boolean update(PcsLadderCostGroupVO groupVO, Long userId, String userName);

    Boolean delete(Long id, Long userId, String userName);

    /**
     * 校验SKU编码并获取详情
     */
    ValidateSkuResultVO validateSku(List<String> skuCodes);

    /**
     * 检查重复组
     */
    DuplicateCheckResultVO checkDuplicate(PcsLadderCostGroupVO groupVO, Long excludeId);

    List<PcsLadderCostGroupVO> findByCond(PcsLadderCostGroupCond cond);

    /**
     * Takes a SKU id and batch number and returns one group rather than a list.
     */
    PcsLadderCostGroupVO findEffectiveGroup(Long skuId, String batchNo);
}
