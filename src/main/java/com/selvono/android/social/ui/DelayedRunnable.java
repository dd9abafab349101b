/*
 * Deferred step that AnimationEndListener2 posts once its animation ends. It reads the owner's
 * type and activity fields and calls the matching open method through a cast, so the type must
 * agree with the activity's class or the cast throws.
 */
package com.selvono.android.social.ui;

final class DelayedRunnable implements Runnable {
    final AnimationEndListener2 owner;

    DelayedRunnable(final AnimationEndListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Type 1 is either discount list, type 4 the map.
        switch (owner.type) {
            case 1:
                // Under type 1, DiscountAndOpenedListActivity2 is tested first, and any other
                // activity is cast to DiscountAndOpenedListActivity. Any type other than 1 or 4
                // does nothing.
                if (owner.activity instanceof DiscountAndOpenedListActivity2) {
                    ((DiscountAndOpenedListActivity2) owner.activity).openMap();
                } else {
                    ((DiscountAndOpenedListActivity) owner.activity).openMap();
                }
                break;
            case 4:
                ((DiscountMapActivity) owner.activity).openDiscountAndOpenedList();
                break;
        }
    }
}
