package com.selvono.android.social.ui.indicator;

public interface TabReselectListener {
}
