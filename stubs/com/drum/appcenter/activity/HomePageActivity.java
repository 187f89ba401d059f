// Stand-in for the ad library's more-apps screen (not served): a plain screen with a title.
package com.drum.appcenter.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HomePageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("More apps");
        setContentView(title);
    }
}
