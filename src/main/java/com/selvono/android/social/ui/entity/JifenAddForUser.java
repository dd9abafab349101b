package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.EntityWrapper;

/**
 * Reply to adding points to a user for a task done.
 */
public class JifenAddForUser extends EntityWrapper {
}
