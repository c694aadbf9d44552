/*
 * Reports through a boolean whether the server answers a check.
 */
package com.ixdeto.pcs.sservice;

public interface SPcsCheckService {
    /**
     * 检查服务器是否运行
     * @return
     */
    boolean pcsServerCheck();

}
