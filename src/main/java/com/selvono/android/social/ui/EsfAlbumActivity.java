/*
 * Adds no behaviour of its own; onCreate only hands the saved state to BaseLoadingActivity.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;

import com.selvono.android.social.ui.base.BaseLoadingActivity;

public class EsfAlbumActivity extends BaseLoadingActivity
{
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
