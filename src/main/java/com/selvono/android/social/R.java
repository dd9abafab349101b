package com.selvono.android.social;

public final class R {
}
