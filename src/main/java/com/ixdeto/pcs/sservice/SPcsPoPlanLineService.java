package com.ixdeto.pcs.sservice;

import com.ixdeto.common.Pagination;
import com.ixdeto.pcs.cond.PcsPoPlanLineCond;
import com.ixdeto.pcs.vo.PcsPoPlanLineVO;

import java.util.List;
import java.util.Map;

/**
 * Purchase plan lines. Two primary-key updates exist: one returns a primitive boolean, the other a
 * Boolean wrapper.
 */
public interface SPcsPoPlanLineService {
    /**
     * 根据主键更新pop行
     *
     * @param poPlanLine
     * @return
     */
    public boolean updatePcsPoPlanLineByPrimaryKey(PcsPoPlanLineVO poPlanLine);


    /**
     * @param poPlanLine
     * @return
     * @desc 根据主键更新pop行
     */
    Boolean update(PcsPoPlanLineVO poPlanLine);


    /**
     * 根据poPlanId获取采购单行
     *
     * @param poPlanId
     * @return
     */
    public List<PcsPoPlanLineVO> findPoPlanLineVOByPoPlanId(long poPlanId);

    /**
     * 分页条件查询
     *
     * @param cond
     * @return
     */
    public Pagination<PcsPoPlanLineVO> pagePcsPoPlanLineVOByCond(PcsPoPlanLineCond cond);

    /**
     * 根据条件查询
     *
     * @param cond
     * @return
     */
    public List<PcsPoPlanLineVO> listPcsPoPlanLineVOByCond(PcsPoPlanLineCond cond);

    /**
     * 获取商品出入库数量
     *
     * @return
     */
    public List<PcsPoPlanLineVO> findPoPlanLineVO();

    /**
     * 根据poplanId 获取采购明细
     *
     * @param poplanId
     * @return
     */
    public List<PcsPoPlanLineVO> findPoPlanLineByPoPlanId(Long poplanId);

    /**
     * Batch form of findPoPlanLineVOByPoPlanId, taking a list of plan ids instead of one primitive
     * long.
     */
    List<PcsPoPlanLineVO> findPoPlanLineVOByPoPlanIds(List<Long> poPlanIds);

    /**
     * 根据参数获取采购单行
     *
     * @param params
     * @return
     */
    public List<PcsPoPlanLineVO> findPcsPoPlanLineListByParams(Map<String, Object> params);

    /**
     * 采购单入库 ：只查采购单入库数量 >0的消耗品、包材、备货品
     *
     * @param popId
     * @return
     */
    List<PcsPoPlanLineVO> sumPopSkuTotalQuantity(List<Long> popId);

    /**
     * Saves a list of lines and returns an int, not the saved lines or their ids.
     */
    int savePopLines(List<PcsPoPlanLineVO> pcsPoPlanLineVOs);

    /**
     * 查询包含报废数量的pop明细
     *
     * @param poPlanIds
     * @return
     */
    List<PcsPoPlanLineVO> listPopLineIncludeWaste(List<Long> poPlanIds);
}
