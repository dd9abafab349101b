/*
 * Holds one Information2Activity reference, set once in the constructor.
 */
package com.selvono.android.social.ui.plugin.news;

final class ActivityHolder {
    ActivityHolder(Information2Activity activity) {
        this.activity = activity;
    }

    final Information2Activity activity;
}
