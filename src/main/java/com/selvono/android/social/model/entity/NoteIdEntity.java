/*
 * Carries a single ChatNotepadId integer, which stays 0 until set.
 */
package com.selvono.android.social.model.entity;

public class NoteIdEntity
{
	private int ChatNotepadId;

	public int getChatNotepadId()
	{
		return ChatNotepadId;
	}

	public void setChatNotepadId(int value)
	{
		ChatNotepadId = value;
	}
}
