package com.selvono.android.social.ui.entity;

/** An animation mode */
public enum AnimDisplayMode {
	/** Push in from the right */
	PUSH_RIGHT, // 0
	/** Push out to the left */
	PUSH_LEFT, // 1
	/** Push in from the top */
	PUSH_TOP, // 2

	/** Push to the enter view */
	PUSH_LEFT_ENTER,  //3
	
	/** Push to the exit view */
	PUSH_LEFT_EXIT,  //4
	
	/**
	 * The trailing numbers equal ordinal(). Adding or moving a constant shifts every later
	 * ordinal.
	 */
	PUSH_TOP_ENTER,   //5
	
	PUSH_TOP_EXIT,  //6
	
	PUSH_BOTTOM_ENTER,   //7
	
	PUSH_BOTTOM_EXIT,  //8
	
	/** Use a fade effect */
	FADE;
}
