package com.expandactivity;

import com.yy.activity.base.YYNavActivity;

/**
 * The base of the goods detail screens, whose layouts carry their own bar with a pop-up menu
 * button; everything else is the YYNavActivity's.
 */
public class YYNavActivityWithPopWindowActivity extends YYNavActivity {
}
