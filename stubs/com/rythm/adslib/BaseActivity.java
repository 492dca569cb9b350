package com.rythm.adslib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ad library's base activity, which is not rebuilt here: a plain
 * AppCompatActivity that every screen of the app extends.
 */
public class BaseActivity extends AppCompatActivity {
}
