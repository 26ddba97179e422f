package com.prilania.vtbwallpaperfour.entitys;

import java.io.Serializable;

/**
 * An image saved by the editor: its file path and when it was made.
 */
public class EditImageEntity implements Serializable {
    /**
     * A boxed Long, null before storing. EditImageDao sorts on it.
     */
    private Long id;
    private String path;
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
