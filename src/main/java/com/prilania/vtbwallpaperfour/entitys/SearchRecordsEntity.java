/*
 * Plain record for one stored search keyword: vtbName holds the text, vtbType its group, time the
 * moment it was saved in milliseconds, and id the row key.
 */
package com.prilania.vtbwallpaperfour.entitys;

import java.io.Serializable;

/**
 * A search keyword; vtbType is "ordinary" (the user's history) or "hot".
 */
public class SearchRecordsEntity implements Serializable {
    private Long id;
    private String vtbName;
    private String vtbType;
    /**
     * Set from System.currentTimeMillis() by SearchRecordsDao and used there for newest-first
     * order.
     */
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVtbName() {
        return vtbName;
    }

    public void setVtbName(String vtbName) {
        this.vtbName = vtbName;
    }

    public String getVtbType() {
        return vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
