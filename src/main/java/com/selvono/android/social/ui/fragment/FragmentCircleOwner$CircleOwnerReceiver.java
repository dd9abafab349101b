package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvono.android.social.model.entity.Dynamic;

/**
 * Keeps the owner's dynamics in step with broadcasts: "add" puts a new item at the top, while the
 * detail/position/isDelete extras replace or remove one item.
 */
public class FragmentCircleOwner$CircleOwnerReceiver extends BroadcastReceiver {
    final FragmentCircleOwner owner;

    public FragmentCircleOwner$CircleOwnerReceiver(FragmentCircleOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            boolean hasDetail = intent.hasExtra("detail");
            boolean hasPosition = intent.hasExtra("position");
            boolean hasIsDelete = intent.hasExtra("isDelete");
            // An add with a missing or wrong-typed detail is ignored.
            if (intent.getBooleanExtra("add", false)) {
                Dynamic dynamic = readDynamic(intent);
                if (dynamic == null) {
                    return;
                }
                owner.dynamics.add(0, dynamic);
                owner.circleAdapter.setDynamics(owner.dynamics);
            } else {
                // All three extras are required. The delete path does not need a readable detail.
                if (hasDetail && hasPosition && hasIsDelete) {
                    Dynamic dynamic = readDynamic(intent);
                    int position = intent.getIntExtra("position", 0);
                    // Out-of-range positions are dropped, so a stale broadcast cannot throw.
                    if (position < 0 || position >= owner.dynamics.size()) {
                        return;
                    }
                    if (intent.getBooleanExtra("isDelete", false)) {
                        owner.dynamics.remove(position);
                        owner.circleAdapter.setDynamics(owner.dynamics);
                    } else {
                        if (dynamic != null) {
                            owner.dynamics.set(position, dynamic);
                            owner.circleAdapter.setDynamics(owner.dynamics);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the extra is absent, has another type, or fails to deserialize.
     */
    private static Dynamic readDynamic(Intent intent) {
        Object detail;
        try {
            detail = intent.getSerializableExtra("detail");
        } catch (RuntimeException e) {
            return null;
        }
        return detail instanceof Dynamic ? (Dynamic) detail : null;
    }
}
