// Stands in for the maker's library com.ixdeto.common: only the members PCS calls.
package com.ixdeto.common;

import java.io.Serializable;

/** The answer of a service call: success or the reason it failed, and the data. */
public class ServiceResp<T> implements Serializable {

    private boolean success;
    private String msg;
    private T data;

    public static <T> ServiceResp<T> success(T data) {
        ServiceResp<T> resp = new ServiceResp<>();
        resp.success = true;
        resp.data = data;
        return resp;
    }

    public static <T> ServiceResp<T> fail(String msg) {
        ServiceResp<T> resp = new ServiceResp<>();
        resp.msg = msg;
        return resp;
    }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
