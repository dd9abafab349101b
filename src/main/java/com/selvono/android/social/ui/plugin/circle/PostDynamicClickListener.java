/*
 * Click handler for the post screen that extends StatisticsClickListener and overrides
 * handleClick. Its switch on the view id has no cases, so every id passes through without any
 * action.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;

import com.selvono.android.social.ui.base.StatisticsClickListener;

final class PostDynamicClickListener extends StatisticsClickListener
{

    final PostDynamicActivity activity;

    PostDynamicClickListener(PostDynamicActivity postdynamicactivity)
    {
        super();
        activity = postdynamicactivity;
    }

    @Override
    public final void handleClick(View view)
    {
        switch (view.getId())
        {
        
        }
    }
}
