/*
 * Processes a batch of product codes under one request id, returning strings.
 */
package com.ixdeto.pcs.sservice;

import java.util.List;

public interface SKefuPlugingService {
	List<String> processProductMsg(List<String> productCodes, String requestId);
}
