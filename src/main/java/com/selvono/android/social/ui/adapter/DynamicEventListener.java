/*
 * Declares an empty interface with no methods.
 */
package com.selvono.android.social.ui.adapter;

public interface DynamicEventListener
{
}
