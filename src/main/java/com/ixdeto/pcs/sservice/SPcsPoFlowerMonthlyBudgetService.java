package com.ixdeto.pcs.sservice;

import com.ixdeto.pcs.cond.PcsPoFlowerMonthlyBudgetCond;
import com.ixdeto.pcs.vo.PcsPoFlowerMonthlyBudgetVO;

import java.util.List;

/**
 * Monthly flower purchase budgets. Save takes a whole list and returns a list, not ids.
 */
public interface SPcsPoFlowerMonthlyBudgetService {
    
    /**
     * 保存月度预算
     * @param budgets 待保存的月度预算列表
     * @return 保存后的结果
     */
    List<PcsPoFlowerMonthlyBudgetVO> save(List<PcsPoFlowerMonthlyBudgetVO> budgets);
    
    /**
     * 根据条件查询月度预算
     * @param cond 月度预算查询条件对象
     * @return 查询结果列表
     */
    List<PcsPoFlowerMonthlyBudgetVO> findByCond(PcsPoFlowerMonthlyBudgetCond cond);
}
