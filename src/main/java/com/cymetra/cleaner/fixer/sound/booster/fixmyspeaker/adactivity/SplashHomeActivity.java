/*
 * Fetches an advertising configuration over the network, caches the raw JSON in preferences,
 * parses it into the shared static lists in AdStore, shows the promoted apps in a three-column
 * grid, and then saves their full-size images. Control runs from onCreate or the retry text into
 * FetchAdsTask, which hands the response to AdConfigLoadTask; that task parses it off the UI
 * thread, updates the views and requests external-storage write permission. The permission result
 * picks SaveThumbnailsTask, which writes JPEG files under /.AppsImages/SplashAdFull, or
 * FullImageTask, which keeps Base64 images in preferences. Offline, the last cached response only
 * refills the ad lists. The start button rotates an ad index kept in preferences and opens
 * MainActivity.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.R;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel.AdModel;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.admodel.CategoryModel;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adapter.AdAdapter;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.AdStore;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.NetworkChecker;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.model.SubCategoryModel;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.ExitDialogHelper;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.network.UrlFetcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash and home screen; it is also the click listener for the retry text.
 */
public class SplashHomeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Used as the Context for preferences, Glide and dialogs, and for the isDestroyed or
     * isFinishing checks in each task's onPostExecute.
     */
    Activity activity = SplashHomeActivity.this;
    private Button startButton;
    private RecyclerView adRecyclerView;
    /**
     * Ads from the latest successful network parse; these are the only items given to the grid
     * adapter.
     */
    private ArrayList<AdModel> adList = new ArrayList<>();
    private LinearLayout adDataLayout, adViewLayout, noConnectionLayout, halfLogoLayout;
    private TextView retryText;
    /**
     * Holds the image files found by the most recent loadImageFiles scan, sorted oldest first.
     */
    File[] fileList;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    int permissionRequestCode = 23;
    Handler handlerToShowAd;
    Runnable pendingRunnable;
    /**
     * Ads other than this app's own package, filled by a network parse or by loadCachedAds;
     * SaveThumbnailsTask downloads images from this list.
     */
    private ArrayList<AdModel> allAds = new ArrayList<>();
    private ArrayList<String> allAdsNames = new ArrayList<>();


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, otherwise
        // Android throws, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Views must be bound before the next two calls, which set listeners and a layout manager
        // on them.
        bindViews();
        setupStartButton();
        setupRetryListener();
        readScreenSize();
        // Online, shows a progress dialog and starts the fetch chain; the grid becomes visible
        // only after AdConfigLoadTask succeeds.
        if (NetworkChecker.isNetworkAvailable(activity)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            showProgress(activity, getString(R.string.please_wait));
            new FetchAdsTask().execute();
        } else {
            showNoConnection();
            // This is the JSON AdConfigLoadTask saved after the last response with status "1"; an
            // empty value means nothing has been cached yet, so parsing is skipped.
            String adData = PrefsHelper.getString(activity, "Ad_data");
            if (!adData.equals("")) {
                loadCachedAds();
            }
        }
    }


    /**
     * Rebuilds allAds and AdStore.adModelList from the cached "data" array. It leaves adList, the
     * grid and the category lists untouched, so offline only the ad model lists are restored.
     */
    private void loadCachedAds() {
        String adData = PrefsHelper.getString(activity, "Ad_data");
        allAds.clear();
        AdStore.adModelList.clear();
        AdModel adModel;
        JSONObject dataJson;
        JSONArray jsonArray;
        // A missing key raises JSONException partway through the loop; entries parsed before it
        // stay in both lists.
        try {
            dataJson = new JSONObject(adData);
            jsonArray = dataJson.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Entries advertising this app itself are skipped, here and in the network parse.
                if (!getApplicationContext().getPackageName().equals(jsonObject.getString("package_name"))) {
                    adModel = new AdModel();
                    adModel.setApp_link(jsonObject.getString("app_link"));
                    adModel.setThumb_image(jsonObject.getString("thumb_image"));
                    adModel.setFull_thumb_image(jsonObject.getString("full_thumb_image"));
                    adModel.setPackage_name(jsonObject.getString("package_name"));
                    adModel.setName(jsonObject.getString("name"));
                    allAds.add(adModel);
                    AdStore.adModelList.add(adModel);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Must run after setContentView, because the IDs come from activity_splash_home.
     */
    private void bindViews() {
        adRecyclerView = findViewById(R.id.rv_load_ads);
        adDataLayout = findViewById(R.id.ll_ad_data);
        adViewLayout = findViewById(R.id.ll_adview);
        noConnectionLayout = findViewById(R.id.ll_no_connection);
        halfLogoLayout = findViewById(R.id.iv_half_logo);
        retryText = findViewById(R.id.tv_retry_start);
        startButton = findViewById(R.id.start);
    }


    /**
     * Clears AdStore.fullImageFiles and fullImageNames and fills them again from
     * /.AppsImages/<categoryName> on external storage. Files are added only for the "SplashAdFull"
     * category; if the folder does not exist, both lists stay empty.
     */
    private void loadImageFiles(String categoryName) {
        AdStore.fullImageFiles.clear();
        AdStore.fullImageNames.clear();
        File categoryDir = new File(Environment.getExternalStorageDirectory() + "/.AppsImages/" + categoryName);
        String appName;
        if (categoryDir.exists()) {
            // directory exists, get list of files.
            fileList = categoryDir.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    // Only jpg, jpeg and png files are kept; the save step writes only .jpg.
                    return (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
                }
            });
            // Now sort them.
            java.util.Arrays.sort(fileList, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    // Sorting by lastModified in ascending order puts the oldest files first,
                    // which sets the order of the ad index used by the start button.
                    return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
                }
            });
            if (fileList.length > 0) {
                if (categoryName.equalsIgnoreCase("SplashAdFull")) {
                    for (int i = 0; i < fileList.length; i++) {
                        // Rebuilds the package name from the file name: "a_b_c.jpg" becomes
                        // "a.b.c.jpg" and then "a.b.c". Because only ".jpg" is stripped, png or
                        // jpeg files never match this app's package name.
                        appName = fileList[i].getName().replace("_", ".").replace(".jpg", "");
                        if (!appName.equals(getPackageName())) {
                            AdStore.fullImageFiles.add(fileList[i]);
                        }

                    }
                }
            }

            for (int i = 0; i < AdStore.fullImageFiles.size(); i++) {
                // Names keep their underscores, so "a_b_c.jpg" gives "a_b_c"; SaveThumbnailsTask
                // compares this form with package names whose dots are replaced by underscores.
                AdStore.fullImageNames.add(AdStore.fullImageFiles.get(i).getName().replace(".jpg", ""));
            }
        }
    }

    /**
     * Stores the default display size in pixels in AdStore so that other screens can read it.
     */
    private void readScreenSize() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        AdStore.screenWidth = size.x;
        AdStore.screenHeight = size.y;
    }

    /**
     * Called from the background parse through runOnUiThread when the server does not report
     * success. It clears the loaded flag; the ad view stays INVISIBLE and keeps its space, while
     * the other sections are removed from layout.
     */
    private void hideAdViews() {
        AdStore.isAdDataLoaded = false;
        halfLogoLayout.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.INVISIBLE);
        adDataLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
    }

    /**
     * Gives the grid three columns and sets the start button's click handler.
     */
    private void setupStartButton() {
        activity = SplashHomeActivity.this;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SplashHomeActivity.this, 3);
        adRecyclerView.setLayoutManager(gridLayoutManager);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                String adIndexValue = "ad_index";
                int i = 0;
                // If reading the stored index throws, the handler goes on with 0.
                try {
                    i = PrefsHelper.getInt(getApplicationContext(), adIndexValue);
                } catch (Exception e) {

                }

                // The stored index is kept if it is below the size of either image list; otherwise
                // it wraps to 0. With three image files, no Base64 images and a stored value of 3,
                // both tests fail, so it resets to 0 and the click uses 0 and stores 1; the next
                // clicks use 1 and then 2 before wrapping.
                if (i < AdStore.fullImageFiles.size() || i < AdStore.fullImageAdList.size()) {

                } else {
                    i = 0;
                    PrefsHelper.putInt(getApplicationContext(), adIndexValue, i);
                }
                // The chosen index is published before the increment, so this click uses i and the
                // next click starts from i plus 1.
                AdStore.adIndex = i;

                i++;
                PrefsHelper.putInt(getApplicationContext(), adIndexValue, i);


                intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The activity's own onClick handles the retry text.
     */
    private void setupRetryListener() {
        retryText.setOnClickListener(this);
    }


    /**
     * When permission is granted, images are written as files; when it is denied or the request is
     * cancelled (empty grantResults), FullImageTask stores them in preferences instead. Both tasks
     * ignore the "" argument.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SaveThumbnailsTask task = new SaveThumbnailsTask();
                task.execute("");
            } else {
                FullImageTask task = new FullImageTask();
                task.execute("");
                Toast.makeText(SplashHomeActivity.this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Retry repeats onCreate's online path. When still offline it shows the no-connection
        // panel again but does not reload the cache.
        if (view.getId() == R.id.tv_retry_start) {
            if (NetworkChecker.isNetworkAvailable(activity)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                showProgress(activity, getString(R.string.please_wait));
                new FetchAdsTask().execute();
            } else {
                showNoConnection();
            }
        }
    }

    /**
     * Downloads the configuration text; onPostExecute then passes it to AdConfigLoadTask on the UI
     * thread.
     */
    private class FetchAdsTask extends AsyncTask<String, Void, Void> {
        /**
         * Stays null when the fetch throws, which onPostExecute treats as no connection.
         */
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        protected Void doInBackground(String... uri) {
            try {
                // The config URL is a setting; the coded one is its default.
                String url = PrefsHelper.getStringOrDefault(getApplicationContext(), "ad_config_url", "https://apps.example/artwork_apps/api/AdvertiseNewApplications/17/com.plank.pose.core.workout.monthly.exercises.challenge");
                // Only spaces are percent-encoded; every other character in the stored URL is
                // passed through unchanged.
                url = url.replaceAll(" ", "%20");
                response = UrlFetcher.fetch(new URL(url));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Activity.isDestroyed exists only from API 17; older devices fall back to
            // isFinishing. The return stops the task from touching views of an activity that is
            // gone.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed())
                    return;
            } else {
                if (activity.isFinishing())
                    return;
            }
            // A null or empty response hides the progress dialog and shows the no-connection
            // panel.
            if (response != null && !response.equals("")) {
                try {
                    AdConfigLoadTask adConfigLoadTask = new AdConfigLoadTask(response);
                    adConfigLoadTask.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                }
            } else {
                hideProgress();
                showNoConnection();
            }
        }
    }

    /**
     * Parses the configuration twice. doInBackground fills the lists and AdStore off the UI
     * thread, and onPostExecute parses the status again to decide which views to show.
     */
    private class AdConfigLoadTask extends AsyncTask<String, Void, Void> {
        private String response;

        public AdConfigLoadTask(String response) {
            this.response = response;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Both lists are cleared on the UI thread before the background fill, so a failed
            // parse leaves them empty or partly filled rather than holding old entries.
            adList.clear();
            allAds.clear();
        }

        @Override
        protected Void doInBackground(String... uri) {
            try {

                // A response without the text "status" counts as a failure, the same as a status
                // other than "1".
                if (response.contains("status")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        AdStore.isAdDataLoaded = true;
                        AdStore.adModelList.clear();
                        AdStore.homeCategoryList.clear();
                        AdStore.appCenterList.clear();
                        AdStore.fullThumbPackages.clear();
                        // The raw response is cached before the remaining arrays are parsed, so it
                        // stays stored even if a later key is missing and parsing throws.
                        PrefsHelper.putString(activity, "Ad_data", response);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        CategoryModel categoryModel;
                        SubCategoryModel subCategoryModel;
                        ArrayList<SubCategoryModel> subCategoryModels;
                        ArrayList<SubCategoryModel> subCategoryModelsList;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject appJson = jsonArray.getJSONObject(i);
                            if (!getApplicationContext().getPackageName().equals(appJson.getString("package_name"))) {
                                AdModel adModel = new AdModel();
                                adModel.setApp_link(appJson.getString("app_link"));
                                adModel.setThumb_image(appJson.getString("thumb_image"));
                                adModel.setFull_thumb_image(appJson.getString("full_thumb_image"));
                                adModel.setPackage_name(appJson.getString("package_name"));
                                adModel.setName(appJson.getString("name"));
                                adList.add(adModel);
                                allAds.add(adModel);
                                AdStore.adModelList.add(adModel);
                                // Packages that have a non-empty full-size image are recorded in
                                // fullThumbPackages.
                                if (appJson.getString("full_thumb_image") != null && !appJson.getString("full_thumb_image").equalsIgnoreCase("")) {
                                    AdStore.fullThumbPackages.add(appJson.getString("package_name"));
                                }
                            }
                        }
                        // "app_center" and "ic_home" have the same shape: categories with a
                        // "sub_category" array. They fill appCenterList and homeCategoryList in
                        // turn.
                        JSONArray appCenter = jsonObject.getJSONArray("app_center");

                        for (int i = 0; i < appCenter.length(); i++) {
                            JSONObject categoryJson = appCenter.getJSONObject(i);
                            categoryModel = new CategoryModel();
                            categoryModel.setId(categoryJson.getString("id"));
                            categoryModel.setName(categoryJson.getString("name"));
                            categoryModel.setIs_active(categoryJson.getString("is_active"));
                            subCategoryModels = new ArrayList<>();
                            JSONArray subCategory = categoryJson.getJSONArray("sub_category");
                            for (int j = 0; j < subCategory.length(); j++) {
                                JSONObject cat = subCategory.getJSONObject(j);
                                subCategoryModel = new SubCategoryModel();
                                subCategoryModel.setId(cat.getString("id"));
                                subCategoryModel.setAppId(cat.getString("app_id"));
                                subCategoryModel.setPosition(cat.getString("position"));
                                subCategoryModel.setName(cat.getString("name"));
                                subCategoryModel.setIcon(cat.getString("icon"));
                                subCategoryModel.setStar(cat.getString("star"));
                                subCategoryModel.setInstalledRange(cat.getString("installed_range"));
                                subCategoryModel.setAppLink(cat.getString("app_link"));
                                subCategoryModel.setBannerImage(cat.getString("banner_image"));
                                subCategoryModels.add(subCategoryModel);
                            }
                            categoryModel.setSub_category(subCategoryModels);
                            AdStore.appCenterList.add(categoryModel);
                        }
                        JSONArray ichome = jsonObject.getJSONArray("ic_home");

                        for (int i = 0; i < ichome.length(); i++) {
                            JSONObject categoryJson = ichome.getJSONObject(i);
                            categoryModel = new CategoryModel();
                            categoryModel.setId(categoryJson.getString("id"));
                            categoryModel.setName(categoryJson.getString("name"));
                            categoryModel.setIs_active(categoryJson.getString("is_active"));
                            subCategoryModelsList = new ArrayList<>();
                            JSONArray subCategory = categoryJson.getJSONArray("sub_category");
                            for (int j = 0; j < subCategory.length(); j++) {
                                JSONObject cat = subCategory.getJSONObject(j);
                                subCategoryModel = new SubCategoryModel();
                                subCategoryModel.setId(cat.getString("id"));
                                subCategoryModel.setAppId(cat.getString("app_id"));
                                subCategoryModel.setPosition(cat.getString("position"));
                                subCategoryModel.setName(cat.getString("name"));
                                subCategoryModel.setIcon(cat.getString("icon"));
                                subCategoryModel.setStar(cat.getString("star"));
                                subCategoryModel.setInstalledRange(cat.getString("installed_range"));
                                subCategoryModel.setAppLink(cat.getString("app_link"));
                                subCategoryModel.setBannerImage(cat.getString("banner_image"));
                                subCategoryModelsList.add(subCategoryModel);
                            }
                            categoryModel.setSub_category(subCategoryModelsList);
                            AdStore.homeCategoryList.add(categoryModel);
                        }

                        // Only the first "more_apps" element is read. moreAppsList is replaced
                        // only when this array is non-empty; an empty array leaves the earlier
                        // list in place.
                        JSONArray moreApps = jsonObject.getJSONArray("more_apps");
                        if (moreApps.length() > 0) {
                            JSONObject curdata = moreApps.getJSONObject(0);
                            ArrayList<SubCategoryModel> moreList = new ArrayList<>();
                            JSONArray subCategory = curdata.getJSONArray("sub_category");
                            for (int j = 0; j < subCategory.length(); j++) {
                                JSONObject cat = subCategory.getJSONObject(j);
                                subCategoryModel = new SubCategoryModel();
                                subCategoryModel.setId(cat.getString("id"));
                                subCategoryModel.setAppId(cat.getString("app_id"));
                                subCategoryModel.setPosition(cat.getString("position"));
                                subCategoryModel.setName(cat.getString("name"));
                                subCategoryModel.setIcon(cat.getString("icon"));
                                subCategoryModel.setStar(cat.getString("star"));
                                subCategoryModel.setInstalledRange(cat.getString("installed_range"));
                                subCategoryModel.setAppLink(cat.getString("app_link"));
                                // More-apps entries read "banner" through setBanner, while
                                // category entries read "banner_image" through setBannerImage.
                                subCategoryModel.setBanner(cat.getString("banner"));
                                moreList.add(subCategoryModel);
                            }
                            AdStore.moreAppsList.clear();
                            AdStore.moreAppsList.addAll(moreList);
                        }

                        // "native_add" must be an object. If it is missing, the catch below runs
                        // after the earlier lists have already been filled.
                        JSONObject nativeAd = jsonObject.getJSONObject("native_add");
                        AdStore.nativeAdImage = nativeAd.getString("image");
                        AdStore.nativeAdLink = nativeAd.getString("playstore_link");


                    } else {
                        hideProgress();
                        // hideAdViews changes views, so it is posted to the UI thread from this
                        // background method.
                        runOnUiThread(() -> hideAdViews());
                    }
                } else {
                    hideProgress();
                    runOnUiThread(() -> hideAdViews());
                }
            } catch (Exception e) {
                hideProgress();
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed())
                    return;
            } else {
                if (activity.isFinishing())
                    return;
            }
            try {
                // If the response has no "status", nothing is changed here; the views were already
                // set by hideAdViews.
                if (response.contains("status")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        // An empty adList, for example when the only entry is this app's own
                        // package, is shown as no connection even though the status was "1".
                        if (adList.size() > 0) {
                            AdStore.isAdDataLoaded = true;
                            AdAdapter adAdapter = new AdAdapter(activity, adList);
                            adRecyclerView.setAdapter(adAdapter);
                            halfLogoLayout.setVisibility(View.VISIBLE);
                            adViewLayout.setVisibility(View.VISIBLE);
                            adDataLayout.setVisibility(View.VISIBLE);
                            noConnectionLayout.setVisibility(View.GONE);
                            hideProgress();
                            // The result is handled in onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
                        } else {
                            hideProgress();
                            showNoConnection();
                        }
                    } else {
                        hideProgress();
                        showNoConnection();
                    }
                }
            } catch (Exception e) {
                hideProgress();
                e.printStackTrace();
            }

            // These values are read but not acted on.
            String isOpen = PrefsHelper.getStringOrDefault(getApplicationContext(), "is_open", "0");
            if (isOpen != null) {
                isOpen.equalsIgnoreCase("0");
                AdStore.adModelList.size();
            }

        }
    }

    /**
     * Keeps the logo and ad area visible, hides the grid, shows the retry panel and clears the
     * loaded flag.
     */
    private void showNoConnection() {
        AdStore.isAdDataLoaded = false;
        halfLogoLayout.setVisibility(View.VISIBLE);
        adViewLayout.setVisibility(View.VISIBLE);
        adDataLayout.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        hideProgress();
        try {
            // Removes any pending runnable so it cannot run after the activity is destroyed, then
            // drops both references.
            if (handlerToShowAd != null) {
                handlerToShowAd.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
                handlerToShowAd = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into /.AppsImages/SplashAdFull. The file name
     * comes from imgIndex.get(count) with dots replaced by underscores, so "a.b.c" becomes
     * "a_b_c.jpg", and an existing file with that name is overwritten. It returns the path even
     * when the write fails.
     */
    private String saveFullImage(Bitmap bitmap, int count, String dir_name, ArrayList<String> imgIndex) {
        String img_name = imgIndex.get(count);
        img_name = img_name.replace(".", "_");
        String fname = img_name + ".jpg";
        File f = new File(Environment.getExternalStorageDirectory() + "/.AppsImages/SplashAdFull");
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, fname);
        String file_path = file.getAbsolutePath();
        // try-with-resources closes the stream whether or not compress succeeds.
        try (OutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rescans after every save so fullImageFiles and fullImageNames include the new file.
        loadImageFiles("SplashAdFull");
        return file_path;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Runs when storage permission is granted. It downloads full-size images only for ads that do
     * not have a saved file yet, deletes files for ads that no longer have an image, and then
     * rescans the folder.
     */
    private class SaveThumbnailsTask extends AsyncTask<String, Void, Void> {
        /**
         * thumbImage and thumbImageIds run in parallel: the bitmap at index i belongs to the
         * package name at index i.
         */
        ArrayList<Bitmap> thumbImage = new ArrayList<>();
        ArrayList<String> thumbImageIds = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            showProgress(activity, getString(R.string.please_wait));
            AdStore.fullImageAdList.clear();

        }

        @Override
        protected Void doInBackground(String... uri) {
            try {
                // The scan must come first, so that fullImageNames lists the files already on disk
                // and those ads are not downloaded again.
                loadImageFiles("SplashAdFull");

                thumbImage.clear();
                for (int i = 0; i < allAds.size(); i++) {
                    if (allAds.get(i).getFull_thumb_image() != null && !allAds.get(i).getFull_thumb_image().equalsIgnoreCase("")) {
                        if (!AdStore.fullImageNames.contains(allAds.get(i).getPackage_name().replace(".", "_"))) {
                            FutureTarget<Bitmap> futureTarget = Glide.with(activity)
                                    .asBitmap()
                                    .load(allAds.get(i).getFull_thumb_image())
                                    .submit(300, 300);
                            // FutureTarget.get blocks until Glide finishes loading the 300 by 300
                            // bitmap, which is why this runs in doInBackground. A failed load
                            // throws and ends the whole loop.
                            Bitmap bitmap = futureTarget.get();
                            thumbImage.add(bitmap);
                            thumbImageIds.add(allAds.get(i).getPackage_name());
                        }
                    } else {
                        // An ad with an empty full-size image URL has its earlier saved file
                        // deleted, so the start button no longer cycles to it.
                        String fname = allAds.get(i).getPackage_name().replace(".", "_") + ".jpg";
                        File f = new File(Environment.getExternalStorageDirectory() + "/.AppsImages/SplashAdFull");
                        if (f.exists()) {
                            File fileToDelete = new File(f, fname);
                            if (fileToDelete.exists()) {
                                fileToDelete.delete();
                            }
                        }

                    }
                }
                if (thumbImage.size() > 0) {
                    for (int i = 0; i < thumbImage.size(); i++) {
                        // The same index i selects the bitmap and, inside saveFullImage, the
                        // package name used for the file.
                        saveFullImage(thumbImage.get(i), i, "Full_thumb", thumbImageIds);
                    }
                }
                loadImageFiles("SplashAdFull");

            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed())
                    return;
            } else {
                if (activity.isFinishing())
                    return;
            }
            hideProgress();

        }
    }


    /**
     * Runs when storage permission is denied. Images are encoded as Base64 and kept in the ad
     * models and in preferences instead of in files.
     */
    private class FullImageTask extends AsyncTask<String, Void, Void> {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        /**
         * Holds positions in AdStore.adModelList, parallel to bitmaps, so the second loop can find
         * the model that each bitmap came from.
         */
        ArrayList<Integer> index = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            showProgress(activity, getString(R.string.please_wait));
            // Cleared first; this list's size is one of the bounds the start button checks.
            AdStore.fullImageAdList.clear();

        }

        @Override
        protected Void doInBackground(String... uri) {
            try {
                for (int i = 0; i < AdStore.adModelList.size(); i++) {
                    if (AdStore.adModelList.get(i).getFull_thumb_image() != null && !AdStore.adModelList.get(i).getFull_thumb_image().equalsIgnoreCase("")) {
                        FutureTarget<Bitmap> futureTarget = Glide.with(activity)
                                .asBitmap()
                                .load(AdStore.adModelList.get(i).getFull_thumb_image())
                                .submit(300, 300);
                        Bitmap bitmap = futureTarget.get();
                        bitmaps.add(bitmap);
                        index.add(i);
                    }

                }
                for (int i = 0; i < index.size(); i++) {
                    AdModel adModel = AdStore.adModelList.get(index.get(i));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // Base64.DEFAULT inserts line breaks into the output, and those line breaks
                    // become part of the stored string.
                    String img = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    adModel.setFull_img(img);
                    AdStore.fullImageAdList.add(adModel);
                }
                // The whole list, including each Base64 image, is serialised by Gson and stored
                // under "full_ad_img".
                String jsonAd = new Gson().toJson(AdStore.fullImageAdList);
                PrefsHelper.putString(getApplicationContext(), "full_ad_img", jsonAd);

            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed())
                    return;
            } else {
                if (activity.isFinishing())
                    return;
            }
            hideProgress();
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of finishing the activity directly.
        ExitDialogHelper.showExitDialog(SplashHomeActivity.this,"");

    }
}
