/*
 * Carries one recipe's quantities to send, split into selfShouldSendQuantity and
 * tmallShouldSendQuantity, together with the operator id. It is a serializable bean whose getters
 * and setters store and return values with no checks.
 */
package com.ixdeto.pcs.vo;

import java.io.Serializable;

public class PcsPreAllotVO implements Serializable{

	private Long recipeId;
	
	/**
	 * Both quantities are primitive ints, so a value that is never set reads as 0 rather than
	 * null, and nothing here rejects a negative value.
	 */
	private int selfShouldSendQuantity;
	
	private int tmallShouldSendQuantity;
	
	private Long operatorId; 
	
	
	public Long getRecipeId() {
		return recipeId;
	}

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
	}

	public int getSelfShouldSendQuantity() {
		return selfShouldSendQuantity;
	}

	public void setSelfShouldSendQuantity(int selfShouldSendQuantity) {
		this.selfShouldSendQuantity = selfShouldSendQuantity;
	}

	public int getTmallShouldSendQuantity() {
		return tmallShouldSendQuantity;
	}

	public void setTmallShouldSendQuantity(int tmallShouldSendQuantity) {
		this.tmallShouldSendQuantity = tmallShouldSendQuantity;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	
}
