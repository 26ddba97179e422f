package com.prilania.vtbwallpaperfour.entitys;

import java.io.Serializable;

/**
 * A named collection; url is its cover and vtbTime, its creation time, the key its wallpapers
 * are filed under.
 */
public class CollectionEntity implements Serializable {
    /**
     * A boxed Long, so it can be null before the entity is stored.
     */
    private Long id;
    private String name;
    private String url;
    /**
     * Wallpapers are filed under this value, so it must not change after they are filed.
     */
    private long vtbTime;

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

    public long getVtbTime() {
        return vtbTime;
    }

    public void setVtbTime(long vtbTime) {
        this.vtbTime = vtbTime;
    }
}
