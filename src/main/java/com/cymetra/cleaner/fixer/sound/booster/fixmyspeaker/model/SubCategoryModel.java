/*
 * Write-only holder of one app entry: ids, position, name, icon, star rating, install range, link
 * and banner fields, all kept as strings. Each setter stores its argument as given, with no
 * parsing or checks, so numeric values such as position and star stay text.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.model;

/**
 * An app entry of a category or of the more-apps list.
 */
public class SubCategoryModel {
    private String id;
    private String appId;
    private String position;
    private String name;
    private String icon;
    /**
     * Kept as text; a caller that needs a number must parse it and handle bad input.
     */
    private String star;
    private String installedRange;
    private String appLink;
    private String bannerImage;
    private String banner;

    public void setId(String id) {
        this.id = id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setInstalledRange(String installedRange) {
        this.installedRange = installedRange;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
}
