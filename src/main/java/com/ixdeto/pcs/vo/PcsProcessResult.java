package com.ixdeto.pcs.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * The outcome of an operation: success, or the message that says why not, and its data.
 */
@Getter
@Setter
public class PcsProcessResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private String message;
    private T data;

    public static <T> PcsProcessResult<T> success(T data) {
        PcsProcessResult<T> result = new PcsProcessResult<>();
        result.success = true;
        result.data = data;
        return result;
    }

    public static <T> PcsProcessResult<T> fail(String message) {
        PcsProcessResult<T> result = new PcsProcessResult<>();
        result.message = message;
        return result;
    }
}
