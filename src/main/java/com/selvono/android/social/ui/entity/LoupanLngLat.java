package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

/**
 * Reply to a house location lookup.
 */
public class LoupanLngLat extends EntityWrapper {
}
