/*
 * Stand-in for the UMS pay plug-in's entry activity, which can't be had. It pays nothing: it
 * finishes at once with RESULT_CANCELED.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
