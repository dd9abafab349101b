package com.selvono.android.social.ui.widget;

/**
 * A retry or reload action on a list: a RefreshCallback, so the pull-to-refresh list takes it.
 */
public interface RefreshListener extends RefreshCallback {
}
