/*
 * Empty row holder that ItemListAdapter stores as the tag of each newly inflated row.
 */
package com.selvono.android.social.ui.adapter;

final class ViewHolder2 {
}
