/*
 * Question record mapped from JSON, with the image path read from the wrongQuestionUrl key, and
 * sent between screens as a Parcelable.
 */
package com.telrovex.app.module.a4print.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.relation.ToOne;

@Keep
public class Question implements Parcelable {
  public long questionId;
  public int id;
  public int bookId;
  public String createTime;
  public String updateTime;
  public String remarks; // 备注
  @JSONField(name = "wrongQuestionUrl")
  public String imagePaths;

  /**
   * Not written to the parcel, so a Question rebuilt from a parcel has this field null.
   */
  public ToOne<ErrorBook> errorBook;
  public Question() {
  }

  /**
   * Fields are read back in exactly the order writeToParcel writes them, so changing one side
   * without the other puts values into the wrong fields.
   */
  protected Question(Parcel in) {
    questionId = in.readLong();
    id = in.readInt();
    bookId = in.readInt();
    createTime = in.readString();
    updateTime = in.readString();
    remarks = in.readString();
    imagePaths = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(questionId);
    dest.writeInt(id);
    dest.writeInt(bookId);
    dest.writeString(createTime);
    dest.writeString(updateTime);
    dest.writeString(remarks);
    dest.writeString(imagePaths);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<Question> CREATOR = new Creator<Question>() {
    @Override
    public Question createFromParcel(Parcel in) {
      return new Question(in);
    }

    @Override
    public Question[] newArray(int size) {
      return new Question[size];
    }
  };

}
