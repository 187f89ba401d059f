// Stand-in for the jdrodi progress-dialog library (not served): a progress dialog in one style.
package com.example.jdrodi.jprogress;

import android.app.Activity;
import android.app.ProgressDialog;

public final class JProgress {
    public enum Style { SPIN_INDETERMINATE }

    private final ProgressDialog dialog;

    private JProgress(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
    }

    public static JProgress create(Activity activity, Style style) {
        return new JProgress(activity);
    }
}
