/*
 * Write-only holder of a category: id, name, an active flag kept as a string, and its list of app
 * entries. The setter stores the given list by reference, so later changes to that list show here.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.model.SubCategoryModel;

import java.util.ArrayList;

/**
 * A category of the app center or home lists.
 */
public class CategoryModel {
    private String id;
    private String name;
    private String is_active;
    private ArrayList<SubCategoryModel> sub_category;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setSub_category(ArrayList<SubCategoryModel> sub_category) {
        this.sub_category = sub_category;
    }
}
