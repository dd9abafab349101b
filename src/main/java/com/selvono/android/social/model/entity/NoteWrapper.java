/*
 * Pairs a Totalsize count with an ArrayList of ChatNotepadList items; the class does not keep
 * Totalsize equal to the list's size.
 */
package com.selvono.android.social.model.entity;

import java.util.ArrayList;

public class NoteWrapper extends EntityWrapper {
	private int Totalsize;

	public int getTotalsize()
	{
		return Totalsize;
	}

	public void setTotalsize(int value)
	{
		Totalsize = value;
	}
	private ArrayList<ChatNotepadList> response;

	public ArrayList<ChatNotepadList> getResponse()
	{
		return response;
	}

	public void setResponse(ArrayList<ChatNotepadList> response)
	{
		this.response = response;
	}

}
