/*
 * Generic reply holder filled through its setters. Callers test isSuccess before reading data, and
 * T is chosen per request.
 */
package com.telrovex.app.bean;

/**
 * Envelope of every router reply: {"code":"0","desc":"text","total":N,"data":<T>}. Code "0" is
 * success; data is only filled for a success.
 */
public class SimpleResponse<T> {

    private String code;
    private String desc;
    private int total;
    private T data;

    /**
     * Compares text, so a null code, "00" or " 0" all count as failure; putting the constant first
     * keeps a null code from throwing.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
