/*
 * Error book record parsed with fastjson, reporting list item type 1.
 */
package com.telrovex.app.module.a4print.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class ErrorBook implements BaseItem {
  @JSONField(name = "id")
  public int id;
  public String name;
  public long bookId;
  /**
   * The JSON key iconType is read into iconId.
   */
  @JSONField(name = "iconType")
  public int iconId;
  public String createTime;
  public String updateTime;
  public int uploadStatus;
  public int wrongQuestionCount;

  @Override
  public int getItemType() {
    return 1;
  }
}
