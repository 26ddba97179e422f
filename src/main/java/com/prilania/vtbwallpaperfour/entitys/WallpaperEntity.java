/*
 * Plain data holder with a getter and setter for each field. Which fields are filled depends on
 * the use, and the rest stay null or false. Being Serializable, an instance can be put into an
 * Intent or Bundle.
 */
package com.prilania.vtbwallpaperfour.entitys;

import java.io.Serializable;

/**
 * A wallpaper: a catalogue row (name, url, classes from the server, vtbType its category), a copy
 * filed in a collection (isCollection, collectionTime, collectionName) or a browse/download
 * record (recordType "browse" or "download").
 */
public class WallpaperEntity implements Serializable {
    /**
     * A boxed Long, so the key can be null before the row is stored.
     */
    private Long id;
    private String name;
    private String url;
    private String classes;
    private String vtbType;
    /**
     * A primitive boolean, so a new object starts as false, not as unset.
     */
    private boolean isCollection;
    /**
     * Kept as text, so a query ordering by it compares strings, not numbers.
     */
    private String collectionTime;
    private String collectionName;
    private String recordType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getVtbType() {
        return vtbType;
    }

    public void setVtbType(String vtbType) {
        this.vtbType = vtbType;
    }

    public boolean getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
