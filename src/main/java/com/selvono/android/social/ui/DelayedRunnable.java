package com.selvono.android.social.ui;

final class DelayedRunnable implements Runnable {
    final AnimationEndListener2 owner;

    DelayedRunnable(final AnimationEndListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // type must match the activity's class, otherwise the cast throws ClassCastException.
        switch (owner.type) {
            case 1:
                ((DiscountAndOpenedListActivity) owner.activity).openMap();
                break;
            case 4:
                ((DiscountMapActivity) owner.activity).openDiscountAndOpenedList();
                break;
        }
    }
}
