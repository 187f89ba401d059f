/*
 * Static fields shared across the process: screen size, ad loading state, and the lists of ad,
 * category and app entries. The lists are final, so screens fill and clear them in place rather
 * than replacing them. The scalar fields start at 0, false or null until set.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel.AdModel;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel.CategoryModel;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.model.SubCategoryModel;

import java.io.File;
import java.util.ArrayList;

/**
 * The ad configuration and screen size, shared by the screens.
 */
public final class AdStore {
    public static int screenWidth;
    public static int screenHeight;
    public static boolean isAdDataLoaded;
    /**
     * A plain index with no bounds kept here; readers must check it against the list they index.
     */
    public static int adIndex;
    public static String nativeAdImage;
    public static String nativeAdLink;
    public static final ArrayList<AdModel> adModelList = new ArrayList<>();
    public static final ArrayList<AdModel> fullImageAdList = new ArrayList<>();
    public static final ArrayList<File> fullImageFiles = new ArrayList<>();
    public static final ArrayList<String> fullImageNames = new ArrayList<>();
    public static final ArrayList<String> fullThumbPackages = new ArrayList<>();
    public static final ArrayList<CategoryModel> appCenterList = new ArrayList<>();
    public static final ArrayList<CategoryModel> homeCategoryList = new ArrayList<>();
    public static final ArrayList<SubCategoryModel> moreAppsList = new ArrayList<>();

    private AdStore() {
    }
}
