package com.ixdeto.pcs.sservice.impl;

import com.ixdeto.pcs.sservice.SPrdcJobLineService;
import com.ixdeto.pcs.vo.PrdcJobLineVO;
import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

/** Lines of production jobs, in prdc_job_line. */
@DubboService
public class SPrdcJobLineServiceImpl implements SPrdcJobLineService {

    private final JdbcTemplate jdbc;

    public SPrdcJobLineServiceImpl(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    @Override
    public List<PrdcJobLineVO> getPrdcJobLine(Long jobId) {
        return jdbc.query("SELECT * FROM prdc_job_line WHERE job_id = ? ORDER BY id",
                BeanPropertyRowMapper.newInstance(PrdcJobLineVO.class), jobId);
    }

    /** The summed real consumption of the SKU's lines in the job (0 before the job is finished); null when the job has no such line. */
    @Override
    public Integer getJobLineRealConsumeAmount(Long jobId, String skuCode) {
        return jdbc.queryForObject("SELECT SUM(COALESCE(real_consume_amount, 0)) FROM prdc_job_line WHERE job_id = ? AND sku_code = ?",
                Integer.class, jobId, skuCode);
    }
}
