/*
 * Mutable holder for one folder row. The no-argument constructor and setters let a parser create
 * the object and then fill it. The three-argument constructor builds a complete entry directly in
 * code. All three fields, including the ids, are strings.
 */
package com.telrovex.app.module.history.bean;

/**
 * One template folder of templateFolder.list ({id, folderName, userId}). The client adds the
 * default folder, id "0", itself.
 */
public class FolderListResponse {
    private String id;
    private String folderName;
    private String userId;

    public FolderListResponse() {
    }

    /**
     * Sets every field at once. The default folder has to be built this way, with id "0", because
     * the server never sends it.
     */
    public FolderListResponse(String id, String folderName, String userId) {
        this.id = id;
        this.folderName = folderName;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
