/*
 * Holds the selections of a publish form in four groups: room, BuildType, FitmenStatus and
 * PointTo. Each group keeps a name and a code as strings. The last three groups also keep an int
 * position, while the room group keeps an int RoomType instead. No setter updates a partner field,
 * so callers must keep a group's name, code and position in step themselves. Unlike several
 * neighbouring entities, this class is not Serializable.
 */
package com.selvono.android.social.ui.entity;

public class EsfPublishCriterialEntity
{
	private String		RoomCode;

	private String		RoomName;

	/**
	 * Defaults to 0 until set, with no range check in the setter.
	 */
	private int				RoomType;

	private String		BuildTypeName;

	private String		BuildTypeCode;

	/**
	 * Positions default to 0 until set, so an unset group reads the same as a choice at index 0.
	 */
	private int				BuildTypePosition;

	private String		FitmenStatusName;

	private String		FitmenStatusCode;

	private int				FitmenStatusPosition;

	private String		PointToName;

	private String		PointToCode;

	private int				PointToPosition;

	public String getRoomName()
	{
		return RoomName;
	}

	public void setRoomName(String roomName)
	{
		RoomName = roomName;
	}

	public String getRoomCode()
	{
		return RoomCode;
	}

	public void setRoomCode(String roomCode)
	{
		RoomCode = roomCode;
	}

	public int getRoomType()
	{
		return RoomType;
	}

	public void setRoomType(int roomType)
	{
		RoomType = roomType;
	}

	public String getBuildTypeName()
	{
		return BuildTypeName;
	}

	public void setBuildTypeName(String buildTypeName)
	{
		BuildTypeName = buildTypeName;
	}

	public String getBuildTypeCode()
	{
		return BuildTypeCode;
	}

	public void setBuildTypeCode(String buildTypeCode)
	{
		BuildTypeCode = buildTypeCode;
	}

	public int getBuildTypePosition()
	{
		return BuildTypePosition;
	}

	public void setBuildTypePosition(int buildTypePosition)
	{
		BuildTypePosition = buildTypePosition;
	}

	public String getFitmenStatusName()
	{
		return FitmenStatusName;
	}

	public void setFitmenStatusName(String fitmenStatusName)
	{
		FitmenStatusName = fitmenStatusName;
	}

	public String getFitmenStatusCode()
	{
		return FitmenStatusCode;
	}

	public void setFitmenStatusCode(String fitmenStatusCode)
	{
		FitmenStatusCode = fitmenStatusCode;
	}

	public int getFitmenStatusPosition()
	{
		return FitmenStatusPosition;
	}

	public void setFitmenStatusPosition(int fitmenStatusPosition)
	{
		FitmenStatusPosition = fitmenStatusPosition;
	}

	public String getPointToName()
	{
		return PointToName;
	}

	public void setPointToName(String pointToName)
	{
		PointToName = pointToName;
	}

	public String getPointToCode()
	{
		return PointToCode;
	}

	public void setPointToCode(String pointToCode)
	{
		PointToCode = pointToCode;
	}

	public int getPointToPosition()
	{
		return PointToPosition;
	}

	public void setPointToPosition(int pointToPosition)
	{
		PointToPosition = pointToPosition;
	}
}
