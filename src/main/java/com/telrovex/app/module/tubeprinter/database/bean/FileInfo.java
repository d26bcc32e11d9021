/*
 * ObjectBox entity for an imported document that can also be written to and read from a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. getTabType
 * maps the extension to the tab the file is listed under.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.List;

/**
 * An imported document. FileInfoCursor reads the fields directly; cachedImagePaths holds the page
 * images rendered from the file. Parcelable so that file lists can travel in fragment arguments.
 */
@Entity
public class FileInfo implements Parcelable {
    @Id
    public long id;
    public String fileName;
    /**
     * Extension without the dot, lower case.
     */
    public String fileType;
    public String filePath;
    /**
     * A String, so sorting by size needs parsing first.
     */
    public String fileSize;
    public String importTime;
    public List<String> cachedImagePaths;
    /**
     * Selection flag for the list. As a non-transient field, ObjectBox stores it with the rest,
     * and it is carried through the Parcel too.
     */
    public boolean isSelected;

    public FileInfo() {
    }

    public FileInfo(String fileName, String fileType, String filePath, String fileSize, String importTime,
                    List<String> cachedImagePaths) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.importTime = importTime;
        this.cachedImagePaths = cachedImagePaths;
    }

    /**
     * Reads back in exactly the order writeToParcel writes. A new field must go at the same place
     * in both, or later fields get the wrong values.
     */
    protected FileInfo(Parcel in) {
        id = in.readLong();
        fileName = in.readString();
        fileType = in.readString();
        filePath = in.readString();
        fileSize = in.readString();
        importTime = in.readString();
        // A null list written by writeStringList comes back null here, not empty.
        cachedImagePaths = in.createStringArrayList();
        // The flag travels as one byte, 1 for true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(fileName);
        dest.writeString(fileType);
        dest.writeString(filePath);
        dest.writeString(fileSize);
        dest.writeString(importTime);
        dest.writeStringList(cachedImagePaths);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getImportTime() {
        return importTime;
    }

    public List<String> getCachedImagePaths() {
        return cachedImagePaths;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The document tab this file is listed under: Word, PDF, PPT, Excel or TXT, else the bare
     * extension.
     */
    public String getTabType() {
        // Lower-casing matches "PDF" and "Docx" too: "DOCX" gives "Word". A null type falls to the
        // default and gives the empty string.
        String type = fileType == null ? "" : fileType.toLowerCase();
        switch (type) {
            case "doc":
            case "docx":
                return "Word";
            case "pdf":
                return "PDF";
            case "ppt":
            case "pptx":
                return "PPT";
            case "xls":
            case "xlsx":
                return "Excel";
            case "txt":
                return "TXT";
            default:
                return type;
        }
    }
}
