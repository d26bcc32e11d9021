/*
 * Holds one page of loaded data or an error. The list constructor marks success, while the message
 * constructor marks failure and leaves data null.
 */
package com.telrovex.app.module.a4print.bean;

import java.util.List;

public class PageResult<T> {
  public boolean isSuccess;
  public String errorMsg;
  public List<T> data;
  public boolean isLastPage;

  public PageResult(List<T> data, boolean isLastPage) {
    this.data = data;
    this.isLastPage = isLastPage;
    this.isSuccess = true;
  }

  public PageResult(String errorMsg) {
    this.errorMsg = errorMsg;
    this.isSuccess = false;
  }
}
