/*
 * Shows a list of string resources as a tappable dialog and reports the chosen position to a
 * caller's listener through ChoiceClickListener. show builds the fragment, and onCreateDialog
 * turns its items into an adapter-backed AlertDialog.
 */
package com.selvono.android.social.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.selvono.android.social.ui.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceDialogFragment extends DialogFragment {
	List<String> items;
	StringListAdapter adapter;
	DialogInterface.OnClickListener listener;

	public static void show(FragmentActivity activity,
			int[] res, DialogInterface.OnClickListener listener, String tag) {
		// A fragment already registered under the tag is reused as it is, keeping its own items
		// and listener, so res and listener are then ignored.
		ChoiceDialogFragment dialogFragment = (ChoiceDialogFragment) activity
				.getSupportFragmentManager().findFragmentByTag(tag);
		if (dialogFragment == null) {
			dialogFragment = new ChoiceDialogFragment();
			Resources resources = activity.getResources();
			List<String> items = new ArrayList<String>();
			// Items keep the order of res, so position 0 in the listener maps to res[0].
			for (int i = 0; i < res.length; i++) {
				String item = resources.getString(res[i]);
				items.add(item);
			}
			dialogFragment.items = items;
			dialogFragment.listener = listener;
		}
		// Applying queued transactions first makes isAdded reflect a show that is still pending,
		// so a quick second call does not add the fragment twice.
		activity.getSupportFragmentManager().executePendingTransactions();
		if (!dialogFragment.isAdded()) {
			dialogFragment.show(activity.getSupportFragmentManager(), tag);
		}
	}

	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		this.adapter = new StringListAdapter(getActivity(), this.items);
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setAdapter(this.adapter, new ChoiceClickListener(this)).create();
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
}
