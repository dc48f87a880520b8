/*
 * Launches the activity and hands it to MaxMin.initMaxMin after the base class setup.
 */
package com.teldania.appstornv.teldania.appstornv;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaxMin.initMaxMin(this);
    }
}
