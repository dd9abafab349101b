/*
 * Holds one ChatNotepadList as its response rather than a list, plus a Totalsize count that is
 * stored exactly as given.
 */
package com.selvono.android.social.model.entity;

public class NoteWrapper2 extends EntityWrapper
{
	private int Totalsize;

	public int getTotalsize()
	{
		return Totalsize;
	}

	public void setTotalsize(int value)
	{
		Totalsize = value;
	}


	private ChatNotepadList response;

	public ChatNotepadList getResponse()
	{
		return response;
	}

	public void setResponse(ChatNotepadList response)
	{
		this.response = response;
	}

}
